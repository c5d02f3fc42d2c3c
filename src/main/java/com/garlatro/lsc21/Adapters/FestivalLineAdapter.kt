/*
 * Draws one line of a record: an optional icon and two titles whose colours can be set per line.
 * Each holder stores the layout's own title colours when it is created. Every bind puts those
 * colours back first and then applies the line's colour strings, so a recycled row never keeps a
 * colour from an earlier line.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.ParticipantHistoryLineInfo
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R
import kotlinx.android.synthetic.main.rv_festival_activity_line.view.*

class FestivalLineAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var data: ArrayList<ParticipantHistoryLineInfo>?,
) : RecyclerView.Adapter<FestivalLineAdapter.ViewtHolder>() {

    class ViewtHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val title1Colors = itemView.tvTitle1.textColors
        val title2Colors = itemView.tvTitle2.textColors
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val v =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_festival_activity_line, viewGroup, false)
        return ViewtHolder(v)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {

        data?.let {
            val info = it[position]

            info?.let {
                // A null or empty icon hides the image view; otherwise the image is loaded at
                // getPx(50) by getPx(50) with a placeholder.
                if (info.lineIcon.isNullOrEmpty())
                    vh.itemView.icon.visibility = View.GONE
                else {
                    vh.itemView.icon.visibility = View.VISIBLE
                    vh.itemView.icon.setImageEx(
                        info.lineIcon,
                        getPx(50),
                        getPx(50),
                        R.drawable.ic_placeholder
                    )
                }
                vh.itemView.tvTitle1.setTextEx(info.lineTitle1)
                vh.itemView.tvTitle2.setTextEx(info.lineTitle2)

                vh.itemView.tvTitle1.setTextColor(vh.title1Colors)
                vh.itemView.tvTitle2.setTextColor(vh.title2Colors)
                // Only non-empty strings are applied, and each must be a form that
                // Color.parseColor accepts, such as "#3366CC", or the call throws.
                info.lineTitle1Color?.let { color ->
                    if (color.isNotEmpty())
                        vh.itemView.tvTitle1.setTextColor(Color.parseColor(color))
                }

                info.lineTitle2Color?.let { color ->
                    if (color.isNotEmpty())
                        vh.itemView.tvTitle2.setTextColor(Color.parseColor(color))
                }
            }

        }

    }

    // A null list counts as zero rows, so the nested list stays blank.
    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    // A null or empty list is ignored, and the current lines stay on screen.
    fun setNData(_lines: ArrayList<ParticipantHistoryLineInfo>?) {
        if (_lines.isNullOrEmpty())
            return
        else {
            data = _lines
            notifyDataSetChanged()
        }
    }

    // When data is null nothing is added, but the list is still redrawn.
    fun appendData(_lines: ArrayList<ParticipantHistoryLineInfo>) {
        data?.addAll(_lines)
        notifyDataSetChanged()
    }
}
