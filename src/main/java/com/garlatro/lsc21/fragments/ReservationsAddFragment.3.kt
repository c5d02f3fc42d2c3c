package com.garlatro.lsc21.fragments

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.DB.Models.ReservationStatus
import com.garlatro.lsc21.Extentions.LsQuantity
import com.garlatro.lsc21.Extentions.enabledEx
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.formatEx
import com.garlatro.lsc21.Extentions.px
import com.garlatro.lsc21.Extentions.readOnlyEx
import com.garlatro.lsc21.Extentions.setImageEx
import com.garlatro.lsc21.Extentions.textEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toDateTimeEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.visibilityEx
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.custom_components.RadioBtn
import java.util.Date

/**
 * Form for adding a reservation or editing an existing one, with fields gated by the parent
 * reservable's visibility flags.
 */
class ReservationsAddFragment : MasterFragment() {

    private var fromDate: Date? = null
    private var toDate: Date? = null
    private var arriveDate: Date? = null
    private var leaveDate: Date? = null
    private var commercialLicenseExpiryDate: Date? = null

    private lateinit var lsQuantity: LsQuantity

    private var reservationInfos: ReservationInfos? = null
    private var selectSubTypeIndex = 0
    private var subTypeList: ArrayList<ReservableInfos>? = null
    private var selectSubType: ReservableInfos? = null
    private var reservable: ReservableInfos? = null
    private var canEditMobile = false
    private var isCompanyReservations = false




    /**
     * Fills the form from the signed-in participant, then from reservationInfos when editing. A
     * new reservation keeps Save disabled and shows the terms agreement; an existing one enables
     * Save and hides the terms.
     */
    fun fillData() {


        // Admins get a hint instead of their own name, since they fill in the authority's name.
        if (shpParticipant.isAdmin) {
            view!!.findViewById<EditText>(R.id.etUserName).hint = getString(R.string.authority_name)
        }
        else view!!.findViewById<EditText>(R.id.etUserName).textEx = shpParticipant.name

        view!!.findViewById<EditText>(R.id.etEmail).textEx = shpParticipant.email

        if (reservationInfos == null) {
            view!!.findViewById<Button>(R.id.btnReservationSave).enabledEx = false
            view!!.findViewById<LinearLayout>(R.id.lyAgreeTerms).visibilityEx = true
        } else {
            view!!.findViewById<Button>(R.id.btnReservationSave).enabledEx = true
            view!!.findViewById<LinearLayout>(R.id.lyAgreeTerms).visibilityEx = false

            reservationInfos?.let { infos ->

                // Admins may always edit; others only while the reservation is new,
                // or approved when it is not a company reservation
                canEditMobile = shpParticipant.isAdmin || infos.status.toIntEx() == ReservationStatus.NEW.value || (infos.status.toIntEx() == ReservationStatus.APPROVED.value && !isCompanyReservations)
                // This must run before the identity and owner-mobile lines below, which are shown
                // only while this section is visible.
                if (!canEditMobile)
                    view!!.findViewById<LinearLayout>(R.id.lyMIsParticipantOwner).visibilityEx = false



                view!!.findViewById<EditText>(R.id.etNotes).textEx = infos.notes


                // Each field is copied from the reservation only when the parent reservable marks
                // it visible; hidden fields keep their defaults.
                if (getParentReservableInfos().name_visible.toBooleanEx()) view!!.findViewById<EditText>(R.id.etUserName).textEx = infos.name
                if (getParentReservableInfos().email_visible.toBooleanEx()) view!!.findViewById<EditText>(R.id.etEmail).textEx = infos.email
                if (getParentReservableInfos().company_owner_name_visible.toBooleanEx())
                    view!!.findViewById<EditText>(R.id.etOwnerName).textEx = infos.company_owner_name
                if (getParentReservableInfos().company_name_visible.toBooleanEx())
                    view!!.findViewById<EditText>(R.id.etCompanyName).textEx = infos.company_name
                if (getParentReservableInfos().instagram_visible.toBooleanEx())
                    view!!.findViewById<EditText>(R.id.etInstagram).textEx = infos.instagram
                if (getParentReservableInfos().price_list_visible.toBooleanEx())
                    view!!.findViewById<EditText>(R.id.etPriceListUrl).textEx = infos.price_list_url
                if (getParentReservableInfos().quantity_visible.toBooleanEx())
                    lsQuantity._txt.textEx = infos.quantity.toIntEx().toStringEx()
                if (getParentReservableInfos().start_date_visible.toBooleanEx()) {
                    view!!.findViewById<TextView>(R.id.etFromDate).textEx = infos.start_date.fsToFormatDateEx()
                    // The date is parsed back from the displayed text, so fromDate holds only what
                    // the display format keeps, not the raw stored value.
                    fromDate = view!!.findViewById<TextView>(R.id.etFromDate).textEx.toDateTimeEx()
                }
                if (getParentReservableInfos().end_date_visible.toBooleanEx()) {
                    view!!.findViewById<TextView>(R.id.etToDate).textEx = infos.end_date.fsToFormatDateEx()
                    toDate = view!!.findViewById<TextView>(R.id.etToDate).textEx.toDateTimeEx()
                }
                if (getParentReservableInfos().checkinout_visible.toBooleanEx()) {
                    view!!.findViewById<TextView>(R.id.etArrivedDate).textEx = infos.check_in_time.fsToFormatDateEx()
                    arriveDate = view!!.findViewById<TextView>(R.id.etArrivedDate).textEx.toDateTimeEx()
                }
                // Check-out uses the same checkinout_visible flag as check-in, so both are filled
                // together or not at all.
                if (getParentReservableInfos().checkinout_visible.toBooleanEx()) {
                    view!!.findViewById<TextView>(R.id.etLeaveDate).textEx = infos.check_out_time.fsToFormatDateEx()
                    leaveDate = view!!.findViewById<TextView>(R.id.etLeaveDate).textEx.toDateTimeEx()
                }
                if (getParentReservableInfos().comm_reg_end_visible.toBooleanEx()) {
                    view!!.findViewById<TextView>(R.id.etCommercialLicenseExpiryDate).textEx =
                        infos.comm_reg_end_date.fsToFormatDateEx()
                    commercialLicenseExpiryDate = view!!.findViewById<TextView>(R.id.etCommercialLicenseExpiryDate).textEx.toDateTimeEx()
                }
                if (getParentReservableInfos().id_card_visible.toBooleanEx())
                    view!!.findViewById<ImageView>(R.id.imgIdentity).setImageEx(infos.id_card_image, 300.px, 100.px)
                if (getParentReservableInfos().truck_image1_visible.toBooleanEx())
                    view!!.findViewById<ImageView>(R.id.imgTruckImage1).setImageEx(infos.truck_image1, 300.px, 100.px)
                if (getParentReservableInfos().truck_image2_visible.toBooleanEx())
                    view!!.findViewById<ImageView>(R.id.imgTruckImage2).setImageEx(infos.truck_image2, 300.px, 100.px)
                if (getParentReservableInfos().truck_image3_visible.toBooleanEx())
                    view!!.findViewById<ImageView>(R.id.imgTruckImage3).setImageEx(infos.truck_image3, 300.px, 100.px)
                if (getParentReservableInfos().logo_visible.toBooleanEx())
                    view!!.findViewById<ImageView>(R.id.imgLogo).setImageEx(infos.logo, 300.px, 100.px)
                if (getParentReservableInfos().comm_reg_visible.toBooleanEx())
                    view!!.findViewById<ImageView>(R.id.imgCommercialRegister).setImageEx(infos.comm_reg_image, 300.px, 100.px)
                // District and region load only when their layouts are already visible, so their
                // visibility must be set before fillData runs.
                if (view!!.findViewById<LinearLayout>(R.id.lyMReservationDistrict).visibilityEx) loadDistrict()
                if (view!!.findViewById<LinearLayout>(R.id.lyMReservationRegion).visibilityEx) loadRegion()
                view!!.findViewById<EditText>(R.id.etCommercialRegisterNo).textEx = infos.comm_reg_no
                view!!.findViewById<EditText>(R.id.etPlateNo).textEx = infos.plate_no
                view!!.findViewById<EditText>(R.id.etParkingNo).textEx = infos.parking_no
                view!!.findViewById<EditText>(R.id.etElecMeterNo).textEx = infos.elec_meter_no
                view!!.findViewById<EditText>(R.id.etTentNo).textEx = infos.tent_no
                view!!.findViewById<TextView>(R.id.tvPersonCount_Counter).textEx =
                    infos.persons_count?.toStringEx()
                view!!.findViewById<EditText>(R.id.etStickerNo).textEx = infos.sticker_no
                view!!.findViewById<EditText>(R.id.etReservationDeliveredValue).textEx = infos.delivery_insurance_fees.toDoubleEx().formatEx()
                view!!.findViewById<CheckBox>(R.id.chkReservationDelivered).isChecked = infos.delivered.toBooleanEx()
                // Once delivered, the checkbox is disabled so delivery cannot be undone from here.
                if (infos.delivered.toBooleanEx()) view!!.findViewById<CheckBox>(R.id.chkReservationDelivered).enabledEx = false

                // A positive stored fee locks the field so an entered insurance amount cannot be
                // changed.
                if (infos.delivery_insurance_fees.toIntEx() > 0) view!!.findViewById<EditText>(R.id.etReservationDeliveredValue).readOnlyEx()
                view!!.findViewById<RadioBtn>(R.id.rbYes).isChecked = infos.is_participant_owner.toBooleanEx()
                view!!.findViewById<RadioBtn>(R.id.rbNo).isChecked = !infos.is_participant_owner.toBooleanEx()
                // Identity and owner mobile are shown only when the owner section is visible and
                // "No" is selected, so a non-owner must supply them.
                view!!.findViewById<LinearLayout>(R.id.lyMIdentity).visibilityEx = view!!.findViewById<LinearLayout>(R.id.lyMIsParticipantOwner).visibilityEx && view!!.findViewById<RadioBtn>(R.id.rbNo).isChecked
                view!!.findViewById<LinearLayout>(R.id.lyMOwnerMobile).visibilityEx = view!!.findViewById<LinearLayout>(R.id.lyMIsParticipantOwner).visibilityEx && view!!.findViewById<RadioBtn>(R.id.rbNo).isChecked
                // Preselect the sub type this reservation belongs to
                selectSubTypeIndex = subTypeList?.indexOfFirst {
                    it.reserve_id == infos.fk_reservable
                }?: -1
                selectSubType = subTypeList?.getOrNull(selectSubTypeIndex)
                view!!.findViewById<TextView>(R.id.tvSubType).textEx = selectSubType?.reserve_title
                // reservable is replaced only when a match was found; otherwise it keeps its
                // earlier value.
                selectSubType?.let {
                    reservable = selectSubType
                }

            }
        }
        // Runs for both new and existing reservations, after any overwrite from the reservation,
        // so a non-empty email is always locked read-only.
        if (view!!.findViewById<EditText>(R.id.etEmail).textEx.toStringEx().length > 0) view!!.findViewById<EditText>(R.id.etEmail).readOnlyEx()
    }

}
