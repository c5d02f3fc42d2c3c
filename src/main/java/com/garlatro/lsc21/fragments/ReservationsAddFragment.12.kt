package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.TAG

/**
 * Create this through newInstance, which packs every input into the arguments bundle.
 */
class ReservationsAddFragment : MasterFragment() {

    lateinit var parentReservableInfos : ReservableInfos

    private var reservable: ReservableInfos? = null
    private var reservationInfos : ReservationInfos? = null

    private var isCompanyReservations = false
    private var isAddedByAdmin = false
    private var isComToPay = false
    private var fromAdmin = false
    private var _title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate: isAdmin:" + shpParticipant.isAdmin())
        Log.d(TAG, "onCreate: isAddedByAdmin:" + isAddedByAdmin)

        arguments?.let {
            _title = it.getString("title", "")
            reservable = it.getParcelable("reservable")
            // Throws if the bundle lacks this key, and newInstance always stores it. If arguments
            // is null, this property is never set and its first read throws.
            parentReservableInfos = it.getParcelable("parentReservableInfos")!!
            // Absent boolean keys read as false, which matches the defaults in newInstance.
            isCompanyReservations = it.getBoolean("isCompanyReservations")
            reservationInfos = it.getParcelable("reservationInfos")
            isComToPay = it.getBoolean("isComToPay")
            fromAdmin = it.getBoolean("fromAdmin")
            isAddedByAdmin = it.getBoolean("isAddedByAdmin")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reservations_add, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(_title: String, reservable: ReservableInfos?, parentReservableInfos: ReservableInfos, isCompanyReservations: Boolean, reservationInfos: ReservationInfos?, isComToPay: Boolean = false, fromAdmin: Boolean = false, isAddedByAdmin: Boolean = false) =
            ReservationsAddFragment().apply {
                // These keys must match the ones read in onCreate. The framework keeps this bundle
                // when the fragment is recreated, so every field is rebuilt from it.
                arguments = Bundle().apply {
                    putString("title", _title)
                    putParcelable("reservable", reservable)
                    putParcelable("parentReservableInfos", parentReservableInfos)
                    putBoolean("isCompanyReservations", isCompanyReservations)
                    putParcelable("reservationInfos", reservationInfos)
                    putBoolean("isComToPay", isComToPay)
                    putBoolean("fromAdmin", fromAdmin)
                    putBoolean("isAddedByAdmin", isAddedByAdmin)
                }
                setTitle(_title)
        }
    }
}
