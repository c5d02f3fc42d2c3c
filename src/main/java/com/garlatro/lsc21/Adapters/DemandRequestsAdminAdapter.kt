/*
 * Shows demand requests as admin list rows and runs the admin actions on them. Each bind fills a
 * row from a DemandInfo and finds the category, zone and status in the lists given to the
 * constructor by matching ids. It colours the status card and wires the swipe actions. Reject and
 * approve write a new status through DemandInfo.update and, on success, call
 * DemandRequestsAdminFragment.reloadData with the zone held here. The isCompleted flag, fixed at
 * construction, decides which views and swipe actions each row shows.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.DemandCategoryInfos
import com.garlatro.lsc21.DB.Models.DemandInfo
import com.garlatro.lsc21.DB.Models.DemandStatusInfos
import com.garlatro.lsc21.DB.Models.DemandTypeInfos
import com.garlatro.lsc21.DB.Models.DemandZoneInfos
import com.garlatro.lsc21.DB.Models.IMAGE
import com.garlatro.lsc21.Extentions.*
import com.garlatro.lsc21.Extentions.dialog.*
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.ENUM_IMAGE_TYPE
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.fragments.DemandAdminEditFragment
import com.garlatro.lsc21.fragments.DemandRequestsAdminFragment
import kotlinx.android.synthetic.main.rv_demands_requests_admin.view.*
import java.io.File

class DemandRequestsAdminAdapter(
    var context: Context,
    var actR: ActivityResultLauncher<Intent>,
    var recyclerView: RecyclerView,
    var data: ArrayList<DemandInfo>,
    var isCompleted: Boolean,
    var demandTypes: DemandTypeInfos,
    var categories: ArrayList<DemandCategoryInfos>,
    var demandstatusinfos: ArrayList<DemandStatusInfos>
) :
    RecyclerView.Adapter<DemandRequestsAdminAdapter.ViewtHolder>() {
    /**
     * Passed to every reloadData call after reject or approve, so the reload keeps the same zone;
     * only setNData changes it.
     */
    var zone: DemandZoneInfos? = null

    /**
     * Replaces the list and the zone together and redraws every row, since no per-item change is
     * reported.
     */
    fun setNData(_data: ArrayList<DemandInfo>, _zone: DemandZoneInfos?) {
        this.data = _data
        this.zone = _zone
        notifyDataSetChanged()
    }

    /**
     * Swaps the list but keeps the previous zone, so later reloads still use it.
     */
    fun setNDataOnly(_data: ArrayList<DemandInfo>) {
        this.data = _data
        notifyDataSetChanged()
    }

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.rv_demands_requests_admin, viewGroup, false)
        return ViewtHolder(v)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        // Swiping is enabled or disabled per row from the participant's admin flag before any data
        // is bound.
        enableLeftRightEx(vh.itemView.lySwipe, shpParticipant.isAdmin(), vh.itemView.lyLeft, vh.itemView.lyRight)

        // This local shadows the data property, so the lambdas below that read data get this row,
        // not the whole list.
        val data = data[position]
        data?.run {

            vh.itemView.tvDemandParticipant.text =participant_name


            vh.itemView.tvDemandID.text = demand_id.toStringEx()
            // A row shows either the phone block or the from-date block, never both, depending on
            // isCompleted.
            vh.itemView.lyPhone.visibilityEx = !isCompleted
            vh.itemView.lyFromDate.visibilityEx = isCompleted
            // The call actions dial this shown text, so the leading "+" is part of the number they
            // pass to callEx.
            vh.itemView.tvPhone.textEx= "+" + telephone
            vh.itemView.tvPhone.paintFlags = vh.itemView.tvPhone.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            vh.itemView.tvDate2.textEx = this.update_date.fsToFormatDateEx()
            vh.itemView.tvDate1.textEx = this.demand_date.fsToFormatDateEx()
            vh.itemView.tvDemandID.textEx=camp_no
            vh.itemView.lyPhone.setOnClickListenerEx {
                context.callEx(vh.itemView.tvPhone.textEx.toStringEx())
            }

            // If no category, zone or status id matches, the lookup is null and the label gets
            // whatever toStringEx makes of null.
            val infos = categories.firstOrNull { it.demand_category_id == this.fk_demand_category }
            vh.itemView.tvDemandType.textEx = infos?.category_name.toStringEx()

            val infos1 = demandTypes.demandzoneinfos?.firstOrNull { it.demand_zone_id == this.fk_demand_zone }
            vh.itemView.tvZoneName.textEx = infos1?.zone_name.toStringEx()
            vh.itemView.lyDemandID.visibilityEx = isCompleted

            val infos2 = demandstatusinfos.firstOrNull { it.status_id == this.demand_status }
            val status_color = infos2?.status_color
            // background uses the status colour with a low alpha prefix
            val statuBackgroundColor =
                if (status_color.isNullOrEmpty()) "#FFFFFF" else status_color.replace("#", "#30")
            // For example, a status colour "#FF0000" becomes "#30FF0000", which parseColor reads
            // as ARGB with alpha 0x30; an absent or empty colour falls back to white.
            vh.itemView.cvServiceStatus.setCardBackgroundColor(Color.parseColor(statuBackgroundColor))
            if (!status_color.isNullOrEmpty())
                vh.itemView.tvServiceStatus.setTextColor(Color.parseColor(status_color))
            vh.itemView.tvServiceStatus.textEx = infos2?.status_desc

            // The filter is cleared when there is no colour, so a recycled view does not keep the
            // tint of the row it showed before.
            if (status_color.isNullOrEmpty())
                vh.itemView.imgEdit.clearColorFilter()
            else
                vh.itemView.imgEdit.setColorFilter(Color.parseColor(status_color))


            // Completed lists show a view icon and the others an edit icon on the same image view.
            if (isCompleted)
                vh.itemView.imgEdit.setImageResource(R.drawable.ic_eye)
            else
                vh.itemView.imgEdit.setImageResource(R.drawable.ic_edit)

            // Inside run, this is the row's DemandInfo, so the edit fragment opens on this one
            // demand with the list's completed flag.
            vh.itemView.cvServiceStatus.setOnClickListenerEx {
                val title = demandTypes.demand_type_desc.toStringEx()
                MainActivity.replaceFragment(
                    com.garlatro.lsc21.fragments.DemandAdminEditFragment(
                        title,
                        demandTypes,
                        categories,
                        this,
                        isCompleted
                    )
                )
            }

            // The map action is only active for completed lists, and openMapEx gets longitude
            // first and latitude second.
            vh.itemView.lySwipe.setOnClickSwipeLayoutListenerEx(isCompleted, vh.itemView.mcvLGoToGoogleMap, vh.itemView.mcvRGoToGoogleMap)
            {
                context.openMapEx(longitude.toDoubleEx(), latitude.toDoubleEx())
            }

            // Reject and approve are only active when the list is not completed; both act on this
            // row.
            vh.itemView.lySwipe.setOnClickSwipeLayoutListenerEx(!isCompleted, vh.itemView.mcvLReject, vh.itemView.mcvReject) {
                val dat = data
                reject(dat)

            }
            vh.itemView.lySwipe.setOnClickSwipeLayoutListenerEx(!isCompleted, vh.itemView.mcvLApprove, vh.itemView.mcvApprove) {
                val dat = data
                approve(dat)

            }
            // Calling from the swipe is only active for completed lists, the case where the phone
            // block itself is hidden.
            vh.itemView.lySwipe.setOnClickSwipeLayoutListenerEx(isCompleted, vh.itemView.mcvLCall, vh.itemView.mcvRCall) {

                context.callEx(
                    vh.itemView.tvPhone.textEx.toStringEx()
                )
            }

        }
    }

    /**
     * Asks for confirmation first; only the confirm callback writes DEMAND_STATUS 2. A failed
     * update does nothing, and the list reloads only when the update reports complete.
     */
    fun reject(dat: DemandInfo) {
        crrContx.showConfirmDialogEx(
            context.getString(R.string.str_reject_confirm), "", false, successCallBack = {
                val map: HashMap<String, Any?> = HashMap()
                map["demand_status".uppercase()] = 2
                dat.update(map) { complete, exception, infos ->
                    if (complete)
                        DemandRequestsAdminFragment.reloadData(zone) {
                        }

                }
            },
            context.getString(R.string.str_reject),
            context.getString(R.string.str_cancel),
        )
    }

    /**
     * Opens the camp-number dialog with the result launcher, which can also return a File; nothing
     * is written if the entered camp number is null or empty.
     */
    fun approve(dat: DemandInfo) {

        crrContx.enterCampNoDialog(activityResultLauncher= actR) { s: String?, file: File? ->
            if (s.isNullOrEmpty())
                return@enterCampNoDialog

            val map: HashMap<String, Any?> = HashMap()
            // Keys are upper-cased, giving DEMAND_STATUS and CAMP_NO, and both go in a single
            // update.
            map["demand_status".uppercase()] = 1
            map["camp_no".uppercase()] = s
            dat.update(map) { complete, exception, infos ->
                if (complete) {
                    // The image upload runs only after a successful update and only if a file was
                    // picked, and the list reloads only when the upload succeeds. Without a file,
                    // the list reloads right after the update.
                    if (file == null)
                        DemandRequestsAdminFragment.reloadData(zone) {}
                    file?.run {
                        // The upload id comes from the first participantdemandinfos entry in the
                        // update's returned infos, not from dat, and passes through toIntEx even
                        // when that chain is null.
                        IMAGE.upload(
                            ENUM_IMAGE_TYPE.demandCampImage,
                            infos?.participantdemandinfos?.firstOrNull()?.demand_id.toIntEx(),
                            this
                        ) { complete1, exception1 ->
                            if (complete1) {
                                DemandRequestsAdminFragment.reloadData(zone) {}
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Sets the offscreen view cache to the current list size each time the count is read, so
        // it follows every data swap.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }
}
