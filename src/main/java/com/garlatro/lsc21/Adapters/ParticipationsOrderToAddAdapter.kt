/*
 * Lists participations that can be added to the running order of the round given by roundId. Each
 * row shows the participant's name, avatar, country and up to two display names. Tapping the add
 * card sends ParticipationOrderInfo.add for that round and participation. Only when that call
 * reports success does the adapter pass the returned order's title to callBack, so the owner can
 * react to the change.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.ParticipationOrderInfo
import com.garlatro.lsc21.DB.Models.ParticipationOrderSubInfo
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R

import kotlinx.android.synthetic.main.rv_participation_order_toadd.view.*

class ParticipationsOrderToAddAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var roundId: Int,
    var data: ArrayList<ParticipationOrderSubInfo>,
    var callBack: (tieTle: String) -> Unit
) : RecyclerView.Adapter<ParticipationsOrderToAddAdapter.ViewtHolder>() {


    // Holds no state; every view is reached through the synthetic properties of itemView.
    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewtHolder {
        val view =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rv_participation_order_toadd, viewGroup, false)
        return ViewtHolder(view)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {

        val info_Data = data[position]
        if (info_Data != null) {
            with(vh.itemView) {
                tvRacesName.text = info_Data.participant_name
                // The avatar is requested by participant id under "Participants" with "jpg", drawn
                // at 30.getPx() in both dimensions, and R.drawable.ic_avatar is passed with it.
                imgParticipant.setImageByIdEx(
                    "Participants",
                    info_Data.participant_id.toStringEx(),
                    30.getPx(),
                    30.getPx(),
                    "jpg",
                    R.drawable.ic_avatar
                )

                // Each display name label is hidden when its value is null or "", so a row with
                // only display_name1 shows one name line.
                tvRacerName.setVisibilityEx(!info_Data.display_name1.isNullOrEmpty())
                tvRacerName.setTextEx(info_Data.display_name1)

                tvRacerName1.setVisibilityEx(!info_Data.display_name2.isNullOrEmpty())
                tvRacerName1.setTextEx(info_Data.display_name2)

                tvCountryName.text = info_Data.country_name
                cvAddToOrder.setOnClickListenerEx() {
                    // The request carries this adapter's roundId and the row's participation_id,
                    // converted with toIntEx.
                    ParticipationOrderInfo.add(
                        roundId,
                        info_Data.participation_id.toIntEx()
                    ) { isSuccess, message, orderInfo ->
                        if (isSuccess) {
                            // If add succeeds but orderInfo or its title is null, toString()
                            // yields the text "null", and that text is what callBack receives.
                            this@ParticipationsOrderToAddAdapter.callBack.invoke(
                                orderInfo?.title.toString()
                            )
                        }
                    }
                }

            }
        }
    }

    // Setting the cache to data.size on each call keeps every bound row in memory, so 50 rows
    // means a cache of 50.
    override fun getItemCount(): Int {
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

    // Replaces the list reference and redraws all rows; the caller's list becomes the one this
    // adapter reads.
    fun setNData(participationOrderSubInfos: ArrayList<ParticipationOrderSubInfo>) {
        this.data = participationOrderSubInfos
        notifyDataSetChanged()
    }
}
