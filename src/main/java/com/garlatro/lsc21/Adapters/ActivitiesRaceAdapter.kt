/*
 * Shows a participant's race entries as cards, storing each row's checkbox state in its
 * ParticipationInfo so the host can read the selection when onItemSelected fires. A row can delete
 * its entry after a confirm dialog and report success through onChangeData. It can also start
 * payment by creating an order, parking it in OrderHolder and opening ForPaymentActivity. Status
 * and fees decide which of the delete icon, checkbox and date appear, and setNData swaps the whole
 * list and redraws every row.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.Order
import com.garlatro.lsc21.DB.Models.ParticipationInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.setImageEx
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.ENUM_PAYMENT_TYPE
import com.garlatro.lsc21.activities.ForPaymentActivity
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.model.OrderHolder
import com.google.android.material.card.MaterialCardView

/**
 * raceTypes supplies the type name for every row, and isViewDeleteAlways forces the delete icon on
 * whatever the entry's status; the two callbacks let the host react to deletions and selection
 * changes.
 */
class ActivitiesRaceAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var raceTypes: RaceTypes?,
    var data: ArrayList<ParticipationInfo>,
    var isViewDeleteAlways: Boolean,
    var onChangeData: () -> Unit,
    var onItemSelected: () -> Unit
) :
    RecyclerView.Adapter<ActivitiesRaceAdapter.ViewtHolder>() {

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.rv_activities_race, viewGroup, false)
        return ViewtHolder(view)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {

        // The old listener is removed before isChecked is restored; otherwise the programmatic
        // change would fire the listener left from this recycled view's previous binding and write
        // into another item's selected flag.
        vh.itemView.findViewById<AppCompatCheckBox>(R.id.cbSelected)
            .setOnCheckedChangeListener(null)
        vh.itemView.findViewById<AppCompatCheckBox>(R.id.cbSelected).isChecked =
            data[position].selected
        // Selection is kept in the data item rather than the view, so it survives recycling, and
        // onItemSelected lets the host react after every toggle.
        vh.itemView.findViewById<AppCompatCheckBox>(R.id.cbSelected)
            .setOnCheckedChangeListener { compoundButton, b ->
                data[position].selected = b
                onItemSelected()
            }

        if (data[position] != null) {

            val d = data[position]

            //set public data
            vh.itemView.findViewById<TextView>(R.id.tvActivityRaceType)
                .setTextEx(raceTypes?.race_type_name)
            vh.itemView.findViewById<TextView>(R.id.tvActivityRaceRound)
                .setTextEx(d.round_name)
            vh.itemView.findViewById<TextView>(R.id.tvActivityRaceType)
                .setTextEx(d.race_subtype_name)
            vh.itemView.findViewById<TextView>(R.id.tvActivityRaceDate)
                .setTextEx(d.participation_date.fsToFormatDateEx())
            vh.itemView.findViewById<ImageView>(R.id.imgRaceType)
                .setImageEx(
                    "Images/RACETYPES/" + d.race_type_id.toString() + ".png",
                    50.getPx(),
                    50.getPx()
                )

            //set racer and participant names
            vh.itemView.findViewById<TextView>(R.id.tvActivityRacerName)
                .setTextEx(d.racer_name)
            vh.itemView.findViewById<TextView>(R.id.tvActivityParticipantName)
                .setTextEx(d.participant_name)

            //----------SET  DELETE PARTICIPATION-----------
            vh.itemView.findViewById<ImageView>(R.id.imgActivityDelete)
                .setOnClickListenerEx {
                    // Deletion runs only after the user confirms, and onChangeData is called only
                    // when the delete callback reports true, so a failed delete leaves the list as
                    // it is.
                    crrContx.showConfirmDialogEx(
                        context.getString(R.string.str_delete_confirm) + " " + d.round_name,
                        context.getString(R.string.str_delete_confirm_title),
                        true,
                        successCallBack = { d.delete { message, async -> if (message) onChangeData() } })
                }

            // The delete icon shows whenever isViewDeleteAlways is set, otherwise only for status
            // below 2. The checkbox below needs status below 2 and non-zero fees, and the date
            // appears exactly when the checkbox is hidden. For example, status 1 with fees 0 hides
            // the checkbox and shows the date. A null status throws at the !!.
            vh.itemView.findViewById<ImageView>(R.id.imgActivityDelete)
                .setVisibilityEx(
                    if (isViewDeleteAlways) true else d.status!! < 2
                )
            //set VISIBLE Checkbox if not paid
            vh.itemView.findViewById<AppCompatCheckBox>(R.id.cbSelected)
                .setVisibilityEx(d.status!! < 2 && if (d.fees == 0f) false else true)

            //show the date only when the checkbox is hidden
            vh.itemView.findViewById<TextView>(R.id.tvActivityRaceDate)
                .setVisibilityEx(!(d.status!! < 2 && if (d.fees == 0f) false else true))
            //----------------------------------------------------------------------------------
            //   SET PAY NOW
            //----------------------------------------------------------------------------------
            if (vh.itemView.findViewById<MaterialCardView>(R.id.btnPayNow).getVisibilityEx()) {

                // The pay handler is attached only if the button is already visible when the row
                // binds; this adapter never changes that visibility itself.
                vh.itemView.findViewById<MaterialCardView>(R.id.btnPayNow)
                    .setOnClickListenerEx {
                        // Creates an order for this participation's fees as a race join payment;
                        // participation_id must be non-null here or the !! throws.
                        Order.add2(
                            d.fees.toDoubleEx(),
                            ENUM_PAYMENT_TYPE.raceJoinFees,
                            d.participation_id!!,
                            "RaceRegistration4Fragment",
                        ) { success, reason, order, orderUnique ->
                            if (success && order != null) {
                                // The order is stored in the shared OrderHolder before the
                                // activity starts, so it is in place when ForPaymentActivity
                                // opens; only orderUnique travels as an intent extra.
                                OrderHolder.order = order
                                context.startActivity(
                                    Intent(
                                        context,
                                        ForPaymentActivity::class.java
                                    ).putExtra("orderUnique", orderUnique)
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * Each count query also sets the view cache to the list size, so up to that many off-screen
     * rows stay bound instead of going to the recycled pool.
     */
    override fun getItemCount() = data.also {
        recyclerView.setItemViewCacheSize(data.size)
    }.size


    /**
     * Replaces the list reference rather than copying into it, then rebinds every row without item
     * animations.
     */
    fun setNData(_data: ArrayList<ParticipationInfo>) {
        data = _data
        notifyDataSetChanged()
    }


}
