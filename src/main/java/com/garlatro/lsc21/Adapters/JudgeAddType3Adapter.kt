/*
 * Shows a list of judge entries, each with a title and three option labels, and lets the user pick
 * one option per entry. Binding paints the option stored in the item's option_no. A click on an
 * option writes 1, 2 or 3 back into that same RacerJudgeTypeInfo and repaints the row's three
 * cards. The adapter's own list therefore holds the user's choices, and getNData hands that list
 * back to callers.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.RacerJudgeTypeInfo
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView

class JudgeAddType3Adapter(var context: Context, var recyclerView: RecyclerView, var data: ArrayList<RacerJudgeTypeInfo>) :
    RecyclerView.Adapter<JudgeAddType3Adapter.ViewtHolder>(), JudgeAddTypeAdapter {

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * The four colours are resolved from context once, when the adapter is built, and changeColor
     * reuses them on every repaint.
     */
    var unselectedBackgroundColor = context.getColor(R.color.white)
    var unselectedTextColor = context.getColor(R.color.gray_9)
    var selectedBackgroundColor = context.getColor(R.color.red_btn)
    var selectedTextColor = context.getColor(R.color.white)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_judge_add_type3, viewGroup, false)
        return ViewtHolder(v)
    }

    /**
     * Repaints all three option cards of one row so that only the card matching optionNo looks
     * selected. Any optionNo outside 1..3 leaves all three unselected. For example, optionNo 2
     * gives options 1 and 3 the unselected background and text colours, and option 2 the selected
     * pair.
     */
    fun changeSelectedColor(optionNo: Int, v: View) {
        var isSelect = optionNo == 1
        // The labelled apply lets the inner block pass both the card (this@cv) and the text view
        // (this@apply) to changeColor.
        v.findViewById<MaterialCardView>(R.id.cvJudgesOption1).apply cv@{
            v.findViewById<TextView>(R.id.tvJudgesOption1).apply {
                changeColor(isSelect, this@cv, this@apply)
            }
        }

        isSelect = optionNo == 2
        v.findViewById<MaterialCardView>(R.id.cvJudgesOption2).apply cv@{
            v.findViewById<TextView>(R.id.tvJudgesOption2).apply {
                changeColor(isSelect, this@cv, this@apply)
            }
        }

        isSelect = optionNo == 3
        v.findViewById<MaterialCardView>(R.id.cvJudgesOption3).apply cv@{
            v.findViewById<TextView>(R.id.tvJudgesOption3).apply {
                changeColor(isSelect, this@cv, this@apply)
            }
        }
    }

    /**
     * Sets the card background and the label text colour from the same selected or unselected
     * pair, so the two always match.
     */
    fun changeColor(
        isSelect: Boolean,
        cv: MaterialCardView,
        tv: TextView
    ) {
        if (isSelect) {
            cv.setCardBackgroundColor(selectedBackgroundColor)
            tv.setTextColor(selectedTextColor)
        } else {
            cv.setCardBackgroundColor(unselectedBackgroundColor)
            tv.setTextColor(unselectedTextColor)
        }
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        val info = data[position]
        info?.apply {
            vh.itemView.findViewById<TextView>(R.id.tvJudgeAddTitleType3).setTextEx(judge_name)

            vh.itemView.findViewById<TextView>(R.id.tvJudgesOption1).setTextEx(option1)
            vh.itemView.findViewById<TextView>(R.id.tvJudgesOption2).setTextEx(option2)
            vh.itemView.findViewById<TextView>(R.id.tvJudgesOption3).setTextEx(option3)

            // The row is painted from the stored option_no before the listeners are attached, so a
            // recycled row never keeps the colours of the item it showed before.
            changeSelectedColor(option_no.toIntEx(), vh.itemView)

            // The listener sits on the TextView, not on the card. It writes option_no into the
            // bound list element, so the choice survives rebinding and is visible through
            // getNData.
            vh.itemView.findViewById<TextView>(R.id.tvJudgesOption1).setOnClickListenerEx {
                option_no = 1
                changeSelectedColor(1, vh.itemView)
            }
            vh.itemView.findViewById<TextView>(R.id.tvJudgesOption2).setOnClickListenerEx {
                option_no = 2
                changeSelectedColor(2, vh.itemView)
            }
            vh.itemView.findViewById<TextView>(R.id.tvJudgesOption3).setOnClickListenerEx {
                option_no = 3
                changeSelectedColor(3, vh.itemView)
            }
        }
    }

    override fun getItemCount(): Int {
        // The view cache size is reset to the list size whenever the count is asked for, so the
        // RecyclerView can keep a view for every item instead of rebinding.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

    /**
     * Returns the adapter's live list rather than a copy, including the selections made by clicks.
     */
    override fun getNData(): ArrayList<RacerJudgeTypeInfo> {
        return data
    }
}
