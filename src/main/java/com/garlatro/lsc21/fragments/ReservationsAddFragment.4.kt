package com.garlatro.lsc21.fragments

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.readOnlyEx
import com.garlatro.lsc21.Extentions.setEnabledEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.ENUM_EDIT_MODE
import com.garlatro.lsc21.Utility.ENUM_RESERVATIONS_STATUS_TYPE
import com.garlatro.lsc21.custom_components.RadioBtn
import kotlinx.android.synthetic.main.fragment_reservations_add.*

/**
 * Visibility and edit-mode handling for the reservation form fields, and the
 * helper that applies it to a single field row.
 */
class ReservationsAddFragment : MasterFragment() {
    var isCompanyReservations = false

    var reservationInfos: ReservationInfos? =null
    var canEditMobile =true
    var isAddedByAdmin = false
    var isComToPay         :Boolean = false


    fun setVisibilityExComponents() {


        // Shown only to admins on company reservations whose delivered box is checked.
        setVisibilityEx(lyMReservationDeliveredValue,
            chkReservationDelivered.isChecked && isCompanyReservations && shpParticipant.isAdmin,)
        // These three are hidden on every call, whatever the server flags say.
        setVisibilityEx(lyMIdentity, false)
        setVisibilityEx(lyMOwnerMobile, false)
        setVisibilityEx(mWebView, false)


        // User
        setVzFCompEx(layout = lyMUserName,          vw = etUserName,                 visible = getParentReservableInfos().name_visible,                  editMode = getParentReservableInfos().name_edit_mode)

        // User- Company
        setVzFCompEx(layout = lyMOwnerName,         vw = etOwnerName,                 visible = getParentReservableInfos().company_owner_name_visible,                  editMode = getParentReservableInfos().company_owner_name_edit_mode       )
        setVzFCompEx(layout = lyMCompanyName,       vw = etCompanyName,                   visible = getParentReservableInfos().company_name_visible,                        editMode = getParentReservableInfos().company_name_edit_mode       )

        // Date
        setVzFCompEx(layout = lyMFromDate,      vw = etFromDate,      visible = getParentReservableInfos().start_date_visible,          editMode = getParentReservableInfos().start_date_edit_mode          )
        setVzFCompEx(layout = lyMToDate,        vw = etToDate,        visible = getParentReservableInfos().end_date_visible,            editMode = getParentReservableInfos().end_date_edit_mode          )
        // Arrival and leave rows share the checkinout flags, so they always show or hide together.
        setVzFCompEx(layout = lyMArrivedDate,   vw = etArrivedDate,   visible = getParentReservableInfos().checkinout_visible,           editMode = getParentReservableInfos().checkinout_edit_mode          )
        setVzFCompEx(layout = lyMLeaveDate,     vw = etLeaveDate,     visible = getParentReservableInfos().checkinout_visible,           editMode = getParentReservableInfos().checkinout_edit_mode          )

        // Visibility has its own flag, but the edit mode is shared with the commercial register
        // fields.
        setVzFCompEx(layout = lyMCommercialLicenseExpiryDate,vw = etCommercialLicenseExpiryDate,   visible = getParentReservableInfos().comm_reg_end_visible,     editMode = getParentReservableInfos().comm_reg_edit_mode          )

        // User- Company
        if (canEditMobile)
            // When canEditMobile is false this row's visibility is not touched here. A null flag
            // hides it.
            setVisibilityEx(lyMIsParticipantOwner, getParentReservableInfos().is_participant_owner_visible?:false)

        // Others
        setVzFCompEx(layout = lyMCommercialRegister,      vw = imgCommercialRegister,       visible = getParentReservableInfos().comm_reg_visible,          editMode = getParentReservableInfos().comm_reg_edit_mode)


        //Agree Terms
        setVzFCompEx(layout = lyAgreeTerms,               vw = lyAgreeTerms,                visible = getParentReservableInfos().terms_visible,             editMode = getParentReservableInfos().terms_edit_mode)
        // Must follow the terms row call, since it reads that row's final visibility. Both save
        // buttons stay disabled while the terms row is shown.
        setEnabledEx( btnReservationSave                  , !getVisibilityEx(lyAgreeTerms) )
        setEnabledEx( btnReservationAdminUpdate           , !getVisibilityEx(lyAgreeTerms) )

        Log.d(TAG, "setVisibilityExComponents: lyAgreeTerms.visibilityEx= ${getVisibilityEx(lyAgreeTerms)}")


        // Email , person and qty
        setVzFCompEx(layout = lyMEmail,               vw = etEmail,                    visible = getParentReservableInfos().email_visible,                       editMode = getParentReservableInfos().email_edit_mode)

        // Both buttons share one row, so the second call repeats the row decisions. Only the
        // button it handles differs.
        setVzFCompEx(layout = lyMReservationQuantity, vw = imgQuantityMinus,           visible = getParentReservableInfos().quantity_visible,                    editMode = getParentReservableInfos().quantity_edit_mode)
        setVzFCompEx(layout = lyMReservationQuantity, vw = imgQuantityPlus,            visible = getParentReservableInfos().quantity_visible,                    editMode = getParentReservableInfos().quantity_edit_mode)
        // Same shared-row pattern as quantity, with the person-count flags.
        setVzFCompEx(layout = lyMPersonCount,         vw = imgPersonCountMinus,        visible = getParentReservableInfos().persons_count_visible,               editMode = getParentReservableInfos().persons_count_edit_mode)
        setVzFCompEx(layout = lyMPersonCount,         vw = imgPersonCountPlus,         visible = getParentReservableInfos().persons_count_visible,               editMode = getParentReservableInfos().persons_count_edit_mode)

        setVzFCompEx(layout = lyMTruckImage1,           vw = imgTruckImage1,            visible = getParentReservableInfos().truck_image1_visible,               editMode = getParentReservableInfos().truck_image1_edit_mode)
        setVzFCompEx(layout = lyMTruckImage2,           vw = imgTruckImage2,            visible = getParentReservableInfos().truck_image2_visible,               editMode = getParentReservableInfos().truck_image2_edit_mode)
        setVzFCompEx(layout = lyMTruckImage3,           vw = imgTruckImage3,            visible = getParentReservableInfos().truck_image3_visible,               editMode = getParentReservableInfos().truck_image3_edit_mode)

        setVzFCompEx(layout = lyMLogo,                  vw = imgLogo,                   visible = getParentReservableInfos().logo_visible,                       editMode = getParentReservableInfos().logo_edit_mode)

        setVzFCompEx(layout = lyMInstagram,           vw = etInstagram,             visible = getParentReservableInfos().instagram_visible,               editMode = getParentReservableInfos().instagram_edit_mode)
        setVzFCompEx(layout = lyMPriceListUrl,        vw = etPriceListUrl,          visible = getParentReservableInfos().price_list_visible,               editMode = getParentReservableInfos().price_list_edit_mode)


        // Date checking needs both ends, so the button appears only when both date rows are
        // visible.
        setVisibilityEx(btnCheckDate,               getParentReservableInfos().end_date_visible.toBooleanEx()    && getParentReservableInfos().start_date_visible.toBooleanEx()    )


        //Specification
        setVzFCompEx(layout = lyMReservationCity,       vw = tvReservationCity,            visible = getParentReservableInfos().comm_reg_visible  ,               editMode = getParentReservableInfos().comm_reg_edit_mode)

        setVzFCompEx(layout = lyMPlateCity,             vw = tvPlateCity,                  visible = getParentReservableInfos().plate_city_visible  ,             editMode = getParentReservableInfos().plate_city_edit_mode)

        setVzFCompEx(layout = lyMCommercialRegisterNo,  vw = etCommercialRegisterNo,       visible = getParentReservableInfos().comm_reg_visible  ,               editMode = getParentReservableInfos().comm_reg_edit_mode)
        setVzFCompEx(layout = lyMPlateNo,               vw = etPlateNo,                    visible = getParentReservableInfos().plate_no_visible ,               editMode = getParentReservableInfos().plate_no_edit_mode)
        setVzFCompEx(layout = lyMStickerNo,             vw = etStickerNo,                  visible = getParentReservableInfos().sticker_no_visible ,             editMode = getParentReservableInfos().sticker_no_edit_mode)

        setVzFCompEx(layout = lyMParkingNo,             vw = etParkingNo,                  visible = getParentReservableInfos().parking_no_visible ,             editMode = getParentReservableInfos().parking_no_edit_mode)
        setVzFCompEx(layout = lyMElecMeterNo,           vw = etElecMeterNo,                visible = getParentReservableInfos().elec_meter_no_visible ,          editMode = getParentReservableInfos().elec_meter_no_edit_mode )
        setVzFCompEx(layout = lyMTentNo,                vw = etTentNo,                     visible = getParentReservableInfos().tent_no_visible ,                editMode = getParentReservableInfos().tent_no_edit_mode )

        setVzFCompEx(layout = lyMReservationZone,       vw = lyReservationZone,             visible = getParentReservableInfos().zone_visible,                  editMode = getParentReservableInfos().zone_edit_mode)

        // Notes are always visible. Admins can edit them; for others, read-only mode hides the row
        // until a reservation is loaded.
        setVzFCompEx(layout = lyMNotes,                  vw = etNotes,                      visible = true ,   editMode = if (shpParticipant.isAdmin) ENUM_EDIT_MODE.adminOnly else ENUM_EDIT_MODE.readonly )

        // This runs after every field call, so for these four views its result replaces any
        // earlier enabled state, including the disable applied when canEditMobile is false. A
        // status above approved locks quantity and dates.
        reservationInfos?.apply {
            var isEditMode = status_type.toIntEx() <= ENUM_RESERVATIONS_STATUS_TYPE.approved
            setEnabledEx( imgQuantityMinus ,isEditMode )
            setEnabledEx( imgQuantityPlus ,isEditMode )
            setEnabledEx( etFromDate ,isEditMode )
            setEnabledEx( etToDate ,isEditMode )
        }

    }


    // Applies one field's visible flag and edit mode to its row. Every path past the null check
    // sets layout.tag to a Boolean, which stays on the row.
    private fun setVzFCompEx(layout: LinearLayout?,
                             vw: View?,
                             visible  :Boolean?,
                             editMode :Int?,
                             vw2:View?=null){

        Log.d(TAG, "setVzFCompEx: ${resources.getResourceName(vw?.id?:0)} : \nvisibility: $visible\neditMode:$editMode")

        // A null layout returns before anything else, so even with canEditMobile false its views
        // are left enabled.
        if(layout==null) return


        // Disables the views before any visibility decision. No later branch re-enables them.
        if (!canEditMobile) {
            vw?.apply { setEnabledEx(this,false) }
            vw2?.apply { setEnabledEx(this,false) }
        }

        if (!visible.toBooleanEx()) {
            setVisibilityEx(layout,false)
            // The same tag rule applies to hidden rows and to rows in everyone mode: true for
            // non-admins, or for admins when isAddedByAdmin is set.
            layout.tag = (!shpParticipant.isAdmin || isAddedByAdmin)
            return
        }
        else if (isComToPay) {
            vw?.apply { setEnabledEx(this,false) }
            vw2?.apply { setEnabledEx(this,false) }
            layout.tag=false
            return
        }



        when (editMode) {
            ENUM_EDIT_MODE.everyone -> {
                setVisibilityEx(layout,true)
                layout.tag =(!shpParticipant.isAdmin || isAddedByAdmin)
            }


            ENUM_EDIT_MODE.readonly -> {
                // A read-only row has nothing to show on a new form, so it appears only when
                // reservationInfos is loaded.
                setVisibilityEx(layout, reservationInfos != null)
                layout.tag =  false

                // Admins keep an ImageView's click handler and the radio buttons stay enabled;
                // non-admins get a no-op listener and disabled radios.
                if (vw is EditText) {
                    readOnlyEx(vw)
                }
                else if (vw is ImageView && !shpParticipant.isAdmin)
                { vw.setOnClickListenerEx { } }
                else if (vw is RadioBtn && vw2 is RadioBtn && !shpParticipant.isAdmin){ vw.isEnabled = false; vw2.isEnabled = false }
            }

            // Admins always see and edit the row. Others get it read-only, and only for an
            // existing reservation.
            ENUM_EDIT_MODE.adminOnly -> {
                layout.tag = false
                if (shpParticipant.isAdmin) {
                    setVisibilityEx(layout,true)
                } else {
                    setVisibilityEx(layout, reservationInfos != null)
                    if (vw is EditText) {
                        readOnlyEx(vw)
                    }
                    else if (vw is ImageView)
                    { vw.setOnClickListenerEx { } }
                    else if (vw is RadioBtn && vw2 is RadioBtn){ vw.isEnabled = false; vw2.isEnabled = false }
                }
            }

            // Non-admins always see participant rows. Admins see them only for an existing
            // reservation. Unlike the other modes, tag is true in both cases.
            ENUM_EDIT_MODE.participantOnly -> {
                if (!shpParticipant.isAdmin) {
                    // المشارك العادي:
                    setVisibilityEx(layout, true)

                } else {
                    // لأدمن: اعرضه فقط إن وُجد reservationInfos
                    setVisibilityEx(layout, reservationInfos != null)
                    // In this admin branch only an EditText is made read-only; images and radio
                    // buttons keep their behaviour.
                    if (vw is EditText) {
                        // في حالة الأدمن نجعله قابلاً للقراءة فقط
                        readOnlyEx(vw)
                    } else if (vw is ImageView && !shpParticipant.isAdmin) {
                        vw.setOnClickListenerEx { }
                    } else if (vw is RadioBtn && vw2 is RadioBtn && !shpParticipant.isAdmin) {
                        vw.isEnabled = false
                        vw2.isEnabled = false
                    }
                }

                // اجعل الـ layout يحمل tag = true
                layout.tag = true
            }

            else -> {
                setVisibilityEx(layout, false)
                layout.tag =  !shpParticipant.isAdmin || isAddedByAdmin
            }

        }

    }


}
