/*
 * Shows the child reservables of one parent reservable as rows that each carry a title and an
 * image, and reacts differently for admins and other users. Admins get an open/closed switch, a
 * swipe action that opens the send-notification screen, and a row tap that loads the admin
 * reservations list. Other users who tap a row are checked against the open flag and, for company
 * reservations, the shared available count before they reach the add-reservation screen. setMData
 * swaps in a new list and resizes the RecyclerView to one fixed row height per item.
 */
package com.garlatro.lsc21.Adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.CrrContx
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.Reservations
import com.garlatro.lsc21.Extentions.*
import com.garlatro.lsc21.Extentions.dialog.*
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.ENUM_ALERT_TYPES
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.ReservationsAddFragment
import com.garlatro.lsc21.fragments.ReservationsAdminFragment
import com.garlatro.lsc21.fragments.SendNotifyFragment

import java.util.ArrayList

import kotlinx.android.synthetic.main.rv_reservations_type.view.*

class ReservableSubAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    val isCompany: Boolean,
    var avalbleCount: Int,
    var parentReservable: ReservableInfos?,
    var allReservables: ArrayList<ReservableInfos>,
    var data: ArrayList<ReservableInfos>) : RecyclerView.Adapter<ReservableSubAdapter.ViewtHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_reservations_type, viewGroup, false)
        return ViewtHolder(v)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {

        val reservable = data[position]

        if (reservable != null) {

            vh.itemView.tvSubReservable.setTextEx(reservable.reserve_title )
            // The image is looked up by the parent reservable's id rather than this row's id, so
            // all rows in one list load the same image key.
            vh.itemView.imgSubReservable.setImageByIdEx(
                "Reservables",
                parentReservable?.reserve_id.toStringEx(),
                50.getPx(), 50.getPx())

            // The switch shows only for admins, and the visibility read back on the next line
            // decides whether its state and click handler are set at all.
            vh.itemView.swPushSetting.setVisibilityEx(shpParticipant.isAdmin())
            if (vh.itemView.swPushSetting.getVisibilityEx()) {
                vh.itemView.swPushSetting.setCheckedEx( reservable.is_open.toBooleanEx() )
                vh.itemView.swPushSetting.setOnClickListenerEx {

                    // Sends the switch's new checked state to the server. On failure the switch is
                    // flipped back, and on success the new value is written into data at the
                    // position captured when the row was bound.
                    ReservableInfos.setOpen(
                        isCompany,
                        reservable.reserve_id.toIntEx(),
                        vh.itemView.swPushSetting.isCheckedEx(),
                        mCallback = { s: Boolean, m: String? ->
                            if( !s )
                                vh.itemView.swPushSetting.setCheckedEx( !vh.itemView.swPushSetting.isCheckedEx() )
                            else
                                data[position].is_open = vh.itemView.swPushSetting.isCheckedEx()
                        })
                }
            }

            // id of the reservable whose items contain this one
            var parentReservableId = -1
            // Finds the first reservable in allReservables whose item list holds an entry with
            // this row's reserve_id. If a parent with id 7 lists this row's id, the result is 7;
            // if no parent matches or the match has a null id, the value stays -1.
            for (parent in allReservables)
                if (parent.reservableiteminfo?.firstOrNull {
                        it.reserve_id == reservable.reserve_id } != null) {
                    parentReservableId = parent.reserve_id ?: -1
                    break
                }

            vh.itemView.lyReservations.setOnClickListenerEx {

                // Guests get no response at all to a row tap.
                if( CrrContx.isGuestEx() )
                    return@setOnClickListenerEx

                // Non-admins must pass the checks below before the add screen opens. Admins skip
                // them and request page 1 of this reservable's reservations instead, opening the
                // admin fragment only when that request succeeds.
                if( !shpParticipant.isAdmin() ){

                    if( !reservable.is_open.toBooleanEx() ){
                        CrrContx.showErrorDialogEx( context.getString(R.string.str_registration_closed),
                            btnText = null,
                            cancelable = false)
                        return@setOnClickListenerEx
                    }

                    // avalbleCount is one value shared by every row, so when it reaches zero every
                    // row in a company list is blocked.
                    if( isCompany && avalbleCount == 0){
                        CrrContx.showErrorDialogEx( context.getString(R.string.str_fully_reserved),
                            btnText = null,
                            cancelable = false)
                        return@setOnClickListenerEx
                    }

                    // Repeats the parent search above but keeps the object itself. If no parent
                    // matches, an empty ReservableInfos is used, so the screen title becomes
                    // whatever toStringEx gives for its null title, followed by " - " and the row
                    // title.
                    val parent = allReservables.firstOrNull {
                        it.reservableiteminfo?.firstOrNull {
                            it.reserve_id == reservable.reserve_id } != null } ?: ReservableInfos()

                    MainActivity.replaceFragment(
                        ReservationsAddFragment.newInstance(
                            parent.reserve_title.toStringEx() + " - " + reservable.reserve_title.toStringEx(),
                            reservable,
                            parent,
                            this.isCompany,
                            null))
                }
                else
                    Reservations.getPerPage(
                        1,
                        isCompany,
                        true,
                        reservable.reserve_id.toIntEx(),
                        parentReservableId = parentReservableId,
                        mCallback = { s, _, m, p ->
                            if (s)
                                MainActivity.replaceFragment(
                                    ReservationsAdminFragment(
                                        reservable.reserve_title.toStringEx(),
                                        reservable,
                                        allReservables,
                                        isCompany,
                                        m!!,
                                        "",
                                        p,
                                        null,
                                        parentReservableId ))
                        })
            }

            // Left and right swipe are enabled only for admins.
            vh.itemView.lySwipe.enableLeftRightEx(
                shpParticipant.isAdmin(),lyL = vh.itemView.lyLeft, lyR = vh.itemView.lyRight)

            if( shpParticipant.isAdmin() ){
                // A tap on either swipe card opens the notification form aimed at this
                // reservable's participants, using the row title as the subtitle.
                vh.itemView.lySwipe.setOnClickSwipeLayoutListenerEx(
                    shpParticipant.isAdmin(),
                    mcvLeft = vh.itemView.mcvLNotify,
                    mcvRight = vh.itemView.mcvRNotify,
                    click = {
                        MainActivity.replaceFragment(SendNotifyFragment(
                            _title = CrrContx.getString(R.string.str_send_notification),
                            _subtitle =  reservable.reserve_title.toStringEx(),
                            type = ENUM_ALERT_TYPES.reservationParticipants,
                            typeId = reservable?.reserve_id.toIntEx() ))
                    })
            }
        }
    }

    override fun getItemCount(): Int {
        // Every time the item count is read, the view cache is resized to the list size, so no row
        // is recycled while it is off screen.
        recyclerView.setItemViewCacheSize( data.size )
        return data.size
    }

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Replaces the parent, list and available count together, then fixes the RecyclerView height
    // to 50.getPx() per item, so three items give 150.getPx(). The height is set before
    // requestLayout and notifyDataSetChanged so that the rebind happens at the new size.
    fun setMData(
        _parentReservable: ReservableInfos?,
        _data: ArrayList<ReservableInfos>,
        _avalbleCount: Int ){
        parentReservable = _parentReservable
        avalbleCount = _avalbleCount
        data = _data
        recyclerView.layoutParams.height = 50.getPx() * data.size
        recyclerView.requestLayout()
        notifyDataSetChanged()
    }
}
