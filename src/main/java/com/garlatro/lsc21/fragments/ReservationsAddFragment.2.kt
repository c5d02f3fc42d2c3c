package com.garlatro.lsc21.fragments

import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlatro.lsc21.DB.Models.Cities
import com.garlatro.lsc21.DB.Models.Countries
import com.garlatro.lsc21.DB.Models.DistrictInfo
import com.garlatro.lsc21.DB.Models.PossibleTransStatusInfos
import com.garlatro.lsc21.DB.Models.RegionInfo
import com.garlatro.lsc21.DB.Models.ReservableZoneInfo
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.Extentions.getStyledHtmlContentNew
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.TAG

/**
 * Fragment for adding a reservation. Preselects the city, plate city, district
 * and region from the loaded reservation and shows its description in a web view.
 */
class ReservationsAddFragment : MasterFragment() {

    private var selectedCity: Cities? = null
    private var selectedPlateCity: Cities? = null
    private var selectedDisctrict: DistrictInfo? = null
    private var selectedRegion: RegionInfo? = null

    private var selectedCityIndex: Int = 0
    private var selectedPlateCityIndex: Int = 0
    private var selectedDisctrictIndex: Int = 0
    private var selectedRegionIndex: Int = 0

    private var citiesList = ArrayList<Cities>()

    private var reservationInfos: ReservationInfos? = null
    private var selectedReservationStatus: PossibleTransStatusInfos? = null
    private var selectedReservationZone: ReservableZoneInfo? = null
    private var country: Countries? = null

    /**
     * Requires the fragment's view to exist, since matches write straight into its text views.
     * Call this before loadDistrict, which reads selectedCity set here.
     */
    fun loadCity(countyId: Int) {
        val cities = MyApp.getCities(countyId)
        // A null or empty result leaves an empty list, so nothing is matched and any earlier
        // selections stay as they were.
        citiesList = if (cities.isNullOrEmpty()) {
            ArrayList()
        } else {
            cities
        }


        if (reservationInfos != null) {
            // City and plate city are checked separately, so one entry can fill both. If several
            // entries share an id, the last one wins.
            citiesList.forEachIndexed { index, cities ->
                if (cities.city_id == reservationInfos?.fk_city) {
                    selectedCityIndex = index
                    selectedCity = cities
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
     * Depends on selectedCity from loadCity; with no city or no districts, the previous district
     * selection is kept.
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
     * Depends on selectedDisctrict from loadDistrict, so call it after that.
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

    private var isWebViewLoaded: Boolean = false
    fun loadWebView(desc: String) {
        requireView().findViewById<WebView>(R.id.mWebView).webViewClient = WebViewClient()
        // An ARGB value with zero alpha makes the web view transparent over the layout behind it.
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

        // A null base URL means the page has no file or network origin to resolve relative links
        // against.
        requireView().findViewById<WebView>(R.id.mWebView)
            .loadDataWithBaseURL(null, desc.getStyledHtmlContentNew(), "text/html", "utf-8", null);

        // The cast throws if the web view's parent is not a ConstraintLayout.
        val lp = requireView().findViewById<WebView>(R.id.mWebView).layoutParams
                as ConstraintLayout.LayoutParams
        // Wrap-content height, with scrolling as a container turned off, lets the page grow to its
        // full content height.
        lp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        requireView().findViewById<WebView>(R.id.mWebView).layoutParams = lp
        requireView().findViewById<WebView>(R.id.mWebView).requestLayout()
        isWebViewLoaded = true
    }

}
