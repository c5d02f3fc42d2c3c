/*
 * Binds each row of a "my reservations" list. For every reservation it finds the reservable item
 * and its parent group, fills the row's text fields and a nested flexbox status bar, and shows or
 * hides the pay, delete, edit, receipt and contract actions by status and by `isCompany`. Each
 * view holder keeps its own `CountDownTimer` that counts down to `payment_deadline` in the pay-now
 * label. That timer is replaced on each bind and cancelled when the deadline is missing or past,
 * or when the holder is recycled. Pay and edit fetch the reservation again through
 * `Reservations.getById` before opening `ReservationsAddFragment`, and a successful delete reloads
 * `ReservationsMyFragment`.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.ReservableZoneInfo
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.DB.Models.Reservations
import com.garlatro.lsc21.R
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextAndVisibility
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toDirhamEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.Utility.ENUM_RESERVATIONS_STATUS_TYPE
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.ReservationsAddFragment
import com.garlatro.lsc21.fragments.ReservationsMyFragment
import com.garlatro.lsc21.fragments.WebviewTitleFragment
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.card.MaterialCardView
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * `context` supplies strings and the nested status-bar adapters. `recyclerView` is the host list
 * whose view cache size is set in `getItemCount`. `onCounterFinished` runs when a row's payment
 * countdown reaches zero.
 */
class ReservationsMyAdapter(var context: Context,
                            var recyclerView: RecyclerView,
                            var isCompany: Boolean,
                            var data: ArrayList<ReservationInfos>,
                            var reservables:ArrayList<ReservableInfos>,
                            val onCounterFinished:()->Unit) : RecyclerView.Adapter<ReservationsMyAdapter.ViewtHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_reservations_my, viewGroup, false)
        return ViewtHolder(view)
    }


    /**
     * Every view is found and set again on each bind, because holders are reused across positions.
     * Each visibility and each click listener is set in both branches, or reset first, so that no
     * state from a previously bound row survives.
     */
    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        val infos = data[position]
        if (infos == null) return

        var selectedReservable: ReservableInfos? = null
        var selectedParent: ReservableInfos = ReservableInfos()
        var zoneInfos: ReservableZoneInfo? = null

        // Takes the first parent whose item list contains `fk_reservable` and resolves the zone
        // and the item from that same parent. If no parent matches, `selectedParent` stays a fresh
        // `ReservableInfos`, while `zoneInfos` and `selectedReservable` stay null. In that case
        // the zone row is hidden and the edit click does nothing.
        for (parent in reservables) {
          if(parent.reservableiteminfo?.find { it.reserve_id == infos.fk_reservable } != null) {
              selectedParent = parent
              zoneInfos = selectedParent.reservablezoneinfo?.find { it.reservable_zone_id == infos.fk_reservable_zone }
              selectedReservable = parent.reservableiteminfo?.find { it.reserve_id == infos.fk_reservable }
              break
          }
        }

        // Dates and cost (below) are shown only when `isCompany` is false.
        vh.itemView.findViewById<LinearLayout>(R.id.lyDates).setVisibilityEx(!isCompany)
        vh.itemView.findViewById<ImageView>(R.id.imgReservableImage).setImageByIdEx("Reservables", selectedParent.reserve_id.toStringEx(),getPx(30),getPx(30))
        vh.itemView.findViewById<TextView>(R.id.tvReservationId).setTextEx(infos.reservation_id.toStringEx())
        vh.itemView.findViewById<TextView>(R.id.tvReservableName).setTextEx("${selectedParent.reserve_title} - ${infos.reserve_title}")

        vh.itemView.findViewById<TextView>(R.id.tvReservationFrom).setTextEx(infos.start_date.fsToFormatDateEx())
        vh.itemView.findViewById<TextView>(R.id.tvReservationTo).setTextEx(infos.end_date.fsToFormatDateEx())

        vh.itemView.findViewById<TextView>(R.id.tvReservationStatus).setTextEx(infos.status_desc)
        // `status_color` must be a string that `Color.parseColor` accepts, such as "#RRGGBB". Any
        // other value makes `parseColor` throw `IllegalArgumentException` during binding.
        vh.itemView.findViewById<TextView>(R.id.tvReservationStatus).setTextColor(Color.parseColor(infos.status_color))

        val tentNoTvView = vh.itemView.findViewById<AppCompatTextView>(R.id.tentNoTv)
        tentNoTvView.setTextAndVisibility(infos.tent_no)

        val parkingTv = vh.itemView.findViewById<AppCompatTextView>(R.id.parkingTv)
        parkingTv.setTextAndVisibility(infos.parking_no)

        val stickerNoTv = vh.itemView.findViewById<AppCompatTextView>(R.id.stickerNoTv)
        stickerNoTv.setTextAndVisibility(infos.sticker_no)

        val personCountTv = vh.itemView.findViewById<AppCompatTextView>(R.id.personCountTv)
        val personCount = infos.persons_count
        personCountTv.apply {
            // A null or zero count hides the field. For example, 3 shows "3", while null shows
            // nothing and leaves the view hidden.
            setVisibilityEx((personCount ?: 0) > 0)
            setTextEx(personCount?.toString() ?: "")
        }


        // A new layout manager is built per bind because a `LayoutManager` can be attached to only
        // one `RecyclerView`. With `NOWRAP` and `SPACE_BETWEEN`, all status stages stay on one
        // line, spread across the row's width.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.alignItems = AlignItems.STRETCH
        layoutManager.flexWrap = FlexWrap.NOWRAP
        layoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
        vh.itemView.findViewById<RecyclerView>(R.id.rvStatusBar)
           .apply {
                setLayoutManager(layoutManager)
                adapter = ReservationStatusBarAdapter(
                    this@ReservationsMyAdapter.context,
                    this,
                    infos.reservartionstatusstageinfos ?: arrayListOf()
                )
            }
        vh.itemView.findViewById<LinearLayout>(R.id.lyCost).setVisibilityEx(!isCompany)
        vh.itemView.findViewById<TextView>(R.id.tvCost).setTextEx(infos.total_cost.toDirhamEx())
        vh.itemView.findViewById<LinearLayout>(R.id.lyZone).setVisibilityEx(zoneInfos != null)
        vh.itemView.findViewById<TextView>(R.id.tvZoneName).setTextEx(zoneInfos?.zone_name)


        Log.d(TAG, "onBindViewHolder: ${infos.payment_deadline}")
        // Resetting the label before the timer logic clears any countdown suffix left by the row
        // this holder showed before.
        vh.itemView.findViewById<TextView>(R.id.tvPayNow).text = context.getString(R.string.str_pay_now)
        if(infos.payment_deadline.isNullOrEmpty()){
            vh.countDownTimer?.cancel()
        } else {
            val savedTime = LocalDateTime.parse(
                infos.payment_deadline,
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            )
            // A deadline already in the past only cancels the old timer, so the label keeps the
            // plain text set above. The deadline must match "yyyy-MM-dd HH:mm:ss", or
            // `LocalDateTime.parse` throws.
            if (savedTime.isBefore(LocalDateTime.now())) {
                vh.countDownTimer?.cancel()
            } else {
                // On expiry the pay button is hidden and the owner is told through
                // `onCounterFinished`. The callback captures this row's `infos` and `vh`, so
                // recycling is handled by `onViewRecycled` cancelling the timer.
                createCounter(vh, infos.payment_deadline) {
                    if (!infos.payment_deadline.isNullOrEmpty()) {
                        vh.itemView.findViewById<MaterialCardView>(R.id.btnPayNow)
                            .setVisibilityEx(false)
                        onCounterFinished()
                    }
                }
            }
        }

        // The pay button is hidden first, so that it shows only for approved reservations,
        // whatever the holder displayed earlier.
        vh.itemView.findViewById<MaterialCardView>(R.id.btnPayNow).setVisibilityEx(false)
        if(infos.status_type == ENUM_RESERVATIONS_STATUS_TYPE.approved){
            vh.itemView.findViewById<MaterialCardView>(R.id.btnPayNow).setVisibilityEx(true)
            vh.itemView.findViewById<MaterialCardView>(R.id.btnPayNow).setOnClickListenerEx {
                var reservation: ReservableInfos? = null
                var reservableZone: ReservableInfos? = null
                // Repeats the lookup at click time and takes the first matching item.
                // `reservableZone` holds that item and `reservation` holds its parent. The last
                // argument passed to the fragment is `true`.
                for (i in reservables) {
                    val reservableIn =
                        i.reservableiteminfo?.filter { it.reserve_id == infos.fk_reservable }
                    if (reservableIn != null) {
                        if (reservableIn.isNotEmpty()) {
                            reservation = i
                            reservableZone = reservableIn[0]
                            break
                        }
                    }
                }
                if (reservableZone != null && reservation != null) {
                    // The row's data is not passed on as it stands. The reservation is fetched by
                    // id, and its first `reservationinfos` entry, or an empty `ReservationInfos`,
                    // is passed to the fragment. A failed fetch does nothing.
                    Reservations.getById(infos.reservation_id.toIntEx()) { status, msg, it ->
                        if (status) {
                            MainActivity.replaceFragment(
                                ReservationsAddFragment.newInstance(
                                    context.getString(R.string.str_reservations),
                                    reservableZone,
                                    reservation,
                                    isCompany,(it?.reservationinfos?.getOrNull(0) ?: ReservationInfos()),true
                                )
                            )
                        }
                    }
                } else {
                    crrContx.showErrorDialogEx("Reservable Not Found")
                }
            }
        }

        // Delete is offered only while the numeric status is at or below `rejected`. A missing id
        // is sent to the delete call as -1, and the list reloads only when the delete reports
        // success.
        if (infos.status_type.toIntEx() > ENUM_RESERVATIONS_STATUS_TYPE.rejected) {
            vh.itemView.findViewById<ImageView>(R.id.imgReservationDelete).setVisibilityEx(false)
        } else {
            vh.itemView.findViewById<ImageView>(R.id.imgReservationDelete).setVisibilityEx(true)
            vh.itemView.findViewById<ImageView>(R.id.imgReservationDelete).setOnClickListenerEx {
                crrContx.showConfirmDialogEx(context.getString(R.string.str_delete_confirm) + " ",
                    context.getString(R.string.str_delete_confirm_title),
                    true,
                    successCallBack = {
                        ReservationInfos.delete(infos.reservation_id ?: -1) { status, msg ->
                            if(status){
                                ReservationsMyFragment.reloadData{}
                            }
                        }
                    })
            }
        }
        // Users may edit new or approved reservations; companies only new ones
        if(((infos.status_type == ENUM_RESERVATIONS_STATUS_TYPE.new || infos.status_type == ENUM_RESERVATIONS_STATUS_TYPE.approved) && !isCompany) || (infos.status_type == ENUM_RESERVATIONS_STATUS_TYPE.new && isCompany)){
            vh.itemView.findViewById<ImageView>(R.id.imgReservationEdit).setVisibilityEx(true)
            vh.itemView.findViewById<ImageView>(R.id.imgReservationEdit).setOnClickListenerEx{
                // Edit needs the item found by the bind-time lookup. The final argument tells the
                // fragment whether the reservation is approved.
                if(selectedReservable != null) {
                    Reservations.getById(infos.reservation_id.toIntEx()) { status, msg, it ->
                        if (status) {
                            MainActivity.replaceFragment(ReservationsAddFragment.newInstance(
                                context.getString(R.string.str_reservations),
                                selectedReservable,
                                selectedParent,
                                isCompany,
                                (it?.reservationinfos?.getOrNull(0)
                                    ?: ReservationInfos()), infos.status_type == ENUM_RESERVATIONS_STATUS_TYPE.approved))

                        }
                    }
                }

            }
        } else {
            vh.itemView.findViewById<ImageView>(R.id.imgReservationEdit).setVisibilityEx(false)
        }

        // Receipt and contract buttons appear only when their URL is non-empty. Their listeners
        // are set either way, but they are unreachable while hidden.
        vh.itemView.findViewById<MaterialCardView>(R.id.btnReceipt).setVisibilityEx(!infos.payment_receipt_url.isNullOrEmpty())
        vh.itemView.findViewById<MaterialCardView>(R.id.btnReceipt).setOnClickListenerEx {
            WebviewTitleFragment.openFile(infos.payment_receipt_url.toStringEx(), context.getString(R.string.str_receipt))
        }


        vh.itemView.findViewById<MaterialCardView>(R.id.btnContract).setVisibilityEx(!infos.contract_url.isNullOrEmpty() )
        vh.itemView.findViewById<MaterialCardView>(R.id.btnContract).setOnClickListenerEx {
            WebviewTitleFragment.openFile(infos.contract_url.toStringEx(), context.getString(R.string.str_contract))
        }

    }




    /**
     * Each count query sets the view cache to the list size, so off-screen rows are kept as bound
     * views instead of going back to the pool. Their timers keep running until the holder is
     * actually recycled.
     */
    override fun getItemCount(): Int {
        recyclerView.setItemViewCacheSize(data.size);
        return data.size
    }

    /**
     * Stops the holder's countdown, so that a timer from a row that has left the screen cannot
     * write into a rebound view.
     */
    override fun onViewRecycled(holder: ViewtHolder) {
        super.onViewRecycled(holder)
        holder.countDownTimer?.cancel()
    }

    /**
     * `countDownTimer` belongs to the holder rather than the row, so at most one countdown runs
     * per view.
     */
    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var countDownTimer: CountDownTimer? = null
    }

    /**
     * Replaces the list reference. Later `addNData` and `clear` calls then change the caller's
     * list in place.
     */
    fun setNData(_data: ArrayList<ReservationInfos>) {
        data = _data
        notifyDataSetChanged()
    }

    /**
     * Appends to the current list and redraws every row, so all visible rows bind again and their
     * timers restart.
     */
    fun addNData(_data: ArrayList<ReservationInfos>) {
        data.addAll(_data)
        notifyDataSetChanged()
    }

    fun clear(){
        // The clear is skipped entirely during a layout pass, because `RecyclerView` rejects
        // adapter change notifications while it is computing layout.
        if (!recyclerView.isComputingLayout()) {
            data.clear()
            notifyDataSetChanged()
        }
    }
    private fun createCounter(viewHolder: ViewtHolder, savedDate: String?, onFinished: () -> Unit) {

        // Cancels any timer this holder still carries before building a new one. Without this, two
        // timers could write the same label.
        viewHolder.countDownTimer?.cancel()
        val savedTime = LocalDateTime.parse(
            savedDate,
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        )
        // The bind step has already checked that the deadline is not in the past, so the duration
        // is normally positive. For example, a deadline 90 seconds ahead gives 90000 ms, ticking
        // once per second.
        val duration = Duration.between(LocalDateTime.now(), savedTime).toMillis()
        viewHolder.countDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(sec: Long) {
                val formattedTime: String = formatTime(sec)
                viewHolder.itemView.findViewById<TextView>(R.id.tvPayNow).text = context.getString(R.string.str_pay_now)+formattedTime
            }

            override fun onFinish() {
                onFinished()
            }
        }
        viewHolder.countDownTimer?.start()
    }

    /**
     * Converts the remaining milliseconds into hours, zero-padded minutes and zero-padded seconds,
     * using the localized unit strings. For example, 3725000 ms gives 3725 s, then 62 min, then 1
     * h. After the modulo steps this becomes "\n1 <hours> 02 <minutes> 05 <seconds> <remains>".
     */
    private fun formatTime(milliseconds: Long): String {
        var seconds = milliseconds / 1000
        var minutes = seconds / 60
        val hours = minutes / 60

        // The modulo steps run after `hours` is taken, so the hours value keeps the full total,
        // while minutes and seconds wrap at 60.
        seconds %= 60
        minutes %= 60

        val time = ArrayList<String>()

        time.add(String.format(Locale.US, "%d ${context.getString(R.string.hours)}", hours))
        time.add(String.format(Locale.US, "%02d ${context.getString(R.string.minutes)}", minutes))
        time.add(String.format(Locale.US, "%02d ${context.getString(R.string.seconds)}", seconds))
        if(time.isEmpty()) return ""
        return "\n"+time.joinToString(" ")+" ${context.getString(R.string.remains)}"
    }


}
