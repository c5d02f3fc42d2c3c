/*
 * Builds and runs a form that adds a new demand or edits an existing one, with its sections shown
 * or hidden by the flags of a demand type. onCreated sets up every field once, and the submit
 * listener checks the visible fields in a fixed order and scrolls to the first one that fails. If
 * all pass, it either updates the existing demand or creates a new one. After a successful save,
 * uploadIamges sends any picked identity photo, and once that upload succeeds addedSuccess shows a
 * dialog whose action calls reloadBack. When the map is shown, onMapReady sets the latitude and
 * longitude fields and draws zone polygons from zonesMap; validation, the save and the external
 * map button all read those fields back.
 */
package com.garlatro.lsc21.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlatro.lsc21.DB.Models.Countries
import com.garlatro.lsc21.DB.Models.DemandCategoryInfos
import com.garlatro.lsc21.DB.Models.DemandInfo
import com.garlatro.lsc21.DB.Models.DemandTypeInfos
import com.garlatro.lsc21.DB.Models.DemandZoneInfos
import com.garlatro.lsc21.DB.Models.Demands
import com.garlatro.lsc21.DB.Models.IMAGE
import com.garlatro.lsc21.DB.Models.ParticipantInfo
import com.garlatro.lsc21.Extentions.LsQuantity
import com.garlatro.lsc21.Extentions.dialog.showSuccessDialogEx
import com.garlatro.lsc21.Extentions.getStyledHtmlContentNew
import com.garlatro.lsc21.Extentions.setErrorEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.isEmptyEx
import com.garlatro.lsc21.Extentions.isNotValidNameEx
import com.garlatro.lsc21.Extentions.getRequiredErrorByLangEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.readOnlyEx
import com.garlatro.lsc21.Extentions.setHeightInDp
import com.garlatro.lsc21.Extentions.spCountriesClickEx
import com.garlatro.lsc21.Extentions.calenderWithMinNowEx
import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.toServerFormatDateEx
import com.garlatro.lsc21.Extentions.toDateTimeEx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setImageEx
import com.garlatro.lsc21.Extentions.pickerEx
import com.garlatro.lsc21.Extentions.downloadImageEx
import com.garlatro.lsc21.Extentions.openMapEx
import com.garlatro.lsc21.Extentions.setLocationEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.appDis
import com.garlatro.lsc21.crrAct
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpLocale
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.ENUM_IMAGE_TYPE
import com.garlatro.lsc21.Utility.ENUM_MAP_STATUS
import com.garlatro.lsc21.Utility.LocationHelper
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.custom_components.CustomScrollView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.material.card.MaterialCardView
import com.google.maps.android.PolyUtil
import java.io.File
import java.util.Calendar

/**
 * The form has two modes. A non-null demands means editing that record, and null means adding. A
 * non-null participantInfos marks an add by an admin: the name stays editable, the mobile starts
 * empty and no participant id is sent. demandTypes decides which sections appear and how the map
 * behaves. callBackAdd is called from uploadIamges after a save.
 */
class DemandAddFragment(
    override var title: String,
    private var demandTypes: DemandTypeInfos,
    private var categories: ArrayList<DemandCategoryInfos>,
    var demands: DemandInfo? = null,
    private var participantInfos: ArrayList<ParticipantInfo>? = null,
    val callBackAdd: () -> Unit,
    ) : MasterFragment(), OnMapReadyCallback {
    override var isViewImage: Boolean = false
    /**
     * Reports the simple class name, here "DemandAddFragment", as this fragment's name.
     */
    override var name: String = DemandAddFragment::class.java.simpleName
    /**
     * Only inflates the layout. All lookups and listeners are set up later in onCreated, which
     * reads views through requireView().
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_services_add, container, false)
        return v
    }
    /**
     * Guards onCreated so its setup runs at most once per instance. A second run would add
     * listeners again and call mapView.onCreate a second time.
     */
    var isLoaded: Boolean = false
    override fun onCreated() {
        if (!isLoaded) {
            isLoaded = true
            Log.d(TAG, "onCreated: map_status=${demandTypes.map_status}")
            // Both visible statuses show the map section and request the map asynchronously;
            // onMapReady then receives the GoogleMap. MapView needs its lifecycle calls forwarded
            // by hand, so onCreate and onResume are called here before getMapAsync.
            if (demandTypes.map_status == ENUM_MAP_STATUS.visible_disabled || demandTypes.map_status == ENUM_MAP_STATUS.visible_enabled) {
                requireView().findViewById<LinearLayout>(R.id.lyMMap).setVisibilityEx(true)
                val mapView = requireView().findViewById<MapView>(R.id.mapid)
                if (mapView != null) {
                    mapView.onCreate(null)
                    mapView.onResume()
                    mapView.getMapAsync(this)
                    managedMapView = mapView
                }
            }
            else if (demandTypes.map_status == ENUM_MAP_STATUS.hidden) {
                requireView().findViewById<LinearLayout>(R.id.lyMMap).setVisibilityEx(false)
            }
            else if (demandTypes.map_status == ENUM_MAP_STATUS.visibleForAllEnabledForAdmins) {
                requireView().findViewById<LinearLayout>(R.id.lyMMap).setVisibilityEx(true)
                val mapView = requireView().findViewById<MapView>(R.id.mapid)
                if (mapView != null) {
                    mapView.onCreate(null)
                    mapView.onResume()
                    mapView.getMapAsync(this)
                    managedMapView = mapView
                }
            }
            // An admin add starts with an empty mobile field and leaves the name editable. A
            // participant's own add fills name and mobile from shpParticipant and makes the name
            // read-only, so the submitted name always comes from the stored participant.
            val isAdminAdd = participantInfos != null
            if (isAdminAdd) {
                //mobile
                requireView().findViewById<AppCompatEditText>(R.id.etMobile).setTextEx("")
            }
            else{
                //name
                requireView().findViewById<AppCompatEditText>(R.id.etUserName).setTextEx(shpParticipant.name)
                //mobile
                requireView().findViewById<AppCompatEditText>(R.id.etMobile).setTextEx(shpParticipant.mobileW)
                requireView().findViewById<AppCompatEditText>(R.id.etUserName).readOnlyEx()
            }
            requireView().findViewById<LinearLayout>(R.id.lyMCampNo)
                .setVisibilityEx(demandTypes.is_camp_no_visible.toBooleanEx())
            //quantity
            val quantity = LsQuantity()
            requireView().findViewById<LinearLayout>(R.id.lyDemandQuantity)
                .setVisibilityEx(demandTypes.quantity_visible.toBooleanEx())
            // The quantity stepper is wired only when its row is visible. Its upper bound comes
            // from demand_max_count, and its change callback does nothing, so the value is read
            // back from tvQuantity at submit time.
            if (requireView().findViewById<LinearLayout>(R.id.lyDemandQuantity).getVisibilityEx()) {
                quantity.incDecEx(
                    requireView().findViewById<TextView>(R.id.tvQuantity),
                    requireView().findViewById(R.id.imgQuantityPlus),
                    requireView().findViewById(R.id.imgQuantityMinus),
                    maxValue = demandTypes.demand_max_count.toIntEx(),
                    callback = { _, _ -> }
                )
            }
            //identity image
            requireView().findViewById<LinearLayout>(R.id.lyMIdentity)
                .setVisibilityEx(demandTypes.owner_id_image_required.toBooleanEx())
            // Picking a photo clears any earlier identity error and stores the file in
            // identityImg, which validation checks and uploadIamges sends. Deleting a picked photo
            // is allowed only in an admin add.
            if (requireView().findViewById<LinearLayout>(R.id.lyMIdentity).getVisibilityEx()) {
                requireView().findViewById<AppCompatImageView>(R.id.imgIdentity).pickerEx(actR, includeVideo = false, deletable = isAdminAdd) { file ->
                    requireView().findViewById<LinearLayout>(R.id.lyIdentity).setErrorEx(
                        false,
                        requireView().findViewById(R.id.tvIdentityError),
                        ""
                    )
                    identityImg = file
                }
            }
            //Plan image
            requireView().findViewById<LinearLayout>(R.id.lyMPlan)
                .setVisibilityEx(!demandTypes.plan_image_url.isNullOrEmpty())
            // The plan image is requested at twice the screen width minus a 30 dp margin, at 220
            // dp high. For example, with widthPixels 1080 and 30 dp equal to 90 px, the width is
            // (1080 - 90) * 2 = 1980. Tapping the section downloads the full file from
            // MyApp.urlBase joined to the relative plan_image_url with a slash.
            if (requireView().findViewById<LinearLayout>(R.id.lyMPlan).getVisibilityEx()) {
                requireView().findViewById<AppCompatImageView>(R.id.imgPlan).setImageEx(
                    demandTypes.plan_image_url.toStringEx(),
                    (appDis.widthPixels - 30.getPx()) * 2,
                    220.getPx()
                )
                requireView().findViewById<LinearLayout>(R.id.lyMPlan).setOnClickListenerEx {
                    if (!demandTypes.plan_image_url.isNullOrEmpty()) {
                        downloadImageEx(
                            crrAct,
                            MyApp.urlBase + "/" + demandTypes.plan_image_url
                        ) { }
                    }
                }
            }
            //map
            if (demandTypes.map_status == ENUM_MAP_STATUS.visible_disabled || demandTypes.map_status == ENUM_MAP_STATUS.visible_enabled) {
                // Converts each zone's points to a LatLng polygon, only for the two visible map
                // statuses. A zone with no points is left out of zonesMap, so it is never drawn
                // and can never be selected.
                demandTypes.demandzoneinfos?.forEach { zone ->
                    val list = ArrayList<LatLng>()
                    zone.demandzonelocationinfos?.forEach { loc ->
                        list += LatLng(loc.latitude.toDoubleEx(), loc.longitude.toDoubleEx())
                    }
                    if(list.size > 0) {
                        zonesMap[zone] = list
                    }
                }
            }
            //google map
            requireView().findViewById<LinearLayout>(R.id.btnGotoGoogleMap)
                .setVisibilityEx(!requireView().findViewById<LinearLayout>(R.id.lyMPlan).getVisibilityEx())
            requireView().findViewById<LinearLayout>(R.id.btnGotoGoogleMap).setOnClickListenerEx {
                openMapEx(this.context, longitude, latitude)
            }
            //demand categories
            var selectedDemandCategoryIndex = 0
            var selectedDemandCategory: DemandCategoryInfos? = null
            requireView().findViewById<AppCompatTextView>(R.id.tvDemandCategory)
                .setOnClickListenerEx {
                    MyApp.showWaiting(true)
                    showWheelSpinnerEx(
                        context = requireContext(),
                        list = categories,
                        displayedProperty = "category_name",
                        title = getString(R.string.str_select_demand_category),
                        initialPosition = selectedDemandCategoryIndex,
                        callback = { category, index ->
                            selectedDemandCategoryIndex = index
                            selectedDemandCategory = category
                            requireView().findViewById<AppCompatTextView>(R.id.tvDemandCategory).setTextEx(category?.category_name)
                        }
                    )
                }
            //Terms
            requireView().findViewById<LinearLayout>(R.id.lyMTerms)
                .setVisibilityEx(demandTypes.show_desc.toBooleanEx())
            requireView().findViewById<LinearLayout>(R.id.lyAgreeTerms)
                .setVisibilityEx(!demandTypes.show_desc.toBooleanEx())
            if (requireView().findViewById<LinearLayout>(R.id.lyMTerms).getVisibilityEx()) {
                requireView().findViewById<AppCompatButton>(R.id.btnAddRequest).isEnabled = true
                // The long description is loaded as styled HTML with a null base URL. Setting
                // isScrollContainer to false and the height to WRAP_CONTENT lets the WebView grow
                // to fit its content, so the outer scroll view does the scrolling.
                val webView = requireView().findViewById<WebView>(R.id.mWebView)
                webView.webViewClient = WebViewClient()
                webView.setBackgroundColor(Color.TRANSPARENT)
                val webSettings: WebSettings = webView.getSettings()
                webSettings.javaScriptEnabled = true
                webSettings.javaScriptCanOpenWindowsAutomatically = true
                webView.isScrollContainer = false
                val html: String = demandTypes.demand_type_long_desc.toStringEx()
                val mimeType = "text/html"
                val encoding = "utf-8"
                webView.loadDataWithBaseURL(null, html.getStyledHtmlContentNew(), mimeType, encoding, null)
                val params = webView.layoutParams as ConstraintLayout.LayoutParams
                params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                webView.layoutParams = params
                webView.requestLayout()
            }
            //country
            var countryInfo: Countries? = MyApp.getCountry(shpParticipant.countryCode)
            // The country selector is shown disabled and preset from the participant's country
            // code. Its text is what the add path later reads from txtCountryCode as the mobile
            // country code.
            requireView().findViewById<LinearLayout>(R.id.cutSpCountries).spCountriesClickEx(context,
                nationalities = MyApp.countries, isEnable = false,  selected = countryInfo) {
                countryInfo = it
            }
            //service date
            requireView().findViewById<LinearLayout>(R.id.lyMAddServiceData)
                .setVisibilityEx(demandTypes.date_visible.toBooleanEx())
            // The service date picker uses the current time as its minimum. The field is prefilled
            // with today's date, converted with toEngNoEx, so a new demand has a date unless the
            // user changes it.
            if (requireView().findViewById<LinearLayout>(R.id.lyMAddServiceData).getVisibilityEx()) {
                requireView().findViewById<AppCompatTextView>(R.id.tvAddServiceData)
                    .calenderWithMinNowEx(requireContext())
                val instance = Calendar.getInstance()
                requireView().findViewById<AppCompatTextView>(R.id.tvAddServiceData)
                    .setTextEx(instance.time.formatDateEx().toEngNoEx())
            }
            // Edit mode hides the agree checkbox and enables submit. It copies the stored camp
            // number, name, date, quantity and location into the form, and loads the identity
            // image by demand id under "Demands".
            if (demands != null) {
                requireView().findViewById<LinearLayout>(R.id.lyAgreeTerms).setVisibilityEx(false)
                requireView().findViewById<AppCompatButton>(R.id.btnAddRequest).isEnabled = true
                //1. add Participant information
                requireView().findViewById<AppCompatEditText>(R.id.etCampNo).setTextEx(demands?.camp_no.toStringEx())
                //name
                requireView().findViewById<AppCompatEditText>(R.id.etUserName).setTextEx(demands?.participant_name_ar.toStringEx())
                //date
                requireView().findViewById<AppCompatTextView>(R.id.tvAddServiceData).setTextEx(demands?.demand_date.toStringEx().fsToFormatDateEx())
                //quantity
                requireView().findViewById<TextView>(R.id.tvQuantity).setTextEx(demands?.quantity.toStringEx())
                //image
                requireView().findViewById<AppCompatImageView>(R.id.imgIdentity).setImageByIdEx("Demands", demands?.demand_id.toStringEx(), appDis.widthPixels, 100.getPx(), "jpg")
                //location
                latitude = demands?.latitude.toDoubleEx()
                longitude = demands?.longitude.toDoubleEx()
                // Finds the category whose id equals the stored fk_demand_category and selects it.
                // The loop does not stop at the first match, so if two categories share an id the
                // last one wins. With no match the category stays null, and submit will report it
                // as required.
                if (demands?.fk_demand_category!=null) {
                    categories.forEachIndexed {
                        indx, category ->
                        if (category.demand_category_id==demands?.fk_demand_category) {
                            selectedDemandCategory = category
                            selectedDemandCategoryIndex = indx
                            requireView().findViewById<AppCompatTextView>(R.id.tvDemandCategory).setTextEx(category.category_name)
                        }
                    }
                }
            }
            else if (requireView().findViewById<LinearLayout>(R.id.lyMTerms).getVisibilityEx().not()) {
                requireView().findViewById<LinearLayout>(R.id.lyAgreeTerms).setVisibilityEx(true)
                requireView().findViewById<AppCompatButton>(R.id.btnAddRequest).isEnabled = false
                requireView().findViewById<CheckBox>(R.id.chkAgreeTerms)
                    .setOnCheckedChangeListener { buttonView, isChecked ->
                        requireView().findViewById<AppCompatButton>(R.id.btnAddRequest).isEnabled =
                            isChecked
                    }
            }
            // Every check runs, even after an earlier failure, so all invalid fields show their
            // errors at once. The first failing container is stored in view, in the order mobile,
            // camp number, name, category, date, identity, map, and the form scrolls to it.
            requireView().findViewById<AppCompatButton>(R.id.btnAddRequest).setOnClickListenerEx {
                var withError: Boolean = false
                var view: LinearLayout? = null
                //Mobile
                if (requireView().findViewById<AppCompatEditText>(R.id.etMobile).isEmptyEx(requireView().findViewById<LinearLayout>(R.id.lyMobile), requireView().findViewById<AppCompatTextView>(R.id.tvMobileError), getString(
                    R.string.err_mobile_required
                ))) {
                    withError = true
                    if (view == null) {
                        view = requireView().findViewById<LinearLayout>(R.id.lyMobile)
                    }
                }
                //Camp no
                if (requireView().findViewById<LinearLayout>(R.id.lyMCampNo).getVisibilityEx()) {
                    // The camp number is required only when its section is visible.
                    if (requireView().findViewById<AppCompatEditText>(R.id.etCampNo).isEmptyEx(requireView().findViewById<LinearLayout>(R.id.lyCampNo), requireView().findViewById<AppCompatTextView>(R.id.tvCampNoError), getString(
                        R.string.err_camp_no_required
                    ))) {
                        withError = true
                    }
                }
                // This sets view to the camp section only when no earlier check has already set
                // it, so the scroll target stays at the first failure.
                if (withError) {
                    if (view == null) {
                        view = requireView().findViewById<LinearLayout>(R.id.lyMCampNo)
                    }
                }
                //user name
                if (requireView().findViewById<AppCompatEditText>(R.id.etUserName).isNotValidNameEx(
                        requireView().findViewById<LinearLayout>(R.id.lyUserName),
                        requireView().findViewById<TextView>(R.id.tvUserNameError),
                        requireView().findViewById<MaterialCardView>(R.id.btnUserNameError)
                    )) {
                    withError = true
                    if (view == null) {
                        view = requireView().findViewById<LinearLayout>(R.id.lyUserName)
                    }
                }
                //category
                if (selectedDemandCategory == null) {
                    withError = true
                    requireView().findViewById<LinearLayout>(R.id.lyDemandCategory).setErrorEx(requireView().findViewById<AppCompatTextView>(R.id.tvDemandCategoryError), requireView().findViewById<AppCompatTextView>(R.id.tvDemandCategory).hint.getRequiredErrorByLangEx(), true)
                    if (view == null) {
                        view = requireView().findViewById<LinearLayout>(R.id.lyDemandCategory)
                    }
                }
                else {
                    requireView().findViewById<LinearLayout>(R.id.lyDemandCategory).setErrorEx(requireView().findViewById<AppCompatTextView>(R.id.tvDemandCategoryError),
                        "",
                        false
                    )
                }
                //date
                if (requireView().findViewById<LinearLayout>(R.id.lyMAddServiceData).getVisibilityEx()) {
                    // The date is checked only when its section is visible. After the prefill in
                    // onCreated it fails only if the text has been cleared.
                    if (requireView().findViewById<AppCompatTextView>(R.id.tvAddServiceData).isEmptyEx(requireView().findViewById<LinearLayout>(R.id.lyAddServiceData), requireView().findViewById<AppCompatTextView>(R.id.tvAddServiceDataError),
                        requireView().findViewById<AppCompatTextView>(R.id.tvAddServiceData).hint.getRequiredErrorByLangEx()
                    )) {
                        withError = true
                        if (view == null) {
                            view = requireView().findViewById<LinearLayout>(R.id.lyMAddServiceData)
                        }
                    }
                }
                //identity
                if (requireView().findViewById<LinearLayout>(R.id.lyMIdentity).getVisibilityEx()) {
                    // When no new photo has been picked, an edit still passes if the server
                    // reports an existing owner id image. A new demand always needs a picked photo
                    // when this section is visible.
                    if (identityImg == null) {
                        if (demands != null) {
                            if (demands?.owner_id_image_exists.toBooleanEx())
                            {
                                requireView().findViewById<LinearLayout>(R.id.lyIdentity).setErrorEx(
                                    false,
                                    requireView().findViewById(R.id.tvIdentityError),
                                    ""
                                )
                            }
                            else {
                                withError = true
                                requireView().findViewById<LinearLayout>(R.id.lyIdentity).setErrorEx(
                                    true,
                                    requireView().findViewById(R.id.tvIdentityError),
                                    getString(R.string.str_identity_photo_must)
                                )
                            }
                        }
                        else {
                            withError = true
                            requireView().findViewById<LinearLayout>(R.id.lyIdentity).setErrorEx(
                                true,
                                requireView().findViewById(R.id.tvIdentityError),
                                getString(R.string.str_identity_photo_must)
                            )
                        }
                    }
                    else {
                        requireView().findViewById<LinearLayout>(R.id.lyIdentity).setErrorEx(
                            false,
                            requireView().findViewById(R.id.tvIdentityError),
                            ""
                        )
                    }
                    if (withError) {
                        if (view == null) {
                            view = requireView().findViewById<LinearLayout>(R.id.lyMIdentity)
                        }
                    }
                }
                //map
                if (requireView().findViewById<LinearLayout>(R.id.lyMMap).getVisibilityEx() && demandTypes.is_zone_required.toBooleanEx()) {
                    // The zone is reset on every submit, so a stale zone from an earlier point is
                    // never sent.
                    selectedZone = null
                    zonesMap.forEach { (t, u) ->
                        if(PolyUtil.containsLocation(LatLng(latitude.toDoubleEx(), longitude.toDoubleEx()), u, true)) {
                            selectedZone = t
                        }
                    }
                    if (selectedZone==null) {
                        withError = true

                        requireView().findViewById<LinearLayout>(R.id.lyMMap).setErrorEx(
                            true,
                            requireView().findViewById(R.id.tvMapError),
                            getString(R.string.str_location_map_error)
                        )
                    }
                    else {
                        requireView().findViewById<LinearLayout>(R.id.lyMMap).setErrorEx(
                            false,
                            requireView().findViewById(R.id.tvMapError),
                            ""
                        )
                    }
                    if (withError) {
                        if (view == null) {
                            view = requireView().findViewById<LinearLayout>(R.id.lyMMap)
                        }
                    }
                }
                // On error the main scroll view jumps to the top of the first failing container.
                // view is set by every branch that sets withError.
                if (withError) {
                    //show error
                    requireView().findViewById<CustomScrollView>(R.id.svMain).scrollTo(0, view!!.top)
                } else {
                    // An edit sends only the fields whose sections are visible, under upper-case
                    // server keys. The single name field fills both PARTICIPANT_NAME_AR and
                    // PARTICIPANT_NAME_EN. The zone key is included only when the zone check
                    // picked one.
                    if (demands != null) {
                        val params = HashMap<String,Any?>()
                        if (demandTypes.quantity_visible!!) {
                            params["QUANTITY"] =
                                requireView().findViewById<TextView>(R.id.tvQuantity).getTextEx()
                                    .toStringEx()
                        }
                        //Date
                        if (requireView().findViewById<LinearLayout>(R.id.lyMAddServiceData)
                                .getVisibilityEx()
                        ) {
                            // The displayed date is parsed back into a date-time, reformatted for
                            // the server and converted with toEngNoEx. For example, a date shown
                            // in formatDateEx style is sent in toServerFormatDateEx style.
                            params["DEMAND_DATE"] =
                                requireView().findViewById<AppCompatTextView>(R.id.tvAddServiceData)
                                    .getTextEx().toDateTimeEx().toServerFormatDateEx().toEngNoEx()
                        }
                        //location
                        if (requireView().findViewById<LinearLayout>(R.id.lyMMap)
                                .getVisibilityEx()
                        ) {
                            params["LONGITUDE"] = longitude.toStringEx()
                            params["LATITUDE"] = latitude.toStringEx()
                        }
                        if (requireView().findViewById<LinearLayout>(R.id.lyMCampNo)
                                .getVisibilityEx()
                        ) {
                            params["CAMP_NO"] =
                                requireView().findViewById<AppCompatEditText>(R.id.etCampNo).getTextEx()
                        }
                        params["PARTICIPANT_NAME_AR"] =
                            requireView().findViewById<AppCompatEditText>(R.id.etUserName).getTextEx()
                        params["PARTICIPANT_NAME_EN"] =
                            requireView().findViewById<AppCompatEditText>(R.id.etUserName).getTextEx()

                        params["FK_DEMAND_CATEGORY"] = selectedDemandCategory?.demand_category_id.toIntEx()
                        if(selectedZone!=null) { params["FK_DEMAND_ZONE"] = selectedZone?.demand_zone_id }
                        // Images are uploaded only after a successful update, using the existing
                        // demand_id. The success dialog waits for the upload callback.
                        demands!!.update(params) { isDone, _, _ ->
                            if (isDone) {
                                uploadIamges(demands?.demand_id.toIntEx()) {
                                    addedSuccess()
                                }
                            }
                        }
                    }
                    else {
                        // A new demand has no participant id in an admin add. The participant name
                        // is also sent as the demand description. Quantity is null when its
                        // section is hidden, while the date, camp number and location are passed
                        // whatever their visibility.
                        val participantId = if(isAdminAdd) null else shpParticipant.id
                        val participantName = requireView().findViewById<AppCompatEditText>(R.id.etUserName).getTextEx().toStringEx()
                        val fkDemandType = demandTypes.demand_type_id.toIntEx()
                        val fkDemandZone = selectedZone?.demand_zone_id
                        val quantity = if (demandTypes.quantity_visible!!) requireView().findViewById<TextView>(R.id.tvQuantity).getTextEx() else null
                        val demandDate = requireView().findViewById<AppCompatTextView>(R.id.tvAddServiceData).getTextEx()
                        // These locals shadow the fragment's latitude and longitude fields, so the
                        // this@DemandAddFragment qualifier is needed to read the fields.
                        val longitude = this@DemandAddFragment.longitude
                        val latitude = this@DemandAddFragment.latitude
                        val campNo = requireView().findViewById<AppCompatEditText>(R.id.etCampNo).getTextEx()!!
                        // The country code is taken from the selector text without its plus sign;
                        // for example "+966" is sent as "966".
                        val mobileCountryCode = requireView().findViewById<TextView>(R.id.txtCountryCode).getTextEx()!!.replace("+", "")
                        val mobileNum = requireView().findViewById<AppCompatEditText>(R.id.etMobile).getTextEx().toString()
                        val demandDescription = participantName.toStringEx()
                        val fkDemandCategory = selectedDemandCategory?.demand_category_id.toIntEx()
                        // The id returned for the created demand is the one the identity photo is
                        // uploaded against.
                        Demands.add(participantId, fkDemandType,fkDemandZone, quantity, demandDate, longitude, latitude, campNo, mobileCountryCode, mobileNum, demandDescription, fkDemandCategory) { isDone, _, demandId ->
                            if (isDone) {
                                uploadIamges(demandId.toIntEx()) {
                                    addedSuccess()
                                }
                            }
                        }
                    }
                }
            }
            // Opens the demand type's terms file only once MyApp.homePage has festival info;
            // otherwise the tap does nothing.
            requireView().findViewById<MaterialCardView>(R.id.cvDemandDocRead)
                .setOnClickListenerEx {
                    if (MyApp.homePage?.festivalInfo != null) {
                        WebviewTitleFragment.openFile(
                            demandTypes.terms_url,
                            demandTypes.demand_type_desc
                        )
                    }
                }
        }
    }
    /**
     * Set only by the zone check at submit time, and read right after by both save paths.
     */
    private var selectedZone: DemandZoneInfos? =null
    /**
     * Maps each zone to its polygon points. It is filled once in onCreated and read by loadZoneMap
     * for drawing and by the submit check for zone membership.
     */
    private val zonesMap = HashMap<DemandZoneInfos, List<LatLng>>()
    /**
     * Holds only the last polygon added, so remove() here takes off that one polygon, not all of
     * them.
     */
    private var polygon: Polygon? = null
    /**
     * Draws every zone as a filled, unclickable polygon, with colours taken from colorsMap in
     * turn. With seven colours, the eighth zone gets index 7 % 7 = 0, the same colour as the
     * first. Each fill prefixes the colour with alpha 50 in #AARRGGBB, that is 0x50/0xFF, about
     * 31% opaque, and the stroke uses the same colour fully opaque.
     */
    private fun loadZoneMap() {
        var start = 0
        if (zonesMap.size.toIntEx() == 0) return
        polygon?.remove()
        zonesMap.forEach { (t, u) ->
            val index = start%colorsMap.size
            start+=1
            val colorR = colorsMap[index]
            val options = PolygonOptions()
                .addAll(u)
                .clickable(false)
                .fillColor(Color.parseColor("#50$colorR"))
                .strokeColor(Color.parseColor("#$colorR"))
            polygon = googleMap?.addPolygon(options)
        }
    }
    /**
     * Six-digit RGB hex strings with no "#". loadZoneMap adds the prefix and the alpha.
     */
    private val colorsMap = listOf<String>(
        "57AB54", "F6EDD9", "789973", "F2FCF0", "00A1FE", "F27526", "A2AF9F"
    )

    private var googleMap: GoogleMap? = null
    /**
     * The one zoom level used for every camera move in onMapReady.
     */
    private var zoom = 12.5f
    var latitude: Double? = null
    private var longitude: Double? = null
    private var locationHelper: LocationHelper? = null
    /**
     * Runs once the MapView delivers its map. It keeps the map for loadZoneMap and creates the
     * LocationHelper only on the first call.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        MapsInitializer.initialize(requireContext())
        this.googleMap = googleMap
        if (locationHelper == null) {
            locationHelper = LocationHelper(crrAct)
        }
        // A tap toggles the map between 600 dp and 250 dp. The first tap expands it, turns off the
        // outer scrolling and centres the map; the next tap shrinks it and turns scrolling back
        // on. expanded is captured by the listener and persists between taps.
        var expanded = false
        googleMap.setOnMapClickListener { position ->
            if (expanded) {
                requireView().findViewById<LinearLayout>(R.id.lyMMap).setHeightInDp(requireContext(), 250)
            } else {
                requireView().findViewById<LinearLayout>(R.id.lyMMap).setHeightInDp(requireContext(), 600)
            }
            disableEnableScrollWhileTouchMap(expanded)
            expanded = !expanded
        }
        val isVisible = demandTypes.map_status == ENUM_MAP_STATUS.visible_disabled || demandTypes.map_status == ENUM_MAP_STATUS.visible_enabled
        if (isVisible) {
            //Map Mode
            googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
            //Move map listener if able map
            if (demandTypes.map_status == ENUM_MAP_STATUS.visible_enabled) {
                // GoogleMap holds one click listener, so under visible_enabled this replaces the
                // expand toggle above. Each tap clears the map, sets the location to the tapped
                // point, stores it in the fields and redraws the zones that clear() removed.
                googleMap.setOnMapClickListener { latLng ->
                    googleMap.clear()
                    googleMap.setLocationEx(
                        latLng.latitude,
                        latLng.longitude, true, zoom
                    )
                    latitude = latLng.latitude
                    longitude = latLng.longitude
                    loadZoneMap()
                }
            }
            // Edit mode centres on the stored location. Whether setLocationEx gets true depends on
            // the status being visible_enabled.
            if (demands != null) {
                latitude = demands!!.latitude.toDoubleEx()
                longitude = demands!!.longitude.toDoubleEx()
                googleMap.setLocationEx(
                    latitude.toDoubleEx(),
                    longitude.toDoubleEx(),
                    demandTypes.map_status == ENUM_MAP_STATUS.visible_enabled, zoom
                )
            }
            else if (demandTypes.map_status != ENUM_MAP_STATUS.visible_disabled && demandTypes.map_status != ENUM_MAP_STATUS.visible_enabled) {
                locationHelper?.getCurrentLocation(shpLocale.locale) { myPosition ->
                    latitude = myPosition.latitude
                    longitude = myPosition.longitude
                    if (myPosition.latitude != null && myPosition.longitude != null) {
                        googleMap.setLocationEx(
                            latitude.toDoubleEx(),
                            longitude.toDoubleEx(),
                            demandTypes.map_status == ENUM_MAP_STATUS.visible_enabled, zoom
                        )
                    }
                }
            }
            else {
                // Without an existing demand the map starts at the zone centre coordinates of the
                // demand type. This point becomes the submitted location unless the user taps
                // elsewhere.
                latitude = demandTypes.zones_center_latitude.toStringEx().toDoubleEx()
                longitude = demandTypes.zones_center_longitude.toStringEx().toDoubleEx()
                googleMap.setLocationEx(
                    latitude.toDoubleEx(),
                    longitude.toDoubleEx(),
                    demandTypes.map_status == ENUM_MAP_STATUS.visible_enabled, zoom
                )
            }
            // Draws the zones after the first camera move. zonesMap is filled only for these two
            // statuses, and loadZoneMap returns early when it is empty.
            if (demandTypes.map_status == ENUM_MAP_STATUS.visible_disabled || demandTypes.map_status == ENUM_MAP_STATUS.visible_enabled) {
                loadZoneMap()
            }
        }
    }

    /**
     * Set by the identity picker in onCreated and sent by uploadIamges. null means no new photo
     * was picked in this form.
     */
    private var identityImg: File? = null

    /**
     * With a picked photo, it uploads it as the demand owner id image for demandId. Only when the
     * upload reports success does it call callBackAdd and then callBackUploadImage, so a failed
     * upload calls neither. Without a photo it calls callBackAdd only.
     */
    internal fun uploadIamges(demandId: Int, callBackUploadImage: () -> Unit) {
        if (identityImg != null) {
            IMAGE.upload(ENUM_IMAGE_TYPE.demandOwnerIdImage, demandId, identityImg!!) {
                    isD, msg ->
                if (isD) {
                    callBackAdd()
                    callBackUploadImage()
                }
            }
        }
        else {
            callBackAdd()
        }
    }
    /**
     * Shows the success dialog. Its callback calls reloadBack to leave the form.
     */
    internal fun addedSuccess() {
        crrContx.showSuccessDialogEx(getString(R.string.str_added_successfully), getString(R.string.str_success)) {
            reloadBack()
        }
    }
    /**
     * Pops this form first. When the demand type is a camping place, it then tells
     * DemandRequestsFragment to reload its data so the new or changed demand appears.
     */
    private fun reloadBack() {
        MainActivity.onBackPressed()
        if (demandTypes.is_camping_place.toBooleanEx()) {
            DemandRequestsFragment.reloadData(true) { }
        }
    }

    /**
     * false locks the outer scroll view while the map is expanded, so drags move the map. The
     * centring is posted so it reads the map's top and height later than the height change. The
     * target is top + height/2 - scrollHeight/2; for example, 800 + 1800/2 - 2000/2 = 700.
     */
    private fun disableEnableScrollWhileTouchMap(isEnable: Boolean) {
        requireView().findViewById<CustomScrollView>(R.id.svMain).setEnableScrolling(isEnable)
        if (isEnable.not()) {
            requireView().findViewById<CustomScrollView>(R.id.svMain).post {
                requireView().findViewById<CustomScrollView>(R.id.svMain).smoothScrollTo(
                    0,
                    (requireView().findViewById(R.id.lyMMap) as LinearLayout).top + ((requireView().findViewById(
                        R.id.lyMMap
                    ) as LinearLayout).height / 2) - ((requireView().findViewById(R.id.svMain) as CustomScrollView).height / 2)
                )
            }
        }
    }
}
