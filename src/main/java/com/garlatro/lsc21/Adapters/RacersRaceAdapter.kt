/*
 * Shows the racers of one race as RecyclerView rows, built from the rv_racers layout. Each row
 * shows the racer's display name and a race-type icon. The icon comes from the adapter-wide
 * race_type, so every row gets the same icon. Rows also have delete and edit actions, and the
 * delete action asks for confirmation before calling the item's delete.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.RACERS
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.textEx
import com.garlatro.lsc21.Extentions.visibilityEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.crrContx

/**
 * data is indexed directly by adapter position. race_type is fixed per adapter instance, not read
 * from each RACERS item.
 */
class RacersRaceAdapter(var context: Context, var recyclerView: RecyclerView, var data : ArrayList<RACERS>,
                       var race_type: Int
): RecyclerView.Adapter<RacersRaceAdapter.ViewtHolder>(){
    class ViewtHolder (itemView: View): RecyclerView.ViewHolder(itemView){

    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        var view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_racers, viewGroup, false)
        return ViewtHolder(view)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        // These three views are set to visibilityEx = false on every bind. Nothing else in this
        // adapter sets them back, so the plate number, edit and delete views stay in that state
        // for every row.
        vh.itemView.findViewById<TextView>(R.id.tvRacerNo).visibilityEx = false
        vh.itemView.findViewById<ImageView>(R.id.imgRacerEdit).visibilityEx = false
        vh.itemView.findViewById<ImageView>(R.id.imgRacerDelete).visibilityEx = false

        var item = data[position]
        if (item != null) {
            vh.itemView.findViewById<TextView>(R.id.tvRacerNo).textEx = item.plate_no.toStringEx()
            vh.itemView.findViewById<TextView>(R.id.tvRacerName).textEx = item.display_name
            // The image is looked up under the "RACETYPES" group by race_type as a string. It is
            // sized 20.getPx() in both dimensions.
            vh.itemView.findViewById<ImageView>(R.id.imgRacerType).setImageByIdEx("RACETYPES", race_type.toStringEx(), 20.getPx(), 20.getPx())

            vh.itemView.findViewById<ImageView>(R.id.imgRacerEdit).setOnClickListener {
                RaceTypes.get(MyApp.homePage?.festivalInfo?.festival_id){status, err, _data ->

                }
            }
            vh.itemView.findViewById<ImageView>(R.id.imgRacerDelete).setOnClickListenerEx {
                // The confirmation text uses racer_name, while the row itself displays
                // display_name.
                val confirmMsg = "${context.getString(R.string.str_delete_confirm)} ${item?.racer_name}"
                val confirmTitle = context.getString(R.string.str_delete_confirm_title)

                // The dialog is shown on crrContx rather than the adapter's context. The delete
                // runs only from the confirm callback passed here.
                crrContx.showConfirmDialogEx(confirmMsg, confirmTitle, true, {
                    item.delete  {status, err ->

                    }
                })
            }
        }
    }

    override fun getItemCount(): Int {
        // The item view cache size is reset to the list size on every count query, so off-screen
        // rows are kept for reuse up to the full list length.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

}
