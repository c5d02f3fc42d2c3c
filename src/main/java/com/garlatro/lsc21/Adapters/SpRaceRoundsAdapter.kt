/*
 * Supplies RaceRoundInfo entries to an Android AdapterView, showing round_name in the TextView of
 * sp_string_value. Each dropdown row carries its own click handler, which closes the open list
 * with a synthetic Back key pair, reports the choice to the parent AdapterView through
 * performItemClick and then passes the item to onChange. getView also calls onChange each time it
 * draws the closed row. setValues swaps in a whole new list and triggers a redraw, after which
 * positions and ids refer to that list.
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
import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R

class SpRaceRoundsAdapter(val context: Context, private var values: ArrayList<RaceRoundInfo>, var onChange: ((RaceRoundInfo) -> Unit?)? = null)
    : BaseAdapter() {


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (view == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.sp_string_value, parent, false)
        }
        val tv = view!!.findViewById<TextView>(R.id.txtString)
        val item: RaceRoundInfo? = values[position]
        tv.setTextEx(item?.round_name)
        // The listener is replaced on every bind, so a recycled row captures the position it shows
        // now, not the one it was first inflated for.
        view.setOnClickListenerEx {
            // Simulate a back press to close the dropdown
            val rootView = it.rootView
            val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
            rootView.dispatchKeyEvent(downEvent)
            val upEvent = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
            rootView.dispatchKeyEvent(upEvent)
            (parent as? AdapterView<*>)?.performItemClick(it, position, getItemId(position))
            // This runs after performItemClick, so the parent's click handling has already
            // happened. If parent is null or not an AdapterView, only onChange learns of the
            // choice.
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
        // The closed row is centred here, while the race type and subtype adapters align theirs to
        // the start.
        tv.gravity = Gravity.CENTER_HORIZONTAL
        val item: RaceRoundInfo? = values[position]
        tv.setTextEx(item?.round_name)
        if (onChange != null)
            // onChange fires on every draw of the closed row, so it can repeat for the same
            // position without any user action.
            onChange?.invoke(values[position])
        return view
    }

    /**
     * The passed list is held by reference, so later edits the caller makes to it appear on the
     * next redraw; notifyDataSetChanged makes the view query getCount and getView again.
     */
    fun setValues(_values: ArrayList<RaceRoundInfo>) {
        values = _values
        notifyDataSetChanged()
    }

    override fun getCount(): Int = values.size

    override fun getItem(position: Int): RaceRoundInfo = values[position]

    /**
     * Ids are positions, so after setValues the same id can refer to a different round.
     */
    override fun getItemId(position: Int): Long = position.toLong()

}
