/*
 * Supplies RaceSubTypeInfo entries to an Android AdapterView, showing race_subtype_name in the
 * TextView of sp_string_value. In the dropdown, tapping a row sends Back key down and up events to
 * the root view to close the list, calls performItemClick on the parent AdapterView with that
 * row's position, and then gives the item to onChange. getView draws the closed row in a fixed
 * colour, aligned to the start, and also reports the shown item to onChange on every draw.
 * setValues replaces the list and asks for a redraw.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import com.garlatro.lsc21.DB.Models.RaceSubTypeInfo
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R

class SpRaceSubTypeAdapter(val context: Context, private var values: ArrayList<RaceSubTypeInfo>, var onChange: ((RaceSubTypeInfo) -> Unit?)? = null)
    : BaseAdapter() {


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (view == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.sp_string_value, parent, false)
        }
        val tv = view!!.findViewById<TextView>(R.id.txtString)
        val item: RaceSubTypeInfo? = values[position]
        tv.setTextEx(item?.race_subtype_name)
        // The handler is set again on each call because views are recycled; otherwise a reused row
        // would still report the position it was first bound to.
        view.setOnClickListenerEx {
            // Simulate a back press to close the dropdown
            val rootView = it.rootView
            val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
            rootView.dispatchKeyEvent(downEvent)
            val upEvent = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
            rootView.dispatchKeyEvent(upEvent)
            (parent as? AdapterView<*>)?.performItemClick(it, position, getItemId(position))
            // The callback runs last, after the list is closed and the parent has been told of the
            // click. A parent that is null or not an AdapterView simply skips the performItemClick
            // step.
            onChange?.invoke(values[position])
        }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.sp_string_value, parent, false)
        }
        val tv = view!!.findViewById<TextView>(R.id.txtString)
        tv.setTextColor(context.getColor(R.color.gray_5))
        // Unlike the festival and round adapters, the closed row here is aligned to the start
        // rather than centred.
        tv.gravity = Gravity.START
        val item: RaceSubTypeInfo? = values[position]
        tv.setTextEx(item?.race_subtype_name)
        if (onChange != null)
            // This fires whenever the closed row is drawn, so the callback may see the same
            // subtype many times.
            onChange?.invoke(values[position])
        return view
    }

    /**
     * The given list becomes the live backing list without being copied; notifyDataSetChanged
     * makes the view re-read the count and rows from it.
     */
    fun setValues(_values: ArrayList<RaceSubTypeInfo>) {
        values = _values
        notifyDataSetChanged()
    }

    override fun getCount(): Int = values.size

    override fun getItem(position: Int): RaceSubTypeInfo = values[position]

    /**
     * The id equals the position, so it is only meaningful for the list that is current at that
     * moment.
     */
    override fun getItemId(position: Int): Long = position.toLong()

}
