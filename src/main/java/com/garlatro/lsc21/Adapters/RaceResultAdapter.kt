/*
 * Binds ParticipationInfo rows into rv_participation items for a RecyclerView list that works in
 * one of three modes chosen by resultType: results list, race participations list or add-result
 * list. onBindViewHolder sets the rank, order and result sections for that mode. For admins it
 * also wires the swipe-panel buttons for delete, edit, notify and move, which open fragments
 * through MainActivity.replaceFragment and then call the optional OnItemClickListener. The
 * companion object is the DiffUtil callback handed to ListAdapter. Dialogs and strings use
 * crrContx, while the constructor context only resolves card colors.
 */
package com.garlatro.lsc21.Adapters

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
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.ENUM_PARTICIPANT_LIST_TYPE
import com.garlatro.lsc21.Utility.ENUM_ALERT_TYPES
import com.garlatro.lsc21.Extentions.enableLeftRightEx
import com.garlatro.lsc21.Extentions.setOnClickSwipeLayoutListenerEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.ParticipationInfoFragment
import com.garlatro.lsc21.fragments.RaceAdminResultFragment
import com.garlatro.lsc21.fragments.RaceParticipationMoveFragment
import com.garlatro.lsc21.fragments.RaceResultAddFragment
import com.garlatro.lsc21.fragments.RaceResultFragment
import com.garlatro.lsc21.fragments.SendNotifyFragment
import com.garlatro.lsc21.crrContx
import java.util.Locale
import kotlinx.android.synthetic.main.rv_participation.view.*

class RaceResultAdapter(
    var context : Context,
    var recyclerView: RecyclerView,
    var resultType:Int,
    val raceTypes: RaceTypes,
    var racerJudgeSummeryid:Int?=null,
    val onClickItemListener: OnItemClickListener? = null
) :
    ListAdapter<ParticipationInfo, RaceResultAdapter.ViewtHolder>(RaceResultAdapter) {

    // Called after an edit, notify or move action has replaced the fragment, so the host can
    // react; delete actions never call it.
    interface OnItemClickListener{
        fun onItemClick()
    }

    // Passed as the diff callback in the ListAdapter superclass call, so submitted lists are
    // diffed with these two rules.
    companion object:DiffUtil.ItemCallback<ParticipationInfo>(){
        override fun areItemsTheSame(
            oldItem: ParticipationInfo,
            newItem: ParticipationInfo
        ): Boolean {
            // Rows match by participant_id, so a changed result for the same participant is
            // treated as a content change and rebound in place, not removed and reinserted.
            return oldItem.participant_id == newItem.participant_id
        }

        override fun areContentsTheSame(
            oldItem: ParticipationInfo,
            newItem: ParticipationInfo
        ): Boolean {
            // Once rows match, equality decides whether the row must be rebound.
            return oldItem.equals(newItem)
        }
    }

    // Holds no view references; binding reaches child views through the synthetic itemView
    // accessors.
    class ViewtHolder(itemView: View):RecyclerView.ViewHolder(itemView)

    // attachToRoot is false because the RecyclerView attaches the row itself.
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val itemView = LayoutInflater
            .from(viewGroup.context)
            .inflate(R.layout.rv_participation,viewGroup,false)
        return ViewtHolder(itemView)
    }

    // Rows are recycled, so every visibility, text and click handler is set again on each bind;
    // later mode-specific steps deliberately override earlier generic ones.
    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        val item = getItem(position)

        // Swiping to reveal the left and right action panels is only enabled for admins.
        vh.itemView.lySwipe.enableLeftRightEx(shpParticipant.isAdmin,vh.itemView.lyLeft,vh.itemView.lyRight)

        // The rank card is shown only in the results list, while the result area and order card
        // are shown in the other modes; both can be overridden further down.
        vh.itemView.cvRank.setVisibilityEx( (resultType==ENUM_PARTICIPANT_LIST_TYPE.resultsList))
        vh.itemView.lyResult.setVisibilityEx( (resultType != ENUM_PARTICIPANT_LIST_TYPE.resultsList))
        vh.itemView.cvOrder.setVisibilityEx( (resultType != ENUM_PARTICIPANT_LIST_TYPE.resultsList))

        vh.itemView.tvRacesName.text = item.participant_name
        vh.itemView.tvRacesName.text = item.participant_name

        // Loads the participant photo keyed by participant_id at getPx(30) for both sizes, with
        // ic_avatar passed as the default drawable.
        vh.itemView.imgParticipant.setImageByIdEx("Participants",item.participant_id.toStringEx(),getPx(30),getPx(30),"jpg", R.drawable.ic_avatar)

        // Each secondary name line is hidden when its value is null or empty.
        vh.itemView.tvRacerName.setVisibilityEx(item.display_name1.isNullOrEmpty().not())
        vh.itemView.tvRacerName.setTextEx(item.display_name1)

        vh.itemView.tvRacerName1.setVisibilityEx(item.display_name2.isNullOrEmpty().not())
        vh.itemView.tvRacerName1.setTextEx(item.display_name2)

        vh.itemView.tvCountryName.text =  item.country_name

        vh.itemView.tvRank.setTextEx(item.rank.toStringEx())

        // Shows the rank when its string is not "0", otherwise the 1-based position; for example,
        // rank 0 at position 4 shows "5", and rank 3 shows "3".
        vh.itemView.tvOrderNo.setTextEx( if(item.rank.toStringEx()!="0") item.rank.toStringEx() else "${position+1}")

        // A rank of exactly 254 hides the rank card even in the results list.
        if(item.rank.toIntEx(0)==254){
            vh.itemView.cvRank.setVisibilityEx(false)
        }

        // The delete buttons respond only for admins in the participations or add-result mode.
        vh.itemView.lySwipe.setOnClickSwipeLayoutListenerEx((shpParticipant.isAdmin && (resultType ==ENUM_PARTICIPANT_LIST_TYPE.raceParticipationsList || resultType ==ENUM_PARTICIPANT_LIST_TYPE.addResultList))
            ,vh.itemView.mcvLDelete,vh.itemView.mcvRDelete,
            {
                // A published result blocks deletion in either mode before any confirmation is
                // shown.
                if(item.is_result_published.toIntEx()>0){
                    crrContx.showErrorDialogEx(crrContx.getString(R.string.str_connot_delete_has_resutl))
                }else if(resultType ==ENUM_PARTICIPANT_LIST_TYPE.raceParticipationsList) {
                    crrContx.showConfirmDialogEx(
                        crrContx.getString(R.string.str_delete_confirm) + " " + item.participant_name,
                        crrContx.getString(R.string.str_delete_confirm_title),
                        true,
                        {
                            // The participation list is reloaded through RaceResultFragment only
                            // when the delete succeeds.
                            item.delete { isSuccess, message ->
                                if (isSuccess)
                                    RaceResultFragment.stLoadParticipations()
                            }
                        }
                    )
                }else if(resultType ==ENUM_PARTICIPANT_LIST_TYPE.addResultList){
                    crrContx.showConfirmDialogEx(
                        crrContx.getString(R.string.str_delete_confirm) + " " + item.participant_name,
                        crrContx.getString(R.string.str_delete_confirm_title),
                        true,
                        {

                        }
                    )
                }
            }
        )

        // The edit buttons respond for admins in every mode, and their target depends on the mode.
        vh.itemView.lySwipe.setOnClickSwipeLayoutListenerEx(shpParticipant.isAdmin
            ,vh.itemView.mcvLEdit,vh.itemView.mcvREdit,
            {
                if(resultType ==ENUM_PARTICIPANT_LIST_TYPE.addResultList){
                    // Fetches the try list for this participation_id and opens the add-result
                    // screen with the row and that data.
                    ParticipationTryListInfo.get(item.participation_id.toIntEx()){isSuccess, message, data ->
                        if(isSuccess) {
                            MainActivity.replaceFragment(
                                RaceResultAddFragment(crrContx.getString(R.string.str_add_results), item, data
                                ,null,false
                                ) {
                                    // This callback from the add-result screen refreshes both the
                                    // participation list and the admin result list.
                                    RaceResultFragment.stLoadParticipations()
                                    RaceAdminResultFragment.reloadData{}
                                }
                            )
                            // The listener fires only after a successful fetch and navigation.
                            onClickItemListener?.onItemClick()
                        }
                    }
                }
                else {
                    // Outside add-result mode, the full participant details are fetched;
                    // participantInfo is asserted non-null on success, so a null would throw.
                    ParticipantDetailedInfo.getSingleParticipant(item.participant_id.toIntEx()) { isSuccess, message, participantInfo ->
                        if (isSuccess) {
                            MainActivity.replaceFragment(
                                ParticipationInfoFragment(
                                    crrContx.getString(R.string.str_participant_info), participantInfo!!
                                )
                            )
                            onClickItemListener?.onItemClick()
                        }
                    }
                }
            }
        )

        vh.itemView.lySwipe.setOnClickSwipeLayoutListenerEx(shpParticipant.isAdmin
            ,vh.itemView.mcvLNotify,vh.itemView.mcvRNotify,
            {
                // Opens the notification screen aimed at this single participant by id and name.
                MainActivity.replaceFragment(SendNotifyFragment(crrContx.getString(R.string.str_send_notification),item.participant_name.toStringEx(),
                    ENUM_ALERT_TYPES.singleParticipant,item.participant_id.toIntEx()))
                onClickItemListener?.onItemClick()
            })

        vh.itemView.lySwipe.setOnClickSwipeLayoutListenerEx(shpParticipant.isAdmin
            ,vh.itemView.mcvLMove,vh.itemView.mcvRMove,
            {
                // Opens the move screen with an empty title, the row and the race types given to
                // the adapter.
                MainActivity.replaceFragment(RaceParticipationMoveFragment("",item,raceTypes))
                onClickItemListener?.onItemClick()
            })

        // Only the exact string "0.000" hides the result area; a null result keeps it visible with
        // empty text. The mode branches below can force it visible again.
        vh.itemView.lyResult.setVisibilityEx(item.result!= "0.000")
        if(item.result != null && item.result!= "0.000"){
            vh.itemView.tvTimePoint.setTextEx(item.result.toStringEx())
        } else vh.itemView.tvTimePoint.setTextEx("")

        // Results-list mode.
        if(resultType ==ENUM_PARTICIPANT_LIST_TYPE.resultsList){

            if(shpParticipant.isAdmin){
                // Admins see green_trans when is_result_published is null or nonzero, and white
                // only when it is exactly 0.
                if(item.is_result_published==null || item.is_result_published!=0)
                    vh.itemView.cvRaceResultMain.setCardBackgroundColor(context!!.getColor(R.color.green_trans))
                else vh.itemView.cvRaceResultMain.setCardBackgroundColor(context!!.getColor(R.color.white))
            }

            // Any non-null result is written here, including "0.000".
            if(item.result != null) {
                vh.itemView.tvTimePoint.setTextEx(item.result.toStringEx())
            }

            // Evaluation type 0 shows the time icon and type 1 the points icon; any other value
            // hides the icon but leaves the result area as already set.
            if(item.evaluation_type==0) {
                vh.itemView.lyResult.setVisibilityEx(true)
                vh.itemView.imgTimePoint.setImageResource(R.drawable.ic_time_circle)
                vh.itemView.imgTimePoint.setVisibilityEx(true)
            }else if(item.evaluation_type==1) {
                vh.itemView.lyResult.setVisibilityEx(true)
                vh.itemView.imgTimePoint.setImageResource(R.drawable.ic_achieved_points)
                vh.itemView.imgTimePoint.setVisibilityEx(true)
            }
            else vh.itemView.imgTimePoint.setVisibilityEx(false)
        }

        // Three decimals with Locale.US keep a dot separator, for example 12.5 gives "12.500"; it
        // is used only when achieved_time is non-null.
        val display = String.format( Locale.US,"%.3f",item.achieved_time)

        // Add-result mode: type 0 shows the formatted achieved_time, and type 1 shows the raw
        // result string.
        if(resultType ==ENUM_PARTICIPANT_LIST_TYPE.addResultList){

            if(item.evaluation_type==0) {
                vh.itemView.lyResult.setVisibilityEx(true)
                vh.itemView.imgTimePoint.setImageResource(R.drawable.ic_time_circle)
                vh.itemView.imgTimePoint.setVisibilityEx(true)

                if(item.achieved_time!=null) {
                    vh.itemView.tvTimePoint.setTextEx(display)
                }

            }else if(item.evaluation_type==1) {
                vh.itemView.lyResult.setVisibilityEx(true)
                // A null result leaves the text as set earlier in this bind.
                if(item.result != null) {
                    vh.itemView.tvTimePoint.setTextEx(item.result.toStringEx())
                }
                vh.itemView.imgTimePoint.setImageResource(R.drawable.ic_achieved_points)
                vh.itemView.imgTimePoint.setVisibilityEx(true)

            }
            else vh.itemView.imgTimePoint.setVisibilityEx(false)

        }
    }
}
