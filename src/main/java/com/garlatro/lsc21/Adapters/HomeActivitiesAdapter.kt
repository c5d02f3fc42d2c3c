/*
 * Lists race entries, each row showing the race type, race name and participant name above a bar
 * of stages. The stage bar is a nested list run by HomeActivitiesStatusAdapter inside a one-row
 * Flexbox layout. A back line sits behind the bar, and its side insets depend on how many stages
 * there are. getItemCount also sizes the view cache to the number of entries.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.ParticipantParticipationInfo
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.getAppDis
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlinx.android.synthetic.main.rv_home_activities.view.*

class HomeActivitiesAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var data: ArrayList<ParticipantParticipationInfo>
) : RecyclerView.Adapter<HomeActivitiesAdapter.ViewtHolder>() {

    class ViewtHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val v =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_home_activities, viewGroup, false)
        return ViewtHolder(v)
    }


    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {

        // A new manager is made on each bind: NOWRAP keeps every stage on one row and
        // SPACE_BETWEEN spreads the stages across it.
        val layoutManager = FlexboxLayoutManager(context).apply {
            alignItems = AlignItems.STRETCH
            flexWrap = FlexWrap.NOWRAP
            justifyContent = JustifyContent.SPACE_BETWEEN
        }

        val info: ParticipantParticipationInfo = data[position]
        info?.let {
            vh.itemView.tvActivityRaceType.setTextEx(info.race_type)
            vh.itemView.tvActivityRaceName.setTextEx(info.race_name)
            vh.itemView.tvActivityParticipantName.setTextEx(info.participant_name)

            // Only an empty stage list hides the bar; a null list fails the size == 0 test and
            // goes on below, where no stage adapter is attached.
            if (info.participationstageinfo?.size == 0)
                vh.itemView.lyStatus.setVisibilityEx(false)
            else {
                // back line is inset by half a stage width on each side
                val margin = getAppDis().widthPixels / toIntEx(info.participationstageinfo?.size, 1) / 2
                // For example, when toIntEx gives 4 stages on a 1080-pixel wide display, the
                // margin is 1080 / 4 / 2 = 135 pixels, and the line is getPx(23) tall.
                val params =
                    ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getPx(23))
                params.setMargins(margin, 0, margin, 0)
                vh.itemView.tvBackLine.layoutParams = params

                vh.itemView.rvActivitiesStatusBar.layoutManager = layoutManager
                info.participationstageinfo?.apply {
                    vh.itemView.rvActivitiesStatusBar.adapter = HomeActivitiesStatusAdapter(context,
                        vh.itemView.rvActivitiesStatusBar, this
                    )
                }
            }
        }

    }


    // Setting the cache to the entry count lets RecyclerView hold every off-screen row without
    // rebinding it, and this happens each time the count is asked for.
    override fun getItemCount(): Int {
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }
}
