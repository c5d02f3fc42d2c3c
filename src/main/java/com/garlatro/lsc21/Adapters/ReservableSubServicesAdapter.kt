/*
 * Renders each reservable sub-service as a checkable row and writes the user's edits straight back
 * into the list it was given, so the caller reads selections from that same list. getView builds a
 * new row on each call. It fills some fields of the model, binds the check box and the admin
 * place-number field, and calls onChange whenever a check box toggles.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.garlatro.lsc21.DB.Models.ReservableServiceInfo
import com.garlatro.lsc21.DB.Models.ReservationServicePlaceInfo
import com.garlatro.lsc21.Extentions.afterTextChangedEx
import com.garlatro.lsc21.Extentions.isNullOrEmptyEx
import com.garlatro.lsc21.Extentions.setEnabledEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toDirhamEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant

/**
 * values is the same list handed to ArrayAdapter, and getCount and getItem read it directly. In
 * this class isReadOnly only disables the check box, and onChange is the caller's hook for a
 * toggled selection.
 */
class ReservableSubServicesAdapter(

    context: Context,
    private var values: ArrayList<ReservableServiceInfo>,
    val isReadOnly : Boolean = false,
    var onChange : ()->Unit
) :
    ArrayAdapter<ReservableServiceInfo>(context, -1, values) {



    override fun getCount(): Int {
        return values.size
    }

    override fun getItem(position: Int): ReservableServiceInfo {
        return values.get(position)
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // convertView is ignored, so every call inflates a new row and no listener from an earlier
        // binding carries over to it.
        val rowView = inflater.inflate(R.layout.rv_reservable_services, parent, false)

        val chk = rowView.findViewById<CheckBox>(R.id.chk)
        val tvSubService = rowView.findViewById<TextView>(R.id.tvSubService)
        val lyAdminPlaceNo = rowView.findViewById<LinearLayout>(R.id.lyAdminPlaceNo)
        val etAdminPlaceNo = rowView.findViewById<EditText>(R.id.etAdminPlaceNo)


        val lyFees = rowView.findViewById<LinearLayout>(R.id.lyFees)
        val tvFees = rowView.findViewById<TextView>(R.id.tvFees)
        val lyQuantity = rowView.findViewById<LinearLayout>(R.id.lyQuantity)
        val lstSubServices = rowView.findViewById<ListView>(R.id.lstSubServices)
        val lyServicesPlaceNo = rowView.findViewById<LinearLayout>(R.id.lyServicesPlaceNo)

        // These three sections stay hidden for every row.
        lyQuantity.setVisibilityEx(false)
        lstSubServices.setVisibilityEx(false)
        lyServicesPlaceNo.setVisibilityEx(false)

        chk.setEnabledEx(!isReadOnly)
        // The stored state is applied before the check-change listener is attached below, so
        // restoring it does not call onChange.
        chk.isChecked = values.get(position).isChecked


        // Each bind overwrites cost with the parsed fees and quantity with max_quantity, so other
        // values in those two fields do not survive a redraw of the row.
        values.get(position).cost = values.get(position).fees.toDoubleEx()
        values.get(position).quantity = values.get(position).max_quantity.toIntEx()
        // Guarantees at least one place entry so the first() calls below never meet an empty list.
        // A null list becomes a list holding one blank ReservationServicePlaceInfo.
        values.get(position).reservationserviceplaceinfo = values.get(position).reservationserviceplaceinfo ?: ArrayList()
        if(values.get(position).reservationserviceplaceinfo!!.isEmpty()) values.get(position).reservationserviceplaceinfo!!.add(ReservationServicePlaceInfo())
        // The place-number field is editable only while the row is checked, and the check listener
        // keeps it in step with later toggles.
        etAdminPlaceNo.setEnabledEx(values.get(position).isChecked)


        etAdminPlaceNo.setTextEx(values.get(position).reservationserviceplaceinfo!!.first().place_no.toStringEx())
        // The callback is registered after the field is filled, so the initial text is not handed
        // to it. Typing writes only into the first place entry of this row's model.
        etAdminPlaceNo.afterTextChangedEx { str ->
            values.get(position).reservationserviceplaceinfo!!.first().place_no = str
        }
        // Shown only to admins, and only when the service has no item info. Otherwise the section
        // is INVISIBLE, which still reserves its space in the row.
        lyAdminPlaceNo.visibility = if(shpParticipant.isAdmin() && values.get(position).reservableserviceiteminfo.isNullOrEmptyEx()) View.VISIBLE else View.INVISIBLE

        chk.setOnCheckedChangeListener { buttonView, isChecked ->
            values.get(position).isChecked = isChecked
            etAdminPlaceNo.setEnabledEx(isChecked)
            onChange()
        }

        tvSubService.setTextEx(values.get(position).service_name)
        tvFees.setTextEx(values.get(position).fees.toDirhamEx())

        return rowView
    }

}
