/*
 * Binds each RacerJudgeTypeInfo in data to a row with its judge name, an editable points field and
 * a max-points label. Typing in a row writes the parsed number straight into that row's item and
 * passes the whole list to valueChange. getNData returns that same list object to callers of the
 * JudgeAddTypeAdapter interface.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.RacerJudgeTypeInfo
import com.garlatro.lsc21.Extentions.afterTextChangedEx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.InputFilterMinMax
import kotlinx.android.synthetic.main.rv_judge_add_type1.view.*

class JudgeAddType1Adapter(
    var context: Context, var recyclerView: RecyclerView,
    var data: java.util.ArrayList<RacerJudgeTypeInfo>,
    var valueChange: ((ArrayList<RacerJudgeTypeInfo>) -> Unit)
) : RecyclerView.Adapter<JudgeAddType1Adapter.ViewtHolder>() ,JudgeAddTypeAdapter {
    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val view1 = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.rv_judge_add_type1, viewGroup, false)
        return ViewtHolder(view1)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        val info = data[position] as RacerJudgeTypeInfo?
        if (info != null) {
            vh.itemView.tvTyp1Name.setTextEx(info.judge_name)
            vh.itemView.etTyp1Value.hint = info.judge_name
            // The label is the separator plus the maximum: max_points 10 gives "/10" when
            // MyApp.isEn() is true and "\10" otherwise.
            vh.itemView.tvTyp1Max.setTextEx((if (MyApp.isEn()) "/" else "\\") + info.max_points.toStringEx())
            // A null points_value leaves the field's text untouched, so a fresh row shows only the
            // judge-name hint.
            if (info.points_value != null) {
                vh.itemView.etTyp1Value.setTextEx(info.points_value.toString())
            }
            // Entry is bounded by 0 and this item's max_points, the same number shown in the max
            // label.
            vh.itemView.etTyp1Value.filters = arrayOf<InputFilter>(InputFilterMinMax(0, info.max_points.toIntEx()))
            // The lambda captures this row's info, so each edit changes the item inside data
            // itself. valueChange always receives the full list, not only the changed row.
            vh.itemView.etTyp1Value.afterTextChangedEx {
                info.points_value = vh.itemView.etTyp1Value.getTextEx().toIntEx()
                valueChange(data)
            }
        }
    }

    override fun getItemCount(): Int {
        // Keep every row cached so entered values are not lost on recycling
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

    // Returns the live list, which already holds every value written by the text listeners.
    override fun getNData(): ArrayList<RacerJudgeTypeInfo> {
        return data
    }
}
