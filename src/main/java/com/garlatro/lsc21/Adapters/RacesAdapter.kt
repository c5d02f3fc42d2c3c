/*
 * Lays out race types as fixed-width tiles, each with a name and an image. The image is loaded
 * from a path built from the race type id. Tapping a tile opens a RaceDetailFragment for that race
 * type, but only when it is marked as having races; otherwise an error dialog appears. setNData
 * swaps in a new list and redraws every tile.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.textEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.RaceDetailFragment
import com.garlatro.lsc21.appDis
import com.garlatro.lsc21.crrContx

class RacesAdapter(var context: Context, var recyclerView: RecyclerView, var data : ArrayList<RaceTypes>
): RecyclerView.Adapter<RacesAdapter.ViewtHolder>(){
    class ViewtHolder (itemView: View): RecyclerView.ViewHolder(itemView){

    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        var view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_races, viewGroup, false)
        // three items fit across the screen width
        view.layoutParams.width = (appDis.widthPixels - 50.getPx()) / 3
        return ViewtHolder(view)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        var item = data[position]
        if (item != null) {
            vh.itemView.findViewById<TextView>(R.id.tvRace).textEx = item.race_type_name
            // The path is derived from race_type_id, so id 4 loads "Images/RACETYPES/4.png".
            vh.itemView.findViewById<ImageView>(R.id.imgRace).setImageEx("Images/RACETYPES/${item.race_type_id}.png",50.getPx(), 50.getPx())

            vh.itemView.setOnClickListenerEx {
                // A null has_races is treated like false and leads to the error dialog. This
                // avoids the !! throwing.
                if (item.has_races != null && item.has_races!!){
                    // The fragment gets the type name as its first argument and the whole
                    // RaceTypes item as its second.
                    MainActivity.replaceFragment(RaceDetailFragment(item.race_type_name.toStringEx(), item))
                }else{
                    crrContx.showErrorDialogEx(context.getString(R.string.str_no_race))
                }
            }
        }
    }

    fun setNData(_data : ArrayList<RaceTypes>){
        // This replaces the list reference rather than copying into it. Later changes to _data are
        // seen by the adapter until the next notify.
        data = _data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Sets the cache size to the whole list so every tile's view is retained off screen.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

}
