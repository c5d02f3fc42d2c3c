/*
 * Binds each ParticipantRaceInfo in data to a row with the participant's and racer's names and
 * images, then picks how to show tries from try_result_display_method. Mode 0 shows only
 * lyLiveChangeAngleNext. Mode 1 draws a progress circle from try_progress against max_tries_count
 * when progress is non-zero. Mode 2 nests a horizontal LiveResultChangeTriesAdapter over
 * participationtryinfos. setNData swaps the whole list and redraws, and getItemCount also sizes
 * the host RecyclerView's view cache to the current row count.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.ParticipantRaceInfo
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.drawCircleAngleEx
import com.garlatro.lsc21.Extentions.getAngleEx
import com.garlatro.lsc21.Extentions.setImageEx
import com.garlatro.lsc21.R
import kotlinx.android.synthetic.main.rv_live_result_change.view.*

import java.util.ArrayList

/**
 * max_tries_count is only used as the scale for the mode 1 circle angle. A
 * try_result_display_method other than 0, 1 or 2 matches no branch, so the try layouts keep their
 * current visibility.
 */
class LiveResultChangeAdapter  (
        var context: Context,
        var recyclerView: RecyclerView,
        var max_tries_count:Int,
        var try_result_display_method: Int,
        var data: ArrayList<ParticipantRaceInfo>
) :
        RecyclerView.Adapter<LiveResultChangeAdapter.ViewtHolder>(){
    class ViewtHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; viewGroup is passed only
     * so the row gets its layout params.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rv_live_result_change, viewGroup, false)

        return ViewtHolder(itemView)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        val itemView = vh.itemView
        val  item = data?.get(position)

        if (item != null) {
            itemView.tvLiveChangeParticipant.setTextEx(item.participant_name)
            // The participant image is 30dp square with ic_avatar as a fallback, while the racer
            // image at 20dp is given none.
            itemView.imgLiveChangeParticipant.setImageEx(item.participant_image,30.getPx(),30.getPx(), R.drawable.ic_avatar)
            itemView.tvLiveChangeRacerName.setTextEx(item.display_name)
            itemView.imgLiveChangeRacer.setImageEx(item.racer_image,20.getPx(),20.getPx())

            // Each branch sets visibility explicitly, since a row view may still hold the state of
            // an earlier bind.
            when(try_result_display_method){
                0->{
                    itemView.lyLiveChangeAngleTries.setVisibilityEx(false)
                    itemView.lyLiveChangeTriesDetails.setVisibilityEx(false)
                    itemView.lyLiveChangeAngleNext.setVisibilityEx(true)
                }
                1->{
                    itemView.lyLiveChangeAngleTries.setVisibilityEx(false)
                    // A try_progress of 0 means nothing to draw, so the row falls back to the
                    // lyLiveChangeAngleNext layout instead of the circle.
                    if(item.try_progress.toIntEx()==0){
                        itemView.lyLiveChangeAngleTries.setVisibilityEx(false)
                        itemView.lyLiveChangeAngleNext.setVisibilityEx(true)

                    }else{
                        itemView.lyLiveChangeAngleTries.setVisibilityEx(true)
                        itemView.lyLiveChangeAngleNext.setVisibilityEx(false)
                        itemView.tvLiveChangeTriesDetail.setTextEx(item.try_desc)
                        // The radius is 17dp converted to pixels, and the angle comes from
                        // try_progress scaled by max_tries_count.
                        itemView.imgLiveChangeTries.drawCircleAngleEx(17.getPx(),item.try_progress.getAngleEx(max_tries_count))

                    }

                }
                2->{
                    itemView.lyLiveChangeAngleTries.setVisibilityEx(false)
                    // A null or empty participationtryinfos list takes the else branch, so no
                    // nested adapter is built for that row.
                    if(item.participationtryinfos!=null && item.participationtryinfos!!.isNotEmpty()) {
                        itemView.lyLiveChangeTriesDetails.setVisibilityEx(true)
                        itemView.lyLiveChangeAngleNext.setVisibilityEx(false)

                        // A new layout manager and adapter are created on every bind, so the
                        // nested list always shows this row's tries and not those of a row bound
                        // earlier.
                        itemView.rvLiveChangeTriesDetails.layoutManager =
                                LinearLayoutManager(
                                        context, LinearLayoutManager.HORIZONTAL, false
                                )
                        itemView.rvLiveChangeTriesDetails.adapter = LiveResultChangeTriesAdapter(context,itemView.rvLiveChangeTriesDetails,item.participationtryinfos!!)
                    }else{
                        itemView.lyLiveChangeTriesDetails.setVisibilityEx(false)
                        itemView.lyLiveChangeAngleNext.setVisibilityEx(true)
                    }


                }
            }

        }

    }

    override fun getItemCount(): Int {

        // keep a cached view for every row
        recyclerView.setItemViewCacheSize(data.size)
        return data.size

    }

    /**
     * notifyDataSetChanged rebinds every row with no diffing, and the next getItemCount call
     * resizes the view cache to the new list.
     */
    fun setNData(_data: ArrayList<ParticipantRaceInfo>){
        data = _data
        notifyDataSetChanged()
    }
}
