package com.garlatro.lsc21.fragments

import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import android.webkit.WebView
import com.garlatro.lsc21.Adapters.ReservableServicesAdapter
import com.garlatro.lsc21.DB.Models.PossibleTransStatusInfos
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.ReservableZoneInfo
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.isNotNullOrEmptyEx
import com.garlatro.lsc21.Extentions.setEnabledEx
import com.garlatro.lsc21.Extentions.setHeightBasedOnItemsEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showSignaturePadDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.garlatro.lsc21.crrContx
import com.google.android.material.card.MaterialCardView

class ReservationsAddFragment : MasterFragment() {

    private var isLoaded: Boolean = false
    private var isBindMainData: Boolean = false
    private var isWebViewLoaded: Boolean = false
    private var isCompanyReservations: Boolean = false
    private var canEditMobile: Boolean = false
    private var isComToPay: Boolean = false
    private var fromAdmin:Boolean = false
    private var reservationInfos: ReservationInfos? = null
    private var selectedReservationZone: ReservableZoneInfo? = null
    private var selectedReservationStatus: PossibleTransStatusInfos? = null

    private var subTypeList: ArrayList<ReservableInfos>? = null
    private var selectSubTypeIndex: Int = 0
    private var selectSubType: ReservableInfos? = null
    private var reservable: ReservableInfos? = null
    private var serviceAdp: ReservableServicesAdapter? = null

    /**
     * Runs once: fills the service and sub-type lists, sets which components are shown
     * and wires up the click handlers.
     */
    override fun onCreated() {
        // Returns early on any later call, so the adapter, listeners and initial values are built
        // once per fragment instance. The waiting indicator at the end is not hidden again on
        // those calls.
        if (isLoaded) return
        isLoaded = true

        manageDistrictsAndRegions()

        // A null service list becomes empty, which hides the services section, so serviceAdp stays
        // null in that case.
        val reservableService = getParentReservableInfos().reservableserviceinfo ?: arrayListOf()
        view!!.findViewById<LinearLayout>(R.id.lyServices)
            .setVisibilityEx(reservableService.isNotNullOrEmptyEx())

        // The delivered row appears only for company reservations viewed by an admin participant.
        view!!.findViewById<LinearLayout>(R.id.lyMReservationDelivered)
            .setVisibilityEx(isCompanyReservations && shpParticipant.isAdmin())

        val parentReservableInfos = getParentReservableInfos()
        subTypeList = parentReservableInfos.reservableiteminfo
        // When no item has is_open set, or the list is null, this is -1 and getOrNull gives null.
        // For example, flags [false, true, true] select index 1.
        selectSubTypeIndex =
            parentReservableInfos.reservableiteminfo?.indexOfFirst { it.is_open == true }
                ?: -1
        selectSubType = parentReservableInfos.reservableiteminfo?.getOrNull(selectSubTypeIndex)


        view!!.findViewById<TextView>(R.id.tvSubType).setTextEx(selectSubType?.reserve_title)
        // Keeps any earlier reservable when no open sub-type exists. The document card then shows
        // the "select sub-type" toast instead of opening.
        if (selectSubType != null)
            reservable = selectSubType

        //Fill Services
        if (view!!.findViewById<LinearLayout>(R.id.lyServices).getVisibilityEx()) {
            fillReservableServices(reservableService)
            // Every change in the list recomputes the service info and the cost. The ListView
            // height is re-measured only when the adapter asks for it.
            serviceAdp = ReservableServicesAdapter(requireContext(), reservableService, isComToPay) { updateHeight ->
                setServiceInfo(getServiceAdp()?.data ?: arrayListOf())
                calcCost()
                if (updateHeight)
                    view!!.findViewById<ListView>(R.id.lstServices).setHeightBasedOnItemsEx()
            }
            view!!.findViewById<ListView>(R.id.lstServices).adapter = serviceAdp!!
            view!!.findViewById<ListView>(R.id.lstServices).setHeightBasedOnItemsEx()
        }


        view!!.findViewById<TextView>(R.id.tvReservableDocRead).setTextEx(getParentReservableInfos().doc_title)
        setEvents()
        fillData()
        calcCost()
        setVisibilityExComponents()
        // Without terms to agree to, saving is allowed right away
        if (!view!!.findViewById<LinearLayout>(R.id.lyAgreeTerms).getVisibilityEx())
            view!!.findViewById<Button>(R.id.btnReservationSave).setEnabledEx(
                true)

        // Stays 0 when no zone matches, so the picker opens on the first zone while
        // selectedReservationZone stays null. With several matches, the last one wins.
        var selectedReservationZoneIndex = 0

        getParentReservableInfos().reservablezoneinfo?.forEachIndexed { i, it ->
            if (it.reservable_zone_id.toIntEx()
                    .equals(reservationInfos?.fk_reservable_zone.toIntEx())
            ) {
                selectedReservationZoneIndex = i
                selectedReservationZone = it
                view!!.findViewById<TextView>(R.id.tvReservationZone).setTextEx(it.zone_name)
            }
        }

        // Admin mode takes precedence over isComToPay. Exactly one of the three button sets ends
        // up visible.
        if (fromAdmin) {
            view!!.findViewById<Button>(R.id.btnReservationAdminUpdate).setVisibilityEx(true)
            view!!.findViewById<Button>(R.id.btnReservationSave).setVisibilityEx(false)
            view!!.findViewById<Button>(R.id.btnPaymentSave).setVisibilityEx(false)
            view!!.findViewById<LinearLayout>(R.id.lyMTerms).setVisibilityEx(false)
            view!!.findViewById<LinearLayout>(R.id.lyReservationStatus).setVisibilityEx(true)

            // Same rule as for zones: 0 when no status matches, and the last match wins.
            var selectedReservationStatusIndex = 0

            reservationInfos?.possibletransstatusinfos?.forEachIndexed { i, it ->
                if (it.status_id.toIntEx()
                        .equals(reservationInfos?.status.toIntEx())
                ) {
                    selectedReservationStatusIndex = i
                    selectedReservationStatus = it
                    view!!.findViewById<TextView>(R.id.tvReservationStatus).setTextEx(it.status_desc)
                }
            }

            view!!.findViewById<LinearLayout>(R.id.lyReservationStatus).setOnClickListenerEx {
                requireContext().showWheelSpinnerEx(
                    this@ReservationsAddFragment.reservationInfos?.possibletransstatusinfos
                        ?: arrayListOf(),
                    "status_desc",
                    getString(R.string.str_select_judge_status),
                    selectedReservationStatusIndex
                ) { index, _ ->
                    selectedReservationStatusIndex = index
                    selectedReservationStatus =
                        reservationInfos?.possibletransstatusinfos?.getOrNull(index)
                    view!!.findViewById<TextView>(R.id.tvReservationStatus)
                        .setTextEx(selectedReservationStatus?.status_desc)
                }
            }

            view!!.findViewById<LinearLayout>(R.id.lyReservationZone).setOnClickListenerEx {
                requireContext().showWheelSpinnerEx(
                    getParentReservableInfos().reservablezoneinfo!!,
                    "zone_name",
                    getString(R.string.str_select_zone),
                    selectedReservationZoneIndex
                ) { index, _ ->
                    selectedReservationZoneIndex = index
                    selectedReservationZone =
                        getParentReservableInfos().reservablezoneinfo?.getOrNull(index)
                    view!!.findViewById<TextView>(R.id.tvReservationZone)
                        .setTextEx(selectedReservationZone?.zone_name)
                }
            }
        } else if (isComToPay) {
            view!!.findViewById<LinearLayout>(R.id.lyReservationStatus).setVisibilityEx(false)
            view!!.findViewById<LinearLayout>(R.id.lyReservationZone).setVisibilityEx(false)
            view!!.findViewById<Button>(R.id.btnReservationAdminUpdate).setVisibilityEx(false)
            view!!.findViewById<Button>(R.id.btnReservationSave).setVisibilityEx(false)
            view!!.findViewById<Button>(R.id.btnPaymentSave).setVisibilityEx(true)
            // This overrides the line above. The payment button shows only for an existing
            // reservation whose status_type is 1.
            view!!.findViewById<Button>(R.id.btnPaymentSave).setVisibilityEx(reservationInfos != null && reservationInfos?.status_type != null && reservationInfos?.status_type == 1)

        } else {
            view!!.findViewById<LinearLayout>(R.id.lyReservationZone).setVisibilityEx(false)
            view!!.findViewById<LinearLayout>(R.id.lyReservationStatus).setVisibilityEx(false)
            view!!.findViewById<Button>(R.id.btnReservationAdminUpdate).setVisibilityEx(false)
            view!!.findViewById<Button>(R.id.btnReservationSave).setVisibilityEx(true)
            view!!.findViewById<Button>(R.id.btnPaymentSave).setVisibilityEx(false)
        }

        view!!.findViewById<Button>(R.id.btnReservationSave).setOnClickListenerEx {
            saveData()
        }

        view!!.findViewById<MaterialCardView>(R.id.cvReservableDocRead).setOnClickListenerEx {
            // The document title comes from the chosen sub-type, so one must be picked first.
            if (reservable == null) {
                Toast.makeText(
                    context,
                    getString(R.string.str_select_reservation_subtype),
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@setOnClickListenerEx
            }

            WebviewTitleFragment.openFile(
                getParentReservableInfos().doc_url.toStringEx(),
                reservable!!.reserve_title
            )
        }

        view!!.findViewById<CheckBox>(R.id.chkReservationDelivered).setOnClickListener { onDeliveredClicked(this, it) }

        view!!.findViewById<Button>(R.id.btnPaymentSave).setOnClickListenerEx {
            // An existing signature skips the pad. A non-company reservation also skips it when
            // contract_type is null. Every other case signs first. Dismissing the pad places no
            // order.
            if (getReservationInfos()?.signature_image_exists.toBooleanEx())
                addOrder(getReservationInfos()!!)
            else if (!isCompanyReservations) {
                if (getParentReservableInfos().contract_type == null)
                    addOrder(getReservationInfos()!!)
                else
                    crrContx.showSignaturePadDialogEx(
                        { addOrder(getReservationInfos()!!) },
                        { }
                    )
            }
            else
                crrContx.showSignaturePadDialogEx(
                    { addOrder(getReservationInfos()!!) },
                    { }
                )
        }

        view!!.findViewById<Button>(R.id.btnReservationAdminUpdate).setOnClickListenerEx {
            saveData()
        }

        // The flag is cleared before this last calcCost, so this call always runs with
        // isBindMainData false.
        isBindMainData = false
        calcCost()

        view!!.findViewById<LinearLayout>(R.id.lySubType).setOnClickListenerEx {
            // The sub-type can be changed only when canEditMobile is set. The row and its label
            // open the same picker.
            if (!canEditMobile)
                return@setOnClickListenerEx

            showWheelSpinner_SubType()
        }

        view!!.findViewById<TextView>(R.id.tvSubType).setOnClickListenerEx {
            if (!canEditMobile)
                return@setOnClickListenerEx

            showWheelSpinner_SubType()
        }

        // Loads the description on first use, then toggles it open and closed
        view!!.findViewById<ImageView>(R.id.btnShowDetails).setOnClickListenerEx {

            // The description is requested on each tap until isWebViewLoaded becomes true. -1 is
            // passed when reserve_id is null.
            if (!isWebViewLoaded)
                getDescription(getParentReservableInfos().reserve_id ?: -1)

            val mWebView = view!!.findViewById<WebView>(R.id.mWebView)
            mWebView.setVisibilityEx(mWebView.getVisibilityEx().not())
            val btnShowDetails = view!!.findViewById<ImageView>(R.id.btnShowDetails)
            // Adding 180 on each tap flips the arrow back and forth in step with the WebView
            // visibility.
            btnShowDetails.rotation = btnShowDetails.rotation + 180f
        }

        MyApp.showWaiting(false)

    }
}
