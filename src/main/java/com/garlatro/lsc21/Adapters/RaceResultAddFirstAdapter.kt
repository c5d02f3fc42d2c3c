/*
 * Shows race participations as swipeable rows in a RecyclerView and sends each row's actions to
 * other screens or to a call that saves a result. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills it from data[position]. It also wires the add-result card and three
 * swipe-revealed button pairs: DNS, edit and notify. The adapter reads the caller's data list by
 * position and holds the optional RaceResultAddFirstFragment. A saved DNS result asks that
 * fragment to reload participations, while the add-result screen runs the callbacks lambda when it
 * completes.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.CrrContx
import com.garlatro.lsc21.DB.Models.ParticipantDetailedInfo
import com.garlatro.lsc21.DB.Models.ParticipantInfo
import com.garlatro.lsc21.DB.Models.ParticipationInfo
import com.garlatro.lsc21.DB.Models.ParticipationTryListInfo
import com.garlatro.lsc21.Extentions.enableLeftRightEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.setFlagEx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setOnClickSwipeLayoutListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.ParticipationInfoFragment
import com.garlatro.lsc21.fragments.RaceResultAddFirstFragment
import com.garlatro.lsc21.fragments.RaceResultAddFragment
import com.garlatro.lsc21.fragments.SendNotifyFragment
import com.garlatro.lsc21.Utility.ENUM_ALERT_TYPES
import com.google.android.material.card.MaterialCardView

import java.util.ArrayList

import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * The adapter reads data by index on every bind and in getItemCount. When frm is null, a DNS
 * result is still saved, but no reload follows.
 */
class RaceResultAddFirstAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var data: ArrayList<ParticipationInfo>,
    var frm: RaceResultAddFirstFragment?,
    var callbacks: () -> Unit
) : RecyclerView.Adapter<RaceResultAddFirstAdapter.ViewtHolder>() {

    /**
     * The holder stores no view references, so every bind looks each view up again with
     * findViewById on itemView.
     */
    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_race_result_first, viewGroup, false)
        return ViewtHolder(view)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        // Swiping is enabled in both directions on each bind, with lyLeft and lyRight as the
        // panels that can be revealed.
        vh.itemView.findViewById<SwipeLayout>(R.id.lySwipe).enableLeftRightEx(true, vh.itemView.findViewById<FrameLayout>(R.id.lyLeft), vh.itemView.findViewById<FrameLayout>(R.id.lyRight))
        vh.itemView.findViewById<TextView>(R.id.tvNewsTitle).setTextEx(this.data[position].toString())
        val info = this.data[position]
        if (info != null) {
            vh.itemView.findViewById<TextView>(R.id.tvRacesName).text = info.participant_name


            // The image is loaded from "Participants" using the participant id as its key, with
            // 30.getPx() for width and height and a "jpg" extension. ic_avatar is passed as the
            // fallback drawable.
            vh.itemView.findViewById<ImageView>(R.id.imgParticipant).setImageByIdEx(
                "Participants",
                info.participant_id.toStringEx(),
                30.getPx(),
                30.getPx(),
                "jpg",
                R.drawable.ic_avatar
            )

            // Each secondary name line shows only when its display name is non-empty. For example,
            // when display_name2 is "", tvRacerName1 is hidden instead of showing a blank line.
            vh.itemView.findViewById<TextView>(R.id.tvRacerName).setVisibilityEx(info.display_name1.isNullOrEmpty().not())
            vh.itemView.findViewById<TextView>(R.id.tvRacerName).setTextEx(info.display_name1)
            vh.itemView.findViewById<TextView>(R.id.tvRacerName1).setVisibilityEx(info.display_name2.isNullOrEmpty().not())
            vh.itemView.findViewById<TextView>(R.id.tvRacerName1).setTextEx(info.display_name2)

            vh.itemView.findViewById<ImageView>(R.id.imgCountryFlag).setFlagEx(info.country_code2)
            vh.itemView.findViewById<TextView>(R.id.tvCountryName).text = info.country_name
            vh.itemView.findViewById<TextView>(R.id.tvOrderNo).setTextEx(info.order_no.toStringEx())
            vh.itemView.findViewById<TextView>(R.id.tvTimePoint).setTextEx(info.results_count_desc.toStringEx())


            // Opens the add-results screen for this participation with null as the third argument.
            // When that screen finishes, it invokes the adapter's callbacks rather than reloading
            // the list here.
            vh.itemView.findViewById<MaterialCardView>(R.id.cvAddResult).setOnClickListenerEx {
                MainActivity.replaceFragment(
                    RaceResultAddFragment(
                        context.getString(R.string.str_add_results),
                        info,
                        null
                    ) { callbacks() }
                )
            }

            /**
             * Add DNS (did not start) result for this participant
             */
            vh.itemView.findViewById<SwipeLayout>(R.id.lySwipe).setOnClickSwipeLayoutListenerEx(
                true,
                vh.itemView.findViewById<MaterialCardView>(R.id.mcvLDelete),
                vh.itemView.findViewById<MaterialCardView>(R.id.mcvRDelete)

            ) {
                // Saves a try for this participation with a false flag, the row's evaluation type,
                // "DNS" and empty strings for the other text fields. Only a true status reloads
                // the list through frm. A false status, and its msg, are ignored.
                ParticipationTryListInfo.add(
                    info.participation_id.toIntEx(),
                    false,
                    info.evaluation_type.toIntEx(),
                    "",
                    "DNS",
                    ""
                ) { status: Boolean, msg: String?, tryInfo: ParticipationTryListInfo? ->
                    if (status) {
                        frm?.loadParticipations { }
                    }
                }
            }


            /**
             *
             * Edit individual Participant Information
             */
            vh.itemView.findViewById<SwipeLayout>(R.id.lySwipe).setOnClickSwipeLayoutListenerEx(true, vh.itemView.findViewById<MaterialCardView>(R.id.mcvLEdit), vh.itemView.findViewById<MaterialCardView>(R.id.mcvREdit)) {
                // Fetches the full participant by id and opens the info screen only on success.
                // Because p is force-unwrapped, a success callback with a null participant throws.
                ParticipantDetailedInfo.getSingleParticipant(
                    info.participant_id.toIntEx()
                ) { c: Boolean, m: String?, p: ParticipantInfo? ->
                    if (c) {
                        MainActivity.replaceFragment(
                            ParticipationInfoFragment(
                                CrrContx.getString(R.string.str_participant_info), p!!
                            )
                        )
                    }
                }
            }

            /**
             *
             *  Send Notification for selected participant
             */
            vh.itemView.findViewById<SwipeLayout>(R.id.lySwipe).setOnClickSwipeLayoutListenerEx(true, vh.itemView.findViewById<MaterialCardView>(R.id.mcvLNotify), vh.itemView.findViewById<MaterialCardView>(R.id.mcvRNotify)) {
                // Opens the notification screen aimed at this single participant, passing its name
                // and id.
                MainActivity.replaceFragment(
                    SendNotifyFragment(
                        CrrContx.getString(R.string.str_send_notification),
                        info.participant_name.toStringEx(),
                        ENUM_ALERT_TYPES.singleParticipant,
                        info.participant_id.toIntEx()
                    )
                )
            }
        }
    }

    /**
     * Reads the list directly, so a position outside 0 until data.size throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): ParticipationInfo {
        return this.data.get(position)
    }

    override fun getItemCount(): Int {
        // Sets the off-screen view cache to the list size every time the count is queried.
        // RecyclerView can then keep that many bound rows instead of rebinding them. For example,
        // 40 entries give a cache of 40.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

}
