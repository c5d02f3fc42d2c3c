/*
 * Supplies spinner rows that show each racer as its plate number and name, from a list that
 * setValues can replace. The closed view and the dropdown rows inflate the same layout and reuse
 * convertView when one is passed in. Dropdown rows handle their own clicks: they send a back key
 * press to close the popup, pass the click on to the parent AdapterView, then call onChange.
 * getView also calls onChange every time it binds, so the callback runs whenever the selected row
 * is drawn, not just when the user picks a row.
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

import com.garlatro.lsc21.R
import com.garlatro.lsc21.DB.Models.SUBTYPE_RACERS
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toStringEx

class SpRacersAdapter(val context: Context,
private var values: ArrayList<SUBTYPE_RACERS>, var onChange: ((SUBTYPE_RACERS)->Unit)? =null) : BaseAdapter() {

    override fun getDropDownView(position: Int, _convertView: View?, parent: ViewGroup?): View {
        var convertView = _convertView
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.sp_string_value, parent, false)
        }

        val txtString = convertView!!.findViewById(R.id.txtString) as TextView
        txtString.setTextEx("${values[position]?.plate_no.toStringEx()} - ${values[position]?.racer_name}")

        // The listener is set on the row itself, so the AdapterView's own selection handling is
        // replayed by hand below.
        convertView.setOnClickListenerEx {
            // simulate a back press to close the dropdown
            it.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            it.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            (parent as? AdapterView<*>)?.performItemClick(it, position, getItemId(position))
            onChange?.invoke(values[position])
        }

        return convertView
    }

    override fun getView(position: Int, _convertView: View?, parent: ViewGroup): View {
        var convertView = _convertView
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.sp_string_value, parent, false)
        }
        val txtString = convertView!!.findViewById(R.id.txtString) as TextView
        txtString.setTextColor(context.getColor(R.color.gray_5))
        txtString.setGravity(Gravity.START)
        txtString.setTextEx("${values[position]?.plate_no.toStringEx()} - ${values[position]?.racer_name}")
        // This runs on every bind of the closed view, so onChange can fire many times for the same
        // racer.
        onChange?.invoke(values[position])
        return convertView
    }

    /**
     * The list reference is stored as given, not copied, and notifyDataSetChanged makes the
     * spinner query getCount and getView again.
     */
    fun setValues(_values: ArrayList<SUBTYPE_RACERS>) {
        values = _values
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return values.size
    }

    override fun getItem(position: Int): SUBTYPE_RACERS {
        return values[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so they do not identify a racer once setValues changes the order.
        return position.toLong()
    }

}
