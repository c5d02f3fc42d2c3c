/*
 * Shows an admin form for reviewing one demand. It fills the form from demandInfo and demandTypes,
 * draws the demand type's zones on a satellite map, and lets the admin set the location, category,
 * camp number, notes and camp image. onCreated wires the views once. onMapReady places the camera
 * and draws the zones, and map taps update the shared latitude and longitude. The approve handler
 * checks that point against zonesMap and sends status 1 with the form fields. It uploads a chosen
 * camp image, then reloads the admin list and goes back. Reject asks for confirmation and sends
 * status 2.
 */
package com.garlatro.lsc21.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.garlatro.lsc21.DB.Models.DemandCategoryInfos
import com.garlatro.lsc21.DB.Models.DemandInfo
import com.garlatro.lsc21.DB.Models.DemandTypeInfos
import com.garlatro.lsc21.DB.Models.DemandZoneInfos
import com.garlatro.lsc21.DB.Models.IMAGE
import com.garlatro.lsc21.Extentions.LsQuantity
import com.garlatro.lsc21.Extentions.calenderWithMinNowEx
import com.garlatro.lsc21.Extentions.callEx
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.Extentions.dialog.showImageDialogEx
import com.garlatro.lsc21.Extentions.downloadImageEx
import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.isEmptyEx
import com.garlatro.lsc21.Extentions.openMapEx
import com.garlatro.lsc21.Extentions.pickerEx
import com.garlatro.lsc21.Extentions.readOnlyEx
import com.garlatro.lsc21.Extentions.setErrorEx
import com.garlatro.lsc21.Extentions.setHeightInDp
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setImageEx
import com.garlatro.lsc21.Extentions.setLocationEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.spCountriesClickEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpLocale
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.ENUM_IMAGE_TYPE
import com.garlatro.lsc21.Utility.LocationHelper
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.appDis
import com.garlatro.lsc21.crrAct
import com.garlatro.lsc21.crrContx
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
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * The constructor carries everything the screen shows: categories feed the category picker,
 * demandTypes decides which sections are visible and supplies the zones, demandInfo is the record
 * being edited, and isViewOnly hides the action buttons and map picking.
 */
class DemandAdminEditFragment(
    _title: String,
    val demandTypes: DemandTypeInfos,
    var categories: ArrayList<DemandCategoryInfos>,
    var demandInfo: DemandInfo,
    var isViewOnly: Boolean,
) : MasterFragment(), OnMapReadyCallback {

    override var name: String = "DemandAdminEditFragment"
    override var title: String = _title
    override var isViewImage: Boolean = false

    /**
     * Stays null until onMapReady runs, so calls made earlier through googleMap?. do nothing.
     */
    var googleMap: GoogleMap? = null
    /**
     * The point that approve sends, held as nullable Doubles. It is set from demandInfo, from map
     * taps or from the device location.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    var isLoaded: Boolean = false
    private var _LocationHelper: LocationHelper? = null
    /**
     * Maps each zone to its polygon vertices. It is filled once in onCreated, and only zones with
     * at least one vertex are added. It drives both drawing and the approve-time containment
     * check.
     */
    val zonesMap: HashMap<DemandZoneInfos, List<LatLng>> = hashMapOf()
    /**
     * Holds only the polygon added last by loadZoneMap.
     */
    var polygon: Polygon? = null
    var selectedZone: DemandZoneInfos? = null
    /**
     * Camera zoom passed to every setLocationEx call in this fragment.
     */
    var zoom = 12.5f
    /**
     * Hex RGB strings that loadZoneMap cycles through. It prefixes them with an alpha byte for the
     * fill and uses them unchanged for the stroke.
     */
    val colorsMap = listOf("57AB54", "F6EDD9", "789973", "F2FCF0", "00A1FE", "F27526", "A2AF9F")
    /**
     * Picked image files. Only campImg is uploaded by this fragment, after a successful approve.
     */
    var identityImg: File? = null
    var campImg: File? = null
    /**
     * Wires the whole form. The isLoaded guard makes it run once per fragment instance, so
     * listeners are not stacked if it is called again.
     */
    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true
        // load Map
        requireView().findViewById<MapView>(R.id.mapid)?.apply {
            // A MapView embedded in a layout needs its lifecycle calls before getMapAsync,
            // otherwise the map never renders; onMapReady receives the map.
            onCreate(null)
            onResume()
            getMapAsync(this@DemandAdminEditFragment)
            managedMapView = this
        }

        // Closure-captured selection state shared by the picker callback, the edit-case preset and
        // the approve handler, which sends selectedDemandCategory's id.
        var selectedDemandCategoryIndex = 0
        var selectedDemandCategory: DemandCategoryInfos? = null

        //region Demand Category
        requireView().findViewById<TextView>(R.id.tvDemandCategory).setOnClickListenerEx {
            MyApp.showWaiting(true)
            // The wheel opens at the last chosen index and labels rows by the category_name
            // property. Its callback stores both the index and the item, so reopening starts on
            // the current choice.
            showWheelSpinnerEx(
                requireContext(),
                this.categories,
                DemandCategoryInfos::category_name.name,
                getString(R.string.str_select_demand_category),
                selectedDemandCategoryIndex
            ) { value, selectedIndex ->
                selectedDemandCategoryIndex = selectedIndex
                selectedDemandCategory = value
                requireView().findViewById<TextView>(R.id.tvDemandCategory)
                    .setTextEx(selectedDemandCategory?.category_name)
            }
        }
        //endregion

        //region Demand Quantity
        requireView().findViewById<LinearLayout>(R.id.lyMCampNo)
            .setVisibilityEx(true)
        // Hiding lyDemandQuantity here means the visibility check on the next lines reads false.
        requireView().findViewById<LinearLayout>(R.id.lyDemandQuantity)
            .setVisibilityEx(false)
        var quantity = LsQuantity()
        if (requireView().findViewById<LinearLayout>(R.id.lyDemandQuantity).getVisibilityEx()) {
            quantity.incDecEx(
                requireView().findViewById<TextView>(R.id.tvQuantity),
                requireView().findViewById<ImageView>(R.id.imgQuantityPlus),
                requireView().findViewById<ImageView>(R.id.imgQuantityMinus),
                demandTypes.demand_max_count.toIntEx()
            ) { valueOld, valueNew ->

            }
        }
        //endregion

        //region Demand Identity Image
        requireView().findViewById<LinearLayout>(R.id.lyMIdentity)
            .setVisibilityEx(demandTypes.owner_id_image_required.toBooleanEx())
        // The picker is attached only when the demand type requires an owner id image. Picking
        // clears that section's error state.
        if (requireView().findViewById<LinearLayout>(R.id.lyMIdentity).getVisibilityEx()) {
            requireView().findViewById<ImageView>(R.id.imgIdentity)
                .pickerEx(getActR()) { fileResult ->
                    requireView().findViewById<LinearLayout>(R.id.lyIdentity).setErrorEx(
                        false,
                        requireView().findViewById<TextView>(R.id.tvIdentityError),
                        ""
                    )
                    identityImg = fileResult
                }
        }
        //endregion

        //region Demand Camp Image
        requireView().findViewById<LinearLayout>(R.id.lyMCampImg)
            .setVisibilityEx(shpParticipant.isAdmin.toBooleanEx())
        // The camp image section is shown only when the stored participant is an admin. The picked
        // file is kept in campImg for upload after approve.
        if (requireView().findViewById<LinearLayout>(R.id.lyMCampImg).getVisibilityEx()) {
            requireView().findViewById<ImageView>(R.id.imgCampImg)
                .pickerEx(getActR(), false, true) { fileResult ->
                    requireView().findViewById<LinearLayout>(R.id.lyCampImg).setErrorEx(
                        false,
                        requireView().findViewById<TextView>(R.id.tvCampImgError),
                        ""
                    )
                    campImg = fileResult
                }
        }
        //endregion
        //region Demand Plan Image
        requireView().findViewById<LinearLayout>(R.id.lyMPlan)
            .setVisibilityEx(false)
        if (requireView().findViewById<LinearLayout>(R.id.lyMPlan).getVisibilityEx()) {
            requireView().findViewById<ImageView>(R.id.imgPlan)
                .setImageEx(
                    demandTypes.plan_image_url.toStringEx(),
                    (appDis.widthPixels - getPx(30)) * 2,
                    getPx(220)
                )
            requireView().findViewById<LinearLayout>(R.id.lyMPlan).setOnClickListenerEx {
                if (demandTypes.plan_image_url.isNullOrEmpty().not()) {
                    crrAct.downloadImageEx(MyApp.urlBase + "/" + demandTypes.plan_image_url) {
                        it?.let {
                            crrContx.showImageDialogEx(it)
                        }
                    }
                }
            }
        }
        //endregion
        //region Zones Map
        demandTypes.demandzoneinfos?.forEachIndexed { index: Int, demandZoneInfos: DemandZoneInfos ->
            val polygonArea = arrayListOf<LatLng>()
            // Converts each stored vertex to a LatLng in list order; a zone with four vertices
            // becomes a four-point polygon.
            demandZoneInfos.demandzonelocationinfos?.forEach {
                polygonArea.add(
                    LatLng(
                        it.latitude.toDoubleEx(),
                        it.longitude.toDoubleEx()
                    )
                )
            }
            // Zones with no vertices are left out, so they are neither drawn nor tested on
            // approve.
            if (polygonArea.size > 0)
                zonesMap.put(demandZoneInfos, polygonArea)
        }
        //endregion

        //region GoogleMap
        requireView().findViewById<LinearLayout>(R.id.btnGotoGoogleMap)
            .setVisibilityEx(false)
        requireView().findViewById<LinearLayout>(R.id.btnGotoGoogleMap)
            .setOnClickListenerEx {
                // Opens the external map at the current picked point. The button is hidden just
                // above.
                openMapEx(context, longitude, latitude)
            }
        requireView().findViewById<LinearLayout>(R.id.btnSetCurrentLocation)
            .setOnClickListenerEx {
            }
        //endregion

        //region Mobile
        var country = MyApp.getCountryFromMobile(demandInfo.telephone.toStringEx())

        // The mobile number is display-only; the country is derived from the stored telephone.
        requireView().findViewById<EditText>(R.id.etMobile)
            .readOnlyEx()
        requireView().findViewById<EditText>(R.id.etMobile).setTextEx("")
        // Strips the country calling code from the stored number. For example, telephone
        // "12345678" with calling_code "12" shows "345678". If no country matches, the field stays
        // empty.
        country?.let {
            requireView().findViewById<EditText>(R.id.etMobile)
                .setTextEx(demandInfo.telephone.toStringEx().substring(it.calling_code!!.length))
        }
        requireView().findViewById<LinearLayout>(R.id.cutSpCountries)
            .spCountriesClickEx(
                context,
                MyApp.countries,
                false,
                country,
                false
            ) {
                // Updates the local country only; it is not sent in the approve request.
                country = it
            }
        //endregion

        //region Add Service Date
        requireView().findViewById<LinearLayout>(R.id.lyMAddServiceData)
            .setVisibilityEx(demandTypes.date_visible.toBooleanEx())
        // When dates are visible, the field opens a calendar limited to today onward and starts on
        // today's date. The edit block below overwrites it with the stored demand_date.
        if (requireView().findViewById<LinearLayout>(R.id.lyMAddServiceData).getVisibilityEx()) {
            requireView().findViewById<TextView>(R.id.tvAddServiceData)
                .calenderWithMinNowEx(requireContext())
            val calendar = Calendar.getInstance()
            requireView().findViewById<TextView>(R.id.tvAddServiceData)
                .setTextEx(calendar.time.formatDateEx().toEngNoEx())
        }
        //endregion

        //region Edit Case
        demandInfo?.let {
            // Fills the form from the stored demand. This runs after the default values above, so
            // stored values win.
            requireView().findViewById<EditText>(R.id.etCampNo).setTextEx(
                demandInfo?.camp_no.toStringEx()
            )

            requireView().findViewById<EditText>(R.id.etUserName)
                .setTextEx(demandInfo?.participant_name_ar.toStringEx())

            requireView().findViewById<TextView>(R.id.tvAddServiceData)
                .setTextEx(demandInfo?.demand_date.toStringEx().fsToFormatDateEx())

            requireView().findViewById<TextView>(R.id.tvQuantity)
                .setTextEx(demandInfo?.quantity.toStringEx())

            requireView().findViewById<ImageView>(R.id.imgIdentity)
                .setImageByIdEx(
                    "Demands",
                    demandInfo?.demand_id.toStringEx(),
                    appDis.widthPixels,
                    getPx(100),
                    "jpg"
                )

            // Seeds the point before the map is ready, so approve has coordinates even if the map
            // never loads.
            latitude = demandInfo?.latitude.toDoubleEx()
            longitude = demandInfo?.longitude.toDoubleEx()

            // Presets the picker by finding the category whose id equals fk_demand_category. It
            // records the index so the wheel opens on it.
            demandInfo?.fk_demand_category?.toInt()?.let {
                categories.forEachIndexed { ind, itemCategory ->
                    if (itemCategory.demand_category_id == demandInfo?.fk_demand_category) {
                        selectedDemandCategory = itemCategory
                        selectedDemandCategoryIndex = ind
                        requireView().findViewById<TextView>(R.id.tvDemandCategory)
                            .setTextEx(itemCategory.category_name)
                    }
                }
            }

        }
        //endregion

        requireView().findViewById<LinearLayoutCompat>(R.id.lyButtons).setVisibilityEx(!isViewOnly)
        // Location picking and the approve and reject actions exist only in edit mode; view-only
        // shows data and the map.
        requireView().findViewById<LinearLayout>(R.id.btnSetCurrentLocation)
            .setVisibilityEx(!isViewOnly)

        if (isViewOnly.not()) {
            requireView().findViewById<LinearLayout>(R.id.btnSetCurrentLocation)
                .setOnClickListenerEx {
                    setCurrentLocation()
                }
            // Both the row and the field dial the stored number with a leading "+", not an edited
            // one.
            requireView().findViewById<LinearLayout>(R.id.lyMobile)
                .setOnClickListenerEx { crrContx.callEx("+" + demandInfo.telephone.toStringEx()) }
            requireView().findViewById<EditText>(R.id.etMobile)
                .setOnClickListenerEx { crrContx.callEx("+" + demandInfo.telephone.toStringEx()) }
            requireView().findViewById<MaterialCardView>(R.id.btnApprove).setOnClickListenerEx {

                // Validation runs first. The point must fall inside some zone when zones exist,
                // and the camp number must not be empty.
                var isLocationError = false
                if (zonesMap.size > 0) {
                    // This local shadows the selectedZone field, so the field is not updated here.
                    var selectedZone: DemandZoneInfos? = null
                    // PolyUtil.containsLocation is called with geodesic true, so polygon edges
                    // follow great-circle segments. With overlapping zones, the last match in
                    // HashMap order is kept.
                    zonesMap.forEach { demandZoneInfos, mutableList ->
                        if (PolyUtil.containsLocation(
                                LatLng(latitude.toDoubleEx(), longitude.toDoubleEx()), mutableList,
                                true
                            )
                        )
                            selectedZone = demandZoneInfos
                    }
                    // No containing zone marks the map section with an error and blocks the
                    // request. Otherwise any earlier map error is cleared.
                    if (selectedZone == null) {
                        isLocationError = true
                        requireView().findViewById<LinearLayout>(R.id.lyMMap).setErrorEx(
                            true,
                            requireView().findViewById<TextView>(R.id.tvMapError),
                            getString(R.string.str_location_map_error)
                        )
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.lyMMap).setErrorEx(
                            false,
                            requireView().findViewById<TextView>(R.id.tvMapError), ""
                        )
                    }
                }
                // Plain or, not ||, so both operands are evaluated and the camp number error shows
                // even when the location already failed.
                if (requireView().findViewById<EditText>(R.id.etCampNo).isEmptyEx(
                        requireView().findViewById<LinearLayout>(R.id.lyCampNo),
                        requireView().findViewById<TextView>(R.id.tvCampNoError),
                        getString(R.string.err_camp_no_required)
                    )
                    or isLocationError
                ) {
                    return@setOnClickListenerEx
                }
                // Keys are DemandInfo property names in upper case; for example demand_status
                // becomes "DEMAND_STATUS". The approve status value is 1.
                val requestBody = hashMapOf<String, Any?>()
                requestBody[DemandInfo::demand_status.name.uppercase()] = 1
                requestBody[DemandInfo::longitude.name.uppercase()] = longitude.toStringEx()
                requestBody[DemandInfo::latitude.name.uppercase()] = latitude.toStringEx()
                requestBody[DemandInfo::camp_no.name.uppercase()] =
                    requireView().findViewById<EditText>(R.id.etCampNo).getTextEx()
                requestBody[DemandInfo::notes.name.uppercase()] =
                    requireView().findViewById<EditText>(R.id.etNotes).getTextEx()
                // Null when no category was chosen or preset.
                requestBody[DemandInfo::fk_demand_category.name.uppercase()] = selectedDemandCategory?.demand_category_id
                // Navigation happens only on success; on failure the screen stays open with its
                // inputs.
                demandInfo.update(requestBody) { isSuccess, exception, demands ->
                    if (isSuccess) {
                        // With a camp image, the list reload and back navigation wait for the
                        // upload callback. That callback fires only when the upload succeeds.
                        if (campImg != null) {
                            //Upload Camp Image
                            uploadIamges(demandInfo.demand_id.toIntEx()) {
                                // Refreshes the admin list before popping this screen, so the
                                // approved demand shows its new state.
                                DemandRequestsAdminFragment.reloadData(null) { }
                                MainActivity.onBackPressed()
                            }
                        } else {
                            DemandRequestsAdminFragment.reloadData(null) { }
                            MainActivity.onBackPressed()
                        }
                    }
                }
            }
            requireView().findViewById<MaterialCardView>(R.id.btnReject).setOnClickListenerEx {
                // Reject needs confirmation. The request then carries only the status key, with
                // value 2, and other fields are left as they are.
                crrContx.showConfirmDialogEx(
                    getString(R.string.str_reject_confirm),
                    "",
                    false,
                    successCallBack = {
                        val requestBody = hashMapOf<String, Any?>()
                        requestBody[DemandInfo::demand_status.name.uppercase()] = 2
                        demandInfo.update(requestBody) { isSuccess, exception, demands ->
                            if (isSuccess) {
                                DemandRequestsAdminFragment.reloadData(null) { }
                                MainActivity.onBackPressed()
                            }
                        }
                    },
                    okStr = getString(R.string.str_reject),
                    cancelStr = getString(R.string.str_cancel)
                )
            }

        }
    }

    //region upload Images
    fun uploadIamges(demandId: Int, callBackUploadImage: () -> Unit) {
        // Does nothing when no camp image is set, and then the callback is never invoked. The
        // caller checks campImg first.
        if (campImg != null) {
            IMAGE.upload(
                ENUM_IMAGE_TYPE.demandCampImage,
                demandId,
                campImg!!
            ) { isUploaded, errorSheet ->
                if (isUploaded) {
                    // The callback fires only when isUploaded is true, so a failed upload leaves
                    // navigation to the user.
                    callBackUploadImage.invoke()
                }
            }

        }
    }
    //endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_services_admin_edit, container, false)
    }

    /**
     * Runs once the MapView from onCreated has a map. It sets the click behaviour, then centres
     * the camera and draws the zones.
     */
    override fun onMapReady(_googleMap: GoogleMap) {
        MapsInitializer.initialize(requireContext());
        googleMap = _googleMap
        // Local toggle state captured by the click listener. It starts collapsed.
        var expanded = false
        googleMap?.setOnMapClickListener {
            // Tap sequence: first tap (expanded false) grows the map to 600dp, locks scrolling and
            // centres the map. Second tap shrinks it to 250dp and unlocks scrolling.
            if (expanded) requireView().findViewById<LinearLayout>(R.id.lyMMap)
                .setHeightInDp(requireContext(), 250)
            else requireView().findViewById<LinearLayout>(R.id.lyMMap)
                .setHeightInDp(requireContext(), 600)
            disableEnableScrollWhileTouchMap(expanded)
            expanded = expanded.not()
        }
        googleMap?.apply {
            mapType = GoogleMap.MAP_TYPE_SATELLITE
            if (isViewOnly.not()) {
                // GoogleMap holds one map click listener, so in edit mode a tap picks the point
                // instead of resizing the map.
                setOnMapClickListener {

                    // clear removes every marker and polygon from the map, so the zones are
                    // redrawn after the marker moves to the tapped point.
                    googleMap?.clear()
                    googleMap.setLocationEx(it.latitude, it.longitude, true, zoom, false)
                    latitude = it.latitude
                    longitude = it.longitude

                    loadZoneMap()
                }
            }

            // Moves the camera to the stored demand location and reloads latitude and longitude
            // from demandInfo.
            demandInfo?.let {
                googleMap.setLocationEx(
                    demandInfo?.latitude.toDoubleEx(),
                    demandInfo?.longitude.toDoubleEx(),
                    true, zoom
                )
                latitude = demandInfo?.latitude.toDoubleEx()
                longitude = demandInfo?.longitude.toDoubleEx()
            } ?: run {
                // Without stored data, a zone-required type starts at the configured zones centre.
                // Otherwise the device location is used.
                if (isViewOnly.not() && demandTypes.is_zone_required.toBooleanEx()) {
                    googleMap.setLocationEx(
                        demandTypes.zones_center_latitude.toStringEx().toDoubleEx(),
                        demandTypes.zones_center_longitude.toStringEx().toDoubleEx(),
                        true,
                        zoom
                    )
                    latitude = demandTypes.zones_center_latitude.toStringEx().toDoubleEx()
                    longitude = demandTypes.zones_center_longitude.toStringEx().toDoubleEx()
                } else
                    setCurrentLocation()
            }

            // Draws the zones after the camera is placed; it returns at once when no zones were
            // loaded.
            loadZoneMap()
        }
    }

    /**
     * Lets callers read or supply the helper; setCurrentLocation creates one only when none is
     * set.
     */
    fun get_LocationHelper(): LocationHelper? {
        return _LocationHelper
    }

    fun set_LocationHelper(_LocationHelper: LocationHelper?) {
        this._LocationHelper = _LocationHelper
    }

    /**
     * Asynchronous: latitude and longitude change only when the helper's callback runs.
     */
    fun setCurrentLocation() {
        if (_LocationHelper == null)
            _LocationHelper = LocationHelper(crrAct)
        _LocationHelper?.getCurrentLocation(shpLocale.locale) {
            // Both fields take whatever the helper returns, even null. The camera moves only when
            // both values are present.
            latitude = it.latitude
            longitude = it.longitude
            it.latitude?.let { itLat ->
                it.longitude?.let { itLong ->
                    googleMap.setLocationEx(
                        itLat.toDoubleEx(),
                        itLong.toDoubleEx(),
                        true,
                        zoom
                    )
                }
            }
        }
    }

    //region loadZoneMap
    private fun loadZoneMap() {
        // With no zones there is nothing to draw, and the polygon reference is left as it is.
        if (zonesMap.size.toIntEx() == 0) return

        // Removes the previously stored polygon before new ones are added.
        polygon?.remove()
        // The running index picks colours in turn. For example, the eighth zone uses index 7 % 7 =
        // 0 and repeats the first colour; since HashMap order is unspecified, which zone gets
        // which colour can vary.
        var ind = 0
        zonesMap.forEach { demandZoneInfos, polygonArea ->
            val color = colorsMap[ind++ % colorsMap.size]
            // Fill uses "#50" plus the colour, an ARGB string with alpha 0x50, so zones stay
            // translucent over the satellite image. The stroke is the same colour fully opaque.
            val polygonOptions = PolygonOptions()
                .addAll(polygonArea)
                .clickable(false)
                .fillColor(Color.parseColor("#50" + color))
                .strokeColor(Color.parseColor("#" + color))
            // Each call overwrites polygon, so after the loop it refers to the last zone drawn.
            polygon = googleMap?.addPolygon(polygonOptions)
        }
    }
    //endregion

    private fun disableEnableScrollWhileTouchMap(isEnable: Boolean) {
        // Scrolling is disabled while the map is expanded, so drags pan the map instead of the
        // page.
        requireView().findViewById<CustomScrollView>(R.id.svMain).setEnableScrolling(isEnable)
        if (isEnable.not()) {
            // Posting defers the measurement until the view has handled queued work, so lyMMap's
            // position and height are read afterwards.
            requireView().findViewById<CustomScrollView>(R.id.svMain).post(Runnable {
                // The map's vertical centre; for example top 800px and height 600px give 1100.
                val mapRightBorder =
                    requireView().findViewById<LinearLayout>(R.id.lyMMap).top + requireView().findViewById<LinearLayout>(
                        R.id.lyMMap
                    ).height / 2
                // Scroll offset that puts the map centre mid-screen: with a 1600px tall scroll
                // view, 1100 - 800 = 300.
                val scrollViewPluseHeightRation =
                    mapRightBorder - (requireView().findViewById<CustomScrollView>(R.id.svMain).height / 2)
                requireView().findViewById<CustomScrollView>(R.id.svMain)
                    .smoothScrollTo(0, scrollViewPluseHeightRation)
            })
        }
    }
}
