/*
 * Supplies a list of cities to a spinner-style BaseAdapter, drawing both the closed view and the
 * drop-down rows from the sp_string_value layout. getView restyles the row, shows the placeholder
 * entry in gray and reports the shown city through onChange. Because of this, the callback fires
 * whenever the closed view is drawn, not on a separate selection event. getDropDownView only sets
 * text and colour. setNData swaps the list and asks the widget to redraw.
 */
package com.garlatro.lsc21.Adapters

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.garlatro.lsc21.DB.Models.Cities
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.appCntx

class SpCitiesAdapter(val context: Context,
                      private var values: ArrayList<Cities>,
                      var onChange:((Cities?)->Unit )?=null): BaseAdapter() {

    override fun getCount(): Int {
        return values.size
    }

    override fun getItem(position: Int): Cities {
        return values[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * convertView is reused when given, so every style set below is applied again on each call
     * instead of being left to the layout.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: (context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.sp_string_value, parent, false)

      val textV = view.findViewById<TextView>(R.id.txtString)
        val line=view.findViewById<TextView>(R.id.tvSpValueLine)
        // The divider line and the text margins are cleared only in getView; getDropDownView
        // leaves them as the layout sets them.
        line.setVisibilityEx(false)
        val params = textV.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, 0, 0, 0)
        textV.layoutParams = params
        textV.gravity = Gravity.START
        val crrValue = values[position]
        textV.setTextEx(crrValue.city_name)
        // an id of -1 marks the placeholder entry, which reports no selection
       if (crrValue.city_id == -1){
            textV.setTextColor(appCntx.getColor(R.color.gray_9))
           onChange?.invoke(null)
        }else{
            textV.setTextColor(appCntx.getColor(R.color.black))
           // selectedCityId is updated only when a callback is set, and the placeholder leaves it
           // at its previous value.
           if (onChange!=null){
               selectedCityId=crrValue.city_id
               onChange?.invoke(crrValue)
           }

        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: (context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.sp_string_value, parent, false)
        val textV = view.findViewById<TextView>(R.id.txtString)

        val crrValue = values[position]
        textV.setTextEx(crrValue.city_name)
        if (crrValue.city_id == -1){
            textV.setTextColor(appCntx.getColor(R.color.gray_9))
        }else{
            textV.setTextColor(appCntx.getColor(R.color.black))

        }
        return view
    }

    /**
     * Stays null until getView draws a real city while onChange is set.
     */
    var selectedCityId: Int?=null

    fun setNData(data : ArrayList<Cities>)
    {
        this.values = data
        notifyDataSetChanged()
    }
}
