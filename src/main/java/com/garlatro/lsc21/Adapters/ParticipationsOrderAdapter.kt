/*
 * Shows the participation order of a race round as a list of swipeable rows, each bound from one
 * ParticipationOrderSubInfo in data. Each row's swipe buttons call the static
 * ParticipationOrderInfo or RaceParticipationDetailedInfo operations or open another fragment, and
 * changes are reported back through onChangedCallback. Edit, shift and delete results pass null,
 * while a successful set-current passes the returned current participation. isSetCurrent fixes the
 * mode for the adapter's lifetime: delete, edit and shift-down belong to edit mode, and the
 * shift-up button instead marks a row as current. setMData swaps in a new list and round, resizes
 * the list so every row fits, and rebinds everything.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.R
import com.garlatro.lsc21.DB.Models.Festivals
import com.garlatro.lsc21.DB.Models.ParticipationOrderInfo
import com.garlatro.lsc21.DB.Models.ParticipationOrderSubInfo
import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.DB.Models.RaceParticipationDetailedInfo
import com.garlatro.lsc21.Extentions.enableLeftRightEx
import com.garlatro.lsc21.Extentions.setOnClickSwipeLayoutListenerEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.px
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.Utility.ENUM_ALERT_TYPES
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.ParticipationsOrderFragment
import com.garlatro.lsc21.fragments.RaceRegistrationEditFragment
import com.garlatro.lsc21.fragments.SendNotifyFragment

import java.util.ArrayList

import kotlinx.android.synthetic.main.rv_participation_order.view.*

class ParticipationsOrderAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    val isSetCurrent: Boolean,
    var selectedRound: RaceRoundInfo?,
    var raceTypes: RaceTypes?,
    var festivals: Festivals?,
    var data: ArrayList<ParticipationOrderSubInfo>,
    val onChangedCallback: ((crrParObj: ParticipationOrderInfo?) -> Unit)
) : RecyclerView.Adapter<ParticipationsOrderAdapter.ViewtHolder>() {

    // The row is inflated with attachToRoot false because RecyclerView attaches the holder's view
    // itself.
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        return ViewtHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rv_participation_order, viewGroup, false)
        )
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        // Left and right swipe are enabled from the admin flag, so the swipe buttons below can
        // only be reached when isAdmin() returns true.
        vh.itemView.lySwipe.enableLeftRightEx(
            shpParticipant.isAdmin(),
            vh.itemView.lyLeft,
            vh.itemView.lyRight
        )
        // Each action exists as a left and a right copy, and both copies get the same visibility
        // from !isSetCurrent.
        vh.itemView.mcvLDelete.setVisibilityEx(!isSetCurrent)
        vh.itemView.mcvRDelete.setVisibilityEx(!isSetCurrent)
        vh.itemView.mcvLEdit.setVisibilityEx(!isSetCurrent)
        vh.itemView.mcvREdit.setVisibilityEx(!isSetCurrent)
        vh.itemView.mcvLShiftDown.setVisibilityEx(!isSetCurrent)
        vh.itemView.mcvRShiftDown.setVisibilityEx(!isSetCurrent)

        // input is captured by every click closure below, so each button acts on the participation
        // bound to this row.
        val info: ParticipationOrderSubInfo? = data[position]
        info?.let { input ->
            vh.itemView.lySwipe.setOnClickSwipeLayoutListenerEx(
                true,
                vh.itemView.mcvLNotify,
                vh.itemView.mcvRNotify,
                click = {
                    MainActivity.replaceFragment(
                        SendNotifyFragment(
                            crrContx.getString(R.string.str_send_notification),
                            input.participant_name.toStringEx(),
                            ENUM_ALERT_TYPES.singleParticipant,
                            input.participant_id.toIntEx()
                        )
                    )
                }
            )
            // These three listeners are attached only in edit mode, which matches the visibility
            // set above.
            if (!isSetCurrent) {
                vh.itemView.lySwipe.setOnClickSwipeLayoutListenerEx(
                    true,
                    vh.itemView.mcvLDelete,
                    vh.itemView.mcvRDelete,
                    click = {
                        crrContx.let {
                            // Deletion runs only after the user confirms the dialog.
                            val msg =
                                it.getString(R.string.str_delete_participation_order_confirm)
                            val title = it.getString(R.string.str_delete_confirm_title)
                            // The round id for delete comes from
                            // ParticipationsOrderFragment.selectedRound, not from this adapter's
                            // selectedRound, and onChangedCallback fires only when the delete
                            // reports success.
                            it.showConfirmDialogEx(
                                msg,
                                title,
                                true,
                                successCallBack = {
                                    ParticipationOrderInfo.delete(
                                        ParticipationsOrderFragment.selectedRound?.round_id.toIntEx(),
                                        input.racer_id.toIntEx(),
                                        input.participation_id.toIntEx()
                                    ) { success, _ ->
                                        if (success) onChangedCallback(null)
                                    }
                                })
                        }
                    })
                vh.itemView.lySwipe.setOnClickSwipeLayoutListenerEx(
                    true,
                    vh.itemView.mcvLEdit,
                    vh.itemView.mcvREdit,
                    click = {
                        RaceParticipationDetailedInfo.getParticipationById(input.participation_id.toIntEx())
                        { success, _, data ->
                            if (success && data != null) {
                                // The edit screen opens only after the detailed participation
                                // loads with success and non-null data. raceTypes!! throws a
                                // NullPointerException here if raceTypes is null, and closing the
                                // editor through its calback reports a null change.
                                MainActivity.replaceFragment(
                                    RaceRegistrationEditFragment(
                                        crrContx.getString(R.string.str_participants),
                                        festivals,
                                        raceTypes!!,
                                        data,
                                        calback = {
                                            onChangedCallback(null)
                                        })
                                )
                            }
                        }
                    })
                // false is the direction flag for shifting down. onChangedCallback(null) runs
                // whether or not the shift succeeded.
                vh.itemView.lySwipe.setOnClickSwipeLayoutListenerEx(
                    true,
                    vh.itemView.mcvLShiftDown,
                    vh.itemView.mcvRShiftDown,
                    click = {
                        ParticipationOrderInfo.shift(
                            selectedRound?.round_id.toIntEx(),
                            input.order_no.toIntEx(),
                            false
                        ) { success, _ ->
                            onChangedCallback(null)
                        }
                    })
            }
            // In "set current" mode this button marks the participation as current instead of shifting it up
            vh.itemView.lySwipe.setOnClickSwipeLayoutListenerEx(
                true,
                vh.itemView.mcvLShiftUp,
                vh.itemView.mcvRShiftUp,
                click = {
                    if (!isSetCurrent) {
                        // true is the shift-up counterpart of the shift-down call. selectedRound
                        // is read when the button is clicked, so it uses whatever setMData last
                        // stored.
                        ParticipationOrderInfo.shift(
                            selectedRound?.round_id.toIntEx(),
                            input.order_no.toIntEx(),
                            true
                        ) { success, _ ->
                            onChangedCallback(null)
                        }
                    } else {
                        // Set-current sends the round, participation and race type ids. Only on
                        // success does the returned participation object go to onChangedCallback.
                        ParticipationOrderInfo.setCurrent(
                            selectedRound?.round_id.toIntEx(),
                            input.participation_id.toIntEx(),
                            raceTypes?.race_type_id.toIntEx()
                        ) { success, msg, currParObj ->
                            if (success) onChangedCallback(currParObj)
                        }
                    }
                })
            // tvRacesName shows participant_name.
            vh.itemView.tvRacesName.text = input.participant_name
            // The avatar is looked up under "Participants" by participant id as a jpg at 30.px by
            // 30.px, with ic_avatar given as the default drawable.
            vh.itemView.imgParticipant.setImageByIdEx(
                "Participants",
                input.participant_id.toStringEx(),
                30.px,
                30.px,
                "jpg",
                R.drawable.ic_avatar
            )
            // Each optional display name line is shown only when its text is non-empty, so a row
            // with only display_name1 shows one extra line.
            vh.itemView.tvRacerName.setVisibilityEx(input.display_name1.isNullOrEmpty().not())
            vh.itemView.tvRacerName.setTextEx(input.display_name1)

            vh.itemView.tvRacerName1.setVisibilityEx(input.display_name2.isNullOrEmpty().not())
            vh.itemView.tvRacerName1.setTextEx(input.display_name2)

            vh.itemView.tvCountryName.text = input.country_name

            vh.itemView.tvOrderNo.setTextEx(input.order_no.toStringEx())

        }
    }

    // The view cache is sized to the whole list on every count query, so all row holders can be
    // kept off screen instead of rebound.
    override fun getItemCount(): Int {
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

    // getItem indexes data directly, so an out-of-range position throws IndexOutOfBoundsException.
    fun getItem(position: Int): ParticipationOrderSubInfo = data[position]

    // ViewtHolder adds no fields, and rows reach their views through the synthetic properties on
    // itemView.
    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Callers pass the new list and round together, so that shift and set-current clicks use the
    // round that matches the rows.
    fun setMData(
        _data: ArrayList<ParticipationOrderSubInfo>,
        _selectedRound: RaceRoundInfo?
    ) {
        /**
         * data is replaced, not copied, so later changes to the caller's list show up here.
         */
        data = _data
        // Size the list so that all rows are shown at once
        recyclerView.layoutParams.height = 57.px * data.size
        /**
         * The height is fixed at 57.px per row, so 4 rows give 228.px. requestLayout makes the new
         * height take effect.
         */
        recyclerView.requestLayout()


        selectedRound = _selectedRound
        /**
         * notifyDataSetChanged rebinds every row, because the whole list may have changed.
         */
        notifyDataSetChanged()
    }
}
