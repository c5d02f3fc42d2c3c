/*
 * Shows a race's participants in a RecyclerView, laid out according to resultType: a results list,
 * a race participations list or an add-result list. Rows come in through submitList, and the
 * companion DiffUtil callback decides which rows changed. onBindViewHolder then fills each row's
 * rank or order, names, avatar and result, and registers four swipe actions on lySwipe: delete,
 * edit or info, notify and move. The swipe actions are gated by shpParticipant.isAdmin(). They
 * open screens through MainActivity.replaceFragment and then call the optional
 * onClickItemListener. Dialogs and strings use crrContx, while card colours use the context passed
 * to the constructor.
 */
package com.garlatro.lsc21.fragments.results

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.ParticipantDetailedInfo
import com.garlatro.lsc21.DB.Models.ParticipationInfo
import com.garlatro.lsc21.DB.Models.ParticipationTryListInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.enableLeftRightEx
import com.garlatro.lsc21.Extentions.setOnClickSwipeLayoutListenerEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.ENUM_PARTICIPANT_LIST_TYPE
import com.garlatro.lsc21.Utility.ENUM_ALERT_TYPES
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.RaceResultFragment
import com.garlatro.lsc21.fragments.RaceAdminResultFragment
import com.garlatro.lsc21.fragments.RaceResultAddFragment
import com.garlatro.lsc21.fragments.ParticipationInfoFragment
import com.garlatro.lsc21.fragments.SendNotifyFragment
import com.garlatro.lsc21.fragments.RaceParticipationMoveFragment

import java.util.Locale

import kotlinx.android.synthetic.main.rv_participation.view.*

class ResultForRaceAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var resultType: Int,
    val raceTypes: RaceTypes,
    private val onClickItemListener: OnItemClickListener? = null
) :
    ListAdapter<ParticipationInfo, ResultForRaceAdapter.ViewtHolder>(Companion) {


    // Rows count as the same item when participant_id matches, so two entries sharing a
    // participant_id are diffed as one row. A row is rebound only when equals reports a content
    // change.
    companion object : DiffUtil.ItemCallback<ParticipationInfo>() {
        override fun areItemsTheSame(
            oldItem: ParticipationInfo,
            newItem: ParticipationInfo
        ): Boolean {
            return oldItem.participant_id == newItem.participant_id
        }

        override fun areContentsTheSame(
            oldItem: ParticipationInfo,
            newItem: ParticipationInfo
        ): Boolean {
            return oldItem == newItem
        }
    }


    // attachToRoot is false because RecyclerView adds the inflated row to its parent itself.
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        return ViewtHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_participation, viewGroup, false))
    }

    // The holder keeps no view references; every view is reached through the synthetic properties
    // on itemView.
    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        var rv = getItem(position)


        /**
         * Only admins can swipe to either side to reveal the action buttons in lyLeft and lyRight.
         */
        vh.itemView.lySwipe.enableLeftRightEx(if (shpParticipant.isAdmin()) true else false, vh.itemView.lyLeft,  vh.itemView.lyRight)

        /**
         * Exactly one of the rank card and the order card is shown: the rank card in the results
         * list, the order card in every other mode.
         */
        vh.itemView.cvRank.setVisibilityEx(if (resultType == ENUM_PARTICIPANT_LIST_TYPE.resultsList) true else false)
        vh.itemView.cvOrder.setVisibilityEx(if (resultType != ENUM_PARTICIPANT_LIST_TYPE.resultsList) true else false)

        vh.itemView.tvRacesName.text = rv.participant_name
        vh.itemView.tvRacesName.text = rv.participant_name

        vh.itemView.imgParticipant.setImageByIdEx("Participants", rv.participant_id.toStringEx(), getPx(30), getPx(30), "jpg", R.drawable.ic_avatar)

        vh.itemView.tvRacerName.setVisibilityEx(!rv.display_name1.isNullOrEmpty())
        vh.itemView.tvRacerName.setTextEx(rv.display_name1)

        vh.itemView.tvRacerName1.setVisibilityEx(!rv.display_name2.isNullOrEmpty())
        vh.itemView.tvRacerName1.setTextEx(rv.display_name2)

        vh.itemView.tvCountryName.text = rv.country_name

        vh.itemView.tvRank.setTextEx(rv.rank.toStringEx() )
        /**
         * The order number is the rank unless the rank reads "0", in which case the position is
         * used instead. For example, rank 0 at position 4 shows "5".
         */
        vh.itemView.tvOrderNo.setTextEx((if(rv.rank.toStringEx() != "0") rv.rank else (position + 1)).toStringEx())

        /**
         * A rank of 254 hides the rank card even in the results list, overriding the visibility
         * set above.
         */
        if(rv.rank.toIntEx(0) == 254) {
            vh.itemView.cvRank.setVisibilityEx(false)
        }

        /**
         * The delete action exists only for admins in the race participations or add-result lists.
         * A participation whose is_result_published is above zero cannot be deleted and shows an
         * error instead.
         */
        vh.itemView.lySwipe.setOnClickSwipeLayoutListenerEx(shpParticipant.isAdmin() && (resultType == ENUM_PARTICIPANT_LIST_TYPE.raceParticipationsList || resultType == ENUM_PARTICIPANT_LIST_TYPE.addResultList),
            mcvLeft = vh.itemView.mcvLDelete, mcvRight = vh.itemView.mcvRDelete) {
            if(rv.is_result_published.toIntEx() > 0) {
                crrContx.showErrorDialogEx(crrContx.getString(R.string.str_connot_delete_has_resutl))
            } else
            if (resultType == ENUM_PARTICIPANT_LIST_TYPE.raceParticipationsList) {
                crrContx.showConfirmDialogEx(
                    crrContx.getString(R.string.str_delete_confirm) + " " + rv.participant_name,
                    crrContx.getString(R.string.str_delete_confirm_title),
                    true, {
                        // The participations are reloaded only after the server reports success,
                        // so a failed delete leaves the list unchanged.
                        rv.delete(){ success, message ->
                            if(success) RaceResultFragment.stLoadParticipations()
                        }
                    })
            } else if (resultType == ENUM_PARTICIPANT_LIST_TYPE.addResultList) {
                crrContx.showConfirmDialogEx(
                    crrContx.getString(R.string.str_delete_confirm) + " " + rv.participant_name,
                    crrContx.getString(R.string.str_delete_confirm_title),
                    true, { }
                    )
            }
        }
        /**
         * In the add-result list, the edit action loads the participation's try list by
         * participation_id and opens the result entry screen. In every other list it loads the
         * participant's details and opens the info screen. The listener fires only after a
         * successful load.
         */
        vh.itemView.lySwipe.setOnClickSwipeLayoutListenerEx(shpParticipant.isAdmin(),
            mcvLeft = vh.itemView.mcvLEdit, mcvRight = vh.itemView.mcvREdit) {
            if (resultType == ENUM_PARTICIPANT_LIST_TYPE.addResultList) {
                ParticipationTryListInfo.get(rv.participation_id.toIntEx()){success, message, tryListInfo ->
                    if(success){
                        MainActivity.replaceFragment(
                            RaceResultAddFragment(crrContx.getString(R.string.str_add_results), rv, tryListInfo,
                            null, false){
                                // After results are saved, both the race result list and the admin
                                // result list are refreshed.
                                RaceResultFragment.stLoadParticipations()
                                RaceAdminResultFragment.reloadData { }
                            }
                        )
                        onClickItemListener?.onItemClick()
                    }
                }
            }else{
                ParticipantDetailedInfo.getSingleParticipant(rv.participant_id.toIntEx()){ success, message, rvParticipantDetailedInfo ->
                if (success) {
                    MainActivity.replaceFragment(
                        ParticipationInfoFragment(
                            crrContx.getString(R.string.str_participant_info),
                            rvParticipantDetailedInfo!!
                        )
                    )
                    onClickItemListener?.onItemClick()
                }
            }
           }
        }
        /**
         * The notify action opens a notification screen addressed to this single participant,
         * identified by participant_id.
         */
        vh.itemView.lySwipe.setOnClickSwipeLayoutListenerEx(shpParticipant.isAdmin(),mcvLeft = vh.itemView.mcvLNotify, mcvRight = vh.itemView.mcvRNotify) {
            MainActivity.replaceFragment(
                SendNotifyFragment(
                    crrContx.getString(R.string.str_send_notification),
                    rv.participant_name.toStringEx(),
                    ENUM_ALERT_TYPES.singleParticipant,
                    rv.participant_id.toIntEx()
                )
            )
            onClickItemListener?.onItemClick()
        }

        /**
         * The move action opens the move screen with an empty title, the row and the adapter's
         * raceTypes.
         */
        vh.itemView.lySwipe.setOnClickSwipeLayoutListenerEx(shpParticipant.isAdmin(), mcvLeft = vh.itemView.mcvLMove, mcvRight = vh.itemView.mcvRMove) {
            MainActivity.replaceFragment(
                RaceParticipationMoveFragment("",rv,raceTypes )
            )
            onClickItemListener?.onItemClick()
        }

        /**
         * "0.000" counts as no result and hides the result block; the text is set for a non-null
         * result other than "0.000", and cleared otherwise.
         */
        vh.itemView.lyResult.setVisibilityEx(if(rv.result != "0.000") true else false)
        /**
         * Rows are recycled, so clearing the text keeps a previous row's value from showing on a
         * row without a result.
         */
        if(rv.result != null && rv.result != "0.000") {
            vh.itemView.tvTimePoint.setTextEx(rv.result.toStringEx())
        } else {
            vh.itemView.tvTimePoint.text = ""
        }


        /**
         * In the results list, admins see the card in green_trans when is_result_published is null
         * or nonzero and in white when it is 0. Non-admins get no card colour from this method.
         */
        if(resultType == ENUM_PARTICIPANT_LIST_TYPE.resultsList) {
            if(shpParticipant.isAdmin()) {
                if (rv.is_result_published == null || rv.is_result_published != 0) {
                    vh.itemView.cvRaceResultMain.setCardBackgroundColor(context.getColor(R.color.green_trans))
                } else vh.itemView.cvRaceResultMain.setCardBackgroundColor(context.getColor(R.color.white))
            }
            // Any non-null result is written here, including "0.000", which replaces the text
            // cleared above.
            if (rv.result != null){
                vh.itemView.tvTimePoint.setTextEx(rv.result.toStringEx())
            }
            vh.itemView.imgTimePoint.setVisibilityEx(true)
            // Evaluation type 0 shows a time icon and type 1 a points icon, and both force the
            // result block visible whatever the "0.000" check decided. Any other type hides the
            // icon and leaves the block as set before.
            when(rv.evaluation_type){
                0 -> {
                    vh.itemView.lyResult.setVisibilityEx(true)
                    vh.itemView.imgTimePoint.setImageResource(R.drawable.ic_time_circle) }
                1 -> {
                    vh.itemView.lyResult.setVisibilityEx(true)
                    vh.itemView.imgTimePoint.setImageResource(R.drawable.ic_achieved_points)
                }
                else -> {
                    vh.itemView.imgTimePoint.setVisibilityEx(false)
                }
            }
        }

        /**
         * Locale.US keeps the decimal separator as a dot whatever the device locale, so 12.5
         * becomes "12.500". The value is computed for every row but used only in the add-result
         * list.
         */
        val resAchievedTime:String = String.format(Locale.US,"%.3f", rv.achieved_time)

        /**
         * In the add-result list, type 0 shows the formatted achieved_time and type 1 shows
         * result. Each value is shown only when it is non-null; otherwise the earlier text stays.
         */
        if(resultType == ENUM_PARTICIPANT_LIST_TYPE.addResultList) {
            vh.itemView.imgTimePoint.setVisibilityEx(true)
            when(rv.evaluation_type){
                0 -> {
                    vh.itemView.lyResult.setVisibilityEx(true)
                    vh.itemView.imgTimePoint.setImageResource(R.drawable.ic_time_circle)
                    if (rv.achieved_time != null){
                        vh.itemView.tvTimePoint.setTextEx(resAchievedTime)
                    }
                }
                1 -> {
                    vh.itemView.lyResult.setVisibilityEx(true)
                    if (rv.result != null){
                        vh.itemView.tvTimePoint.setTextEx(rv.result.toStringEx())
                    }
                    vh.itemView.imgTimePoint.setImageResource(R.drawable.ic_achieved_points)}
                else -> {
                    vh.itemView.imgTimePoint.setVisibilityEx(false)
                }
            }
        }
    }

    // Called with no arguments after a swipe action has opened another screen.
    interface OnItemClickListener {
        fun onItemClick()
    }
}
