/*
 * Binds each ParticipationInfo into a swipeable row that race admins use to enter results. Tapping
 * the card opens the result-entry screen. Swiping reveals three actions: record a DNS result, open
 * the participant's details, or send that participant a notification. Both result-producing paths,
 * the entry screen and DNS, end by invoking the owner's callbacks once they finish. ListAdapter
 * computes list changes with the companion DiffUtil callback.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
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
import com.garlatro.lsc21.Utility.ENUM_ALERT_TYPES
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.ParticipationInfoFragment
import com.garlatro.lsc21.fragments.RaceResultAddFragment
import com.garlatro.lsc21.fragments.SendNotifyFragment
import com.google.android.material.card.MaterialCardView

import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * The callbacks lambda is invoked after a result is entered or a DNS is recorded successfully. The
 * context is used to resolve the result screen's title string.
 */
class RaceAdminResultAddFirstAdapter(var context: Context,var recyclerView: RecyclerView, var callbacks: () -> Unit)
    : ListAdapter<ParticipationInfo, RaceAdminResultAddFirstAdapter.ViewtHolder>(Companion) {

    /**
     * The companion object is the DiffUtil callback handed to ListAdapter, so one instance serves
     * every list submission.
     */
    companion object : DiffUtil.ItemCallback<ParticipationInfo>() {
        override fun areItemsTheSame(oldItem: ParticipationInfo, newItem: ParticipationInfo): Boolean {
            // Rows count as the same item when their participation_id matches, so an edited
            // participation animates in place instead of being removed and re-added.
            return oldItem.participation_id == newItem.participation_id
        }

        override fun areContentsTheSame(oldItem: ParticipationInfo, newItem: ParticipationInfo): Boolean {
            // Content comparison relies on ParticipationInfo.equals, so any difference it reports
            // triggers a rebind of that row.
            return oldItem.equals(newItem)
        }
    }

    /**
     * The view is not attached to the parent here because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val view: View = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_race_result_first, viewGroup, false)
        return ViewtHolder(view)
    }

    /**
     * The views are looked up by id on every bind because ViewtHolder keeps no references of its
     * own.
     */
    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        val item: ParticipationInfo = getItem(position)

        // Enables swiping in both directions, with lyLeft and lyRight as the panels revealed on
        // each side.
        vh.itemView.findViewById<SwipeLayout>(R.id.lySwipe).enableLeftRightEx(true, vh.itemView.findViewById<FrameLayout>(R.id.lyLeft),vh.itemView.findViewById<FrameLayout>(R.id.lyRight))


        val tvTitle = vh.itemView.findViewById<TextView>(R.id.tvNewsTitle)
        // On first bind, the layout's original title text is saved in a tag. Recycled rows
        // therefore rebuild the title from that saved text instead of appending again. For
        // example, "Title" becomes "Title __ A", and a later bind gives "Title __ B" rather than
        // "Title __ A __ B".
        if (tvTitle.getTag(R.id.tvNewsTitle) == null) tvTitle.setTag(R.id.tvNewsTitle, tvTitle.getTextEx())
        tvTitle.setTextEx(tvTitle.getTag(R.id.tvNewsTitle).toString() + " __ "+ item)

        vh.itemView.findViewById<TextView>(R.id.tvRacesName).setText(item.participant_name)

        // Loads the participant's jpg by participant id from "Participants" at 30 converted by
        // getPx, with ic_avatar passed as the default.
        vh.itemView.findViewById<ImageView>(R.id.imgParticipant).setImageByIdEx("Participants", item.participant_id.toStringEx(), 30.getPx(), 30.getPx(), "jpg", R.drawable.ic_avatar)

        // Visibility is set on every bind so that a recycled row does not keep a name view shown
        // or hidden from its previous item.
        vh.itemView.findViewById<TextView>(R.id.tvRacerName).setVisibilityEx(!item.display_name1.isNullOrEmpty())
        vh.itemView.findViewById<TextView>(R.id.tvRacerName).setTextEx(item.display_name1)

        vh.itemView.findViewById<TextView>(R.id.tvRacerName1).setVisibilityEx(!item.display_name2.isNullOrEmpty())
        vh.itemView.findViewById<TextView>(R.id.tvRacerName1).setTextEx(item.display_name2)

        vh.itemView.findViewById<ImageView>(R.id.imgCountryFlag).setFlagEx(item.country_code2)
        vh.itemView.findViewById<TextView>(R.id.tvCountryName).setText(item.country_name)

        vh.itemView.findViewById<TextView>(R.id.tvOrderNo).setTextEx(item.order_no.toStringEx())
        vh.itemView.findViewById<TextView>(R.id.tvTimePoint).setTextEx(item.results_count_desc.toStringEx())

        vh.itemView.findViewById<MaterialCardView>(R.id.cvAddResult).setOnClickListenerEx {
            // Passing raceResult = null opens the screen for a new result. Its completion lambda
            // forwards to callbacks.
            MainActivity.replaceFragment(frm = RaceResultAddFragment(context.getString(R.string.str_add_results),item, raceResult = null) {
                callbacks()
            })
        }

        // Swipe "delete" records a DNS result for this participation
        vh.itemView.findViewById<SwipeLayout>(R.id.lySwipe).setOnClickSwipeLayoutListenerEx(true, vh.itemView.findViewById<MaterialCardView>(R.id.mcvLDelete), vh.itemView.findViewById<MaterialCardView>(R.id.mcvRDelete)) {
            // Passes the participation's evaluation_type along with "DNS". The callbacks run only
            // when the add succeeds.
            ParticipationTryListInfo.add(item.participation_id.toIntEx(), false, item.evaluation_type.toIntEx(), null, "DNS", "") { isSuccess: Boolean, message: String?, data: ParticipationTryListInfo? ->
                if (isSuccess) {
                    callbacks()
                }
            }
        }

        vh.itemView.findViewById<SwipeLayout>(R.id.lySwipe).setOnClickSwipeLayoutListenerEx(true, vh.itemView.findViewById<MaterialCardView>(R.id.mcvLEdit), vh.itemView.findViewById<MaterialCardView>(R.id.mcvREdit)) {
            // Fetches the full participant record first. The info screen opens only if the fetch
            // succeeds.
            ParticipantDetailedInfo.getSingleParticipant(item.participant_id.toIntEx()) { isSuccess: Boolean, message: String?, data: ParticipantInfo? ->
                if (isSuccess) {
                    MainActivity.replaceFragment(ParticipationInfoFragment(CrrContx.getString(R.string.str_participant_info), data!!))
                }
            }
        }

        vh.itemView.findViewById<SwipeLayout>(R.id.lySwipe).setOnClickSwipeLayoutListenerEx(true, vh.itemView.findViewById<MaterialCardView>(R.id.mcvLNotify), vh.itemView.findViewById<MaterialCardView>(R.id.mcvRNotify)) {
            // Opens notification sending targeted at this single participant, identified by name
            // and participant id.
            MainActivity.replaceFragment(SendNotifyFragment(CrrContx.getString(R.string.str_send_notification),item.participant_name.toStringEx(), ENUM_ALERT_TYPES.singleParticipant, item.participant_id.toIntEx()))
        }

    }


    /**
     * Holds only itemView; all child views are found during binding.
     */
    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
