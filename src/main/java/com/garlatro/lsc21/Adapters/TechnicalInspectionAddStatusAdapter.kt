/*
 * Shows a list of participation statuses as radio-button rows, marking an item as selected when
 * its cneck_id is 1 and as not selected when it is -1. Tapping a row's button writes the new marks
 * inside a transaction from getSRealm() and then rebinds every row, so the previously selected
 * button clears. checked() sets the selection from outside by participation_status_id,
 * getChecked() reads it back, and setNData() swaps the whole list and redraws.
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
import com.garlatro.lsc21.getSRealm

class TechnicalInspectionAddStatusAdapter(var context: Context, var recyclerView: RecyclerView, var data: ArrayList<ParticipationStatusInfo>) :
    RecyclerView.Adapter<TechnicalInspectionAddStatusAdapter.ViewtHolder>()
{


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) : ViewtHolder
    {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_technical_inspection_add_status, viewGroup, false)
        return ViewtHolder(view)
    }



    override fun onBindViewHolder(vh: ViewtHolder, position: Int)
    {
        val info = data[position]

        if (info!=null)
        {
            vh.itemView.findViewById<TextView>(R.id.tvName).setTextEx(  info.status_name  )

            val rbtnChk  = vh.itemView.findViewById<RadioButton>(R.id.rbtnChk)
            // Any cneck_id other than 1, such as -1 or 0, shows the button unchecked.
            rbtnChk.isChecked = (info.cneck_id==1)

            vh.itemView.findViewById<RadioButton>(R.id.rbtnChk).setOnClickListenerEx{

                val sRealm = getSRealm()
                // Clearing every item first and then marking the tapped one leaves a single
                // selection; for example, marks [1,-1,-1] become [-1,-1,1] after a tap on the
                // third row.
                sRealm.executeTransaction {

                    // only one status can be selected at a time
                    for (item in data)
                        item.cneck_id = -1

                    info.cneck_id = 1
                }

                // The whole list is rebound because the previously checked row, not just the
                // tapped one, has to redraw its button.
                this.notifyDataSetChanged()

            }
        }

    }



    override fun getItemCount(): Int
    {
        // Sizing the view cache to the list length on each count query keeps off-screen rows
        // cached instead of recycled.
        recyclerView.setItemViewCacheSize( data.size )
        return data.size
    }




    class ViewtHolder( itemView: View) : RecyclerView.ViewHolder(itemView)



    /**
     * Returns the last item whose cneck_id, passed through toIntEx(-1), is above -1, or null if
     * there is none; marks [-1,1,-1] return the second item.
     */
    fun getChecked() : ParticipationStatusInfo?
    {
        var info : ParticipationStatusInfo? = null

        for ( item in data )
            if ( item.cneck_id.toIntEx(-1)>-1 )
                info = item

        return info
    }



    /**
     * Marks every item whose participation_status_id equals the argument with 1 and all others
     * with -1, so duplicate ids leave several marked and an unmatched id leaves none.
     */
    fun checked( participationStatusId: Int)
    {
        for ( item in data ) {
            if (participationStatusId == item.participation_status_id)
                item.cneck_id = 1
            else
                item.cneck_id = -1
        }

        this.notifyDataSetChanged()
    }



    /**
     * Replaces the list reference rather than copying into the old list, then redraws all rows.
     */
    fun setNData( _data : ArrayList<ParticipationStatusInfo>)
    {
        data = _data
        this.notifyDataSetChanged()
    }

}
