package com.garlatro.lsc21.fragments

import android.util.Log
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.DB.Models.Cities
import com.garlatro.lsc21.DB.Models.Countries
import com.garlatro.lsc21.DB.Models.DistrictInfo
import com.garlatro.lsc21.DB.Models.PossibleTransStatusInfos
import com.garlatro.lsc21.DB.Models.RegionInfo
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.ReservableServiceInfo
import com.garlatro.lsc21.DB.Models.ReservableZoneInfo
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.DB.Models.ReservationServiceInfos
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.toDateTimeEx
import com.garlatro.lsc21.Extentions.toServerFormatDateEx
import com.garlatro.lsc21.Extentions.LsQuantity
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.Utility.ENUM_IMAGE_TYPE
import com.garlatro.lsc21.custom_components.RadioBtn

import java.io.File
import java.util.ArrayList

/**
 * Screen for creating or editing a reservation. A null reservationInfos means a new reservation;
 * otherwise saveData writes the form back into that object and updates it.
 */
class ReservationsAddFragment : MasterFragment()
{
    private var maxCount                : Int                   = 0
    private var count                   : Int                   = 0
    private var fromAdmin               : Boolean               = false


    private var reservationInfos        : ReservationInfos?     = null

    private var reservable              : ReservableInfos?      = null
    private var canEditMobile           : Boolean               = false
    private var country                 : Countries?            = null

    private var selectedCity            : Cities?               = null
    private var selectedDisctrict       : DistrictInfo?         = null
    private var selectedRegion          : RegionInfo?           = null
    private var selectedPlateCity       : Cities?               = null

    private var selectedReservationZone     : ReservableZoneInfo?       = null
    private var selectedReservationStatus   : PossibleTransStatusInfos? = null

    private var serviceInfo             : ArrayList<ReservableServiceInfo>            = arrayListOf()

    private var isCompanyReservations   : Boolean   = false
    private var identityImg             : File?         = null
    private var commercialRegisterImg   : File?         = null
    private var truckImg1               : File?         = null
    private var truckImg2               : File?         = null
    private var truckImg3               : File?         = null
    private var logoImg                 : File?         = null

    private var totalCost               : Double        = 0.0

    private lateinit var lsQuantity     : LsQuantity
    private var lsPersonCount           : LsQuantity?           = null

    /**
     * Fills the web view with the reservable's description. Nothing is shown when the call fails
     * or returns no data.
     */
    private fun getDescription(reservableId:Int)
    {
        ReservableInfos.getDescription(reserve_id=reservableId)
        { status, des, data ->
            if(status)
            {
                Log.d(TAG,"Description: $data")
                if (data != null) {
                    loadWebView(desc=data)
                }
            }
        }
    }

     fun saveData()
     {
         // Field validation runs only when canEditMobile is set. The first element of the returned
         // pair reports a failure, and the second is the view the form scrolls to.
         if(canEditMobile)
         {
             val listError = this.isEmpty()
             if(listError?.first!!)
             {
                 val scrView: ScrollView = requireView().findViewById(R.id.scrolV)
                 scrView.scrollTo(0, listError?.second?.top!!)
                 return
             }
         }

         // The owner mobile is sent only while its row is visible, with the country calling code
         // placed before the typed number.
         val ownerMobile: String? = if(requireView().findViewById<LinearLayout>(R.id.lyMOwnerMobile).getVisibilityEx())"${country?.calling_code}${requireView().findViewById<EditText>(R.id.etOwnerMobile).getTextEx()}" else null


         val imgList = arrayListOf<ImageUpload>()

         identityImg?.let {
             val ivPackage = requireView().findViewById<ImageView>(R.id.imgIdentity)
             // The identity image is uploaded only when "No" is chosen, so a picked image is
             // dropped if the answer is later changed to "Yes".
             if(requireView().findViewById<RadioBtn>(R.id.rbNo).isChecked)
             {
                 imgList.add(ImageUpload(ivPackage, ENUM_IMAGE_TYPE.reservationIdCard,identityImg))
             }
         }

         commercialRegisterImg?.let {
             val ivPackage = requireView().findViewById<ImageView>(R.id.imgCommercialRegister)
             // The commercial register image is uploaded only for company reservations.
             if(isCompanyReservations == true)
             {
                 imgList.add(ImageUpload(ivPackage, ENUM_IMAGE_TYPE.reservationCommercialLicense,commercialRegisterImg))
             }
         }

         truckImg1?.let {
             val ivPackage = requireView().findViewById<ImageView>(R.id.imgTruckImage1)
             imgList.add(ImageUpload(ivPackage, ENUM_IMAGE_TYPE.reservationTruckImage1,truckImg1))
         }

         truckImg2?.let {
             val ivPackage = requireView().findViewById<ImageView>(R.id.imgTruckImage2)
             imgList.add(ImageUpload(ivPackage, ENUM_IMAGE_TYPE.reservationTruckImage2,truckImg2))
         }

         truckImg3?.let {
             val ivPackage = requireView().findViewById<ImageView>(R.id.imgTruckImage3)
             imgList.add(ImageUpload(ivPackage, ENUM_IMAGE_TYPE.reservationTruckImage3,truckImg3))

         }

         logoImg?.let {
             val ivPackage = requireView().findViewById<ImageView>(R.id.imgLogo)
             // The logo is the only image uploaded as PNG. The other images use ImageUpload's
             // default format.
             imgList.add(ImageUpload(ivPackage, ENUM_IMAGE_TYPE.reservationLogo,logoImg,"PNG"))
             }



         // Reset on every save. maxCount is the number of queued images, for example 3 when an
         // identity image and two truck images are set.
         count = 0
         maxCount  = imgList.size

         if(reservationInfos == null)
         {
             // An admin can edit existing reservations but cannot create one here.
             if(fromAdmin == true)
             {
                 crrContx.showErrorDialogEx(getString(R.string.str_not_possible_add_reservation))
                 return
             }
             else
             {
                 // The availability check runs only when both date rows are visible and
                 // btnCheckDateTrue is showing. In every other case the reservation is added
                 // straight away.
                 if(requireView().findViewById<LinearLayout>(R.id.lyMFromDate).getVisibilityEx() && requireView().findViewById<LinearLayout>(R.id.lyMToDate).getVisibilityEx())
                 {

                     if(requireView().findViewById<ImageView>(R.id.btnCheckDateTrue).getVisibilityEx())
                     {
                         // The dates are converted from the displayed text into server format
                         // before the availability query.
                         ReservableInfos.getReservableAvailability(reservable!!.reserve_id.toIntEx(), requireView().findViewById<TextView>(R.id.etFromDate).getTextEx().toStringEx().toDateTimeEx().toServerFormatDateEx().toStringEx(), requireView().findViewById<TextView>(R.id.etToDate).getTextEx().toStringEx().toDateTimeEx().toServerFormatDateEx().toStringEx())
                         {
                             status,error,data ->
                             if(status)
                             {
                                 // The reservation is added only when the availability result is
                                 // non-empty. A failed call adds nothing and shows nothing.
                                 checkResult(data!=null && data.size!!>0)
                                 if(data?.size.toIntEx()>0)
                                 {
                                     add(imgList,ownerMobile)
                                 }
                             }
                         }
                     }
                     else
                     {
                         add(imgList,ownerMobile)
                     }
                 }
                 else
                 {
                     add(imgList,ownerMobile)
                 }
             }
         }
         else
         {
             val map = hashMapOf<String, Any>()
             // This mutates the existing object in place. Most fields below are overwritten only
             // when their input is non-empty, so clearing an input keeps the old value.
             reservationInfos!!.apply {
                 fk_reservable = reservable!!.reserve_id!!
                 selectedCity?.let {
                     fk_city = it.city_id
                 }
                 selectedDisctrict?.let {
                     fk_district = it.district_id
                 }
                 selectedRegion?.let {
                     fk_region = it.region_id
                 }

                 if(!requireView().findViewById<EditText>(R.id.etUserName).text.isNullOrEmpty())
                 {
                     name = requireView().findViewById<EditText>(R.id.etUserName).getTextEx().toEngNoEx()
                 }

                 if(!requireView().findViewById<EditText>(R.id.etEmail).text.isNullOrEmpty())
                 {
                     email = requireView().findViewById<EditText>(R.id.etEmail).getTextEx().toEngNoEx()
                 }

                 // Unlike the text fields, this is always overwritten, so an unchecked box clears
                 // delivered.
                 delivered = requireView().findViewById<CheckBox>(R.id.chkReservationDelivered).isChecked

                 if(!requireView().findViewById<EditText>(R.id.etReservationDeliveredValue).text.isNullOrEmpty())
                 {
                     delivery_insurance_fees = requireView().findViewById<EditText>(R.id.etReservationDeliveredValue).getTextEx().toDoubleEx()
                 }

                 // An empty start date falls back to the festival's individual reservation start,
                 // converted to server format.
                 if(requireView().findViewById<TextView>(R.id.etFromDate).getTextEx().isNullOrEmpty())
                 {

                     start_date = MyApp.homePage?.festivalInfo?.individual_reservation_start.toDateTimeEx().toServerFormatDateEx().toEngNoEx()
                 }
                 else
                 {
                     start_date = requireView().findViewById<TextView>(R.id.etFromDate).getTextEx().toDateTimeEx().toServerFormatDateEx().toEngNoEx()
                 }

                 if(requireView().findViewById<TextView>(R.id.etToDate).getTextEx().isNullOrEmpty())
                 {
                     // An empty end date falls back to the festival's individual reservation end.
                     end_date = MyApp.homePage?.festivalInfo?.individual_reservation_end.toDateTimeEx().toServerFormatDateEx().toEngNoEx()
                 }
                 else
                 {
                     end_date = requireView().findViewById<TextView>(R.id.etToDate).getTextEx().toDateTimeEx().toServerFormatDateEx().toEngNoEx()
                 }

                 if(!requireView().findViewById<TextView>(R.id.etArrivedDate).getTextEx().isNullOrEmpty())
                 {
                     check_in_time = requireView().findViewById<TextView>(R.id.etArrivedDate).getTextEx().toDateTimeEx().toServerFormatDateEx().toEngNoEx()
                 }

                 if(!requireView().findViewById<TextView>(R.id.etLeaveDate).getTextEx().isNullOrEmpty())
                 {
                     check_out_time = requireView().findViewById<TextView>(R.id.etLeaveDate).getTextEx().toDateTimeEx().toServerFormatDateEx().toEngNoEx()
                 }

                 if(!requireView().findViewById<TextView>(R.id.etCommercialLicenseExpiryDate).getTextEx().isNullOrEmpty())
                 {
                     // This date is stored as its displayed text, without the server-format
                     // conversion the other dates get.
                     comm_reg_end_date = requireView().findViewById<TextView>(R.id.etCommercialLicenseExpiryDate).getTextEx().toEngNoEx()
                 }


                 if(!requireView().findViewById<EditText>(R.id.etOwnerName).text.isNullOrEmpty())
                 {
                     company_owner_name = requireView().findViewById<EditText>(R.id.etOwnerName).getTextEx().toEngNoEx()
                 }

                 if(!requireView().findViewById<EditText>(R.id.etCompanyName).text.isNullOrEmpty())
                 {
                     company_name = requireView().findViewById<EditText>(R.id.etCompanyName).getTextEx().toEngNoEx()
                 }

                 if(!requireView().findViewById<EditText>(R.id.etCommercialRegisterNo).text.isNullOrEmpty())
                 {
                     comm_reg_no = requireView().findViewById<EditText>(R.id.etCommercialRegisterNo).getTextEx().toEngNoEx()
                 }

                 if(!requireView().findViewById<EditText>(R.id.etInstagram).text.isNullOrEmpty())
                 {
                     instagram = requireView().findViewById<EditText>(R.id.etInstagram).getTextEx().toEngNoEx()
                 }

                 if(!requireView().findViewById<EditText>(R.id.etPriceListUrl).text.isNullOrEmpty())
                 {
                     price_list_url = requireView().findViewById<EditText>(R.id.etPriceListUrl).getTextEx().toEngNoEx()
                 }

                 // Quantity is written only while its row is visible, so a hidden row keeps the
                 // stored quantity.
                 if(requireView().findViewById<LinearLayout>(R.id.lyMReservationQuantity).getVisibilityEx())
                 {
                    quantity = lsQuantity.get()
                 }


                if(requireView().findViewById<LinearLayout>(R.id.lyMPersonCount).getVisibilityEx())
                {
                    // This becomes null when lsPersonCount was never set, even though the row is
                    // visible.
                    persons_count = lsPersonCount?.get()
                }

                 total_cost = totalCost!!

                 if(!requireView().findViewById<EditText>(R.id.etNotes).text.isNullOrEmpty())
                 {
                     notes = requireView().findViewById<EditText>(R.id.etNotes).getTextEx()
                 }

                 selectedReservationZone?.reservable_zone_id?.let {
                     fk_reservable_zone = it
                 }

                 selectedPlateCity?.city_id?.let {
                     fk_plate_city = it
                 }

                 if(!requireView().findViewById<EditText>(R.id.etPlateNo).text.isNullOrEmpty())
                 {
                     plate_no = requireView().findViewById<EditText>(R.id.etPlateNo).getTextEx()
                 }

                 if(!requireView().findViewById<EditText>(R.id.etParkingNo).text.isNullOrEmpty())
                 {
                     parking_no = requireView().findViewById<EditText>(R.id.etParkingNo).getTextEx()
                 }

                 if(!requireView().findViewById<EditText>(R.id.etElecMeterNo).text.isNullOrEmpty())
                 {
                     elec_meter_no = requireView().findViewById<EditText>(R.id.etElecMeterNo).getTextEx()
                 }

                 if(!requireView().findViewById<EditText>(R.id.etTentNo).text.isNullOrEmpty())
                 {
                     tent_no = requireView().findViewById<EditText>(R.id.etTentNo).getTextEx()
                 }

                 if(!requireView().findViewById<EditText>(R.id.etStickerNo).text.isNullOrEmpty())
                 {
                     sticker_no = requireView().findViewById<EditText>(R.id.etStickerNo).getTextEx()
                 }

                 if(requireView().findViewById<LinearLayout>(R.id.lyMIsParticipantOwner).getVisibilityEx())
                 {
                    // The two radio buttons decide both flags. tel is replaced with the owner
                    // mobile only for "No" with a non-empty number, and it is otherwise left
                    // unchanged.
                    this.is_participant_owner = requireView().findViewById<RadioBtn>(R.id.rbYes).isChecked
                     if(requireView().findViewById<RadioBtn>(R.id.rbNo).isChecked)
                     {
                         if(!ownerMobile.isNullOrEmpty()) {
                             this.tel = ownerMobile?.toEngNoEx()
                         }
                     }
                 }


                 var list        = arrayListOf<ReservationServiceInfos>()
                 // fillReservationData fills list from serviceInfo. An empty result leaves the
                 // stored services untouched.
                 fillReservationData(serviceInfo, list)
                 if(!list.isEmpty())
                 {
                     reservationserviceinfos = list
                 }

                 if(fromAdmin == true)
                 {
                     // Only the admin path applies the selected reservation status.
                     selectedReservationStatus?.status_id?.let {
                         status = it
                     }

                     if(totalCost != total_cost.toDoubleEx())
                     {
                         val msg = getString(R.string.str_change_reservation_cost)
                         crrContx.showConfirmDialogEx(msg,"",false,
                            btnOkClick={
                                 getReservationInfos()!!.update { status, error, reservationUpdated ->
                                     if(status)
                                     {
                                         // Images are uploaded only after a successful update,
                                         // against the reservation the server returns. A failed
                                         // update uploads nothing.
                                         uploadImg(imgList, reservationUpdated!!,1)
                                     }
                                 }
                             }
                         )
                     }
                     else
                     {
                         this.update { status, error, reservationUpdated ->
                             if(status)
                             {
                                 // Same rule as the confirmed path: a successful update is
                                 // followed by the image upload.
                                 uploadImg(imgList, reservationUpdated!!,1)
                             }
                         }
                     }
                 }
                 else
                 {
                     // Non-admin edits update directly, with no cost confirmation.
                     this.update { status, error, reservationUpdated ->
                         if(status)
                         {
                             uploadImg(imgList, reservationUpdated!!,1)
                         }
                     }
                 }
             }
        }
    }

}
