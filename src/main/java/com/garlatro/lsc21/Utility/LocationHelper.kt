/*
 * Gets the device's position from the fused location provider and turns the coordinates into a
 * short address string with the platform Geocoder. getCurrentLocation is the entry point: it
 * checks the GPS provider and offers a settings dialog if it is off, then creates the client. It
 * either asks for location permissions through Dexter or goes straight to getLoc. getLoc uses the
 * last known fix when there is one, otherwise requests a single update, and passes the coordinates
 * and the geocoded text to the caller's callback. The locale field is shared state: a locale
 * string passed to getCurrentLocation or to the three-argument getAddressDetails replaces it for
 * all later lookups.
 */
package com.garlatro.lsc21.Utility

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.garlatro.lsc21.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.util.Locale

/**
 * Request code passed to startActivityForResult when the location settings screen opens, so the
 * activity's result handler can tell that screen's return apart.
 */
const val GPS_REQUEST_CODE = 11011
/**
 * Supplies system services, permission checks, dialogs and the Geocoder; callbacks run later, so
 * this activity must still be usable when they fire.
 */
class LocationHelper(var _activity: Activity) {

    // When set, these coordinates are reported instead of the device location
    var templatitude: Double? = null
    /**
     * The override branches in getLoc dereference this with !! whenever templatitude is non-null,
     * so the two are set together.
     */
    var tempLongitude: Double? = null
    /**
     * The permission request in getCurrentLocation happens only while this is true.
     */
    private var isFirst = true

    /**
     * Assigned in getCurrentLocation before getLoc can run, directly or through the permission
     * listener; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var client: FusedLocationProviderClient
    /**
     * Starts as the device default and is used to build every Geocoder.
     */
    private var locale : Locale = Locale.getDefault()

    /**
     * Latitude and longitude are null only when a fresh update carries no location; address is
     * null when a coordinate is missing or geocoding throws.
     */
    class LocationDetails(
        var latitude: Double?,
        var longitude: Double?,
        var address: String?
    )

    private fun getLoc(_locale:String?, callBack: (LocationDetails) -> Unit) {
        // Locale(String) treats the argument as a language code, so "ar" asks the Geocoder for
        // Arabic results.
        if(_locale != null)
            locale = Locale(_locale)

        val locationManager =
            _activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // If both GPS and network providers are off, the method returns without ever calling
        // callBack.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) {
            client.lastLocation.addOnCompleteListener { task ->
                val location = if (task.isSuccessful) task.result else null
                if (location == null) {
                    // No cached fix, so exactly one balanced-power update is requested
                    // (setNumUpdates(1)); the callback below fires once and the request then ends.
                    // Both intervals are 10000 ms, i.e. 10 seconds.
                    val locationRequest = LocationRequest()
                        .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                        .setInterval(10000)
                        .setFastestInterval(10000)
                        .setNumUpdates(1)

                    val locationCallback: LocationCallback = object : LocationCallback() {
                        override fun onLocationResult(locationResult: LocationResult) {
                            val locationFin = locationResult.lastLocation
                            // The temporary coordinates take precedence over the real fix,
                            // matching the cached-fix branch below.
                            if(templatitude != null) {
                                val temp_latitude = templatitude!!
                                val temp_longitude = tempLongitude!!
                                val addr = getAddressDetails(temp_latitude, temp_longitude)
                                callBack(
                                    LocationDetails(temp_latitude, temp_longitude, addr)
                                )
                            } else {
                                val addr = getAddressDetails(locationFin?.latitude, locationFin?.longitude)
                                callBack(
                                    LocationDetails(locationFin?.latitude, locationFin?.longitude, addr)
                                )
                            }

                        }
                    }
                    // Looper.myLooper() is the looper of the thread running the task's completion
                    // listener, which Play services Tasks run on the main thread by default.
                    client.requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        Looper.myLooper()
                    )
                } else {
                    if(templatitude != null) {
                        val temp_latitude = templatitude!!
                        val temp_longitude = tempLongitude!!
                        val addr = getAddressDetails(temp_latitude, temp_longitude)
                        callBack(
                            LocationDetails(temp_latitude, temp_longitude, addr)
                        )
                    } else {
                        val addr = getAddressDetails(location.latitude, location.longitude)
                        callBack(
                            LocationDetails(location.latitude, location.longitude, addr)
                        )
                    }
                }
            }
        }
    }

    private fun isGPSEnabled() : Boolean{
        val locationManager = _activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Only the GPS provider is checked here, while getLoc also accepts the network
            // provider.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showGpsDialog().show()
                return false
        }
        return true
    }

    private fun showGpsDialog(): MaterialDialog {
        // noAutoDismiss keeps the dialog open until one of the two buttons calls dismiss itself.
        return MaterialDialog(_activity).noAutoDismiss().customView(R.layout.dialog_gps).apply {
            findViewById<TextView>(R.id.btnEnable).setOnClickListener {
                // The settings result comes back to the activity under GPS_REQUEST_CODE; this
                // helper does not restart the location request on its own.
                _activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_REQUEST_CODE)
                dismiss()
            }
            findViewById<TextView>(R.id.btnCancel).setOnClickListener {
                dismiss()
            }
        }
    }
    fun getCurrentLocation(_locale : String?, callBack: (LocationDetails) -> Unit) {

        // Returns without calling callBack while GPS is off, so the caller has to call again, for
        // example after the settings screen returns.
        if(!isGPSEnabled()) return

        client = LocationServices.getFusedLocationProviderClient(_activity)
        // Permission is requested only when both fine and coarse are missing; having either one
        // granted goes straight to getLoc.
        if (ActivityCompat.checkSelfPermission(
                _activity,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                _activity,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            if(isFirst)
        requestLocationPermission(_locale, callBack)
        }else {
            getLoc(_locale) { callBack(it) }
        }
    }


    fun getAddressDetails(_latitude: Double, _longitude: Double, _locale: String?) : String? {
        if(_locale != null) {
            // Changes the shared locale for this lookup and for every later one, including those
            // made from getLoc.
            locale = Locale(_locale)
        }
        return getAddressDetails(_latitude, _longitude)
    }

    fun getAddressDetails(_latitude: Double?, _longitude: Double?): String? {
        if(_latitude == null || _longitude == null)
            return null
        // getFromLocation blocks while it looks up the address; when reached from getLoc it runs
        // inside the location callbacks.
        val geocoder = Geocoder(_activity, locale)
        try {
            val addresses: List<Address>? = geocoder.getFromLocation(
                _latitude, _longitude,
                1
            )
            var address: String? = ""
            var city: String? = ""
            var state: String? = ""
            var country: String? = ""
            var postalCode: String? = ""
            var knownName: String? = ""
            // An empty result gives "", whereas a missing coordinate or an exception gives null.
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses[0].getAddressLine(0)
                city = addresses[0].locality
                state = addresses[0].subLocality
                country = addresses[0].getAdminArea()
                country = addresses[0].getCountryName()
                postalCode = addresses[0].getPostalCode()
                knownName = addresses[0].getFeatureName()
                // Joins locality, sub-locality and feature name, skipping null parts; for example
                // "Cairo", "Nasr City" and "12" give "Cairo - Nasr City -  12", with two spaces
                // before the feature.
                var addr = ""
                addr += if(city == null) "" else "$city - "
                addr += if(state == null) "" else "$state - "
                addr += if(knownName == null) "" else " $knownName"
                return addr
            }
            return ""
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun requestLocationPermission(_locale: String?, callBack: (LocationDetails) -> Unit) {
        Dexter.withContext(_activity).withPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ).withListener(
            object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // A null report is ignored and callBack is not invoked.
                    report?.let {
                        // If any of the two permissions is denied, callBack is never called.
                        if (it.areAllPermissionsGranted()) {
                            getLoc(_locale){callBack(it)}
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues without showing a rationale, so the system permission prompt is
                    // shown again.
                    token?.continuePermissionRequest()
                }
            }
        )
            .withErrorListener {
                // Dexter errors are reported only as a toast showing the error enum's name.
                Toast.makeText(_activity, it.name, Toast.LENGTH_LONG).show()
            }
            .check()
    }
}
