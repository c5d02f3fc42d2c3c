/*
 * Shows a user's demand requests as list rows, each with its type name, camp number, formatted
 * date, type icon and a status label coloured from the demand itself. Each row's type is found by
 * matching the demand's type key against the types list, and that same type is handed to the edit
 * screen together with the categories. Rows whose status allows changes get delete and edit icons:
 * delete asks for confirmation and then removes the demand, and edit opens the add screen on the
 * existing demand. After either change the list is reloaded through DemandRequestsFragment, and
 * setNData swaps in the new data.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.DemandCategoryInfos
import com.garlatro.lsc21.DB.Models.DemandInfo
import com.garlatro.lsc21.DB.Models.DemandTypeInfos
import com.garlatro.lsc21.DB.Models.Demands
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.DemandAddFragment
import com.garlatro.lsc21.fragments.DemandRequestsFragment

class DemandRequestsAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var types: ArrayList<DemandTypeInfos>,
    var categories: ArrayList<DemandCategoryInfos>,
    var data: ArrayList<DemandInfo>
) :
    RecyclerView.Adapter<DemandRequestsAdapter.ViewtHolder>() {
    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder =
            ViewtHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_services_requests, viewGroup, false))

    override fun onBindViewHolder(holder: ViewtHolder, position: Int) {
        with(holder) {

            val info = data[position]
            info?.let { demand ->
                val crrType = types.filter { it.demand_type_id == demand.fk_demand_type }.firstOrNull()
                itemView.findViewById<TextView>(R.id.tvDemandType).setTextEx(crrType?.demand_type_desc)
                itemView.findViewById<TextView>(R.id.tvCampId).setTextEx(demand.camp_no.toString())
                itemView.findViewById<TextView>(R.id.tvRequestDate).setTextEx(demand.demand_date.fsToFormatDateEx())
                // The icon is looked up under the "DemandTypes" key plus the type id, with
                // 28.getPx() used for both width and height.
                itemView.findViewById<ImageView>(R.id.imgDemandType).setImageByIdEx("DemandTypes", demand.fk_demand_type.toStringEx(), 28.getPx(), 28.getPx())
                // Only requests still in status 0 may be edited or deleted
                val canEdit = demand.demand_status.toIntEx() == 0
                // Visibility is set on every bind, true or false, because holders are recycled; a
                // row reused from an editable demand would otherwise keep showing its icons.
                itemView.findViewById<ImageView>(R.id.imgDelete).setVisibilityEx(canEdit)
                itemView.findViewById<ImageView>(R.id.imgEdit).setVisibilityEx(canEdit)

                if (canEdit) {
                    itemView.findViewById<ImageView>(R.id.imgDelete).setOnClickListenerEx {

                        // The prompt joins the delete-confirm string and the request string with a
                        // space, and the lambda given after the true flag is the action that runs
                        // the deletion.
                        crrContx.showConfirmDialogEx(
                            context.getString(R.string.str_delete_confirm) + " " + context.getString(R.string.str_request),
                            context.getString(R.string.str_delete_confirm_title), true,
                            {

                                // The !! throws if demand_id is null. The row is not removed here;
                                // only a successful delete triggers a reload of the whole list
                                // from the fragment.
                                Demands.delete(demand.demand_id!!) { deleted, data ->
                                    if (deleted) {
                                        DemandRequestsFragment.reloadData(true) { }
                                    }
                                }

                            }
                        )
                    }
                    itemView.findViewById<ImageView>(R.id.imgEdit).setOnClickListenerEx {
                        // Editing requires a matching type; without one the tap does nothing.
                        if (crrType == null) return@setOnClickListenerEx
                        // The edit screen reloads the list through this callback.
                        MainActivity.replaceFragment(
                            DemandAddFragment(
                                crrType?.demand_type_desc.toStringEx(),
                                crrType!!,
                                categories,
                                demand
                            ) {
                                DemandRequestsFragment.reloadData(true) { }
                            }
                        )
                    }
                }



                // Color.parseColor throws IllegalArgumentException when status_color is not a
                // colour string it accepts, such as "#RRGGBB" or a colour name, so a bad value
                // breaks binding of the row.
                itemView.findViewById<TextView>(R.id.tvServiceStatus).setTextColor(Color.parseColor(demand.status_color))
                itemView.findViewById<TextView>(R.id.tvServiceStatus).setTextEx(demand.status_desc)
            }

        }
    }

    override fun getItemCount(): Int {
        // Each call sets the view cache to the list length, so every row that has been bound can
        // stay cached instead of being rebound.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }



    /**
     * Replaces the list reference and rebinds every row, with no item-level diffing.
     */
    fun setNData(demands :ArrayList<DemandInfo> ) {
        data = demands
            notifyDataSetChanged()
 }


}
