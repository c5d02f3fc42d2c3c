/*
 * Supplies RaceTypes entries to an Android AdapterView, showing race_type_name in the TextView of
 * sp_string_value. A click on a dropdown row dismisses the open list by dispatching a Back key
 * down and up to the root view, forwards the position to the parent through performItemClick, and
 * then calls onChange with the chosen item. getView styles the closed row and calls onChange for
 * the shown item on every draw. setValues replaces the backing list and notifies the view so that
 * rows are rebuilt.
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
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R

class SpRaceTypeAdapter(val context: Context, private var values: ArrayList<RaceTypes>, var onChange: ((RaceTypes) -> Unit?)? = null) : BaseAdapter() {


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (view == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.sp_string_value, parent, false)
        }
        val tv = view!!.findViewById<TextView>(R.id.txtString)
        val item: RaceTypes? = values[position]
        tv.setTextEx(item?.race_type_name)
        // The click handler is rebound on each call, so a recycled view always reports the
        // position it currently displays.
        view.setOnClickListenerEx {
            // Simulate a back press to close the dropdown
            val rootView = it.rootView
            val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
            rootView.dispatchKeyEvent(downEvent)
            val upEvent = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
            rootView.dispatchKeyEvent(upEvent)
            (parent as? AdapterView<*>)?.performItemClick(it, position, getItemId(position))
            // onChange comes after both the dismissal and performItemClick. If parent is null or
            // is not an AdapterView, the click is not forwarded and onChange alone receives the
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
        // The closed row is aligned to the start, matching the subtype adapter rather than the
        // centred round and festival adapters.
        tv.gravity = Gravity.START
        val item: RaceTypes? = values[position]
        tv.setTextEx(item?.race_type_name)
        if (onChange != null)
            // Because this runs on every draw, onChange can be called for the same type repeatedly
            // without a new selection.
            onChange?.invoke(values[position])
        return view
    }

    /**
     * The list reference is stored as given, so the caller's later edits show up once the view
     * redraws after notifyDataSetChanged.
     */
    fun setValues(_values: ArrayList<RaceTypes>) {
        values = _values
        notifyDataSetChanged()
    }

    override fun getCount(): Int = values.size

    override fun getItem(position: Int): RaceTypes = values[position]

    /**
     * Ids are positions, so they do not follow a particular race type across setValues calls.
     */
    override fun getItemId(position: Int): Long = position.toLong()

}
