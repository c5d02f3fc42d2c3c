/*
 * Shows check categories as expandable panels, each holding a nested list run by its own
 * TechnicalInspectionAddSubAdapter over the category's racerchecktypeinfo. Binding a row registers
 * its panel in one shared ExpansionLayoutCollection and records its sub adapter in mp under the
 * category id. getNData later walks the categories and copies each sub adapter's data back into
 * racerchecktypeinfo, so a row must have been bound for its edits to be collected.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.RacerCheckCategoryInfo
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.R
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection
import kotlinx.android.synthetic.main.rv_technical_inspection_add_main.view.*

class TechnicalInspectionAddMainAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var data: ArrayList<RacerCheckCategoryInfo>
) :
    RecyclerView.Adapter<TechnicalInspectionAddMainAdapter.ViewtHolder>() {
    val expansionLayoutCollection = ExpansionLayoutCollection()
    var mp = HashMap<Int, TechnicalInspectionAddSubAdapter>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewtHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(
                R.layout.rv_technical_inspection_add_main,
                parent,
                false
            )
        return ViewtHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewtHolder, position: Int) {
        // This is called on every bind, and false lets several panels stay open at the same time.
        expansionLayoutCollection.openOnlyOne(false)
        expansionLayoutCollection.add(holder.itemView.expansionLayout);

        val holderItem = data.get(position)
        if (holderItem != null) {
            with(holder.itemView) {
                tvTechnicalAddSub.setTextEx(holderItem.category_name)
                tvTechnicalAddSubSuccess.setTextEx(holderItem.possitive_eval_desc)
                tvTechnicalAddSubError.setTextEx(holderItem.negative_eval_desc)
                // A category whose racerchecktypeinfo is null gets an empty list, so its panel
                // still shows an empty sub list.
                val adapter1 = TechnicalInspectionAddSubAdapter(
                    context = this@TechnicalInspectionAddMainAdapter.context,
                    recyclerView = rvTechnicalAddSub,
                    data = holderItem.racerchecktypeinfo ?: ArrayList()
                )
                // Rebinding a category replaces its earlier adapter. Two categories with the same
                // id share one entry, and the one bound last wins.
                mp.put(holderItem.check_category_id.toIntEx(), adapter1)

                rvTechnicalAddSub.adapter = adapter1
                val layoutManager = LinearLayoutManager(this@TechnicalInspectionAddMainAdapter.context)
                rvTechnicalAddSub.layoutManager = layoutManager
            }
        }
    }

    override fun getItemCount(): Int {
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

    fun setNData(_data: ArrayList<RacerCheckCategoryInfo>) {
        data = _data
        notifyDataSetChanged()
    }

    fun getNData(): ArrayList<RacerCheckCategoryInfo> {
        data.forEach {
            // Updates the list in place. A category that was never bound has no map entry, so it
            // keeps its racerchecktypeinfo.
            it.racerchecktypeinfo = mp[it.check_category_id.toIntEx()]?.getNData() ?: it.racerchecktypeinfo
        }
        // The returned list is the same object as data, not a copy, so the caller sees the
        // in-place updates.
        return data
    }

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
