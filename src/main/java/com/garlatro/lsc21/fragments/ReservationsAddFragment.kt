/*
 * Builds and submits the reservation form for one reservable and its sub types. onCreate reads the
 * arguments packed by newInstance. onCreated, guarded by isLoaded, wires the city, district,
 * region, sub-type, service and zone pickers and fills the form from reservationInfos. It then
 * lets setVzFCompEx decide for each row what shows, what can be edited and, through layout.tag,
 * what isEmpty must check. calcCost turns the sub type's base or zone price, the quantity,
 * getDateCost's daily prices and the checked services into totalCost and the button labels.
 * saveData validates with isEmpty, then either creates the reservation through add or writes the
 * form into reservationInfos and calls update; both paths feed uploadImg, which uploads the picked
 * images one by one through the shared count and maxCount before showMassage shows a success
 * dialog, asks for a signature or goes on to addOrder.
 */
package com.garlatro.lsc21.fragments

import android.widget.Toast
import com.garlatro.lsc21.Adapters.ReservableServicesAdapter
import com.garlatro.lsc21.DB.Models.Cities
import com.garlatro.lsc21.DB.Models.Countries
import com.garlatro.lsc21.DB.Models.DistrictInfo
import com.garlatro.lsc21.DB.Models.PossibleTransStatusInfos
import com.garlatro.lsc21.DB.Models.RegionInfo
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.ReservableServiceInfo
import com.garlatro.lsc21.DB.Models.ReservableZoneInfo
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.Extentions.LsQuantity
import com.garlatro.lsc21.Extentions.addDayEx
import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Extentions.freeTimeEx
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.visibilityEx
import com.garlatro.lsc21.Extentions.isNullOrEmptyEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toDirhamEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.crrContx
import kotlinx.android.synthetic.main.fragment_reservations_add.*
import java.io.File
import java.util.Date
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlatro.lsc21.Extentions.getStyledHtmlContentNew
import com.garlatro.lsc21.TAG
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.garlatro.lsc21.DB.Models.ReservationStatus
import com.garlatro.lsc21.Extentions.enabledEx
import com.garlatro.lsc21.Extentions.formatEx
import com.garlatro.lsc21.Extentions.px
import com.garlatro.lsc21.Extentions.readOnlyEx
import com.garlatro.lsc21.Extentions.setImageEx
import com.garlatro.lsc21.Extentions.textEx
import com.garlatro.lsc21.Extentions.toDateTimeEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.custom_components.RadioBtn
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.setEnabledEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Utility.ENUM_EDIT_MODE
import com.garlatro.lsc21.Utility.ENUM_RESERVATIONS_STATUS_TYPE
import com.garlatro.lsc21.Extentions.getRequiredErrorByLangEx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.getTimestampEx
import com.garlatro.lsc21.Extentions.isEmptyEx
import com.garlatro.lsc21.Extentions.spCountriesClickEx
import com.garlatro.lsc21.Extentions.toServerFormatDateEx
import com.garlatro.lsc21.Extentions.pickerEx
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.garlatro.lsc21.fragments.bottomsheet.CalendarSheet
import com.garlatro.lsc21.fragments.bottomsheet.SingleCalendarDateTimeSheet
import java.util.Calendar
import android.widget.CompoundButton
import com.garlatro.lsc21.DB.Models.ReservationServiceInfos
import com.garlatro.lsc21.Extentions.dialog.showCalenderDialogEx
import com.garlatro.lsc21.Extentions.getDifferenceDays
import com.garlatro.lsc21.Extentions.toString
import android.widget.ListView
import com.garlatro.lsc21.Extentions.isNotNullOrEmptyEx
import com.garlatro.lsc21.Extentions.setHeightBasedOnItemsEx
import com.garlatro.lsc21.Extentions.dialog.showSignaturePadDialogEx
import com.google.android.material.card.MaterialCardView
import android.widget.ScrollView
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.Utility.ENUM_IMAGE_TYPE
import java.util.ArrayList
import com.garlatro.lsc21.AppCntx
import com.garlatro.lsc21.Extentions.*
import android.text.Editable
import android.text.TextWatcher
import com.garlatro.lsc21.Extentions.errorEx
import com.garlatro.lsc21.DB.Models.IMAGE
import com.garlatro.lsc21.DB.Models.Order
import com.garlatro.lsc21.DB.Models.Reservations
import com.garlatro.lsc21.Extentions.dialog.showSuccessDialogEx
import com.garlatro.lsc21.Utility.ENUM_PAYMENT_TYPE
import com.garlatro.lsc21.activities.MainActivity
import com.google.gson.Gson
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Fragment for adding a reservation. Preselects the city, plate city, district
 * and region from the loaded reservation and shows its description in a web view.
 */
/**
 * Visibility and edit-mode handling for the reservation form fields, and the
 * helper that applies it to a single field row.
 */
/**
 * Screen for creating or editing a reservation. A null reservationInfos means a new reservation;
 * otherwise saveData writes the form back into that object and updates it.
 */
// Fragment for adding a reservation: holds its form state and works out the
// date-based and total cost of the reservation.
class ReservationsAddFragment  : MasterFragment() {

    /**
     * The sub type whose cost, zone prices, date prices and available quantity drive calcCost, and
     * whose reserve_id gets booked. It starts from the "reservable" argument and is replaced by
     * the open sub type in onCreated, the stored one in fillData, or the user's pick in
     * showWheelSpinner_SubType. The date pickers, the document card and add stop with a toast
     * while it is null.
     */
    var reservable: ReservableInfos?=null
    /**
     * Assigned in onCreate from the "parentReservableInfos" argument. Its *_visible, *_edit_mode
     * and *_required fields decide which rows setVisibilityExComponents shows and isEmpty checks,
     * and it supplies the sub type, service, zone and availability lists. Reading it before
     * onCreate has run, or when the fragment has no arguments, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parentReservableInfos : ReservableInfos
    fun getParentReservableInfos() = parentReservableInfos
    /**
     * The sub type shown in tvSubType; isEmpty reports an error while it is null and the sub-type
     * row is shown and tagged as required.
     */
    private var selectSubType: ReservableInfos?=null
    /**
     * Position of selectSubType in subTypeList, passed to the wheel as its starting item.
     * indexOfFirst gives -1 when no entry matches, and getOrNull(-1) then leaves selectSubType
     * null.
     */
    private var selectSubTypeIndex=0

    /**
     * When set, calcCost takes the matching zone price in place of the sub type's own cost, and
     * saveData writes its id into fk_reservable_zone. onCreated preselects it from the stored
     * fk_reservable_zone.
     */
    internal var selectedReservationZone: ReservableZoneInfo? =null

    /**
     * Status picked in the admin status wheel. isEmpty requires a delivered value when its
     * status_id equals ReservationStatus.DELIVERED, and saveData copies status_id into the
     * reservation only when fromAdmin is set.
     */
    internal var selectedReservationStatus:PossibleTransStatusInfos?=null
    private var serviceAdp: ReservableServicesAdapter?=null
    /**
     * _title is filled from the "title" argument in onCreate, but title copies _title when the
     * fragment object is built, while _title is still the empty string; newInstance assigns title
     * directly on the new instance.
     */
    private var _title=""
    override var name: String=ReservationsAddFragment::class.java.simpleName
    override var title:String=_title

    /**
     * The range picked in CalendarSheet or restored by fillData. getDateCost prices the days
     * between fromDate and toDate, and fromDate gates the arrival picker while the from-date row
     * is shown.
     */
    var toDate: Date?=null
    var fromDate: Date?=null
    /**
     * leaveDate and arriveDate come from SingleCalendarDateTimeSheet; the leave picker refuses to
     * open until arriveDate is set, and then starts its sheet at that arrival time.
     */
    var leaveDate: Date?=null
    var arriveDate: Date?=null
    override var isViewImage=false
    /**
     * Marks a reservation created by an admin: add sends ReservationStatus.PAID as the status,
     * showMassage skips goToMyReservations, and setVzFCompEx keeps hidden and everyone rows
     * required for an admin only when it is true.
     */
    var isAddedByAdmin=false
    /**
     * Set on the first onCreated call so the set-up there runs once per fragment object, even if
     * onCreated is called again.
     */
    var isLoaded=false
    /**
     * Becomes true after loadWebView has requested the page, so btnShowDetails fetches the
     * description only until one has been loaded.
     */
    private var isWebViewLoaded=false
    /**
     * Set once calcCost has found that the stored total differs from the computed one, so the
     * cost-change dialog is shown at most once.
     */
    var isChenge=false
    /**
     * Switches to the admin update layout with status and zone wheels, stops saveData from
     * creating a new reservation, and makes saveData ask for confirmation when the total changes.
     */
    var fromAdmin=false
    /**
     * Selects the company flow: commercial register uploads, the delivered box for admins, no
     * amount on the save buttons, and a signature before paying from the payment button.
     */
    var isCompanyReservations=false
    /**
     * Opens the form for payment only: setVzFCompEx disables the fields of every shown row and
     * onCreated leaves the payment button as the only action.
     */
    var isComToPay=false

    /**
     * Returns the price for the chosen date range starting from ct, or -1.0 as a failure mark.
     * While either date row is hidden or either date is unset, ct comes back unchanged. Without a
     * per-date price list ct is multiplied by the number of days; with one, ct is thrown away and
     * replaced by the sum of each day's listed price. For example ct 200 over three days gives 600
     * without a list, while daily prices 50, 60 and 70 give 180 with one.
     */
    fun getDateCost(_ct:Double):Double{
        var ct=_ct
        if(lyMToDate.visibilityEx && lyMFromDate.visibilityEx){
        if(toDate!=null && fromDate!=null){
             var fd=fromDate!!.freeTimeEx()!!
             val td=toDate!!.freeTimeEx()!!
            // 8.64E7 milliseconds in a day
            val days= ((td.time-fd.time)/8.64E7).toIntEx()
             val rp=reservable
            // calcCost and isEmpty both read -1.0 as "no valid price", so a missing sub type shows
            // the toast and then fails in the same way as a day without a price.
            if(rp==null){
                Toast.makeText(context,
                    getString(R.string.str_select_reservation_subtype), Toast.LENGTH_SHORT).show()
                return -1.0
            }
            // An empty or missing date price list means one flat price per day, multiplied by the
            // whole-day count.
            if (isNullOrEmptyEx(reservable!!.reservabledatepriceinfo)){
                ct*=days
             }else{
                   // From here ct no longer carries what calcCost passed in, including a zone
                   // price or the quantity factor; only the listed daily prices count.
                   ct=0.0
                // The loop prices fd, fd plus one day and so on up to the day before td, so two
                // dates three days apart price three days and the end date itself is not priced.
                // When days is zero or negative the loop does not run and the result is 0.0.
                for (i in 0 until days){
                    val date=  addDayEx(fd,i)
                    // Both sides are turned into the same display text, so a listed day matches
                    // whatever its time of day; if a day is listed twice, the first entry's price
                    // is used.
                    val prs=reservable?.reservabledatepriceinfo?.filter { (fsToFormatDateEx(it.reservable_date)==(date?.formatDateEx()))  }?.toList()
                     if(prs.isNullOrEmpty()){
                         // One day without a listed price fails the whole range, which isEmpty
                         // then reports together with the first and last listed dates.
                         return  -1.0
                     }else{
                           val price= prs.first().reservable_price.toDoubleEx()
                         ct+=price
                     }
                }
            }
        }
        }
        return ct
    }

    /**
     * Recomputes totalCost and the save and payment button labels. It does nothing while
     * isBindMainData is true, so the calls made during onCreated's set-up are skipped until that
     * flag is cleared. The total is the base or zone price, times the quantity when that row is
     * shown, passed through getDateCost, plus each checked service's quantity times fees and each
     * checked item's fees. For example cost 100 with zone price 120 and quantity 2 gives 240,
     * three days without a price list make 720, and a checked service with quantity 2 and fees 10
     * brings it to 740.
     */
    fun calcCost(){
        if(isBindMainData){
            return
        }
        // Without a sub type there is no total, and the labels stay as they were.
        val res=reservable?:return
        var ct=res.cost.toDoubleEx()
        if (selectedReservationZone!=null){
            // Zone ids are compared as ints; when the selected zone has no price row, the sub
            // type's own cost stays.
            val zoneprice=reservable!!.reservablezonepriceinfo?.filter { it.fk_reservable_zone.toIntEx()==selectedReservationZone?.reservable_zone_id.toIntEx() }?.firstOrNull()
            zoneprice?.let { ct= it.cost.toDoubleEx() }
        }
        if (lyMReservationQuantity.visibilityEx){
            // The quantity is applied before getDateCost, so without a date price list the day
            // count multiplies the quantity price as well.
            ct*=lsQuantity.get()
        }
        val nCt=getDateCost(ct)
        // On -1.0 the cost from before the date step is kept, so a range with an unpriced day
        // still shows a total here and is stopped later by isEmpty.
        if(nCt!=-1.0){
            ct=nCt
        }
        // serviceInfo is only filled by the services adapter callback, so services add nothing
        // until the adapter has reported at least once.
        for (r in serviceInfo){
              if (r.isChecked.toBooleanEx()){
                  // A checked service adds quantity times fees, with a missing quantity counted as
                  // 0.
                  ct+=r.quantity.toIntEx(0)*r.fees.toDoubleEx()
              }
            // Checked items add their fees once, without a quantity, and are counted even when
            // their parent service is not checked.
            r.reservableserviceiteminfo?.let { ri->
                for (rii in ri){
                    if (rii.isChecked.toBooleanEx()){
                        ct+=rii.fees.toDoubleEx()
                    }
                }

            }

        }
        totalCost=ct
        reservationInfos?.let {
            // On the first call for an existing reservation the computed total is compared with
            // the stored total_cost; isFirst only flips in this branch, so for a new reservation
            // no comparison happens.
            if(isFirst) {
                isFirst = false
                val cost = it.total_cost.toDoubleEx()

                // When they differ, the stored cost wins: with 745 computed and 700 stored, the
                // user sees the change notice with 700 and totalCost becomes 700, which later
                // saves and orders use.
                if (totalCost != cost) {
                    if (!isChenge) {
                        showErrorDialogEx(
                            crrContx,
                            crrContx.getString(R.string.str_reservation_change_cost) + cost, "", false, null
                        )
                    }
                    isChenge = true
                    totalCost = cost
                }
            }
        }
        // A zero total labels all three buttons without any amount.
        if(totalCost==0.0){
            btnReservationAdminUpdate.setTextEx(getString(R.string.str_save))
            btnReservationSave.setTextEx(getString(R.string.str_reservation_register))
            btnPaymentSave.setTextEx(getString(R.string.str_reservation_register))

        }else{

            // Company reservations hide the amount on the save buttons, while the payment button
            // shows it whenever the total is not zero.
            if(isCompanyReservations){
                btnReservationAdminUpdate.setTextEx(getString(R.string.str_save))
                btnReservationSave.setTextEx(getString(R.string.str_reservation_register))
            }else{
                btnReservationAdminUpdate.setTextEx(getString(R.string.str_save)+" / "+ totalCost.toDirhamEx())
                btnReservationSave.setTextEx(getString(R.string.str_reservation_register)+" / "+ totalCost.toDirhamEx())
            }
            btnPaymentSave.setTextEx(getString(R.string.str_payment)+" / "+ totalCost.toDirhamEx())

        }

    }

    /**
     * Looked up once when the fragment object is built; loadCity uses its country_id for the city
     * list, and the countries spinner gets it as its initial choice.
     */
    val uaeCountry: Countries? = MyApp.getCountry("971")
    /**
     * Lets the stored-cost comparison in calcCost run a single time for an existing reservation.
     */
    var isFirst=true
    /**
     * Null for a new reservation. fillData, saveData, isEmpty and calcCost branch on it; when it
     * is present, fields left empty on screen keep their stored values on save.
     */
    internal var reservationInfos: ReservationInfos?=null
    /**
     * Used by the payment button and the signature callbacks, which read it with !!, so they need
     * a stored reservation.
     */
    fun getReservationInfos() = reservationInfos
    /**
     * The services and their checked state as last reported by the adapter; calcCost prices it and
     * saveData turns it into reservationserviceinfos.
     */
    var serviceInfo=ArrayList<ReservableServiceInfo>()
    /**
     * Stays true until near the end of onCreated, so calcCost skips the calls made while the form
     * is being built.
     */
    var isBindMainData=true
    /**
     * Replaced in onCreated by the parent's reservableiteminfo, which may be null;
     * showWheelSpinner_SubType returns early when it is null or empty.
     */
    private var subTypeList: ArrayList<ReservableInfos>? = arrayListOf()
    var totalCost=0.0
    /**
     * Counter behind tvQuantity; manageQuantity caps it at the sub type's available_quantity and
     * recalculates the cost on each change.
     */
    var lsQuantity=LsQuantity()
    /**
     * maxCount is the number of images queued by saveData and count the number uploaded so far.
     * showMassage only acts once they are equal, so with no images both are 0 and the message
     * follows at once.
     */
    private var maxCount=0;
    private var count=0;
    /**
     * Counter behind the person count, capped at 100 by managePersonCount; it does not enter the
     * cost.
     */
    var lsPersonCount=LsQuantity()
    /**
     * True until fillData works it out for an existing reservation. When false, setVzFCompEx
     * disables the field of every row it handles, the city, district, region, date, image and
     * sub-type handlers return without opening, and saveData skips validation.
     */
    private var canEditMobile=true
    /**
     * Built by ReservationsAddFragmentCountries on first access, which is when setEvents passes it
     * to the countries spinner.
     */
    private val countries: ArrayList<Countries> by lazy(ReservationsAddFragmentCountries)

    /**
     * Each selection pairs an object with its index in the list shown by its wheel; -1 means
     * nothing is chosen and is also the wheel's starting item. isEmpty reports a shown row whose
     * object is null.
     */
    var selectedCity: Cities?=null
    var selectedCityIndex =-1
    var selectedPlateCity: Cities?=null
    var selectedPlateCityIndex =-1
    var selectedDisctrict: DistrictInfo?=null
    var selectedDisctrictIndex =-1
    var selectedRegion: RegionInfo?=null
    var selectedRegionIndex =-1
    /**
     * Cities of the country given to loadCity; the city wheel and the plate city wheel both pick
     * from this one list.
     */
    var citiesList=ArrayList<Cities>()
    /**
     * Starts from the participant's country code; saveData puts its calling_code in front of the
     * owner mobile number.
     */
    private var country=MyApp.getCountry(shpParticipant.countryCode)
    /**
     * Files chosen through the image pickers. saveData queues each non-null one for upload, and
     * isEmpty treats a null file as missing unless the stored reservation already has that image.
     */
    var truckImg1: File?=null
    var truckImg2: File?=null
    var truckImg3: File?=null
    var identityImg: File?=null
    var commercialRegisterImg: File?=null
    var logoImg: File?=null
    /**
     * Only set by fillData, from the stored reservation's comm_reg_end_date.
     */
    var commercialLicenseExpiryDate: Date?=null

    /**
     * Loads the cities of a country into citiesList, using an empty list when there are none. For
     * an existing reservation every city is checked against both fk_city and fk_plate_city, so one
     * pass can select the reservation city and the plate city and update their texts. When no city
     * matches, the earlier selection and index stay.
     */
    fun loadCity(countyId: Int) {
        val cities = MyApp.getCities(countyId)
        citiesList = if (cities.isNullOrEmpty()) {
            ArrayList()
        } else {
            cities
        }

        if (reservationInfos != null) {
            citiesList.forEachIndexed { index, cities ->
                if (cities.city_id == reservationInfos?.fk_city) {
                    selectedCityIndex = index
                    selectedCity = cities
                    // selectedCity is assigned before the text because the tvReservationCity
                    // watcher from manageDistrictsAndRegions reads selectedCity, not the text,
                    // when deciding whether to show the district row.
                    requireView().findViewById<TextView>(R.id.tvReservationCity).setTextEx(cities.city_name)
                }
                if (cities.city_id == reservationInfos?.fk_plate_city) {
                    selectedPlateCityIndex = index
                    selectedPlateCity = cities
                    requireView().findViewById<TextView>(R.id.tvPlateCity).setTextEx(cities.city_name)
                }
            }
        }
    }

    /**
     * Restores the stored district from the selected city's districts. It depends on loadCity
     * having set selectedCity, and does nothing for a new reservation or a city without districts.
     */
    fun loadDistrict() {
        val districtInfo = selectedCity?.districtInfos ?: listOf()
        if (reservationInfos != null && districtInfo.isNotEmpty()) {
            districtInfo.forEachIndexed { index, option ->
                if (option.district_id == reservationInfos?.fk_district) {
                    selectedDisctrictIndex = index
                    selectedDisctrict = option
                    requireView().findViewById<TextView>(R.id.tvReservationDistrict).setTextEx(option.district_name)
                }
            }
        }
    }

    /**
     * Restores the stored region from the selected district's regions; it depends on loadDistrict
     * having run first, which fillData keeps by calling them in that order.
     */
    fun loadRegion() {
        val regionInfo = selectedDisctrict?.regionInfos ?: listOf()
        if (reservationInfos != null && regionInfo.isNotEmpty()) {
            regionInfo.forEachIndexed { index, option ->
                if (option.region_id == reservationInfos?.fk_region) {
                    selectedRegionIndex = index
                    selectedRegion = option
                    requireView().findViewById<TextView>(R.id.tvReservationRegion).setTextEx(option.region_name)
                }
            }
        }
    }

    /**
     * Replaces the country whose calling_code saveData puts in front of the owner mobile number.
     */
    fun setCountry(country: Countries?) {
        this.country = country
    }

    fun getCountry(): Countries? = country

    fun setSelectedReservationStatus(reservationStatus: PossibleTransStatusInfos?) {
        this.selectedReservationStatus = reservationStatus
    }

    fun getSelectedReservationStatus(): PossibleTransStatusInfos? = selectedReservationStatus

    fun setSelectedReservationZone(reservationZone: ReservableZoneInfo?) {
        this.selectedReservationZone = reservationZone
    }

    fun getSelectedReservationZone(): ReservableZoneInfo? = selectedReservationZone

    /**
     * Shows the reservable's description. The HTML from getStyledHtmlContentNew is loaded with no
     * base URL, the background is made transparent, and the height is set to WRAP_CONTENT so the
     * view grows with its content. Only getDescription's success callback calls it, and
     * btnShowDetails toggles the view's visibility afterwards.
     */
    fun loadWebView(desc: String) {
        requireView().findViewById<WebView>(R.id.mWebView).webViewClient = WebViewClient()
        requireView().findViewById<WebView>(R.id.mWebView).setBackgroundColor(0x00000000);
        requireView().findViewById<WebView>(R.id.mWebView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.mWebView).settings.javaScriptCanOpenWindowsAutomatically =
            true
        requireView().findViewById<WebView>(R.id.mWebView).settings.allowFileAccess = false
        requireView().findViewById<WebView>(R.id.mWebView).settings.allowFileAccessFromFileURLs =
            false
        requireView().findViewById<WebView>(R.id.mWebView).settings.allowUniversalAccessFromFileURLs =
            false
        requireView().findViewById<WebView>(R.id.mWebView).isScrollContainer = false
        Log.d(TAG, "loadWebView: desc=$desc")

        requireView().findViewById<WebView>(R.id.mWebView)
            .loadDataWithBaseURL(null, desc.getStyledHtmlContentNew(), "text/html", "utf-8", null);

        // The cast requires the WebView's parent to be a ConstraintLayout; any other parent makes
        // this line throw ClassCastException.
        val lp = requireView().findViewById<WebView>(R.id.mWebView).layoutParams
                as ConstraintLayout.LayoutParams
        lp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        requireView().findViewById<WebView>(R.id.mWebView).layoutParams = lp
        requireView().findViewById<WebView>(R.id.mWebView).requestLayout()
        // Set only after the page has been requested, so a failed fetch lets the next tap on
        // btnShowDetails try again.
        isWebViewLoaded = true
    }

    /**
     * Puts the participant's data and, for an existing reservation, every stored value into the
     * form. Admins get an empty name field with the authority hint, others their own name. For a
     * new reservation save stays disabled behind the terms row. For an existing one canEditMobile
     * is worked out first, then each field the parent shows is filled, dates are read back into
     * the Date fields, images loaded, district and region restored and the stored sub type
     * selected. onCreated runs it after setEvents and before setVisibilityExComponents, which
     * reads canEditMobile.
     */
    fun fillData() {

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
                if (!canEditMobile)
                    // A reservation that can no longer be edited hides the owner question row.
                    view!!.findViewById<LinearLayout>(R.id.lyMIsParticipantOwner).visibilityEx = false

                view!!.findViewById<EditText>(R.id.etNotes).textEx = infos.notes ?: ""

                // Stored values replace the participant's name and email only where the parent
                // shows those fields.
                if (getParentReservableInfos().name_visible.toBooleanEx()) view!!.findViewById<EditText>(R.id.etUserName).textEx = infos.name ?: ""
                if (getParentReservableInfos().email_visible.toBooleanEx()) view!!.findViewById<EditText>(R.id.etEmail).textEx = infos.email ?: ""
                if (getParentReservableInfos().company_owner_name_visible.toBooleanEx())
                    view!!.findViewById<EditText>(R.id.etOwnerName).textEx = infos.company_owner_name ?: ""
                if (getParentReservableInfos().company_name_visible.toBooleanEx())
                    view!!.findViewById<EditText>(R.id.etCompanyName).textEx = infos.company_name ?: ""
                if (getParentReservableInfos().instagram_visible.toBooleanEx())
                    view!!.findViewById<EditText>(R.id.etInstagram).textEx = infos.instagram ?: ""
                if (getParentReservableInfos().price_list_visible.toBooleanEx())
                    view!!.findViewById<EditText>(R.id.etPriceListUrl).textEx = infos.price_list_url ?: ""
                if (getParentReservableInfos().quantity_visible.toBooleanEx())
                    // The quantity is written through lsQuantity's own text view, so the counter
                    // and the stored value agree.
                    lsQuantity._txt.textEx = infos.quantity.toIntEx().toStringEx()
                if (getParentReservableInfos().start_date_visible.toBooleanEx()) {
                    view!!.findViewById<TextView>(R.id.etFromDate).textEx = infos.start_date.fsToFormatDateEx()
                    // The Date is parsed back from the formatted text, so fromDate holds the same
                    // value that is displayed, and getDateCost and the pickers work from it.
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
                    // Stored images are only displayed at 300 by 100 through px; the matching File
                    // field stays null, so an untouched image is not queued for upload again by
                    // saveData.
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
                // Whether the district row is shown at this point depends on the tvReservationCity
                // watcher having found districts for selectedCity, so district and region are
                // restored only when loadCity already selected a city with districts.
                if (view!!.findViewById<LinearLayout>(R.id.lyMReservationDistrict).visibilityEx) loadDistrict()
                if (view!!.findViewById<LinearLayout>(R.id.lyMReservationRegion).visibilityEx) loadRegion()
                view!!.findViewById<EditText>(R.id.etCommercialRegisterNo).textEx = infos.comm_reg_no ?: ""
                view!!.findViewById<EditText>(R.id.etPlateNo).textEx = infos.plate_no ?: ""
                view!!.findViewById<EditText>(R.id.etParkingNo).textEx = infos.parking_no ?: ""
                view!!.findViewById<EditText>(R.id.etElecMeterNo).textEx = infos.elec_meter_no ?: ""
                view!!.findViewById<EditText>(R.id.etTentNo).textEx = infos.tent_no ?: ""
                view!!.findViewById<TextView>(R.id.tvPersonCount_Counter).textEx =
                    infos.persons_count?.toStringEx()
                view!!.findViewById<EditText>(R.id.etStickerNo).textEx = infos.sticker_no ?: ""
                view!!.findViewById<EditText>(R.id.etReservationDeliveredValue).textEx = infos.delivery_insurance_fees.toDoubleEx().formatEx()
                view!!.findViewById<CheckBox>(R.id.chkReservationDelivered).isChecked = infos.delivered.toBooleanEx()
                // Once delivered, the box is disabled, so the delivered flag cannot be taken back
                // from this screen.
                if (infos.delivered.toBooleanEx()) view!!.findViewById<CheckBox>(R.id.chkReservationDelivered).enabledEx = false

                // A delivery fee already above zero is made read-only.
                if (infos.delivery_insurance_fees.toIntEx() > 0) view!!.findViewById<EditText>(R.id.etReservationDeliveredValue).readOnlyEx()
                // Both radios are set explicitly so that exactly one of Yes and No is checked,
                // matching is_participant_owner.
                view!!.findViewById<RadioBtn>(R.id.rbYes).isChecked = infos.is_participant_owner.toBooleanEx()
                view!!.findViewById<RadioBtn>(R.id.rbNo).isChecked = !infos.is_participant_owner.toBooleanEx()
                view!!.findViewById<LinearLayout>(R.id.lyMIdentity).visibilityEx = view!!.findViewById<LinearLayout>(R.id.lyMIsParticipantOwner).visibilityEx && view!!.findViewById<RadioBtn>(R.id.rbNo).isChecked
                view!!.findViewById<LinearLayout>(R.id.lyMOwnerMobile).visibilityEx = view!!.findViewById<LinearLayout>(R.id.lyMIsParticipantOwner).visibilityEx && view!!.findViewById<RadioBtn>(R.id.rbNo).isChecked
                // Preselect the sub type this reservation belongs to
                selectSubTypeIndex = subTypeList?.indexOfFirst {
                    it.reserve_id == infos.fk_reservable
                }?: -1
                // When the stored sub type is not in the list, getOrNull(-1) gives null and
                // reservable keeps its earlier value.
                selectSubType = subTypeList?.getOrNull(selectSubTypeIndex)
                view!!.findViewById<TextView>(R.id.tvSubType).textEx = selectSubType?.reserve_title
                selectSubType?.let {
                    reservable = selectSubType
                }

            }
        }
        // An email that is already filled, from the participant profile or the stored reservation,
        // is made read-only.
        if (view!!.findViewById<EditText>(R.id.etEmail).textEx.toStringEx().length > 0) view!!.findViewById<EditText>(R.id.etEmail).readOnlyEx()
    }

    /**
     * Applies the parent reservable's visibility and edit-mode rules to each row through
     * setVzFCompEx and sets the starting state of the save buttons. It must run after fillData,
     * because setVzFCompEx reads canEditMobile and reservationInfos to decide what to disable and
     * which rows count as required.
     */
    fun setVisibilityExComponents() {

        // The delivered value only shows for an admin on a company reservation whose delivered box
        // is checked.
        setVisibilityEx(lyMReservationDeliveredValue,
            chkReservationDelivered.isChecked && isCompanyReservations && shpParticipant.isAdmin,)
        // Identity and owner mobile start hidden here; the Yes and No radios wired in setEvents
        // show or hide them later.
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
        setVzFCompEx(layout = lyMArrivedDate,   vw = etArrivedDate,   visible = getParentReservableInfos().checkinout_visible,           editMode = getParentReservableInfos().checkinout_edit_mode          )
        setVzFCompEx(layout = lyMLeaveDate,     vw = etLeaveDate,     visible = getParentReservableInfos().checkinout_visible,           editMode = getParentReservableInfos().checkinout_edit_mode          )

        setVzFCompEx(layout = lyMCommercialLicenseExpiryDate,vw = etCommercialLicenseExpiryDate,   visible = getParentReservableInfos().comm_reg_end_visible,     editMode = getParentReservableInfos().comm_reg_edit_mode          )

        // User- Company
        if (canEditMobile)
            // When editing is not allowed the owner question keeps the hidden state fillData gave
            // it.
            setVisibilityEx(lyMIsParticipantOwner, getParentReservableInfos().is_participant_owner_visible?:false)

        // Others
        setVzFCompEx(layout = lyMCommercialRegister,      vw = imgCommercialRegister,       visible = getParentReservableInfos().comm_reg_visible,          editMode = getParentReservableInfos().comm_reg_edit_mode)

        //Agree Terms
        setVzFCompEx(layout = lyAgreeTerms,               vw = lyAgreeTerms,                visible = getParentReservableInfos().terms_visible,             editMode = getParentReservableInfos().terms_edit_mode)
        // While the terms row is shown both save buttons start disabled; the chkAgreeTerms
        // listener from setEvents turns btnReservationSave back on.
        setEnabledEx( btnReservationSave                  , !getVisibilityEx(lyAgreeTerms) )
        setEnabledEx( btnReservationAdminUpdate           , !getVisibilityEx(lyAgreeTerms) )

        Log.d(TAG, "setVisibilityExComponents: lyAgreeTerms.visibilityEx= ${getVisibilityEx(lyAgreeTerms)}")

        // Email , person and qty
        setVzFCompEx(layout = lyMEmail,               vw = etEmail,                    visible = getParentReservableInfos().email_visible,                       editMode = getParentReservableInfos().email_edit_mode)

        setVzFCompEx(layout = lyMReservationQuantity, vw = imgQuantityMinus,           visible = getParentReservableInfos().quantity_visible,                    editMode = getParentReservableInfos().quantity_edit_mode)
        setVzFCompEx(layout = lyMReservationQuantity, vw = imgQuantityPlus,            visible = getParentReservableInfos().quantity_visible,                    editMode = getParentReservableInfos().quantity_edit_mode)
        setVzFCompEx(layout = lyMPersonCount,         vw = imgPersonCountMinus,        visible = getParentReservableInfos().persons_count_visible,               editMode = getParentReservableInfos().persons_count_edit_mode)
        setVzFCompEx(layout = lyMPersonCount,         vw = imgPersonCountPlus,         visible = getParentReservableInfos().persons_count_visible,               editMode = getParentReservableInfos().persons_count_edit_mode)

        setVzFCompEx(layout = lyMTruckImage1,           vw = imgTruckImage1,            visible = getParentReservableInfos().truck_image1_visible,               editMode = getParentReservableInfos().truck_image1_edit_mode)
        setVzFCompEx(layout = lyMTruckImage2,           vw = imgTruckImage2,            visible = getParentReservableInfos().truck_image2_visible,               editMode = getParentReservableInfos().truck_image2_edit_mode)
        setVzFCompEx(layout = lyMTruckImage3,           vw = imgTruckImage3,            visible = getParentReservableInfos().truck_image3_visible,               editMode = getParentReservableInfos().truck_image3_edit_mode)

        setVzFCompEx(layout = lyMLogo,                  vw = imgLogo,                   visible = getParentReservableInfos().logo_visible,                       editMode = getParentReservableInfos().logo_edit_mode)

        setVzFCompEx(layout = lyMInstagram,           vw = etInstagram,             visible = getParentReservableInfos().instagram_visible,               editMode = getParentReservableInfos().instagram_edit_mode)
        setVzFCompEx(layout = lyMPriceListUrl,        vw = etPriceListUrl,          visible = getParentReservableInfos().price_list_visible,               editMode = getParentReservableInfos().price_list_edit_mode)

        // The availability check needs both dates, so its button only shows when both date rows
        // are shown.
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

        // Notes are always shown: admins get adminOnly, so they can write them, while others get
        // readonly, which shows the row only for an existing reservation and makes the text
        // read-only.
        setVzFCompEx(layout = lyMNotes,                  vw = etNotes,                      visible = true ,   editMode = if (shpParticipant.isAdmin) ENUM_EDIT_MODE.adminOnly else ENUM_EDIT_MODE.readonly )

        reservationInfos?.apply {
            // Quantity buttons and date fields stay enabled only while the stored status_type is
            // at most ENUM_RESERVATIONS_STATUS_TYPE.approved.
            var isEditMode = status_type.toIntEx() <= ENUM_RESERVATIONS_STATUS_TYPE.approved
            setEnabledEx( imgQuantityMinus ,isEditMode )
            setEnabledEx( imgQuantityPlus ,isEditMode )
            setEnabledEx( etFromDate ,isEditMode )
            setEnabledEx( etToDate ,isEditMode )
        }

    }

    /**
     * Applies one row's rules and stores in layout.tag whether isEmpty must check it; isEmpty
     * skips rows whose tag reads false through atoBooleanEx. isComToPay disables a shown row's
     * fields and clears its tag before editMode is read. readonly shows the row only for a stored
     * reservation and blocks input; adminOnly does so for non-admins and shows it to admins; both
     * clear the tag. participantOnly sets the tag. Hidden and everyone rows are tagged !isAdmin ||
     * isAddedByAdmin, so an admin editing a participant's reservation gets those fields not
     * required.
     */
    private fun setVzFCompEx(layout: LinearLayout?,
                             vw: View?,
                             visible  :Boolean?,
                             editMode :Int?,
                             vw2:View?=null){

        // vw must carry a resource id, since its name is looked up for the log.
        Log.d(TAG, "setVzFCompEx: ${resources.getResourceName(vw?.id?:0)} : \nvisibility: $visible\neditMode:$editMode")

        // Without a layout nothing is changed, not even the disabling below.
        if(layout==null) return

        // A reservation that cannot be edited has its fields disabled before any visibility rule,
        // hidden rows included.
        if (!canEditMobile) {
            vw?.apply { setEnabledEx(this,false) }
            vw2?.apply { setEnabledEx(this,false) }
        }

        if (!visible.toBooleanEx()) {
            setVisibilityEx(layout,false)
            // isEmpty also checks visibility, so this tag only matters if the row is shown again
            // later.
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
                setVisibilityEx(layout, reservationInfos != null)
                layout.tag =  false

                // Text fields become read-only; for non-admins an image gets an empty click
                // handler in place of its picker, and a Yes/No radio pair is disabled.
                if (vw is EditText) {
                    readOnlyEx(vw)
                }
                else if (vw is ImageView && !shpParticipant.isAdmin)
                { vw.setOnClickListenerEx { } }
                else if (vw is RadioBtn && vw2 is RadioBtn && !shpParticipant.isAdmin){ vw.isEnabled = false; vw2.isEnabled = false }
            }

            ENUM_EDIT_MODE.adminOnly -> {
                layout.tag = false
                // Admins see and can edit the row; everyone else sees it only for an existing
                // reservation, with its input blocked.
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

            ENUM_EDIT_MODE.participantOnly -> {
                // Ordinary participants always see the row; the tag set below makes it required
                // for them and for admins alike.
                if (!shpParticipant.isAdmin) {
                    // المشارك العادي:
                    setVisibilityEx(layout, true)

                } else {
                    // لأدمن: اعرضه فقط إن وُجد reservationInfos
                    setVisibilityEx(layout, reservationInfos != null)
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
                // Any edit mode other than the four handled above hides the row.
                setVisibilityEx(layout, false)
                layout.tag =  !shpParticipant.isAdmin || isAddedByAdmin
            }

        }

    }

    // Wires up the click handlers, wheel pickers, image pickers and date sheets of the reservation form.
    fun setEvents() {
        // The expiry date picker opens at today and writes the chosen day as dd-MM-yyyy; unlike
        // the other pickers it does not check canEditMobile.
        lyCommercialLicenseExpiryDate.setOnClickListener {
            pickerEx(
                context = requireContext(),
                fragmentManager =  parentFragmentManager,
                selectedCalendar =  Calendar.getInstance()

            ) { selectedDate ->
                etCommercialLicenseExpiryDate.text =
                    selectedDate.getTimestampEx().fsToFormatDateEx("dd-MM-yyyy")
            }
        }

        // Cities are loaded only when a city row is shown at this point; each shown row repeats
        // the load, which also restores the stored selections.
        if (lyMReservationCity.getVisibilityEx()) {
            loadCity(uaeCountry?.country_id.toIntEx())

            lyReservationCity.setOnClickListenerEx {
                if (!canEditMobile) return@setOnClickListenerEx

                // The wheel opens at the current selection and lists each city's city_name; the
                // picked position is stored with its city, and getOrNull leaves selectedCity null
                // for a position outside the list.
                requireContext().showWheelSpinnerEx(
                    citiesList,
                    "city_name",
                    getString(R.string.str_select_emirate),
                    selectedCityIndex
                ) { _, position ->
                    selectedCityIndex = position
                    selectedCity = citiesList?.getOrNull(position)
                    requireView().findViewById<TextView>(R.id.tvReservationCity).setTextEx(selectedCity?.city_name)
                }

            }
        }

        if (lyMPlateCity.getVisibilityEx()) {
            loadCity(uaeCountry?.country_id.toIntEx())

            lyPlateCity.setOnClickListenerEx {
                if (!canEditMobile) return@setOnClickListenerEx

                requireContext().showWheelSpinnerEx(
                    citiesList,
                    "city_name",
                    getString(R.string.str_select_city),
                    selectedPlateCityIndex
                ) { _, position ->
                    selectedPlateCityIndex = position
                    selectedPlateCity = citiesList?.getOrNull(position)
                    requireView().findViewById<TextView>(R.id.tvPlateCity).setTextEx(selectedPlateCity?.city_name)
                }
            }
        }

        // The district wheel only opens when the selected city has districts; choosing one changes
        // tvReservationDistrict, whose watcher then shows or hides the region row.
        lyReservationDistrict.setOnClickListenerEx {
            if (!canEditMobile) return@setOnClickListenerEx

            selectedCity?.districtInfos?.let { districts ->
                requireContext().showWheelSpinnerEx(
                    districts,
                    "district_name",
                    getString(R.string.str_select_district),
                    selectedDisctrictIndex
                ) { _, position ->
                    selectedDisctrictIndex = position
                    selectedDisctrict = districts.getOrNull(position)
                    requireView().findViewById<TextView>(R.id.tvReservationDistrict).setTextEx(selectedDisctrict?.district_name)
                }
            }
        }

        lyReservationRegion.setOnClickListenerEx {
            if (!canEditMobile) return@setOnClickListenerEx

            // The region wheel works the same way on the selected district's regions.
            selectedDisctrict?.regionInfos?.let {
                requireContext().showWheelSpinnerEx(
                    it,
                    "region_name",
                    getString(R.string.str_select_region),
                    selectedRegionIndex
                ) { _, position ->
                    selectedRegionIndex = position
                    selectedRegion = it.getOrNull(position)
                    requireView().findViewById<TextView>(R.id.tvReservationRegion).setTextEx(selectedRegion?.region_name)
                }
            }
        }

        // The availability check needs a sub type and both shown dates filled, then asks the
        // server about the range and passes the outcome to checkResult. A cross left visible there
        // makes isEmpty fail, and a tick makes saveData repeat the check before adding.
        if (btnCheckDate.getVisibilityEx()) {
            btnCheckDate.setOnClickListenerEx {
                if (!canEditMobile) return@setOnClickListenerEx

                if (reservable == null) {
                    Toast.makeText(
                        context,
                        getString(R.string.str_select_reservation_subtype),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListenerEx
                }
                // Earlier results are cleared first, so a failed validation leaves neither tick
                // nor cross.
                checkResult(null)
                var hasError = false
                if (lyMFromDate.getVisibilityEx()) {
                    if (etFromDate.isEmptyEx(
                            lyFromDate, tvFromDateError,
                            etFromDate.hint.getRequiredErrorByLangEx()
                        )
                    ) hasError =
                        true
                }

                if (lyMToDate.getVisibilityEx()) {
                    if (etToDate.isEmptyEx(
                            lyToDate, tvToDateError,
                            etToDate.hint.getRequiredErrorByLangEx()
                        )
                    ) hasError =
                        true
                }

                if (hasError) return@setOnClickListenerEx
                // The displayed dates are parsed and sent in server format.
                ReservableInfos.getReservableAvailability(
                    reservable!!.reserve_id.toIntEx(),
                    etFromDate.getTextEx().toStringEx().toDateTimeEx().toServerFormatDateEx().toStringEx(),
                    etToDate.getTextEx().toStringEx().toDateTimeEx().toServerFormatDateEx().toStringEx()
                ) { isSuccess, _, _ ->
                    checkResult(isSuccess)
                }
            }
        }

        // The quantity and person count counters are wired only for rows shown at this point.
        if (lyMReservationQuantity.getVisibilityEx()) {
            manageQuantity()
        }

        if (lyMPersonCount.getVisibilityEx()) {
            managePersonCount()
        }

        // Each image row gets the same set-up: pickerEx makes the image view open the picker and
        // stores the chosen file, and the side button forwards a click to the image view when
        // editing is allowed, so both paths use one picker.
        if (lyMCommercialRegister.getVisibilityEx()) {
            imgCommercialRegister.pickerEx(
                actR,
                false,
                isAddedByAdmin,
                canEditMobile,
                callBack = { commercialRegisterImg = it }
            )

            imgCommercialRegisterBtn.setOnClickListenerEx {
                if (!canEditMobile) return@setOnClickListenerEx
                imgCommercialRegister.performClick()
            }
        }

        if (lyMIdentity.getVisibilityEx()) {
            imgIdentity.pickerEx(
                actR,
                false,
                isAddedByAdmin,
                canEditMobile,
                callBack = { identityImg = it }
            )

            imgIdentityBtn.setOnClickListenerEx {
                if (!canEditMobile) return@setOnClickListenerEx
                imgIdentity.performClick()
            }
        }

        if (lyMTruckImage1.getVisibilityEx()) {
            imgTruckImage1.pickerEx(
                actR,
                false,
                isAddedByAdmin,
                canEditMobile,
                callBack = { truckImg1 = it }
            )

            imgTruckImage1Btn.setOnClickListenerEx {
                if (!canEditMobile) return@setOnClickListenerEx
                imgTruckImage1.performClick()
            }
        }

        if (lyMTruckImage2.getVisibilityEx()) {
            imgTruckImage2.pickerEx(
                actR,
                false,
                isAddedByAdmin,
                canEditMobile,
                callBack = { truckImg2 = it }
            )

            imgTruckImage2Btn.setOnClickListenerEx {
                if (!canEditMobile) return@setOnClickListenerEx
                imgTruckImage2.performClick()
            }
        }

        if (lyMTruckImage3.getVisibilityEx()) {
            imgTruckImage3.pickerEx(
                actR,
                false,
                isAddedByAdmin,
                canEditMobile,
                callBack = { truckImg3 = it }
            )

            imgTruckImage3Btn.setOnClickListenerEx {
                if (!canEditMobile) return@setOnClickListenerEx
                imgTruckImage3.performClick()
            }
        }

        if (lyMLogo.getVisibilityEx()) {
            // The logo picker passes true where the other pickers pass false, and saveData uploads
            // the logo with the "PNG" extension.
            imgLogo.pickerEx(
                actR,
                true,
                isAddedByAdmin,
                canEditMobile,
                callBack = { logoImg = it }
            )

            imgLogoBtn.setOnClickListenerEx {
                if (!canEditMobile) return@setOnClickListenerEx
                imgLogo.performClick()
            }
        }

        // The to-date row opens the same range sheet as the from-date row; picking a range
        // replaces both dates at once, and ReservationsAddFragmentDateRangeSet then handles the
        // new range.
        lyToDate.setOnClickListenerEx {
            if (!canEditMobile) return@setOnClickListenerEx

            if (reservable == null) {
                Toast.makeText(
                    context,
                    getString(R.string.str_select_reservation_subtype),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListenerEx
            }

            // New dates make any earlier availability result stale, so it is cleared before the
            // sheet opens.
            checkResult(null)
            CalendarSheet.show(
                context = requireContext(),
                availableDatesList = getParentReservableInfos().reservableDateAvailabilityInfo,
                datePriceList = reservable?.reservabledatepriceinfo
            ) { from, to ->
                fromDate = from
                toDate = to
                ReservationsAddFragmentDateRangeSet(this@ReservationsAddFragment)(from, to)
            }
        }

        lyArrivedDate.setOnClickListenerEx {
            if (!canEditMobile) return@setOnClickListenerEx

            if (reservable == null) {
                Toast.makeText(
                    context,
                    getString(R.string.str_select_reservation_subtype),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListenerEx
            }

            // An arrival time needs a chosen start date while the from-date row is shown. The time
            // sheet then opens at that start date, or at the current time when none is set.
            if (lyMFromDate.getVisibilityEx() && fromDate == null) {
                Toast.makeText(
                    context,
                    getString(R.string.select_reservation_date),
                    Toast.LENGTH_SHORT
                ).show()

                return@setOnClickListenerEx
            }

            SingleCalendarDateTimeSheet.show(
                context = requireContext(),
                fromDate = fromDate ?: Calendar.getInstance().time
            ) {
                // arriveDate is stored before ReservationsAddFragmentArriveDateSet handles the
                // chosen time, and the leave picker then opens from it.
                arriveDate = it
                ReservationsAddFragmentArriveDateSet(this@ReservationsAddFragment)(it)
            }
        }

        lyLeaveDate.setOnClickListenerEx {
            if (!canEditMobile) return@setOnClickListenerEx

            if (reservable == null) {
                Toast.makeText(
                    context,
                    getString(R.string.str_select_reservation_subtype),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListenerEx
            }

            // A leave time can only follow an arrival, and the sheet opens at that arrival time.
            if (arriveDate == null) {
                Toast.makeText(
                    context,
                    getString(R.string.select_arrive_date),
                    Toast.LENGTH_SHORT
                ).show()

                return@setOnClickListenerEx
            }

            SingleCalendarDateTimeSheet.show(
                context = requireContext(),
                fromDate = arriveDate!!
            ) {
                leaveDate = it
                // The leave time is shown through formatDateEx and toEngNoEx; saveData later reads
                // this text back into check_out_time.
                requireView().findViewById<TextView>(R.id.etLeaveDate).setTextEx(it.formatDateEx().toEngNoEx())
            }
        }

        lyFromDate.setOnClickListenerEx {
            if (!canEditMobile) return@setOnClickListenerEx

            if (reservable == null) {
                Toast.makeText(
                    context,
                    getString(R.string.str_select_reservation_subtype),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListenerEx
            }

            checkResult(null)
            val fromDateIs = if (etFromDate.getTextEx()!!.isNotEmpty())
                etFromDate.getTextEx().toDateTimeEx() else null
            var _toDate = toDate
            Log.d(TAG, "setEvents: toDate=$toDate")
            _toDate = if (toDate != null) _toDate.addDayEx(0) else _toDate
            Log.d(TAG, "setEvents: _toDate=$_toDate")
            val currentDate = Calendar.getInstance().time
            var fromDate = if (reservable!!.reservabledatepriceinfo != null && !reservable!!.reservabledatepriceinfo!!.isEmpty()) {
                reservable!!.reservabledatepriceinfo?.first()?.reservable_date.fsToFormatDateEx()
                    .toDateTimeEx()
            } else null

            // Inside the callback the field is named through the fragment because the local
            // fromDate declared above shadows it; both dates are replaced together before
            // ReservationsAddFragmentDateRangeSet handles the range.
            CalendarSheet.show(
                context = requireContext(),
                availableDatesList = getParentReservableInfos().reservableDateAvailabilityInfo,
                datePriceList = reservable?.reservabledatepriceinfo
            ) { from, to ->
                this@ReservationsAddFragment.fromDate = from
                toDate = to
                ReservationsAddFragmentDateRangeSet(this@ReservationsAddFragment)(from, to)
            }
        }

        // The two radios clear each other by hand: Yes hides identity and owner mobile, No shows
        // them, and Yes is checked first. fillData, which runs afterwards, sets them from the
        // stored reservation.
        if (lyMIsParticipantOwner.getVisibilityEx()) {
            rbYes.listenToCheckedTrueEvent {
                lyMIdentity.setVisibilityEx(false)
                lyMOwnerMobile.setVisibilityEx(false)
                rbNo.isChecked = false
            }

            rbNo.listenToCheckedTrueEvent {
                lyMIdentity.setVisibilityEx(true)
                lyMOwnerMobile.setVisibilityEx(true)
                rbYes.isChecked = false
            }
            rbYes.isChecked = true
        }

        // With terms shown, save follows the agree box; without them save is enabled at once.
        if (lyAgreeTerms.getVisibilityEx()) {
            btnReservationSave.setEnabledEx(false)
            chkAgreeTerms.setOnCheckedChangeListener { _, isChecked ->

                btnReservationSave.setEnabledEx(isChecked)
            }
        } else btnReservationSave.setEnabledEx(true)

        // The countries spinner starts at uaeCountry; its callback is empty, so picking a country
        // leaves country unchanged.
        cutSpCountries.spCountriesClickEx(
            context,
            countries,
            false,
            uaeCountry
        ) {
        }
    }

    private fun onExpiryDateClick(view: View) {
        if (!canEditMobile)
            return
        Log.d(TAG, "showCalenderDialogEx: before...")
        val date = if (requireView().findViewById<TextView>(R.id.etCommercialLicenseExpiryDate)
                .getTextEx()!!.isNotEmpty()
        ) requireView().findViewById<TextView>(R.id.etCommercialLicenseExpiryDate)
            .getTextEx().toDateTimeEx() else null
        showCalenderDialogEx(
            requireContext(),
            date,
            Calendar.getInstance().time,
            null,
            onSelect = {
                Log.d(TAG, "showCalenderDialogEx: ")
                requireView().findViewById<TextView>(R.id.etCommercialLicenseExpiryDate)
                    .text = it.toString("yyyy-MM-dd");
                var res = if (requireView().findViewById<TextView>(R.id.etReservationArrivalDate)
                        .getTextEx()!!.isNotEmpty()
                ) requireView().findViewById<TextView>(R.id.etReservationArrivalDate).getTextEx()
                    .toDateTimeEx() else Calendar.getInstance().time
                requireView().findViewById<TextView>(R.id.etCRExpiryDate).setTextEx(
                    requireContext().getString(
                        R.string._business_1_year_reservation_s,
                        requireView().findViewById<TextView>(R.id.etCommercialLicenseExpiryDate)
                            .getTextEx().toDateTimeEx()
                            .getDifferenceDays(
                                res
                            ).toString()
                    )
                )

            })
    }

    private fun onSaveButtonsToggle(button: CompoundButton, z: Boolean) {

        requireView().findViewById<Button>(R.id.btnReservationSave).setEnabledEx(z)
        requireView().findViewById<Button>(R.id.btnReservationAdminUpdate).setEnabledEx(z)
    }

    fun getServiceAdp(): ReservableServicesAdapter? {
        return serviceAdp
    }

    fun setServiceAdp(serviceAdp: ReservableServicesAdapter?) {
        this.serviceAdp = serviceAdp
    }

    // Marks the services already booked in the reservation, copies their cost, quantity and
    // place info, and repeats this for each service's nested items.
    fun fillReservableServices(reservableService: ArrayList<ReservableServiceInfo>?) {
        // A null list gives size 0 through toIntEx, so the recursion stops at services without
        // items. Each entry is matched to a stored service by fk_service; a stored service 7 with
        // quantity 3 and cost 30 marks service 7 checked with quantity 3 and cost 30, before the
        // adapter is built in onCreated.
        for (i in 0 until reservableService?.size.toIntEx()) {
            val reservationServiceInfos =
                reservationInfos?.reservationserviceinfos?.filter { x -> x.fk_service == reservableService!![i].reservable_service_id }
                    ?.firstOrNull()

            if (reservationServiceInfos != null) {
                reservableService!![i].cost = reservationServiceInfos.cost.toDoubleEx()
                reservableService[i].isChecked = true
                reservableService[i].quantity = reservationServiceInfos.quantity.toIntEx()
                reservableService[i].reservationserviceplaceinfo =
                    reservationServiceInfos.reservationserviceplaceinfo
            }
            // Items are looked up in the same stored list, so nested items are restored alongside
            // their services.
            fillReservableServices(reservableService!![i].reservableserviceiteminfo)

        }
    }

    /**
     * Shows or hides the delivered value; hiding it also resets the value to 0, so saveData and
     * add send no fee for a cleared box.
     */
    fun checkInsurance(b: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.lyMReservationDeliveredValue)
            .setVisibilityEx(b)
        if (!b)
            requireView().findViewById<EditText>(R.id.etReservationDeliveredValue)
                .setTextEx("0")

    }

    // The app's waiting bar around the signature upload.
    private fun Context.showWaiting() = MyApp.showWaiting(true)
    private fun Context.dismissWaiting() = MyApp.showWaiting(false)

    // A tap on the delivered box shows or hides the delivered value through checkInsurance.
    private fun onDeliveredClicked(fragment: ReservationsAddFragment, view: View) =
        fragment.checkInsurance((view as CheckBox).isChecked)

    /**
     * Runs once: fills the service and sub-type lists, sets which components are shown
     * and wires up the click handlers.
     */
    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true

        // Runs first so the city and district watchers exist before setEvents loads the cities and
        // sets their texts.
        manageDistrictsAndRegions()

        val reservableService = getParentReservableInfos().reservableserviceinfo ?: arrayListOf()
        // The services section is shown only when the parent has services.
        view!!.findViewById<LinearLayout>(R.id.lyServices)
            .setVisibilityEx(reservableService.isNotNullOrEmptyEx())

        // The delivered box row is only for admins on company reservations.
        view!!.findViewById<LinearLayout>(R.id.lyMReservationDelivered)
            .setVisibilityEx(isCompanyReservations && shpParticipant.isAdmin())

        val parentReservableInfos = getParentReservableInfos()
        subTypeList = parentReservableInfos.reservableiteminfo
        // The default sub type is the first entry with is_open true; when none is open, reservable
        // keeps the value from the arguments.
        selectSubTypeIndex =
            parentReservableInfos.reservableiteminfo?.indexOfFirst { it.is_open == true }
                ?: -1
        selectSubType = parentReservableInfos.reservableiteminfo?.getOrNull(selectSubTypeIndex)

        view!!.findViewById<TextView>(R.id.tvSubType).setTextEx(selectSubType?.reserve_title)
        if (selectSubType != null)
            reservable = selectSubType

        //Fill Services
        if (view!!.findViewById<LinearLayout>(R.id.lyServices).getVisibilityEx()) {
            // Stored services are marked before the adapter is built so it starts from the checked
            // state; each adapter callback copies its values into serviceInfo and recalculates the
            // cost.
            fillReservableServices(reservableService)
            serviceAdp = ReservableServicesAdapter(requireContext(), reservableService, isComToPay) { updateHeight ->
                serviceInfo = getServiceAdp()?.values ?: arrayListOf()
                calcCost()
                if (updateHeight)
                    // The ListView is resized to fit its items whenever the callback asks for it.
                    view!!.findViewById<ListView>(R.id.lstServices).setHeightBasedOnItemsEx()
            }
            view!!.findViewById<ListView>(R.id.lstServices).adapter = serviceAdp!!
            view!!.findViewById<ListView>(R.id.lstServices).setHeightBasedOnItemsEx()
        }

        // The document card shows the parent's doc_title; tapping it opens doc_url.
        view!!.findViewById<TextView>(R.id.tvReservableDocRead).setTextEx(getParentReservableInfos().doc_title)
        // setEvents loads cities and wires handlers, fillData fills the form and decides
        // canEditMobile, and setVisibilityExComponents then applies the rules that depend on it.
        // calcCost here returns at once because isBindMainData is still true.
        setEvents()
        fillData()
        calcCost()
        setVisibilityExComponents()
        // Without terms to agree to, saving is allowed right away
        if (!view!!.findViewById<LinearLayout>(R.id.lyAgreeTerms).getVisibilityEx())
            view!!.findViewById<Button>(R.id.btnReservationSave).setEnabledEx(
                true)

        // The zone wheel starts at index 0 even when no zone matches, and selectedReservationZone
        // then stays null.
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

        // The admin flow swaps the save and payment buttons for the admin update button, hides the
        // terms and shows the status wheel.
        if (fromAdmin) {
            view!!.findViewById<Button>(R.id.btnReservationAdminUpdate).setVisibilityEx(true)
            view!!.findViewById<Button>(R.id.btnReservationSave).setVisibilityEx(false)
            view!!.findViewById<Button>(R.id.btnPaymentSave).setVisibilityEx(false)
            view!!.findViewById<LinearLayout>(R.id.lyMTerms).setVisibilityEx(false)
            view!!.findViewById<LinearLayout>(R.id.lyReservationStatus).setVisibilityEx(true)

            var selectedReservationStatusIndex = 0

            // The status wheel lists only the reservation's possibletransstatusinfos and starts at
            // the stored status, or at 0 when none matches.
            reservationInfos?.possibletransstatusinfos?.forEachIndexed { i, it ->
                if (it.status_id.toIntEx()
                        .equals(reservationInfos?.status.toIntEx())
                ) {
                    selectedReservationStatusIndex = i
                    selectedReservationStatus = it
                    view!!.findViewById<TextView>(R.id.tvReservationStatus).setTextEx(it.status_desc)
                }
            }

            // Choosing a status only stores it; saveData copies it into the reservation and
            // isEmpty may then require the delivered value.
            view!!.findViewById<LinearLayout>(R.id.lyReservationStatus).setOnClickListenerEx {
                requireContext().showWheelSpinnerEx(
                    this@ReservationsAddFragment.reservationInfos?.possibletransstatusinfos
                        ?: arrayListOf(),
                    "status_desc",
                    getString(R.string.str_select_judge_status),
                    selectedReservationStatusIndex
                ) { _, index ->
                    selectedReservationStatusIndex = index
                    selectedReservationStatus =
                        reservationInfos?.possibletransstatusinfos?.getOrNull(index)
                    view!!.findViewById<TextView>(R.id.tvReservationStatus)
                        .setTextEx(selectedReservationStatus?.status_desc)
                }
            }

            view!!.findViewById<LinearLayout>(R.id.lyReservationZone).setOnClickListenerEx {
                // The zone wheel needs the parent's zone list to be non-null.
                requireContext().showWheelSpinnerEx(
                    getParentReservableInfos().reservablezoneinfo!!,
                    "zone_name",
                    getString(R.string.str_select_zone),
                    selectedReservationZoneIndex
                ) { _, index ->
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
            view!!.findViewById<Button>(R.id.btnPaymentSave).setVisibilityEx(reservationInfos != null && reservationInfos?.status_type != null && reservationInfos?.status_type == 1)

        } else {
            // The ordinary flow keeps only the save button; zone and status are not offered.
            view!!.findViewById<LinearLayout>(R.id.lyReservationZone).setVisibilityEx(false)
            view!!.findViewById<LinearLayout>(R.id.lyReservationStatus).setVisibilityEx(false)
            view!!.findViewById<Button>(R.id.btnReservationAdminUpdate).setVisibilityEx(false)
            view!!.findViewById<Button>(R.id.btnReservationSave).setVisibilityEx(true)
            view!!.findViewById<Button>(R.id.btnPaymentSave).setVisibilityEx(false)
        }

        // Both save buttons call saveData, which chooses between adding and updating from
        // reservationInfos.
        view!!.findViewById<Button>(R.id.btnReservationSave).setOnClickListenerEx {
            saveData()
        }

        // The document opens only once a sub type is chosen, titled with that sub type.
        view!!.findViewById<MaterialCardView>(R.id.cvReservableDocRead).setOnClickListenerEx {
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

        // Tapping the delivered box shows the value row when checked and hides and zeroes it when
        // cleared.
        view!!.findViewById<CheckBox>(R.id.chkReservationDelivered).setOnClickListener { onDeliveredClicked(this, it) }

        // Payment needs a stored reservation. An existing signature goes straight to addOrder; a
        // non-company reservation whose parent has no contract_type does too; the other cases ask
        // for a signature first and order on confirm.
        view!!.findViewById<Button>(R.id.btnPaymentSave).setOnClickListenerEx {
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

        // From here calcCost runs for real; this first call also compares the total with a stored
        // reservation's total_cost.
        isBindMainData = false
        calcCost()

        // Both the row and its text open the sub-type wheel, unless editing is not allowed.
        view!!.findViewById<LinearLayout>(R.id.lySubType).setOnClickListenerEx {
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

            if (!isWebViewLoaded)
                // A missing reserve_id asks for -1.
                getDescription(getParentReservableInfos().reserve_id ?: -1)

            val mWebView = view!!.findViewById<WebView>(R.id.mWebView)
            mWebView.setVisibilityEx(mWebView.getVisibilityEx().not())
            val btnShowDetails = view!!.findViewById<ImageView>(R.id.btnShowDetails)
            // The arrow turns half a circle on each tap, matching the open or closed state of the
            // description.
            btnShowDetails.rotation = btnShowDetails.rotation + 180f
        }

        // Dismisses the waiting indicator once the set-up is done.
        MyApp.showWaiting(false)

    }

    /**
     * Fetches the description and hands it to loadWebView when the call succeeds with data; on
     * failure nothing is loaded and isWebViewLoaded stays false.
     */
    private fun getDescription(reservableId:Int)
    {
        ReservableInfos.getDescription(reservableId=reservableId)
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

     /**
      * Saves the form. When editing is allowed, isEmpty runs first and the scroll view jumps to
      * the first error. The owner mobile is built from country's calling_code and the typed
      * number, and each picked image is queued with count and maxCount reset. With no stored
      * reservation admins are refused and others go to add, behind a repeated availability check
      * when the tick is showing. Otherwise the form is written into reservationInfos, fields left
      * empty keep their stored values, and update is followed by uploadImg with type 1.
      */
     fun saveData()
     {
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

         // Only a shown owner-mobile row yields a value; a calling_code of "12" and a typed "345"
         // give "12345".
         val ownerMobile: String? = if(requireView().findViewById<LinearLayout>(R.id.lyMOwnerMobile).getVisibilityEx())"${country?.calling_code}${requireView().findViewById<EditText>(R.id.etOwnerMobile).getTextEx()}" else null

         val imgList = arrayListOf<ImageUpload>()

         identityImg?.let {
             val ivPackage = requireView().findViewById<ImageView>(R.id.imgIdentity)
             // The identity image is sent only when No is chosen for the owner question.
             if(requireView().findViewById<RadioBtn>(R.id.rbNo).isChecked)
             {
                 imgList.add(ImageUpload(ivPackage, ENUM_IMAGE_TYPE.reservationIdCard,identityImg))
             }
         }

         commercialRegisterImg?.let {
             val ivPackage = requireView().findViewById<ImageView>(R.id.imgCommercialRegister)
             // The commercial register image is sent only for company reservations.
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
             imgList.add(ImageUpload(ivPackage, ENUM_IMAGE_TYPE.reservationLogo,logoImg,"PNG"))
             }

         // count and maxCount are shared with uploadImg and showMassage, so they are reset for
         // each save.
         count = 0
         maxCount  = imgList.size

         if(reservationInfos == null)
         {
             if(fromAdmin == true)
             {
                 // Admins cannot create a reservation from here; they only update stored ones.
                 crrContx.showErrorDialogEx(getString(R.string.str_not_possible_add_reservation))
                 return
             }
             else
             {
                 if(requireView().findViewById<LinearLayout>(R.id.lyMFromDate).getVisibilityEx() && requireView().findViewById<LinearLayout>(R.id.lyMToDate).getVisibilityEx())
                 {

                     // With the tick showing, availability is asked again before adding. Without
                     // the tick add runs straight away; a visible cross has already failed isEmpty
                     // above.
                     if(requireView().findViewById<ImageView>(R.id.btnCheckDateTrue).getVisibilityEx())
                     {
                         ReservableInfos.getReservableAvailability(reservable!!.reserve_id.toIntEx(), requireView().findViewById<TextView>(R.id.etFromDate).getTextEx().toStringEx().toDateTimeEx().toServerFormatDateEx().toStringEx(), requireView().findViewById<TextView>(R.id.etToDate).getTextEx().toStringEx().toDateTimeEx().toServerFormatDateEx().toStringEx())
                         {
                             status,error,data ->
                             if(status)
                             {
                                 // The check result is shown either way; the reservation is added
                                 // only when the answer holds at least one entry, and a failed
                                 // call adds nothing.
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
             reservationInfos!!.apply {
                 // reservable and its reserve_id must be set here, so the stored reservation moves
                 // to the selected sub type.
                 fk_reservable = reservable!!.reserve_id!!
                 // City, district and region override the stored ids only when something is
                 // selected.
                 selectedCity?.let {
                     fk_city = it.city_id
                 }
                 selectedDisctrict?.let {
                     fk_district = it.district_id
                 }
                 selectedRegion?.let {
                     fk_region = it.region_id
                 }

                 // Each text field overwrites its stored value only when it is not empty; a field
                 // emptied on screen keeps the old value.
                 if(!requireView().findViewById<EditText>(R.id.etUserName).text.isNullOrEmpty())
                 {
                     name = requireView().findViewById<EditText>(R.id.etUserName).getTextEx().toEngNoEx()
                 }

                 if(!requireView().findViewById<EditText>(R.id.etEmail).text.isNullOrEmpty())
                 {
                     email = requireView().findViewById<EditText>(R.id.etEmail).getTextEx().toEngNoEx()
                 }

                 delivered = requireView().findViewById<CheckBox>(R.id.chkReservationDelivered).isChecked

                 if(!requireView().findViewById<EditText>(R.id.etReservationDeliveredValue).text.isNullOrEmpty())
                 {
                     delivery_insurance_fees = requireView().findViewById<EditText>(R.id.etReservationDeliveredValue).getTextEx().toDoubleEx()
                 }

                 if(requireView().findViewById<TextView>(R.id.etFromDate).getTextEx().isNullOrEmpty())
                 {

                     // An empty start date falls back to the festival's
                     // individual_reservation_start from MyApp.homePage; the end date below does
                     // the same with individual_reservation_end.
                     start_date = MyApp.homePage?.festivalInfo?.individual_reservation_start.toDateTimeEx().toServerFormatDateEx().toEngNoEx()
                 }
                 else
                 {
                     start_date = requireView().findViewById<TextView>(R.id.etFromDate).getTextEx().toDateTimeEx().toServerFormatDateEx().toEngNoEx()
                 }

                 if(requireView().findViewById<TextView>(R.id.etToDate).getTextEx().isNullOrEmpty())
                 {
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
                     // Unlike the other dates, the expiry date is stored as the displayed text
                     // without server formatting.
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

                 // Quantity and person count are taken from the counters only for shown rows.
                 if(requireView().findViewById<LinearLayout>(R.id.lyMReservationQuantity).getVisibilityEx())
                 {
                    quantity = lsQuantity.get()
                 }

                if(requireView().findViewById<LinearLayout>(R.id.lyMPersonCount).getVisibilityEx())
                {
                    persons_count = lsPersonCount?.get()
                }

                 // The previous total is kept so the admin branch below can decide whether the
                 // change needs confirmation.
                 val oldTotalCost = total_cost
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
                    // is_participant_owner follows Yes, and tel is replaced by the owner mobile
                    // only when No is chosen and a number was built.
                    this.is_participant_owner = requireView().findViewById<RadioBtn>(R.id.rbYes).isChecked
                     if(requireView().findViewById<RadioBtn>(R.id.rbNo).isChecked)
                     {
                         if(!ownerMobile.isNullOrEmpty()) {
                             this.tel = ownerMobile?.toEngNoEx()
                         }
                     }
                 }

                 // Services are rebuilt from serviceInfo; an empty result leaves the stored
                 // services as they were.
                 var list        = arrayListOf<ReservationServiceInfos>()
                 fillReservationData(serviceInfo, list)
                 if(!list.isEmpty())
                 {
                     reservationserviceinfos = list
                 }

                 if(fromAdmin == true)
                 {
                     // Admins also save the chosen status.
                     selectedReservationStatus?.status_id?.let {
                         status = it
                     }

                     // A changed total, say 700 stored and 745 now, needs confirmation; when the
                     // dialog is cancelled no update is sent.
                     if(totalCost != oldTotalCost.toDoubleEx())
                     {
                         val msg = getString(R.string.str_change_reservation_cost)
                         crrContx.showConfirmDialogEx(msg,"",false,
                            successCallBack={
                                 getReservationInfos()!!.update { status, error, reservationUpdated ->
                                     if(status)
                                     {
                                         // After a successful update the returned reservation is
                                         // used for the image uploads, and type 1 later selects
                                         // the edit message.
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
                                 uploadImg(imgList, reservationUpdated!!,1)
                             }
                         }
                     }
                 }
                 else
                 {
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

    // Validates every visible field, marks the errors on screen and returns
    // whether any check failed together with the first layout holding an error.
    fun isEmpty(): Pair<Boolean, LinearLayout?> {
        Log.d(TAG, "isEmpty: started!")
        // hasError accumulates across sections; after each section the first one to fail supplies
        // firstErrorLayout, which saveData scrolls to.
        var hasError = false
        var firstErrorLayout: LinearLayout? = null
        //---lyMUserName------------------------------------------------------------------------------------------

        getVisibilityEx(requireView().findViewById(R.id.lyMUserName)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMUserName).tag)
            ) {
                // The user name goes through the name check, which also drives its error button.
                if (isNotValidNameEx(
                        requireView().findViewById<TextView>(R.id.etUserName),
                        requireView().findViewById(R.id.lyUserName),
                        requireView().findViewById(R.id.tvUserNameError),
                        requireView().findViewById(R.id.btnUserNameError)
                    )
                ) {
                    hasError = true
                    firstErrorLayout = requireView().findViewById(R.id.lyUserName)
                }
            }
        }

        //---lyMEmail------------------------------------------------------------------------------------------

        getVisibilityEx(requireView().findViewById(R.id.lyMEmail)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMEmail).tag)
                && isEmptyEx(
                    requireView().findViewById(R.id.etEmail),
                    requireView().findViewById(R.id.lyEmail),
                    requireView().findViewById(R.id.tvEmailError),
                    getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etEmail).hint)
                )
            ) {
                // A required email left empty fails here; its format is checked in the other
                // branch.
                hasError = true

            } else {
                // This branch also runs when the email section is hidden or not required. It shows
                // the format error when isValidEmailEx fails, and a visible, non-empty email in a
                // wrong format sets hasError.
                setErrorEx(
                    requireView().findViewById(R.id.lyEmail),
                    requireView().findViewById(R.id.tvEmailError),
                    AppCntx.getString(R.string.err_email_format),
                    !isValidEmailEx(
                        requireView().findViewById<EditText>(R.id.etEmail).getTextEx()
                    )
                )
                if (visibility && !requireView().findViewById<EditText>(R.id.etEmail).getTextEx().isNullOrEmpty()
                    && !isValidEmailEx(requireView().findViewById<EditText>(R.id.etEmail).getTextEx())
                ) hasError = true
            }
        }
        // firstErrorLayout only changes while it is null, so a later failure never replaces an
        // earlier one.
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyMEmail)
        }

        //---lyMOwnerMobile--------------------------------------------------------------------------------------

        getVisibilityEx(requireView().findViewById(R.id.lyMOwnerMobile)).also { visibility ->
            if (visibility) {
                // The owner mobile is required whenever its row is shown, without reading the tag.
                if (isEmptyEx(
                        requireView().findViewById(R.id.etOwnerMobile),
                        requireView().findViewById(R.id.lyOwnerMobile),
                        requireView().findViewById(R.id.tvOwnerMobileError),
                        getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etOwnerMobile).hint)
                    )
                ) {
                    hasError = true

                }
            }
        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyMOwnerMobile)
        }

        //---lyMSubType------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMSubType)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMSubType).tag)
            ) {
                // The sub type is required when its row is shown and tagged; the error is cleared
                // again once one is chosen.
                if (selectSubType == null) {
                    setErrorEx(
                        requireView().findViewById(R.id.lySubType),
                        requireView().findViewById(R.id.tvSubTypeError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvSubType).hint!!),
                        true
                    )
                    hasError = true
                } else {
                    setErrorEx(
                        requireView().findViewById(R.id.lySubType),
                        requireView().findViewById(R.id.tvSubTypeError),
                        "",
                        false
                    )
                }
                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lySubType)
                }
            }
        }

        //---lyMFromDate------------------------------------------------------------------------------------------

        getVisibilityEx(requireView().findViewById(R.id.lyMFromDate)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMFromDate).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById(R.id.etFromDate),
                        requireView().findViewById(R.id.lyFromDate),
                        requireView().findViewById(R.id.tvFromDateError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.etFromDate).hint)
                    )
                ) {
                    hasError = true

                }
            }
        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyMFromDate)
        }

        //---lyMToDate------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMToDate)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMToDate).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById(R.id.etToDate),
                        requireView().findViewById(R.id.lyToDate),
                        requireView().findViewById(R.id.tvToDateError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.etToDate).hint)
                    )
                ) {
                    hasError = true

                }
            }
        }

        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyMToDate)
        }

        //---lyMFromDateTo ---lyMToDate  ----------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMFromDate)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMFromDate).tag)
            ) {
                getVisibilityEx(requireView().findViewById(R.id.lyMToDate)).also { visibility ->
                    if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMToDate).tag)
                    ) {
                        // getDateCost(0.0) returns -1.0 when a day in the range has no listed
                        // price, so the range is rejected and both date fields show the first and
                        // last listed dates as the allowed period. With no date price list and a
                        // sub type chosen, this check does not fail.
                        if (getDateCost(0.0) == -1.0) {
                            var error =
                                "${getString(R.string.booking_cannot_be_made_during_this_period_booking_must_be_from_the_date)}${
                                    reservable!!.reservabledatepriceinfo?.first()?.reservable_date.fsToFormatDateEx()
                                } الى تاريخ ${
                                    reservable!!.reservabledatepriceinfo?.last()?.reservable_date.fsToFormatDateEx()
                                }"
                            setErrorEx(
                                requireView().findViewById(R.id.lyToDate),
                                true,
                                requireView().findViewById<TextView>(R.id.tvToDateError),
                                error
                            )

                            setErrorEx(
                                requireView().findViewById(R.id.lyFromDate),
                                true,
                                requireView().findViewById<TextView>(R.id.tvFromDateError),
                                error
                            )

                            hasError = true
                        }
                    }
                }

            }
        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyMFromDate)
        }

        //---lyMArrivedDate------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMArrivedDate)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMArrivedDate).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById(R.id.etArrivedDate),
                        requireView().findViewById(R.id.lyArrivedDate),
                        requireView().findViewById(R.id.tvArrivedDateError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.etArrivedDate).hint)
                    )
                ) {
                    hasError = true

                }
            }
        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyMArrivedDate)
        }

        //---lyMLeaveDate------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMLeaveDate)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMLeaveDate).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById<TextView>(R.id.etLeaveDate),
                        requireView().findViewById(R.id.lyLeaveDate),
                        requireView().findViewById(R.id.tvLeaveDateError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.etLeaveDate).hint)
                    )
                ) {
                    hasError = true

                }
            }
        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyMLeaveDate)
        }

        //----lyIdentity----------------------------------------------------------------------------------------

        Log.d(TAG, "isEmpty: lyIdentity setError: ${" reservationInfos=$reservationInfos"}, identityImg=$identityImg, lyMIdentity.visibilityEx=${getVisibilityEx(requireView().findViewById(R.id.lyMIdentity))}, lyMIdentity.tag=${requireView().findViewById<LinearLayout>(R.id.lyMIdentity).tag}")
        // Identity is required whenever its row shows and no file was picked, unless a stored
        // reservation already has an id card image; the tag is not read here.
        if (reservationInfos == null && identityImg == null && getVisibilityEx(requireView().findViewById(R.id.lyMIdentity))
            || reservationInfos != null && identityImg == null && getVisibilityEx(requireView().findViewById(R.id.lyMIdentity))
            && !reservationInfos?.id_card_image_exists.toBooleanEx()
        ) {
            // Error Is Visible ...
            setErrorEx(
                requireView().findViewById(R.id.lyIdentity),
                requireView().findViewById(R.id.tvIdentityError),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvIdentity).getTextEx()!!),
                true
            )
            hasError = true
        } else {

            // Error Is Gone ...
            setErrorEx(
                requireView().findViewById(R.id.lyIdentity),
                requireView().findViewById(R.id.tvIdentityError),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvIdentity).getTextEx()!!),
                false
            )

        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyIdentity)
        }

        //----lyCommercialRegister----------------------------------------------------------------------------------------

        if (reservationInfos == null && getVisibilityEx(requireView().findViewById(R.id.lyMCommercialRegister))
            && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMCommercialRegister).tag)
            && commercialRegisterImg == null
            || reservationInfos != null && getVisibilityEx(requireView().findViewById(R.id.lyMCommercialRegister))
            && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMCommercialRegister).tag)
            && commercialRegisterImg == null
            && !reservationInfos!!.comm_reg_image_exists!!
        ) {
            // Error Is Visible ...
            setErrorEx(
                requireView().findViewById(R.id.lyCommercialRegister),
                requireView().findViewById(R.id.tvCommercialRegisterError),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvCommercialRegister).getTextEx()!!),
                true
            )
            // A shown, tagged commercial register row without a picked file fails unless
            // comm_reg_image_exists is true; the truck and logo sections below follow the same
            // pattern with their own *_exists flags.
            hasError = true
        } else {
            // Error Is Gone ...
            setErrorEx(
                requireView().findViewById(R.id.lyCommercialRegister),
                requireView().findViewById(R.id.tvCommercialRegisterError),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvCommercialRegister).getTextEx()!!),
                false
            )

        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyCommercialRegister)
        }

        //----lyTruckImage1----------------------------------------------------------------------------------------

        if (reservationInfos == null && truckImg1 == null && getVisibilityEx(
                requireView().findViewById(
                    R.id.lyMTruckImage1
                )
            ) && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMTruckImage1).tag)
            || reservationInfos != null && truckImg1 == null && getVisibilityEx(
                requireView().findViewById(
                    R.id.lyMTruckImage1
                )
            ) && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMTruckImage1).tag)
            && !reservationInfos!!.truck_image1_exists!!
        ) {
            // Error Is Visible ...
            setErrorEx(
                requireView().findViewById(R.id.lyTruckImage1),
                requireView().findViewById(R.id.tvTruckImage1Error),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvTruckImage1).getTextEx()!!),
                true
            )
            hasError = true
        } else {
            // Error Is Gone ...
            setErrorEx(
                requireView().findViewById(R.id.lyTruckImage1),
                requireView().findViewById(R.id.tvTruckImage1Error),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvTruckImage1).getTextEx()!!),
                false
            )

        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyTruckImage1)
        }

        //----lyTruckImage2----------------------------------------------------------------------------------------

        if (reservationInfos == null && truckImg2 == null && getVisibilityEx(
                requireView().findViewById(
                    R.id.lyMTruckImage2
                )
            ) && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMTruckImage2).tag)
            || reservationInfos != null && truckImg2 == null && getVisibilityEx(
                requireView().findViewById(
                    R.id.lyMTruckImage2
                )
            ) && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMTruckImage2).tag)
            && !reservationInfos!!.truck_image2_exists!!
        ) {
            // Error Is Visible ...
            setErrorEx(
                requireView().findViewById(R.id.lyTruckImage2),
                requireView().findViewById(R.id.tvTruckImage2Error),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvTruckImage2).getTextEx()!!),
                true
            )
            hasError = true
        } else {
            // Error Is Gone ...
            setErrorEx(
                requireView().findViewById(R.id.lyTruckImage2),
                requireView().findViewById(R.id.tvTruckImage2Error),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvTruckImage2).getTextEx()!!),
                false
            )

        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyTruckImage2)
        }

        //----lyTruckImage3----------------------------------------------------------------------------------------

        if (reservationInfos == null && truckImg3 == null && getVisibilityEx(
                requireView().findViewById(
                    R.id.lyMTruckImage3
                )
            ) && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMTruckImage3).tag)
            || reservationInfos != null && truckImg3 == null && getVisibilityEx(
                requireView().findViewById(
                    R.id.lyMTruckImage3
                )
            ) && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMTruckImage3).tag)
            && !reservationInfos!!.truck_image3_exists!!
        ) {
            // Error Is Visible ...
            setErrorEx(
                requireView().findViewById(R.id.lyTruckImage3),
                requireView().findViewById(R.id.tvTruckImage3Error),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvTruckImage3).getTextEx()!!),
                true
            )
            hasError = true
        } else {
            // Error Is Gone ...
            setErrorEx(
                requireView().findViewById(R.id.lyTruckImage3),
                requireView().findViewById(R.id.tvTruckImage3Error),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvTruckImage3).getTextEx()!!),
                false
            )

        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyTruckImage3)
        }

        //----lyLogo----------------------------------------------------------------------------------------

        if (reservationInfos == null && logoImg == null && getVisibilityEx(requireView().findViewById(R.id.lyMLogo)) && atoBooleanEx(
                requireView().findViewById<LinearLayout>(R.id.lyMLogo).tag
            )
            || reservationInfos != null && logoImg == null && getVisibilityEx(requireView().findViewById(R.id.lyMLogo)) && atoBooleanEx(
                requireView().findViewById<LinearLayout>(R.id.lyMLogo).tag
            ) && !reservationInfos!!.logo_exists!!
        ) {
            // Error Is Visible ...
            setErrorEx(
                requireView().findViewById(R.id.lyLogo),
                requireView().findViewById(R.id.tvLogoError),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvLogo).getTextEx()!!),
                true
            )
            hasError = true
        } else {
            // Error Is Gone ...
            setErrorEx(
                requireView().findViewById(R.id.lyLogo),
                requireView().findViewById(R.id.tvLogoError),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvLogo).getTextEx()!!),
                false
            )

        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyLogo)
        }

        //---etFromDate etToDate btnCheckDateFalse------------------------------------------------------------------------------------------
        if (getVisibilityEx(requireView().findViewById<TextView>(R.id.etFromDate))
            && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMFromDate).tag)
            && getVisibilityEx(requireView().findViewById<TextView>(R.id.etToDate))
            && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMToDate).tag)
            && getVisibilityEx(requireView().findViewById<ImageView>(R.id.btnCheckDateFalse))
        ) {
            // A visible cross from the availability check blocks saving while both date rows are
            // shown and required.
            hasError = true
        }

        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyFromDate)
        }

        //---lyCommercialRegisterNo------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMCommercialRegisterNo)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMCommercialRegisterNo).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById(R.id.etCommercialRegisterNo),
                        requireView().findViewById(R.id.lyCommercialRegisterNo),
                        requireView().findViewById(R.id.tvCommercialRegisterNoError),
                        getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etCommercialRegisterNo).hint)
                    )
                ) {
                    hasError = true

                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyCommercialRegisterNo)
                }
            }
        }

        //---lyParkingNo------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMParkingNo)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMParkingNo).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById(R.id.etParkingNo),
                        requireView().findViewById(R.id.lyParkingNo),
                        requireView().findViewById(R.id.tvParkingNoError),
                        getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etParkingNo).hint)
                    )
                ) {
                    hasError = true

                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyParkingNo)
                }
            }
        }

        //---lyElecMeterNo------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMElecMeterNo)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMElecMeterNo).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById(R.id.etElecMeterNo),
                        requireView().findViewById(R.id.lyElecMeterNo),
                        requireView().findViewById(R.id.tvElecMeterNoError),
                        getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etElecMeterNo).hint)
                    )
                ) {
                    hasError = true

                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyElecMeterNo)
                }
            }
        }

        //---lyPlateNo------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMPlateNo)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMPlateNo).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById(R.id.etPlateNo),
                        requireView().findViewById(R.id.lyPlateNo),
                        requireView().findViewById(R.id.tvPlateNoError),
                        getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etPlateNo).hint)
                    )
                ) {
                    hasError = true

                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyPlateNo)
                }
            }
        }

        //---lyPersonCount------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMPersonCount)).also { visibility ->
            if (visibility && getParentReservableInfos().persons_count_required.toBooleanEx()) {
                if (isEmptyEx(
                        requireView().findViewById<TextView>(R.id.tvPersonCount_Counter),
                        requireView().findViewById(R.id.lyPersonCount),
                        requireView().findViewById(R.id.tvPersonCountError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvPersonCount).text.toString())
                    )
                ) {
                    hasError = true
                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyPersonCount)
                }
            }
        }

        //---lyTentNo------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMTentNo)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMTentNo).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById(R.id.etTentNo),
                        requireView().findViewById(R.id.lyTentNo),
                        requireView().findViewById(R.id.tvTentNoError),
                        getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etTentNo).hint)
                    )
                ) {
                    hasError = true

                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyTentNo)
                }
            }
        }

        //---lyStickerNo------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMStickerNo)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMStickerNo).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById(R.id.etStickerNo),
                        requireView().findViewById(R.id.lyStickerNo),
                        requireView().findViewById(R.id.tvStickerNoError),
                        getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etStickerNo).hint)
                    )
                ) {
                    hasError = true

                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyStickerNo)
                }
            }
        }

        //---lyCommercialLicenseExpiryDate------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMCommercialLicenseExpiryDate)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMCommercialLicenseExpiryDate).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById<TextView>(R.id.etCommercialLicenseExpiryDate),
                        requireView().findViewById(R.id.lyCommercialLicenseExpiryDate),
                        requireView().findViewById(R.id.tvCommercialLicenseExpiryDateError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.etCommercialLicenseExpiryDate).hint)
                    )
                ) {
                    hasError = true

                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout =
                        requireView().findViewById(R.id.lyCommercialLicenseExpiryDate)
                }
            }
        }

        //---lyReservationDeliveredValue------------------------------------------------------------------------------------------
        ReservationStatus.DELIVERED.value.also { value ->
            if (selectedReservationStatus?.status_id == value) {
                // When an admin chooses the delivered status, the delivered value row is shown and
                // must be filled.
                requireView().findViewById<LinearLayout>(R.id.lyMReservationDeliveredValue)
                    .setVisibilityEx(true)
                if (isEmptyEx(
                        requireView().findViewById(R.id.etReservationDeliveredValue),
                        requireView().findViewById(R.id.lyReservationDeliveredValue),
                        requireView().findViewById(R.id.tvReservationDeliveredValueError),
                        getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etReservationDeliveredValue).hint)
                    )
                ) {
                    hasError = true
                }
                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyReservationDeliveredValue)
                }
            }
        }

        //---lyReservationCity------------------------------------------------------------------------------------------

        getVisibilityEx(requireView().findViewById(R.id.lyMReservationCity)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMReservationCity).tag)
            ) {
                if (selectedCity == null) {
                    setErrorEx(
                        requireView().findViewById(R.id.lyReservationCity),
                        requireView().findViewById(R.id.tvReservationCityError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvReservationCity).hint!!),
                        true
                    )
                    hasError = true
                } else {
                    setErrorEx(
                        requireView().findViewById(R.id.lyReservationCity),
                        requireView().findViewById(R.id.tvReservationCityError),
                        "",
                        false
                    )
                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyReservationCity)
                }
            }
        }

        //---lyReservationDistrict------------------------------------------------------------------------------------------

        getVisibilityEx(requireView().findViewById(R.id.lyMReservationDistrict)).also { visibility ->
            if (visibility) {
                // District is required whenever its row is shown, which the city watcher allows
                // only for cities with districts.
                if (selectedDisctrict == null) {
                    setErrorEx(
                        requireView().findViewById(R.id.lyReservationDistrict),
                        requireView().findViewById(R.id.tvReservationDistrictError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvReservationDistrict).hint!!),
                        true
                    )
                    hasError = true
                } else {
                    setErrorEx(
                        requireView().findViewById(R.id.lyReservationDistrict),
                        requireView().findViewById(R.id.tvReservationDistrictError),
                        "",
                        false
                    )
                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyReservationDistrict)
                }
            }
        }

        //---lyReservationRegion------------------------------------------------------------------------------------------

        getVisibilityEx(requireView().findViewById(R.id.lyMReservationRegion)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMReservationRegion).tag)
            ) {
                if (selectedRegion == null) {
                    setErrorEx(
                        requireView().findViewById(R.id.lyReservationRegion),
                        requireView().findViewById(R.id.tvReservationRegionError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvReservationRegion).hint!!),
                        true
                    )
                    hasError = true
                } else {
                    setErrorEx(
                        requireView().findViewById(R.id.lyReservationRegion),
                        requireView().findViewById(R.id.tvReservationRegionError),
                        "",
                        false
                    )
                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyReservationRegion)
                }
            }
        }

        //---lyPlateCity------------------------------------------------------------------------------------------

        getVisibilityEx(requireView().findViewById(R.id.lyMPlateCity)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMPlateCity).tag)
            ) {
                if (selectedPlateCity == null) {
                    setErrorEx(
                        requireView().findViewById(R.id.lyPlateCity),
                        requireView().findViewById(R.id.tvPlateCityError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvPlateCity).hint!!),
                        true
                    )
                    hasError = true
                } else {
                    setErrorEx(
                        requireView().findViewById(R.id.lyPlateCity),
                        requireView().findViewById(R.id.tvPlateCityError),
                        "",
                        false
                    )
                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyPlateCity)
                }
            }
        }

        //---lyReservationZone------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMReservationZone)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMReservationZone).tag)
            ) {
                if (selectedReservationZone == null) {
                    setErrorEx(
                        requireView().findViewById(R.id.lyReservationZone),
                        requireView().findViewById(R.id.tvReservationZoneError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvReservationZone).hint!!),
                        true
                    )
                    hasError = true
                } else {
                    setErrorEx(
                        requireView().findViewById(R.id.lyReservationZone),
                        requireView().findViewById(R.id.tvReservationZoneError),
                        "",
                        false
                    )
                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyReservationZone)
                }
            }
        }

        //---lyMIsParticipantOwner------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMIsParticipantOwner)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMIsParticipantOwner).tag)
            ) {

                // With the owner question required, one of Yes and No must be checked; no message
                // is shown, only the scroll target is set.
                if (!requireView().findViewById<RadioBtn>(R.id.rbYes).isChecked && !requireView().findViewById<RadioBtn>(
                        R.id.rbNo
                    ).isChecked
                ) {
                    hasError = true
                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyIsParticipantOwner)
                }
            }
        }

        Log.d(TAG, "isEmpty: ...hasError=$hasError, firstErrorLayout${firstErrorLayout}")
        // saveData reads first as the failure flag and scrolls to the top of second.
        return Pair(hasError, firstErrorLayout)
    }

    //region fillReservationData
    // Collects the checked services with a positive quantity, recursing into the service items
    fun fillReservationData(
        sInfo: ArrayList<ReservableServiceInfo>?, arr: ArrayList<ReservationServiceInfos>
    ) {
        // Null lists end the recursion.
        if (sInfo == null) return
        sInfo.forEach {
            // Only checked services with a positive quantity are sent; cost is quantity times
            // fees, so 3 at 10.0 gives 30.0.
            if (it.isChecked.toBooleanEx() && it.quantity.toIntEx() > 0) {
                val tmp = ReservationServiceInfos()
                tmp.fk_service = it.reservable_service_id.toIntEx()
                tmp.quantity = it.quantity.toIntEx()
                tmp.cost = it.quantity.toIntEx() * it.fees.toDoubleEx()
                // Matching a stored service by fk_service carries its reservation_service_id,
                // fk_reservation and service_add_date over. This reads reservationInfos with !!,
                // so it needs a stored reservation, as saveData's update path has.
                reservationInfos!!.reservationserviceinfos?.filter { p -> p.fk_service == it.reservable_service_id }
                    ?.let { res ->
                        val item = res.firstOrNull()
                        if (item != null) {
                            item.reservation_service_id?.let { ii ->
                                tmp.reservation_service_id = ii
                            }
                            item.fk_reservation?.let { ii -> tmp.fk_reservation = ii }
                            item.service_add_date?.let { ii -> tmp.service_add_date = ii }
                        }
                    }
                it.reservationserviceplaceinfo?.let { ii ->
                    tmp.reservationserviceplaceinfo = ii
                }
                arr.add(tmp)
            }
            // Items are walked whether or not their parent service was sent.
            fillReservationData(it.reservableserviceiteminfo, arr)
        }
    }
    //endregion fillReservationData

    fun checkResult(bool: Boolean?) {
        // Shows the outcome of an availability check: null clears both markers and the date
        // errors, true shows the tick, false shows the cross and marks both date fields. isEmpty
        // fails on a visible cross, and saveData re-checks when the tick shows.
        when (bool) {
            null -> {
                requireView().findViewById<LinearLayout?>(R.id.lyFromDate)
                    .errorEx(false)

                requireView().findViewById<LinearLayout?>(R.id.lyToDate).errorEx(false)

                requireView().findViewById<ImageView?>(R.id.btnCheckDateTrue)
                    .setVisibilityEx(false)

                requireView().findViewById<ImageView?>(R.id.btnCheckDateFalse)
                    .setVisibilityEx(false)
            }
            true -> {
                requireView().findViewById<LinearLayout?>(R.id.lyFromDate)
                    .errorEx(false)

                requireView().findViewById<LinearLayout?>(R.id.lyToDate).errorEx(false)

                requireView().findViewById<ImageView?>(R.id.btnCheckDateTrue)
                    .setVisibilityEx(true)

                requireView().findViewById<ImageView?>(R.id.btnCheckDateFalse)
                    .setVisibilityEx(false)
            }
            else -> {
                requireView().findViewById<LinearLayout?>(R.id.lyFromDate)
                    .errorEx(true)

                requireView().findViewById<LinearLayout?>(R.id.lyToDate).errorEx(true)

                requireView().findViewById<ImageView?>(R.id.btnCheckDateTrue)
                    .setVisibilityEx(false)

                requireView().findViewById<ImageView?>(R.id.btnCheckDateFalse)
                    .setVisibilityEx(true)
            }
        }
    }

    //region Managers
    //region manageSubType
    private fun showWheelSpinner_SubType() {

        // Nothing opens when there are no sub types.
        if (subTypeList.isNullOrEmpty()) return
        requireContext().showWheelSpinnerEx(
            imgList = subTypeList!!,
            displayName = "reserve_title",
            title = getString(R.string.str_select_reservation_subtype),
            currentItemIndex = selectSubTypeIndex
        ) { it, idx ->
            if (it != null) {
                this.selectSubTypeIndex = idx

                requireView().findViewById<TextView?>(R.id.tvSubType)
                    .setTextEx(it.reserve_title)

                // Picking the same sub type again only updates the index and text; a different one
                // becomes reservable, resets the quantity limit and recalculates the cost.
                if (selectSubType?.reserve_id != it.reserve_id) {

                    selectSubType = it
                    selectSubType?.also { st0 -> reservable = st0; manageQuantity(); calcCost() }
                }
            }
        }
    }
    //endregion manageSubType

    //region manageDistrictsAndRegions
    private fun manageDistrictsAndRegions() {
        // Both rows start hidden; the watchers below show them once the selected city or district
        // has children.
        requireView().findViewById<LinearLayout>(R.id.lyMReservationDistrict).setVisibilityEx(false)
        requireView().findViewById<LinearLayout>(R.id.lyMReservationRegion).setVisibilityEx(false)

        requireView().findViewById<TextView>(R.id.tvReservationCity)
            .addTextChangedListener(object : TextWatcher {
                // The watcher reads selectedCity rather than the text, so callers assign
                // selectedCity before setting the city text.
                override fun afterTextChanged(s: Editable?) {

                    if (selectedCity?.districtInfos.isNullOrEmpty()) {

                        requireView().findViewById<LinearLayout>(R.id.lyMReservationDistrict)
                            .setVisibilityEx(false)

                        // A city without districts drops the district selection; when this changes
                        // the district text, the district watcher in turn clears the region.
                        selectedDisctrict = null
                        selectedDisctrictIndex = -1
                        requireView().findViewById<TextView>(R.id.tvReservationDistrict).setTextEx("")
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.lyMReservationDistrict)
                            .setVisibilityEx(true)
                    }
                    Log.d(TAG, "manageDistrictsAndRegions: selectedDisctrict = $selectedDisctrict")
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) = Unit
            })

        requireView().findViewById<TextView>(R.id.tvReservationDistrict)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                    // Same rule one level down: a district without regions hides the region row
                    // and drops the region selection.
                    if (selectedDisctrict?.regionInfos.isNullOrEmpty()) {

                        requireView().findViewById<LinearLayout>(R.id.lyMReservationRegion)
                            .setVisibilityEx(false)

                        selectedRegion = null
                        selectedRegionIndex = -1
                        requireView().findViewById<TextView>(R.id.tvReservationRegion).setTextEx("")
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.lyMReservationRegion)
                            .setVisibilityEx(true)
                    }
                    Log.d(TAG, "manageDistrictsAndRegions: selectedRegion = $selectedDisctrict")
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) = Unit
            })
    }

    //endregion manageDistrictsAndRegions

    //region manageQuantity
    private fun manageQuantity() {
        // Nothing is wired without a sub type; the maximum comes from available_quantity and each
        // change recalculates the cost.
        reservable?.run {
            lsQuantity.setMax(available_quantity.toIntEx())
            lsQuantity.incDecEx(
                txt = requireView().findViewById(R.id.tvQuantity),
                inc = requireView().findViewById(R.id.imgQuantityPlus),
                dec = requireView().findViewById(R.id.imgQuantityMinus), maxValue = lsQuantity.QuantityMaxValue
            ) { _, _ -> calcCost() }
        }
    }
    //endregion manageQuantity

    //region managePersonCount
    private fun managePersonCount() {
        // Person count is capped at 100, and its changes do not touch the cost.
        lsPersonCount.setMax(100)
        lsPersonCount.incDecEx(
            txt = requireView().findViewById(R.id.tvPersonCount_Counter),
            inc = requireView().findViewById(R.id.imgPersonCountPlus),
            dec = requireView().findViewById(R.id.imgPersonCountMinus), maxValue = lsPersonCount.QuantityMaxValue,
            callback = { _, _ -> }
        )
    }
    //endregion managePersonCount

    //endregion Manager

    // Creates a new reservation request from the form fields, then uploads its images.
    fun add(imgList: ArrayList<ImageUpload>, ownerMobile: String?) {
        // add needs a sub type, since its reserve_id becomes the reservable id.
        if (reservable == null) {
            Toast.makeText(requireContext(), getString(R.string.str_select_reservation_subtype), Toast.LENGTH_SHORT).show()
            return
        }

        val reservableId = reservable?.reserve_id.toIntEx()
        // Texts are sent as typed, so dates go in the display format rather than the server format
        // used by saveData's update path.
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
        // Quantity and person count are sent as null when their rows are hidden.
        val reservationQuantity = if (lyMReservationQuantity.getVisibilityEx()) lsQuantity.get() else null
        val personCount = if (lyMPersonCount.getVisibilityEx()) lsPersonCount.get() else null

        val reservableZoneId = selectedReservationZone?.reservable_zone_id

        val isReservationDelivered = chkReservationDelivered.isChecked
        val reservationDeliveredValue = etReservationDeliveredValue.getTextEx().toDoubleEx()
        // Services come from the adapter, or an empty list when there is none.
        val reservationSubTypes = serviceAdp?.getData() ?: arrayListOf()
        // totalCost is sent as calculated; admin-added reservations also pass
        // ReservationStatus.PAID as their status.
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
                // A success with a body starts the uploads with type 0, which later selects the
                // add messages; a success without a body shows a general error, and a failure does
                // nothing here.
                if (responseBody != null) {
                    uploadImg(imgList, responseBody, 0)
                } else crrContx.showErrorDialogEx(getString(R.string.err_general))
            }
        }
    }

    // Asks the user to confirm, then creates a payment order for the reservation.
    fun addOrder(reservationInfos: ReservationInfos) {

        // With a zero total no order is created and nothing is shown.
        if (totalCost == 0.0)
            return

        crrContx.showConfirmDialogEx(
            getString(R.string.str_confirm_reservation_detail),
            getString(R.string.str_confirm_reservation),
            true,
            {
                Order.add2(totalCost,
                    ENUM_PAYMENT_TYPE.reservationFees,
                    reservationInfos.reservation_id!!, name) { isSuccess, code, responseBody, orderUnique ->
                    if (isSuccess) {
                        // The created order goes to the payment screen with the reservation id,
                        // as every other order in the app does.
                        ReservationsAddFragmentAddOrderCallback(this@ReservationsAddFragment, reservationInfos)(isSuccess, code, responseBody, orderUnique)

                    } else {
                        // A failure shows the tag, the code and the response body.
                        crrContx.showErrorDialogEx(getString(R.string.err_general_param, "$TAG : ${code.toString() + " : " + responseBody}"))

                    }
                }
            },
            cancelCallBack = {}
        )

    }

    // Uploads the selected images one at a time and shows the result message after the last one.
    fun uploadImg(imgList: ArrayList<ImageUpload>, reservation: ReservationInfos, type: Int) {
        // count is the index of the next image, so saveData must reset it before the first call.
        // An empty list goes straight to showMassage. Each successful upload raises count and
        // calls uploadImg again; three images go 0, 1, 2, then count 3 equals maxCount and the
        // message follows. A failed upload ends the chain with no message.
        if (imgList.size == 0) {
            showMassage(reservation, type)
        } else {

            // A picked file is uploaded with its extension; without one the image view's content
            // is sent instead.
            if (imgList[count].img != null) {
                IMAGE.upload(
                    imgList[count].type,
                    reservation.reservation_id!!,
                    imgList[count].img!!,
                    imgList[count].ext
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
        // Nothing happens until every queued image is uploaded.
        if (count == maxCount) {
            MyApp.showWaiting(false)
            // type 0 marks an add and any other value an edit.
            if (type == 0) {

                // Company and admin-added requests end with the success dialog, going back and,
                // unless added by an admin, reloading the lists.
                if (isCompanyReservations || isAddedByAdmin)
                    crrContx.showSuccessDialogEx(getString(R.string.str_request_added_successfully), getString(R.string.str_success)) {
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
                                okCallBack = { signPath ->
                                    crrContx.showWaiting()
                                    MyApp.uploadSignPath(reservationInfos.reservation_id!!, signPath).invokeOnCompletion {
                                        crrContx.dismissWaiting()
                                        addOrder(reservationInfos)
                                    }
                                },
                                cancelCallBack = {})

                        else {
                            // Without a contract the order is made straight away.
                            Log.d(TAG, "showMassage: request addOrder()")
                            addOrder(reservationInfos)
                        }

            } else {

                // Admins stay on the form after an edit; others go back and, unless added by an
                // admin, reload their lists.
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
        // The categories are fetched only after the first page of reservations has loaded, and
        // both results go to ReservationsAddFragmentGoToMyReservations, which needs a non-null
        // response body.
        Reservations.getPerPage(1, isCompanyReservations, false) { isSuccess, code, data, currentPage ->
            if (isSuccess)
                ReservableInfos.get(isCompanyReservations) { isSuccess, code, responseBody ->
                    if (isSuccess) {
                        ReservationsAddFragmentGoToMyReservations(this@ReservationsAddFragment, data, currentPage)(isSuccess, code, responseBody!!)
                    }
                }
        }
    }

    /**
     * Copies the arguments into fields before onCreated runs, so the form set-up can read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate: isAdmin:" + shpParticipant.isAdmin())
        Log.d(TAG, "onCreate: isAddedByAdmin:" + isAddedByAdmin)

        // Without arguments none of these are set, parentReservableInfos stays uninitialized and
        // the first getParentReservableInfos call throws.
        arguments?.let {
            _title = it.getString("title", "")
            reservable = it.getParcelable("reservable")
            // !! makes a missing parent throw here.
            parentReservableInfos = it.getParcelable("parentReservableInfos")!!
            isCompanyReservations = it.getBoolean("isCompanyReservations")
            reservationInfos = it.getParcelable("reservationInfos")
            isComToPay = it.getBoolean("isComToPay")
            fromAdmin = it.getBoolean("fromAdmin")
            isAddedByAdmin = it.getBoolean("isAddedByAdmin")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates fragment_reservations_add; the synthetic view references used in this fragment
        // resolve against this layout.
        return inflater.inflate(R.layout.fragment_reservations_add, container, false)
    }

    companion object {
        /**
         * Packs each setting into arguments under the keys onCreate reads, so they survive the
         * fragment being recreated; title is set on the instance because its initializer has
         * already run.
         */
        @JvmStatic
        fun newInstance(_title: String, reservable: ReservableInfos?, parentReservableInfos: ReservableInfos, isCompanyReservations: Boolean, reservationInfos: ReservationInfos?, isComToPay: Boolean = false, fromAdmin: Boolean = false, isAddedByAdmin: Boolean = false) =
            ReservationsAddFragment().apply {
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
                title = _title
        }
    }
}
