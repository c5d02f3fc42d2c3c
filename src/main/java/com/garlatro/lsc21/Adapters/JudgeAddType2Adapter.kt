/*
 * Shows each RacerJudgeTypeInfo in data as a row with its judge name and a pass/fail choice made
 * of two cards. Binding styles both cards from positive_evaluated. Tapping either card's layout
 * overwrites that flag on the item in data and restyles the row through setBtn. A tap fires no
 * callback, so the chosen values are read back from the list that getNData returns.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.RacerJudgeTypeInfo
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.R
import kotlinx.android.synthetic.main.rv_judge_add_type2.view.*

class JudgeAddType2Adapter(
    var context: Context, var recyclerView: RecyclerView,
    var data: java.util.ArrayList<RacerJudgeTypeInfo>
) : RecyclerView.Adapter<JudgeAddType2Adapter.ViewtHolder>() ,JudgeAddTypeAdapter {
    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val view1 = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.rv_judge_add_type2, viewGroup, false)
        return ViewtHolder(view1)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        var info = data[position] as RacerJudgeTypeInfo?
        if (info != null) {
            vh.itemView.tvName.setTextEx(info.judge_name)
            // The stored verdict is applied to the icons and cards before the click handlers are
            // attached. The block below applies the same card styling again.
            setBtn(vh, info.positive_evaluated.toBooleanEx())

            if (info.positive_evaluated.toBooleanEx()) {

                vh.itemView.cvSuccess.strokeWidth = 0
                vh.itemView.cvError.strokeWidth = 1
                vh.itemView.cvError.setCardBackgroundColor(context.getColor(R.color.white))
                vh.itemView.cvSuccess.setCardBackgroundColor(context.getColor(R.color.green))
            } else {
                vh.itemView.cvSuccess.strokeWidth = 1
                vh.itemView.cvError.strokeWidth = 0
                vh.itemView.cvError.setCardBackgroundColor(context.getColor(R.color.red))
                vh.itemView.cvSuccess.setCardBackgroundColor(context.getColor(R.color.white))
            }

            vh.itemView.imgSuccess.setVisibilityEx(info.positive_evaluated.toBooleanEx())
            vh.itemView.imgError.setVisibilityEx(!info.positive_evaluated.toBooleanEx())

            // Tapping the error side stores false on the captured item and restyles at once.
            // Because the lambda holds the item itself, the change stays in data without notifying
            // anyone.
            vh.itemView.lyError.setOnClickListenerEx {
                info.positive_evaluated = false
                setBtn(vh, info.positive_evaluated.toBooleanEx())
            }
            // Tapping the success side stores true and restyles the row in the same way.
            vh.itemView.lySuccess.setOnClickListenerEx {
                info.positive_evaluated = true
                setBtn(vh, info.positive_evaluated.toBooleanEx())
            }

        }
    }

    // Draws one verdict on a bound row. For true, the success card turns green with no stroke and
    // the error card goes white with stroke width 1. For false, the error card turns red and the
    // success card takes the white fill and the stroke. imgSuccess receives state and imgError its
    // negation, so the two icons always get opposite flags.
    fun setBtn(vh: ViewtHolder, state: Boolean) {
        vh.itemView.imgSuccess.setVisibilityEx(state)
        vh.itemView.imgError.setVisibilityEx(!state)
        if (state) {
            vh.itemView.cvSuccess.strokeWidth = 0
            vh.itemView.cvError.strokeWidth = 1
            vh.itemView.cvError.setCardBackgroundColor(context.getColor(R.color.white))
            vh.itemView.cvSuccess.setCardBackgroundColor(context.getColor(R.color.green))
        } else {
            vh.itemView.cvSuccess.strokeWidth = 1
            vh.itemView.cvError.strokeWidth = 0
            vh.itemView.cvError.setCardBackgroundColor(context.getColor(R.color.red))
            vh.itemView.cvSuccess.setCardBackgroundColor(context.getColor(R.color.white))
        }
    }

    override fun getItemCount(): Int {
        // Sizing the view cache to the list size lets every row stay bound instead of being
        // recycled, so the verdict styling shown on each row is kept.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

    // Returns the live list, which holds each verdict set by a tap.
    override fun getNData(): ArrayList<RacerJudgeTypeInfo> {
        return data
    }
}
