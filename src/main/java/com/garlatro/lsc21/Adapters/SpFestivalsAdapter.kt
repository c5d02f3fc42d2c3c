/*
 * Supplies Festivals entries to an Android AdapterView, showing each entry's festival_name in the
 * single TextView of the sp_string_value layout. getView draws the closed row with a fixed text
 * colour and centred text, while getDropDownView leaves the list rows with the layout's own
 * styling. Both reuse a recycled view when one is offered. Each time getView draws a row, it hands
 * that row's Festivals to onChange, so the callback follows whichever item is currently shown.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.garlatro.lsc21.DB.Models.Festivals
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R

class SpFestivalsAdapter(
    val context: Context,
    private var values: ArrayList<Festivals>,
    var onChange: ((Festivals) -> Unit?)? = null
) : BaseAdapter() {


    /**
     * A new row is inflated only when no recycled view is offered; a reused view already has the
     * right layout, so only its text is rewritten.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (view == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.sp_string_value, parent, false)
        }
        val tv = view!!.findViewById<TextView>(R.id.txtString)
        val item: Festivals? = values[position]
        tv.setTextEx(item?.festival_name)

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.sp_string_value, parent, false)
        }
        val tv = view!!.findViewById<TextView>(R.id.txtString)
        // Colour and gravity are applied on every call rather than only at inflation, so a
        // recycled view always ends up with the same styling.
        tv.setTextColor(context.getColor(R.color.gray_5))
        tv.gravity = Gravity.CENTER_HORIZONTAL
        val item: Festivals? = values[position]
        tv.setTextEx(item?.festival_name)
        // onChange fires on every draw, not on a user action, so the same position can be reported
        // several times.
        if (onChange != null)
            onChange?.invoke(values[position])
        return view
    }

    override fun getCount(): Int = values.size

    override fun getItem(position: Int): Festivals = values[position]

    /**
     * Ids are plain positions, so an id names a slot in the list rather than a particular
     * festival.
     */
    override fun getItemId(position: Int): Long = position.toLong()

}
