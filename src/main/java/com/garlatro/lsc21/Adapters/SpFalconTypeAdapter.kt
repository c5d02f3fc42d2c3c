/*
 * Supplies a plain list of strings to a spinner-style BaseAdapter built on the sp_string_value
 * layout. getView centres the shown value in gray and passes it to onChange on every call.
 * getDropDownView only sets the text. setValues replaces the list and triggers a redraw.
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
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R

class SpFalconTypeAdapter(
    val context: Context,
    private var values: List<String>,
    var onChange:((String)->Unit )?=null): BaseAdapter() {

    override fun getCount(): Int {
        return values.size
    }

    override fun getItem(position: Int): String {
        return values[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: (context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.sp_string_value, parent, false)
        val textV = view.findViewById<TextView>(R.id.txtString)
        textV.setTextColor(context.getColor(R.color.gray_5))
        textV.gravity = Gravity.CENTER
        textV.setTextEx(values[position])
        // There is no placeholder here, so whatever value the closed view draws is reported,
        // including the first one before any choice is made.
        onChange?.invoke(values[position])
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: (context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.sp_string_value, parent, false)
        val textV = view.findViewById<TextView>(R.id.txtString)
        textV.setTextEx(values[position])

        return view
    }

    /**
     * Replaces the whole list; getCount and both view methods read the new list after
     * notifyDataSetChanged.
     */
    fun setValues(data : ArrayList<String>){
        this.values = data
        this.notifyDataSetChanged()
    }
}
