/*
 * Builds one list row per reservable service and writes the user's edits straight back into the
 * items of `values`. Each row shows one of three inputs: a checkbox for single-unit services, a
 * quantity stepper for multi-unit services, or a nested sub-service list when the service has
 * sub-items. Admin participants also get place-number inputs. A single-unit service gets one text
 * field, and a multi-unit service gets a nested ReservableServicesPlaceNoAdapter whose list of
 * ReservationServicePlaceInfo is grown or trimmed to match the chosen quantity. Edits call
 * `onChange`, passing `true` only when that place list was resized.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.garlatro.lsc21.R
import com.garlatro.lsc21.DB.Models.ReservableServiceInfo
import com.garlatro.lsc21.DB.Models.ReservationServicePlaceInfo
import com.garlatro.lsc21.Extentions.LsQuantity
import com.garlatro.lsc21.Extentions.afterTextChangedEx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.isNotNullOrEmptyEx
import com.garlatro.lsc21.Extentions.isNullOrEmptyEx
import com.garlatro.lsc21.Extentions.setEnabledEx
import com.garlatro.lsc21.Extentions.setHeightBasedOnItemsEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toDirhamEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.SharedPref.getShpParticipant

/**
 * The row views mutate `values` in place, so getData returns the same list, now carrying the
 * selections, quantities and place numbers.
 */
class ReservableServicesAdapter(
    context: Context,
    var values: ArrayList<ReservableServiceInfo>,
    val isReadOnly: Boolean = false,
    var onChange: (Boolean) -> Unit,
) : ArrayAdapter<ReservableServiceInfo>(context, -1, values) {

    override fun getCount(): Int {
        return values.size
    }

    override fun getItem(position: Int): ReservableServiceInfo {
        return values[position]
    }

    fun getData(): ArrayList<ReservableServiceInfo> {
        return values
    }

    /**
     * A new row is inflated on every call and convertView is never reused, so each listener stays
     * bound to the row it was created for.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Get rowView from inflater
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowView: View = inflater.inflate(R.layout.rv_reservable_services, parent, false)
        val chk = rowView.findViewById<CheckBox>(R.id.chk)
        val tvName = rowView.findViewById<TextView>(R.id.tvName)
        val lyAdminPlaceNo = rowView.findViewById<LinearLayout>(R.id.lyAdminPlaceNo)
        val etAdminPlaceNo = rowView.findViewById<EditText>(R.id.etAdminPlaceNo)
        val lyHint = rowView.findViewById<LinearLayout>(R.id.lyHint)
        val tvFees = rowView.findViewById<TextView>(R.id.tvFees)
        val lyQuantity = rowView.findViewById<LinearLayout>(R.id.lyQuantity)
        val ivMinus = rowView.findViewById<ImageView>(R.id.ivMinus)
        val ivPlus = rowView.findViewById<ImageView>(R.id.ivPlus)
        val tvQuantity = rowView.findViewById<TextView>(R.id.tvQuantity)
        val lstSubServices = rowView.findViewById<ListView>(R.id.lstSubServices)
        val lyServicesPlaceNo = rowView.findViewById<LinearLayout>(R.id.lyServicesPlaceNo)
        val lstServicesPlaceNo = rowView.findViewById<ListView>(R.id.lstServicesPlaceNo)
        val tvPlaceNoHeader = rowView.findViewById<TextView>(R.id.tvPlaceNoHeader)

        chk.setEnabledEx(!isReadOnly)
        ivPlus.setEnabledEx(!isReadOnly)
        ivMinus.setEnabledEx(!isReadOnly)

        // At most one of the two place-number layouts shows. The single field is used when
        // max_quantity is 1 and the nested list otherwise, both only for admins and for services
        // without sub-items.
        val condLyAdminPlaceNo =
            getShpParticipant().isAdmin && values[position].reservableserviceiteminfo.isNullOrEmptyEx() && values[position].max_quantity.toIntEx() == 1

        lyAdminPlaceNo.setVisibilityEx(condLyAdminPlaceNo)

        val condLyServicesPlaceNo =
            getShpParticipant().isAdmin && values[position].reservableserviceiteminfo.isNullOrEmptyEx() && values[position].max_quantity.toIntEx() != 1

        lyServicesPlaceNo.setVisibilityEx(condLyServicesPlaceNo)

        if (lyAdminPlaceNo.getVisibilityEx()) {

            values[position].reservationserviceplaceinfo =
                values[position].reservationserviceplaceinfo ?: ArrayList()

            // The single admin field edits the first place entry, so one empty entry is created
            // when the list is null or empty.
            if (values[position].reservationserviceplaceinfo!!.isEmpty()) {
                values[position].reservationserviceplaceinfo!!.add(
                    ReservationServicePlaceInfo()
                )
            }

            etAdminPlaceNo.setEnabledEx(values[position].isChecked)
            etAdminPlaceNo.setTextEx(values[position].reservationserviceplaceinfo!!.first().place_no.toStringEx())

            etAdminPlaceNo.afterTextChangedEx {
                values[position].reservationserviceplaceinfo!!.first().place_no = it
            }
        }

        val condChk =
            values[position].reservableserviceiteminfo.isNullOrEmptyEx() && values[position].max_quantity.toIntEx() == 1

        chk.setVisibilityEx(condChk)

        if (chk.getVisibilityEx()) {
            chk.isChecked = values[position].isChecked
            // A single-unit service always carries a quantity equal to max_quantity, whether or
            // not it is checked; selection is tracked by isChecked alone.
            values[position].quantity = values[position].max_quantity.toIntEx()

            chk.setOnCheckedChangeListener { _, isChecked ->
                values[position].isChecked = isChecked
                etAdminPlaceNo.setEnabledEx(isChecked)
                onChange(false)
            }
        }

        lyQuantity.setVisibilityEx(values[position].max_quantity.toIntEx() != 1 && values[position].reservableserviceiteminfo.isNullOrEmptyEx())

        var lstServicesPlaceNoAdapter: ReservableServicesPlaceNoAdapter? = null

        val lsQuantity = LsQuantity().apply {
            setMin(0)
        }

        if (lyQuantity.getVisibilityEx()) {

            // Stepper services are marked selected unconditionally; the quantity, which can go
            // down to 0, carries the user's choice.
            values[position].isChecked = true

            val maxQuantity = values[position].max_quantity.toIntEx()
            // A max_quantity of 0 is passed to the stepper as null instead of as a cap of 0.
            val v = if (maxQuantity != 0)
                maxQuantity
            else null

            lsQuantity.incDecEx(tvQuantity, ivPlus, ivMinus, v) { _, n2 ->
                values[position].quantity = n2
                // Cost is fees times quantity; for example, fees of 50 with quantity 3 gives
                // 150.0, which then replaces the fee text.
                values[position].cost = values[position].fees.toDoubleEx() * values[position].quantity.toIntEx(1)
                tvFees.setTextEx(values[position].cost.toDirhamEx())
                if (getShpParticipant().isAdmin && lyServicesPlaceNo.getVisibilityEx()) {
                    // Resizes the place list to n2 by removing from the end or by appending empty
                    // entries. For example, 4 entries with n2 = 2 drops the last two, and 1 entry
                    // with n2 = 3 appends two. Entries at lower positions keep their place
                    // numbers.
                    if (n2 < values[position].reservationserviceplaceinfo?.size.toIntEx()) {
                        for (i in 0 until (values[position].reservationserviceplaceinfo?.size.toIntEx() - n2)) {
                            values[position].reservationserviceplaceinfo?.removeAt(values[position].reservationserviceplaceinfo?.size.toIntEx() - 1)
                        }
                    } else {
                        for (i in values[position].reservationserviceplaceinfo?.size.toIntEx() until n2) {
                            values[position].reservationserviceplaceinfo?.add(
                                ReservationServicePlaceInfo()
                            )
                        }
                    }
                    // The lambda captures the variable, so once the assignment further down has
                    // run it reaches the nested adapter; before then the safe calls do nothing.
                    lstServicesPlaceNoAdapter?.setNQuantity(n2)
                    lstServicesPlaceNoAdapter?.setData(values[position].reservationserviceplaceinfo
                        ?: ArrayList())
                    lstServicesPlaceNo.setHeightBasedOnItemsEx()
                    // `true` tells the owner that the nested place list changed size, while other
                    // stepper changes report `false`.
                    onChange(true)
                } else {
                    onChange(false)
                }
            }

            // Shows the stored quantity; the nested adapter created below reads its initial
            // quantity back from this text, so this step must come first.
            lsQuantity._txt.setTextEx(values[position].quantity.toStringEx())
        }

        lyHint.setVisibilityEx(values[position].reservableserviceiteminfo.isNullOrEmptyEx())
        tvName.setTextEx(values[position].service_name)
        tvFees.setTextEx(values[position].fees.toDirhamEx())

        lstSubServices.setVisibilityEx(values[position].reservableserviceiteminfo.isNotNullOrEmptyEx())

        if (lstSubServices.getVisibilityEx()) {
            // Changes in sub-service rows are forwarded to the owner as onChange(false).
            lstSubServices.adapter =
                ReservableSubServicesAdapter(
                    context,
                    values[position].reservableserviceiteminfo ?: ArrayList(),
                    isReadOnly
                ) { onChange(false) }
            lstSubServices.setHeightBasedOnItemsEx()
        }

        if (lyServicesPlaceNo.getVisibilityEx()) {

            values[position]?.apply {
                reservationserviceplaceinfo = reservationserviceplaceinfo ?: ArrayList()
            }

            // Pads the place list up to the current quantity but never trims it here; trimming
            // happens only in the stepper callback.
            var j = values[position].reservationserviceplaceinfo!!.size

            while (j < values[position].quantity.toIntEx()) {
                values[position].reservationserviceplaceinfo!!.add(ReservationServicePlaceInfo())
                j++
            }

            // The service's own place list is passed, not a copy, so edits in the nested rows land
            // in reservationserviceplaceinfo.
            lstServicesPlaceNoAdapter = ReservableServicesPlaceNoAdapter(
                context,
                values[position].place_no_title.toStringEx(),
                lsQuantity._txt.getTextEx().toIntEx(),
                values[position]?.reservationserviceplaceinfo!!
            )
            lstServicesPlaceNo.adapter = lstServicesPlaceNoAdapter
            lstServicesPlaceNo.setHeightBasedOnItemsEx()
        }

        // Building the last row notifies the owner once, giving it a point after a full pass over
        // the list.
        if (position == values.size - 1) onChange(false)

        return rowView
    }
}
