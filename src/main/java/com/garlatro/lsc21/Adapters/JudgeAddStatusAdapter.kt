/*
 * Shows participation statuses as a single-choice radio list in which the chosen item holds
 * cneck_id 1 and every other item holds -1. A click and checked(id) both write these flags inside
 * an sRealm transaction and then rebind all rows. getChecked reads the choice back.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.ParticipationStatusInfo
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.sRealm

class JudgeAddStatusAdapter(var context: Context, var recyclerView: RecyclerView, var data: ArrayList<ParticipationStatusInfo>) : RecyclerView.Adapter<JudgeAddStatusAdapter.ViewtHolder>() {

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val v =  LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_judge_add_status, viewGroup, false)
        return ViewtHolder(v)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        val dat = data[position] ?: return

        vh.itemView.findViewById<TextView>(R.id.tvName).setTextEx(dat.status_name)
        vh.itemView.findViewById<RadioButton>(R.id.rbtnChk).isChecked = ((dat.cneck_id.toIntEx() == 1))
        vh.itemView.findViewById<View>(R.id.rbtnChk).setOnClickListenerEx {
            // Clearing every item and then marking the clicked one in a single transaction leaves
            // at most one item set to 1.
            sRealm.executeTransaction{
                data.forEach {
                    it.cneck_id = -1
                }
                dat.cneck_id = 1
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        this.recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

    fun getChecked():ParticipationStatusInfo? {
        // Any cneck_id above -1 counts as checked; when several match, the last in list order
        // wins, and the result is null when none match.
        return data.filter { it.cneck_id.toIntEx(-1) > -1 }.lastOrNull()
    }

    /**
     * Marks the status whose id equals id and clears all the others; an unmatched id clears every
     * item, and items with a null id are always cleared.
     */
    fun checked(id:Int) {
        sRealm.executeTransaction {
            data.forEach {
                if(it.participation_status_id != null && id == it.participation_status_id.toIntEx()) {
                    it?.cneck_id = 1
                }else {
                    it?.cneck_id = -1
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the list as given, without resetting any cneck_id flags.
     */
    fun setNData(_data: ArrayList<ParticipationStatusInfo>) {
        data = _data
        notifyDataSetChanged()
    }

}
