/*
 * Binds a list of race participation records into rv_activities rows, showing race type, round,
 * racer, participant and date. Each row can delete its record after a confirmation dialog and then
 * runs the callBack passed in, so the owner can refresh. A row with an unpaid fee shows a pay
 * button instead of the date; the button creates an order, stores it in OrderHolder and opens
 * ForPaymentActivity. setNData swaps in a new list and redraws every row.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.Order
import com.garlatro.lsc21.DB.Models.ParticipationInfo
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.ENUM_PAYMENT_TYPE
import com.garlatro.lsc21.activities.ForPaymentActivity
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.model.OrderHolder
import com.google.android.material.card.MaterialCardView

import java.io.Serializable

/**
 * data is read by position in onBindViewHolder and replaced as a whole by setNData; callBack is
 * invoked only after a delete completes.
 */
class ActivitiesAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var data: ArrayList<ParticipationInfo>,
    var callBack: () -> Unit
) :
    RecyclerView.Adapter<ActivitiesAdapter.ViewtHolder>() {

    /**
     * Keeps no view references, so each bind looks up its views with findViewById on itemView.
     */
    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val context = viewGroup.context
        val layoutId = R.layout.rv_activities
        val inflater = LayoutInflater.from(context)

        return ViewtHolder(
            inflater.inflate(layoutId, viewGroup, false)
        )
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        val info = data[position]
        info?.apply {
            vh.itemView.findViewById<TextView>(R.id.tvActivityRaceType).setTextEx(race_type_name)
            vh.itemView.findViewById<TextView>(R.id.tvActivityRaceRound).setTextEx(round_name)
            vh.itemView.findViewById<ImageView>(R.id.imgRaceType).setImageByIdEx(
                "RACETYPES",
                race_type_id.toStringEx(),
                getPx(20),
                getPx(20),
                "PNG"
            )
            vh.itemView.findViewById<TextView>(R.id.tvActivityRacerName).setTextEx(racer_name)
            vh.itemView.findViewById<TextView>(R.id.tvActivityRaceDate)
                .setTextEx(participation_date.fsToFormatDateEx())
            vh.itemView.findViewById<TextView>(R.id.tvActivityParticipantName)
                .setTextEx(participant_name)

            // The prompt appends round_name to the localized text; delete runs only from the
            // dialog's success callback, and its two result values are ignored before callBack
            // fires.
            vh.itemView.findViewById<ImageView>(R.id.imgActivityDelete).setOnClickListenerEx {
                crrContx.showConfirmDialogEx(
                    context.getString(R.string.str_delete_confirm)+" "+round_name,
                    context.getString(R.string.str_delete_confirm_title),
                    true,
                    successCallBack = {
                        delete { _, _ ->
                            callBack()
                        }
                    })
            }
            // Delete shows while status is below 2, or at status 3 with zero fees: status 1 fees
            // 10 shows it, status 3 fees 10 hides it, status 3 fees 0 shows it; a null status
            // throws here.
            vh.itemView.findViewById<ImageView>(R.id.imgActivityDelete)
                .setVisibilityEx(status!! < 2 || (fees == 0f && status!! == 3))

            // Payment is still due: show the pay button instead of the date
            val showPay = status!! < 2 && fees != 0f
            // Pay button and date are mutually exclusive: status 1 with fees 10 shows the button
            // and hides the date, while fees 0 or status 2 shows the date.
            vh.itemView.findViewById<MaterialCardView>(R.id.btnPayNow)
                .setVisibilityEx(showPay)
            vh.itemView.findViewById<TextView>(R.id.tvActivityRaceDate)
                .setVisibilityEx(!showPay)

            // The click handler is attached only when the pay button was just made visible.
            if (vh.itemView.findViewById<MaterialCardView>(R.id.btnPayNow).getVisibilityEx()) {
                vh.itemView.findViewById<MaterialCardView>(R.id.btnPayNow).setOnClickListenerEx {
                    // Creates an order for the fee amount tied to this participation_id; the
                    // callback reports success, the order and its unique key.
                    Order.add2(
                        fees.toDoubleEx(),
                        ENUM_PAYMENT_TYPE.raceJoinFees,
                        orderTypeId = info?.participation_id!!,
                        fragment = "ActivitiesFragment"
                    ) { result, msg, order, orderUnique ->
                        if (result && order != null) {
                            // Set before the payment screen starts, because that screen receives
                            // only orderUnique as an extra.
                            OrderHolder.order = order

                            context.startActivity(
                                Intent(
                                    context,
                                    ForPaymentActivity::class.java
                                )
                                    .putExtra("orderUnique", orderUnique as Serializable?)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A null list becomes an empty one, so data is never null and getItemCount can return 0.
     */
    fun setNData(_data: ArrayList<ParticipationInfo>?) {
        data = _data ?: ArrayList()
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The cache size follows the row count, so every row can stay cached as a view.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }
}
