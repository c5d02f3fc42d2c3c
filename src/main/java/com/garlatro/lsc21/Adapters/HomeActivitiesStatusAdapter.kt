/*
 * Draws one cell per race stage and splits the screen width evenly between the stages. Each cell
 * takes its fill and border colours from the stage's status_color, with gray fallbacks. It shows a
 * check or a cross chosen by the progress code and prints the status name.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.ParticipationStageInfo
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.getAppDis
import kotlinx.android.synthetic.main.rv_activities_status.view.*

class HomeActivitiesStatusAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var data: ArrayList<ParticipationStageInfo>
) : RecyclerView.Adapter<HomeActivitiesStatusAdapter.ViewtHolder>() {

    class ViewtHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val v =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_activities_status, viewGroup, false)
        /**
         * The size check avoids dividing by zero; with 4 stages, each cell gets a quarter of the
         * width left after getPx(60) is taken off the display width.
         */
        if (data.size > 0)
            v.layoutParams.width = (getAppDis().widthPixels - getPx(60)) / data.size
        return ViewtHolder(v)
    }


    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {


        if (data[position] != null) {
            val info: ParticipationStageInfo = data[position]
            // A null or malformed status_color falls back to the gray colours.
            val strokeColor = try {
                Color.parseColor(info.status_color)
            } catch (e: Exception) {
                context.getColor(R.color.gray_c)
            }
            // same color with a low alpha prefix for the border
            val cardColor = try {
                // For "#FF0000" this gives "#20FF0000", red at alpha 0x20; an eight-digit colour
                // would become ten digits, fail to parse and fall back to gray_e.
                Color.parseColor(
                    toStringEx(info.status_color).replace("#", "#20")
                )
            } catch (e: Exception) {
                context.getColor(R.color.gray_e)
            }

            vh.itemView.cvStatusCheckBorder.setCardBackgroundColor(cardColor)
            vh.itemView.cvStatusCheck.setCardBackgroundColor(strokeColor)

            // Progress 1, 3 and 4 show a check and 2 shows a cross; any other value leaves
            // whatever image the view already had, including one from a previous bind.
            when (info.progress) {
                1, 3, 4 -> vh.itemView.imgStatusCheck.setImageResource(R.drawable.ic_baseline_check_24)
                2 -> vh.itemView.imgStatusCheck.setImageResource(R.drawable.ic_baseline_close_24)
            }

            vh.itemView.tvStatusCheck.setTextEx(info.status_name)
        } else {
            // A null entry gets blank text and gray card colours.
            vh.itemView.tvStatusCheck.setTextEx("")
            vh.itemView.cvStatusCheck.setStrokeColor(context.getColor(R.color.gray_e))
            vh.itemView.cvStatusCheck.setCardBackgroundColor(context.getColor(R.color.gray_c))
        }

    }

    // Each count request also sizes the view cache to the number of stages.
    override fun getItemCount(): Int {
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }
}
