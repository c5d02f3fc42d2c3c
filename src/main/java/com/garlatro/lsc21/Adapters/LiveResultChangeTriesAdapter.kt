/*
 * Shows one row per ParticipationTryInfos entry, with its try_result as the only bound text.
 * LiveResultChangeAdapter creates a fresh instance for each bind in its mode 2, with a horizontal
 * layout manager.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.ParticipationTryInfos
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R
import kotlinx.android.synthetic.main.rv_live_result_change_tries.view.*

import java.util.ArrayList

/**
 * data is fixed at construction and there is no setter, so showing other tries needs a new
 * adapter, which is what the outer adapter does on each bind.
 */
class LiveResultChangeTriesAdapter (
        var context: Context,
        var recyclerView: RecyclerView,
        var data: ArrayList<ParticipationTryInfos>
) :
        RecyclerView.Adapter<LiveResultChangeTriesAdapter.ViewtHolder>(){
    class ViewtHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rv_live_result_change_tries, viewGroup, false)

        return ViewtHolder(itemView)
    }

    /**
     * Only try_result is read from the entry; no other field of it reaches the row.
     */
    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        val itemView = vh.itemView
        val  item = data?.get(position)

        if (item != null) {
            itemView.tvLiveChangeTryResult.setTextEx(item.try_result)


        }

    }

    override fun getItemCount(): Int {

        // keep a cached view for every row
        recyclerView.setItemViewCacheSize(data.size)
        return data.size

    }
}
