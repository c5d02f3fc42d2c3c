/*
 * Renders a list of judging categories, giving each row one of three layouts chosen by the
 * category's values type and handing that category's judge-type entries to a nested adapter of the
 * matching kind. Each nested adapter is stored in pb under its category id, so getNData can later
 * pull the edited entries back into the category list. setNData replaces the data and sets the
 * outer list's height from per-type row sizes, so every row is laid out at once. The item view
 * cache is sized to the item count so bound rows are not recycled.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.RacerJudgeCategoryinfo
import com.garlatro.lsc21.DB.Models.RacerJudgeTypeInfo
import com.garlatro.lsc21.Extentions.px
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.R

class JudgeAddMainAdapter(var context: Context, var recyclerView: RecyclerView, var data: ArrayList<RacerJudgeCategoryinfo>) : RecyclerView.Adapter<JudgeAddMainAdapter.ViewtHolder>() {

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Nested adapters keyed by judge_category_id; each bind overwrites the entry for that id, so
     * categories sharing an id keep only the last bound adapter.
     */
    var pb = HashMap<Int, JudgeAddTypeAdapter>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val v =  LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_judge_add_main, viewGroup, false)
        return ViewtHolder(v)
    }

    /**
     * Type 1 rows show a title and a points total; the callback given to the nested adapter
     * rewrites the total from the entries it passes back, e.g. points_value "2" and "3" show 5.
     */
    fun loadType1(vh:ViewtHolder, dat: RacerJudgeCategoryinfo) {
        vh.itemView.findViewById<LinearLayout>(R.id.lyJudgeAddType1).setVisibilityEx(true)
        vh.itemView.findViewById<LinearLayout>(R.id.lyJudgeAddType2).setVisibilityEx(false)
        vh.itemView.findViewById<LinearLayout>(R.id.lyJudgeAddType3).setVisibilityEx(false)

        vh.itemView.findViewById<TextView>(R.id.tvJudgeAddTitleType1).setTextEx(dat.category_name)

        // A null entry list becomes an empty one, so the nested adapter always gets a list to work
        // on.
        val adapter = JudgeAddType1Adapter(context,vh.itemView.findViewById<RecyclerView>(R.id.rvJudgeAddType1), dat.racerjudgetypeinfo ?: arrayListOf<RacerJudgeTypeInfo>()) {
            vh.itemView.findViewById<TextView>(R.id.tvJudgeAddSumType1).setTextEx(it.sumBy{it.points_value.toIntEx()}.toString())
        }

        pb.set(dat.judge_category_id.toIntEx(),adapter)

        // Sets the starting total before any edit fires the callback; a null entry list shows 0.
        vh.itemView.findViewById<TextView>(R.id.tvJudgeAddSumType1).setTextEx((dat.racerjudgetypeinfo?.sumBy { it.points_value.toIntEx() } ?: 0).toString())

        vh.itemView.findViewById<RecyclerView>(R.id.rvJudgeAddType1).adapter = adapter
        vh.itemView.findViewById<RecyclerView>(R.id.rvJudgeAddType1).layoutManager = LinearLayoutManager(this.context)
    }

    /**
     * Type 2 rows add positive and negative evaluation texts but keep no points total.
     */
    fun loadType2(vh:ViewtHolder, dat: RacerJudgeCategoryinfo) {
        vh.itemView.findViewById<LinearLayout>(R.id.lyJudgeAddType1).setVisibilityEx(false)
        vh.itemView.findViewById<LinearLayout>(R.id.lyJudgeAddType2).setVisibilityEx(true)
        vh.itemView.findViewById<LinearLayout>(R.id.lyJudgeAddType3).setVisibilityEx(false)

        vh.itemView.findViewById<TextView>(R.id.tvJudgeAddTitleType2).setTextEx(dat.category_name)
        vh.itemView.findViewById<TextView>(R.id.tvJudgeAddPositiveType2).setTextEx(dat.possitive_eval_desc)
        vh.itemView.findViewById<TextView>(R.id.tvJudgeAddNegativeType2).setTextEx(dat.negative_eval_desc)

        val adapter = JudgeAddType2Adapter(context,vh.itemView.findViewById<RecyclerView>(R.id.rvJudgeAddType2), dat.racerjudgetypeinfo ?: arrayListOf())
        pb.set(dat.judge_category_id.toIntEx(),adapter)
        vh.itemView.findViewById<RecyclerView>(R.id.rvJudgeAddType2).adapter = adapter
        vh.itemView.findViewById<RecyclerView>(R.id.rvJudgeAddType2).layoutManager = LinearLayoutManager(this.context)
    }

    /**
     * Type 3 rows show only the nested list, with no title or total.
     */
    fun loadType3(vh:ViewtHolder, dat: RacerJudgeCategoryinfo) {
        vh.itemView.findViewById<LinearLayout>(R.id.lyJudgeAddType1).setVisibilityEx(false)
        vh.itemView.findViewById<LinearLayout>(R.id.lyJudgeAddType2).setVisibilityEx(false)
        vh.itemView.findViewById<LinearLayout>(R.id.lyJudgeAddType3).setVisibilityEx(true)

        val adapter = JudgeAddType3Adapter(context,vh.itemView.findViewById<RecyclerView>(R.id.rvJudgeAddType3), dat.racerjudgetypeinfo ?: arrayListOf())
        pb.set(dat.judge_category_id.toIntEx(),adapter)
        vh.itemView.findViewById<RecyclerView>(R.id.rvJudgeAddType3).adapter = adapter
        vh.itemView.findViewById<RecyclerView>(R.id.rvJudgeAddType3).layoutManager = LinearLayoutManager(this.context)
    }



    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        // A values type other than 1, 2 or 3 binds nothing, so a reused row keeps the layout and
        // adapter it had before.
        val dat = data[position] ?: return
        when(dat.category_values_type.toIntEx()) {
            1 ->{
                loadType1(vh,dat)
            }
            2 ->{
                loadType2(vh,dat)
            }
            3 ->{
                loadType3(vh,dat)
            }
        }
    }

    override fun getItemCount(): Int {
        // Matching the cache size to the item count keeps every row's view alive, so the adapters
        // in pb stay tied to views still on screen.
        this.recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

    /**
     * Example: a type 1 category with 3 entries adds 3 × 45.px + 60.px, and a type 3 with 2
     * entries adds 2 × 120.px; other types add nothing.
     */
    fun setNData(_data: ArrayList<RacerJudgeCategoryinfo>) {
        data = _data

        val lpM = this.recyclerView.layoutParams
        var h = 0

        // Size the list to fit every category's rows, since the view cache keeps them all
        data.forEach {
            val c = it.racerjudgetypeinfo?.size ?: 0
            when(it.category_values_type.toIntEx()) {
                1 -> {
                    h += (c * 45.px)
                    h += 60.px
                }
                2 -> {
                    h += (c * 40.px)
                    h += 50.px
                }
                3 -> {
                    h += (c * 120.px)
                }
            }
        }

        lpM.height = h

        // requestLayout applies the new height; notifyDataSetChanged rebinds the rows, which
        // rebuilds the pb entries.
        this.recyclerView.requestLayout()
        notifyDataSetChanged()
    }

    /**
     * Changes and returns the same list; a category with no adapter in pb gets its
     * racerjudgetypeinfo set to null.
     */
    fun getNData():ArrayList<RacerJudgeCategoryinfo> {
        data.forEach {
            val lst = pb[it.judge_category_id.toIntEx()]
            it.racerjudgetypeinfo = lst?.getNData()
        }
        return data
    }

}
