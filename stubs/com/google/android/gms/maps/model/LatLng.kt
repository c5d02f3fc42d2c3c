// Stand-in for com.google.android.gms.maps.model.LatLng (play-services-maps, which cannot run
// under Robolectric): a point in degrees. Latitude is held to -90..90 and longitude brought into
// -180..180, so two points for the same place compare equal.
package com.google.android.gms.maps.model

class LatLng(latitude: Double, longitude: Double) {
    val latitude: Double = latitude.coerceIn(-90.0, 90.0)
    val longitude: Double =
        if (longitude >= -180.0 && longitude < 180.0) longitude
        else ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0

    override fun equals(other: Any?): Boolean =
        other is LatLng && other.latitude == latitude && other.longitude == longitude

    override fun hashCode(): Int = 31 * latitude.hashCode() + longitude.hashCode()

    override fun toString(): String = "lat/lng: ($latitude,$longitude)"
}
