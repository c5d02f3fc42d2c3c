/*
 * Adapts either a reservable parking zone or a demand map point into a map cluster item. Position,
 * title and snippet are each read from the parking info first and from the demand point second.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.toDoubleEx
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class MapItemInfo(
    val parkingInfo: ReservableZoneParkingInfo?,
    val demandMapPointsInfo: DemandMapPointsInfo?
) : ClusterItem {
    /**
     * The fallback works per field, so a parkingInfo whose latitude is null still takes the demand
     * point's latitude.
     */
    val latitude : String?
        get() = parkingInfo?.latitude ?: demandMapPointsInfo?.latitude
    val longitude : String?
        get() = parkingInfo?.longitude ?: demandMapPointsInfo?.longitude

    override fun getPosition(): LatLng =
        LatLng(latitude.toDoubleEx(), longitude.toDoubleEx())

    override fun getTitle() = parkingInfo?.parkingName ?: demandMapPointsInfo?.pointName
    override fun getSnippet() = parkingInfo?.parkingDesc ?: demandMapPointsInfo?.pointDesc
    // ClusterItem (maps-utils 3.x) also asks for a z-index; none is set, so the default order holds.
    override fun getZIndex(): Float? = null
}
