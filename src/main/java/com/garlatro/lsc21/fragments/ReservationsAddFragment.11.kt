package com.garlatro.lsc21.fragments

import android.util.Log
import android.widget.Toast
import com.garlatro.lsc21.Adapters.ReservableServicesAdapter
import com.garlatro.lsc21.DB.Models.Cities
import com.garlatro.lsc21.DB.Models.DistrictInfo
import com.garlatro.lsc21.DB.Models.IMAGE
import com.garlatro.lsc21.DB.Models.Order
import com.garlatro.lsc21.DB.Models.RegionInfo
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.ReservableZoneInfo
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.DB.Models.ReservationStatus
import com.garlatro.lsc21.DB.Models.Reservations
import com.garlatro.lsc21.Extentions.LsQuantity
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.Extentions.dialog.showSignaturePadDialogEx
import com.garlatro.lsc21.Extentions.dialog.showSuccessDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.Utility.ENUM_PAYMENT_TYPE
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.crrContx
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_reservations_add.*

// This file shows part of the class ReservationsAddFragment: the code that
// saves a new reservation, uploads its images, shows the result dialogs and
// returns to the reservation list.
// Members used here and declared in other parts of the class:
//   val parentReservableInfos: ReservableInfos
//   val name: String
//   companion object
class ReservationsAddFragment : MasterFragment() {

    var count: Int = 0
    var maxCount: Int = 0

    private var reservable: ReservableInfos? = null
    var isCompanyReservations: Boolean = false
    private var selectedPlateCity: Cities? = null
    private var selectedCity: Cities? = null
    private var selectedDisctrict: DistrictInfo? = null
    private var selectedRegion: RegionInfo? = null
    private var selectedReservationZone: ReservableZoneInfo? = null
    var isAddedByAdmin: Boolean = false
    private lateinit var lsQuantity: LsQuantity
    private lateinit var lsPersonCount: LsQuantity
    private var serviceAdp: ReservableServicesAdapter? = null
    var totalCost: Double = 0.0
    private var fromAdmin = false

    // Creates a new reservation request from the form fields, then uploads its images.
    fun add(imgList: ArrayList<ImageUpload>, ownerMobile: String?) {
        // Without a selected reservable there is no id to send, so the request stops here before
        // any field is read.
        if (reservable == null) {
            Toast.makeText(requireContext(), getString(R.string.str_select_reservation_subtype), Toast.LENGTH_SHORT).show()
            return
        }

        val reservableId = reservable?.reserve_id.toIntEx()
        val userName = toStringEx(etUserName.getTextEx())
        // The owner's mobile is only sent when "No" is selected
        val ownerMobileValue = if (rbNo.isChecked) ownerMobile else null
        val fromDate = toStringEx(etFromDate.getTextEx())
        val toDate = toStringEx(etToDate.getTextEx())

        val arrivedDate = toStringEx(etArrivedDate.getTextEx())
        val leaveDate = toStringEx(etLeaveDate.getTextEx())

        val email = toStringEx(etEmail.getTextEx())
        val ownerName = toStringEx(etOwnerName.getTextEx())
        val commercialRegisterNo = toStringEx(etCommercialRegisterNo.getTextEx())
        val plateNo = toStringEx(etPlateNo.getTextEx())
        val parkingNo = toStringEx(etParkingNo.getTextEx())
        val elecMeterNo = toStringEx(etElecMeterNo.getTextEx())
        val tentNo = toStringEx(etTentNo.getTextEx())
        val stickerNo = toStringEx(etStickerNo.getTextEx())
        val commercialLicenseExpiryDate = toStringEx(etCommercialLicenseExpiryDate.getTextEx())

        val plateCityId = selectedPlateCity?.city_id
        val cityId = selectedCity?.city_id
        val districtId = selectedDisctrict?.district_id
        val regionId = selectedRegion?.region_id
        val companyName = toStringEx(etCompanyName.getTextEx())
        val instagram = toStringEx(etInstagram.getTextEx())
        val priceList = toStringEx(etPriceListUrl.getTextEx())
        val notes = toStringEx(etNotes.getTextEx())
        // Quantity and person count are sent only when their layouts are visible; otherwise they
        // go as null rather than the control's value.
        val reservationQuantity = if (lyMReservationQuantity.getVisibilityEx()) lsQuantity.get() else null
        val personCount = if (lyMPersonCount.getVisibilityEx()) lsPersonCount.get() else null

        val reservableZoneId = selectedReservationZone?.reservable_zone_id

        val isReservationDelivered = chkReservationDelivered.isChecked
        val reservationDeliveredValue = etReservationDeliveredValue.getTextEx().toDoubleEx()
        // Falls back to an empty list when the services adapter was never set, so the request
        // always carries a list.
        val reservationSubTypes = serviceAdp?.getData() ?: arrayListOf()
        // Reservations added by an admin are sent with the PAID status; all others leave the
        // status null.
        ReservationInfos.add(
            reservableId,
            userName,
            ownerMobileValue,
            fromDate,
            toDate,

            arrivedDate,
            leaveDate,

            email,
            ownerName,
            commercialRegisterNo,
            plateNo,
            parkingNo,
            elecMeterNo,
            tentNo,
            stickerNo,
            commercialLicenseExpiryDate,

            plateCityId,
            cityId,
            districtId,
            regionId,
            companyName,
            instagram,
            priceList,
            notes,

            reservationQuantity,
            personCount,
            totalCost,
            isCompanyReservations,

            reservableZoneId,
            isReservationDelivered,
            reservationDeliveredValue,
            reservationSubTypes,

            if (isAddedByAdmin) ReservationStatus.PAID.value else null
        ) { isSuccess, code, responseBody ->
            if (isSuccess) {
                // A success without a body gives no reservation id to attach images to, so the
                // general error is shown instead. A failed request shows nothing here.
                if (responseBody != null) {
                    // Type 0 marks this as an add, which showMassage uses to pick the add branch
                    // over the edit message.
                    uploadImg(imgList, responseBody, 0)
                } else crrContx.showErrorDialogEx(getString(R.string.err_general))
            }
        }
    }


    // Asks the user to confirm, then creates a payment order for the reservation.
    fun addOrder(reservationInfos: ReservationInfos) {

        // A zero total creates no order and shows no confirmation dialog.
        if (totalCost == 0.0)
            return

        crrContx.showConfirmDialogEx(
            getString(R.string.str_confirm_reservation_detail),
            getString(R.string.str_confirm_reservation),
            true,
            {
                // The reservation must already have an id here; the order is tied to it.
                Order.add2(totalCost,
                    ENUM_PAYMENT_TYPE.reservationFees,
                    reservationInfos.reservation_id!!, name) { isSuccess, code, responseBody, _ ->
                    if (isSuccess) {
                        // An empty order id is stored as "-1", and "-1" or null reaches
                        // goToPayment as a null order id. For example, "57" is passed as 57, and
                        // "" becomes "-1" and is passed as null.
                        reservationInfos.order_id = if (responseBody.isNullOrEmpty()) "-1" else responseBody
                        goToPayment(
                            crrContx, reservationInfos, Gson().toJson(reservationInfos),
                            ENUM_PAYMENT_TYPE.invoice.value,
                            null, false, false, false, null,
                            if (reservationInfos.order_id == null || reservationInfos.order_id == "-1") null else reservationInfos.order_id!!.toInt(),
                            onCancel = { goBackToPreviousFragment() }
                        )

                    } else {
                        crrContx.showErrorDialogEx(getString(R.string.err_general_param, "$TAG : ${code.toString() + " : " + responseBody}"))

                    }
                }
            },
            onCancel = {}
        )


    }

    // Uploads the selected images one at a time and shows the result message after the last one.
    fun uploadImg(imgList: ArrayList<ImageUpload>, reservation: ReservationInfos, type: Int) {
        // With no images, showMassage still runs the count == maxCount check, so count must
        // already equal maxCount for the message to appear.
        if (imgList.size == 0) {
            showMassage(reservation, type)
        } else {

            // Each item is uploaded from its raw image data when present, otherwise from its image
            // view.
            if (imgList[count].img != null) {
                IMAGE.upload(
                    imgList[count].type,
                    reservation.reservation_id!!,
                    imgList[count].img!!,
                    imgList[count].ext
                ) { isSuccess, code ->
                    if (isSuccess) {
                        // The count field is both the index of the next image and the progress
                        // counter. Each upload starts only after the previous one succeeds. After
                        // a failed upload, count stays put and showMassage is not called.
                        count++
                        if (count < imgList.size) {
                            uploadImg(imgList, reservation, type)
                        } else {
                            showMassage(reservation, type)
                        }
                    }
                }

            } else {
                IMAGE.upload(
                    imgList[count].type,
                    reservation.reservation_id!!,
                    imgList[count].imgView
                ) { isSuccess, code ->
                    if (isSuccess) {
                        count++
                        if (count < imgList.size) {
                            uploadImg(imgList, reservation, type)
                        } else {
                            showMassage(reservation, type)
                        }
                    }
                }
            }

        }
    }


    // Once all uploads are done, shows the add/edit success message, or asks for a signature
    // and continues to the order for paid reservations.
    fun showMassage(reservationInfos: ReservationInfos, type: Int) {
        // The message and the waiting state are handled only once count reaches maxCount. For
        // example, with three images and maxCount 3, this runs after the third successful upload.
        if (count == maxCount) {
            MyApp.showWaiting(false)
            if (type == 0) {

                // Company and admin requests, and requests with a zero total, end with a success
                // message and no payment. Other requests go on to an order, with a signature first
                // when the parent reservable has a contract type.
                if (isCompanyReservations || isAddedByAdmin)
                    crrContx.showSuccessDialogEx(getString(R.string.str_request_added_successfully), getString(R.string.str_success)) {
                        // The form is left first, and the list is refreshed only for users who are
                        // not admins.
                        MainActivity.onBackPressed()
                        if (!isAddedByAdmin)
                            goToMyReservations()
                    }
                else
                    if (reservationInfos.total_cost == 0.0)
                        crrContx.showSuccessDialogEx(getString(R.string.str_request_added_successfully), getString(R.string.str_success)) {
                            MainActivity.onBackPressed()
                            if (!isAddedByAdmin)
                                goToMyReservations()
                        }
                    else
                        if (parentReservableInfos.contract_type != null)
                            crrContx.showSignaturePadDialogEx(
                                onSign = { signPath ->
                                    crrContx.showWaiting()
                                    MyApp.uploadSignPath(reservationInfos.reservation_id!!, signPath).invokeOnCompletion {
                                        // The order is requested once the signature upload
                                        // completes; the upload result is not checked here.
                                        crrContx.dismissWaiting()
                                        addOrder(reservationInfos)
                                    }
                                },
                                onCancel = {})


                        else {
                            Log.d(TAG, "showMassage: request addOrder()")
                            addOrder(reservationInfos)
                        }


            } else {


                // Edits made from admin keep the user on this screen after the message.
                if (fromAdmin)
                    crrContx.showSuccessDialogEx(
                        getString(R.string.str_request_edit_successfully),
                        getString(R.string.str_success)
                    ) {

                    }
                else
                    crrContx.showSuccessDialogEx(
                        getString(R.string.str_request_edit_successfully),
                        getString(R.string.str_success)
                    ) {
                        MainActivity.onBackPressed()
                        if (!isAddedByAdmin)
                            goToMyReservations()
                    }
            }
        }
    }
    
    
    // Reloads the reservations list and the available reservable categories after a successful request flow.
    fun goToMyReservations() {
        // The first page of reservations is loaded first, then the reservable categories. The
        // callback runs only if both requests succeed.
        Reservations.getPerPage(1, isCompanyReservations, false) { isSuccess, code, data, currentPage ->
            if (isSuccess)
                ReservableInfos.get(isCompanyReservations) { isSuccess, code, responseBody ->
                    if (isSuccess) {
                        myReservationsCallback(data, responseBody!!, currentPage)
                    }
                }
        }
    }

}
