/*
 * Lists the stages of a participation as status cards, each showing its status_name. A null entry
 * is drawn as an empty card with a grey stroke and grey background instead of text.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.ParticipationStageInfo
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView

class ActivitiesStatusAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var data: ArrayList<ParticipationStageInfo?>
) :
    RecyclerView.Adapter<ActivitiesStatusAdapter.ViewtHolder>() {

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.rv_activities_status, viewGroup, false)
        return ViewtHolder(view)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        // Non-null entries only set the text and return early, so the grey styling below applies
        // just to null entries.
        if (data[position] != null) {
            val d = data[position]!!
            d.progress
            vh.itemView.findViewById<TextView>(R.id.tvStatusCheck).setTextEx(d.status_name)
            return
        }
        vh.itemView.findViewById<TextView>(R.id.tvStatusCheck).setTextEx("")
        vh.itemView.findViewById<MaterialCardView>(R.id.cvStatusCheck)
            .setStrokeColor(context.getColor(R.color.gray_e))
        vh.itemView.findViewById<MaterialCardView>(R.id.cvStatusCheck)
            .setCardBackgroundColor(context.getColor(R.color.gray_c))
    }

    /**
     * Setting the cache size to the list size on each count keeps up to that many off-screen cards
     * bound instead of recycled.
     */
    override fun getItemCount() = data.also {
        recyclerView.setItemViewCacheSize(data.size)
    }.size


}
