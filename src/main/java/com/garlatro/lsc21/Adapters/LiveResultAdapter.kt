/*
 * Binds race ranking rows. Each ParticipantRaceInfo shows the participant's avatar and name, the
 * rank, the racer's image, name and number, and the result. evaluation_type is fixed when the
 * adapter is built and picks one result icon for every row. A row's rank decides whether its rank
 * badge and result block appear. setNData replaces the whole list and redraws every row.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.ParticipantRaceInfo
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView

class LiveResultAdapter(var context: Context, var recyclerView: RecyclerView, var evaluation_type: Int, var data: ArrayList<ParticipantRaceInfo>) :
    RecyclerView.Adapter<LiveResultAdapter.ViewtHolder>() {

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_live_result, viewGroup, false)
        return ViewtHolder(v)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        vh.itemView.apply {
            data[position]?.let {
                // Only the participant image passes the ic_avatar drawable as an extra argument.
                // The racer image below passes none.
                findViewById<ImageView>(R.id.imgLiveResultParticipant).setImageEx(it.participant_image, getPx(20), getPx(20), R.drawable.ic_avatar)
                findViewById<TextView>(R.id.tvLiveResultRank).setTextEx(it.rank.toStringEx())
                findViewById<TextView>(R.id.tvLiveResultParticipant).setTextEx(it.participant_name)
                findViewById<ImageView>(R.id.imgLiveResultRacer).setImageEx(it.racer_image, getPx(20), getPx(20))
                findViewById<TextView>(R.id.tvLiveResultRacerName).setTextEx(it.racer_name)
                findViewById<TextView>(R.id.tvLiveResultRacerNo).setTextEx(it.racer_no)


                // evaluation_type 0 shows the time icon, 1 shows the points icon, and any other
                // value hides the icon.
                if (evaluation_type == 0) {
                    findViewById<ImageView>(R.id.imgLiveResultResult)
                        .setImageResource(R.drawable.ic_time_circle)
                } else if (evaluation_type == 1) {
                    findViewById<ImageView>(R.id.imgLiveResultResult)
                        .setImageResource(R.drawable.ic_achieved_points)
                } else {
                    findViewById<ImageView>(R.id.imgLiveResultResult).setVisibilityEx(false)
                }

                // A rank of 0 or 254 hides the rank badge, and any other rank shows it. Both
                // branches are needed because rows are recycled. For example, rank "3" shows the
                // badge, "254" hides it, and "0" hides it.
                if (it.rank.toIntEx(0) == 254 || it.rank.toIntEx(0) == 0 ) {
                    vh.itemView.run {
                        findViewById<MaterialCardView>(R.id.cvLiveResultRank).setVisibilityEx(false)
                    }
                } else {
                    vh.itemView.run {
                        findViewById<MaterialCardView>(R.id.cvLiveResultRank).setVisibilityEx(true)
                    }
                }

                // Only rank 0 hides the result block, so a row with rank 254 loses its badge but
                // still shows its result.
                if (it.rank.toIntEx(0) == 0) {
                    vh.itemView.run {
                        findViewById<LinearLayout>(R.id.lyResult).setVisibilityEx(false)
                    }
                } else {
                    vh.itemView.run {
                        findViewById<LinearLayout>(R.id.lyResult).setVisibilityEx(true)
                    }
                }

                // The result text is set even when the block above is hidden.
                findViewById<TextView>(R.id.tvLiveResultResult).setTextEx(it.racer_result.toStringEx())
            }
        }
    }

    /**
     * Swaps the list reference and calls notifyDataSetChanged, so every row rebinds with no
     * per-item diffing.
     */
    fun setNData(_data: ArrayList<ParticipantRaceInfo>) {
        data = _data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // As in the judge adapter, the view cache grows to the list size on every count request.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }
}
