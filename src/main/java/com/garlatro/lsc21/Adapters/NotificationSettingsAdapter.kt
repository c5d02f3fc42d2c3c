/*
 * Shows one switch row for each PushSettingsInfos entry and labels it with the icon and name of
 * its race type. The name comes from matching fk_race_type against the raceTypes list. The
 * notifyAll flag decides whether the switch shows its stored enabled value or is forced on and
 * disabled. Each tap on a switch is passed to updateStatus. setNData replaces all three inputs
 * together and rebinds every row, which keeps the flag, the labels and the rows consistent for the
 * next bind.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.PushSettingsInfos
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.isCheckedEx
import com.garlatro.lsc21.Extentions.setCheckedEx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import kotlinx.android.synthetic.main.rv_notificarion_settings.view.*

class NotificationSettingsAdapter
constructor(var context: Context,
            var recyclerView: RecyclerView,
            var notifyAll: Boolean,
            var raceTypes: ArrayList<RaceTypes>,
            var data: ArrayList<PushSettingsInfos>
)
    : RecyclerView.Adapter<NotificationSettingsAdapter.ViewtHolder>(){


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rv_notificarion_settings, viewGroup, false)
        return ViewtHolder(view)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        val info = data[position]
        if (info != null) {
            info.apply {
                vh.itemView.imgPushSetting.setImageByIdEx(
                        "RACETYPES",
                        fk_race_type.toStringEx(),
                        40.getPx(), 40.getPx()
                )

                // This is a linear search on every bind, and when no race_type_id matches, trc is
                // null and null reaches setTextEx.
                val trc = raceTypes.filter { it.race_type_id == fk_race_type }.firstOrNull()
                vh.itemView.tvPushSetting.setTextEx(trc?.race_type_name)

                // With "notify all" on, every switch is forced on and locked
                if(notifyAll){
                    vh.itemView.swPushSetting.isEnabled = false
                    vh.itemView.swPushSetting.setCheckedEx(true)
                }else{
                    vh.itemView.swPushSetting.isEnabled = true
                    vh.itemView.swPushSetting.setCheckedEx(enabled.toBooleanEx())
                }

                // The checked state is read at click time and handed to updateStatus with a
                // callback that ignores its three arguments.
                vh.itemView.swPushSetting.setOnClickListenerEx {
                    val cs = vh.itemView.swPushSetting.isCheckedEx()
                    updateStatus(cs){_,_,_->}

                }

            }
        }
    }

    class ViewtHolder(itemView:View):RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        /**
         * Because this runs on every count query, the view cache is sized to the row count, so
         * off-screen rows are kept rather than rebound.
         */
        recyclerView.setItemViewCacheSize(data.size);
        return data.size
    }

    fun setNData(_notifyAll: Boolean,
                 _raceTypes: ArrayList<RaceTypes>,
                 _data:ArrayList<PushSettingsInfos>
    ){
        notifyAll = _notifyAll
        raceTypes = _raceTypes
        data = _data
        notifyDataSetChanged()
    }
}
