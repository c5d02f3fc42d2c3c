/*
 * Binds a list of PARTICIPANT_RACERS to rows inflated from rv_test_result, filling each row's
 * note, racer name and status text, and tinting a status card from the record's status_color.
 * Color.parseColor throws if that string is not a parseable colour. Every bound row's
 * ExpansionLayout joins one shared ExpansionLayoutCollection. getItemCount also sizes the host
 * RecyclerView's view cache to the list length, so bound rows are kept in the cache instead of
 * being recycled.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.PARTICIPANT_RACERS
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R
import com.github.florent37.expansionpanel.ExpansionLayout
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection
import com.google.android.material.card.MaterialCardView

class TestResultsAdapter(
        var context: Context,
        var recyclerView: RecyclerView,
        var data: ArrayList<PARTICIPANT_RACERS>
) : RecyclerView.Adapter<TestResultsAdapter.ViewtHolder>() {

    /**
     * One collection is shared by every row of this adapter and receives each row's expansion
     * layout as it is bound.
     */
    private val expansionsCollectionTeam = ExpansionLayoutCollection()

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val v: View = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rv_test_result, viewGroup, false)
        return ViewtHolder(v)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        expansionsCollectionTeam.add(vh.itemView.findViewById<ExpansionLayout>(R.id.expansionLayout))
        // A LayoutManager can be attached to only one RecyclerView, so each bind creates a fresh
        // one for the row's nested details list.
        val manager = LinearLayoutManager(context)
        data[position]?.also {
            vh.itemView.findViewById<TextView>(R.id.tvTestResultNote).setTextEx(it.notes)
            vh.itemView.findViewById<TextView>(R.id.tvRacesName).setTextEx(it.racer_name)
            vh.itemView.findViewById<MaterialCardView>(R.id.cvTestResultStatus).setCardBackgroundColor(Color.parseColor(it.status_color))
            vh.itemView.findViewById<TextView>(R.id.tvTestResultStatus).setTextEx(it.status_name)
            vh.itemView.findViewById<RecyclerView>(R.id.rvTestResultDetails).layoutManager = manager
        }
    }

    override fun getItemCount(): Int {
        // With the cache as large as the list, rows that scroll away are kept as they are rather
        // than rebound.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }
}
