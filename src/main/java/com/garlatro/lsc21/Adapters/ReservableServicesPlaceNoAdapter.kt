/*
 * Shows one editable place-number row per ReservationServicePlaceInfo, labelled with a shared
 * title and a 1-based order number, and writes typed text back into that entry. Rows at positions
 * at or beyond `quantity` are disabled. The owning adapter updates the quantity with setNQuantity
 * and swaps the list with setData, and each of these redraws the list.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView

import com.garlatro.lsc21.R
import com.garlatro.lsc21.DB.Models.ReservationServicePlaceInfo
import com.garlatro.lsc21.Extentions.afterTextChangedEx
import com.garlatro.lsc21.Extentions.setEnabledEx
import com.garlatro.lsc21.Extentions.setTextEx

class ReservableServicesPlaceNoAdapter(
    context: Context,
    var title: String,
    var quantity: Int,
    private var values: ArrayList<ReservationServicePlaceInfo>,
) : ArrayAdapter<ReservationServicePlaceInfo>(context, -1, values) {

    override fun getCount(): Int {
        return values.size
    }

    fun setNQuantity(q : Int) {
        quantity = q
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): ReservationServicePlaceInfo {
        return values[position]
    }

    fun getData(): ArrayList<ReservationServicePlaceInfo> {
        return values
    }

    /**
     * Replaces only the adapter's own reference; the list held by the ArrayAdapter base class is
     * left as it was.
     */
    fun setData(srr : ArrayList<ReservationServicePlaceInfo>) {
        values = srr
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Get rowView from inflater
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowView: View = inflater.inflate(R.layout.rv_reservable_services_place_no, parent, false)
        val tvTitle = rowView.findViewById<TextView>(R.id.tvName)
        val tvOrder = rowView.findViewById<TextView>(R.id.tvOrder)
        val etAdminPlaceNo = rowView.findViewById<EditText>(R.id.etAdminPlaceNo)

        tvTitle.setTextEx(title)
        tvOrder.setTextEx((position+1).toString())
        // With quantity 2, positions 0 and 1 (shown as 1 and 2) are editable and any later rows
        // are disabled.
        etAdminPlaceNo.setEnabledEx(position < quantity)
        etAdminPlaceNo.setTextEx(values[position].place_no)
        // Each keystroke stores the text into the entry at this position in the list held when the
        // row was built.
        etAdminPlaceNo.afterTextChangedEx {
            values[position].place_no = it
        }

        return rowView
    }
}
