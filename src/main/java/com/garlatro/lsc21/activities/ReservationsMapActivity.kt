/*
 * Shows reservation parking spots and demand points passed in the launching intent as clustered
 * Google Map markers. onCreate binds the header and back button, then requests the map; onMapReady
 * flattens the intent's parcelable arrays into MapItemInfo items, hands them to a ClusterManager
 * drawn by MyClusterRenderer, and centres the camera on the first item. The renderer picks each
 * marker's icon, opens info windows on item clicks and records every rendered marker in
 * markersMap, an instance shared with the activity. groupMarkers and ungroupMarkers use that map,
 * centerLat/centerLng and markersGrouped to collapse the rendered markers into one animated pin
 * and spread them out again, and each is a no-op when called twice in a row.
 */
package com.garlatro.lsc21.activities

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import com.garlatro.lsc21.Adapters.CustomMapInfoWindowAdapter
import com.garlatro.lsc21.DB.Models.DemandMapPointsInfo
import com.garlatro.lsc21.DB.Models.MapItemInfo
import com.garlatro.lsc21.DB.Models.ReservableZoneInfo
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.databinding.ActivityReservationsMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class ReservationsMapActivity : AppCompatActivity(), OnMapReadyCallback {
    private var binding: ActivityReservationsMapBinding? = null

    /**
     * Centroid computed by groupMarkers and reused by ungroupMarkers as the start point of every
     * marker's animation, so it is only meaningful between those two calls.
     */
    private var centerLat: Double = 0.0
    private var centerLng: Double = 0.0
    lateinit var googleMap: GoogleMap
    lateinit var clusterManager: ClusterManager<MapItemInfo>
    private var markersGrouped = false
    private var groupMarker: Marker? = null
    /**
     * Markers hidden by groupMarkers, kept so ungroupMarkers can show them again; emptied once
     * ungrouping starts their animations.
     */
    private val individualMarkers = mutableListOf<Marker>()
    private var zoom = 11.0f

    val GROUPING_ZOOM_THRESHOLD = 12.0 // Adjust as needed
    val UNGROUPING_ZOOM_THRESHOLD = 15.0 // Adjust as needed
    /**
     * The renderer fills this same instance in onClusterItemRendered, keyed by item; an item never
     * drawn as a single marker has no entry.
     */
    val markersMap = mutableMapOf<MapItemInfo, Marker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReservationsMapBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // init and setEvents run after setContentView because both reach views through binding.
        init()
        setEvents()
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // All marker work waits for the onMapReady callback this registers.
        mapFragment.getMapAsync(this)
    }

    private fun init() {
        val homePageInfo = MyApp.homePage
        val participantInfo = homePageInfo?.participantInfo

        val title = intent.extras?.getString("TITLE")

        binding?.let {
            it.titleTv.text = title
            // The photo is loaded only when participant info exists and its id, converted by
            // toIntEx, is above 1; otherwise, including when MyApp.homePage is null, the logo is
            // shown.
            if (participantInfo != null && participantInfo.participant_id.toIntEx() > 1)
                it.imgNavParticipant.setImageByIdEx(
                    "Participants", participantInfo.participant_id.toStringEx(),
                    getPx(30), getPx(30), "jpg",
                    R.drawable.ic_avatar, true
                )
            else
                it.imgNavParticipant.setImageResource(R.drawable.logo)
        }
    }

    private fun setEvents() {
        binding?.let {
            it.cvBack.setOnClickListenerEx {
                onBackPressed()
            }
        }
    }

    override fun onMapReady(_googleMap: GoogleMap) {
        MapsInitializer.initialize(this)
        googleMap = _googleMap
        // Both arrays are optional: a missing key yields null and adds no items, while an element
        // of another Parcelable type makes the cast throw ClassCastException.
        val rzInfoArray =
            intent.extras?.getParcelableArray("reservablezoneinfo")?.map { it as ReservableZoneInfo }
        val demandMapPointsInfoArray =
            intent.extras?.getParcelableArray("DemandMapPointsInfo")
                ?.map { it as DemandMapPointsInfo }
        val infoList = mutableListOf<MapItemInfo>()

        // A zone may hold several parking entries; each becomes its own item with
        // demandMapPointsInfo null, so the renderer takes its parkingInfo branch.
        rzInfoArray?.forEach { rzInfo ->
            rzInfo.reservableZoneParkingInfo?.forEach { reservableZoneParkingInfo ->
                infoList.add(
                    MapItemInfo(
                        parkingInfo = reservableZoneParkingInfo,
                        demandMapPointsInfo = null
                    )
                )
            }
        }
        // Demand points become items with parkingInfo null, which sends them to the renderer's
        // demandMapPointsInfo branch.
        demandMapPointsInfoArray?.forEach { demand ->
            infoList.add(
                MapItemInfo(
                    parkingInfo = null,
                    demandMapPointsInfo = demand
                )
            )
        }

        setUpClusterManager(ArrayList(infoList))
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.clear()

        // The camera centres on the first collected item, parking entries coming before demand
        // points; first() throws NoSuchElementException if neither array yielded an item.
        val latLngBuilder = CameraPosition.Builder()
            .target(
                LatLng(
                    infoList.first().latitude.toDoubleEx(),
                    infoList.first().longitude.toDoubleEx(),
                )
            )
            .zoom(zoom)
            .build()
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(latLngBuilder))

        // Forwarding idle events lets the ClusterManager recompute clusters after each pan or
        // zoom; without it the first clustering would never update.
        googleMap.setOnCameraIdleListener {
            clusterManager.onCameraIdle()
        }

        googleMap.setOnCameraMoveListener {
            handleCameraMove()
        }
    }

    private fun setUpClusterManager(listData: ArrayList<MapItemInfo>) {
        clusterManager = ClusterManager(this, googleMap)
        clusterManager.renderer =
            MyClusterRenderer(this, googleMap, clusterManager, markersMap)
        clusterManager.addItems(listData)
        // Returning true consumes the click, so the map skips its default marker-click behaviour
        // of centring and opening an info window. The item listener set below is replaced by the
        // one the renderer installs while rendering items.
        clusterManager.setOnClusterClickListener {
            true
        }

        clusterManager.setOnClusterItemClickListener {
            true
        }
    }

    private fun handleCameraMove() {
        val zoomLevel = googleMap.cameraPosition.zoom
    }

    fun groupMarkers() {
        if (markersGrouped) return // Markers already grouped


        // The centroid is the plain mean of all item positions, e.g. items at (10, 20) and (12,
        // 24) give (11, 22); with no items each sum is 0.0 divided by 0, which gives NaN.
        centerLat = clusterManager.algorithm.items.sumOf { it.getPosition().latitude } / (
                clusterManager.algorithm.items.size)
        centerLng = clusterManager.algorithm.items.sumOf { it.getPosition().longitude } / (
                clusterManager.algorithm.items.size)
        val centerLatLng = LatLng(centerLat, centerLng)

        // Remove individual markers and keep them in a list
        clusterManager.algorithm.items.forEach {
            // Only items with a recorded marker are hidden; the rest are logged and stay as they
            // are.
            val marker = markersMap.get(it)
            if (marker != null) {
                individualMarkers.add(marker)
                marker.isVisible = false
            } else {
                Log.d(TAG, "Marker not found for item $it")
            }
        }

        // Show the new group marker with larger icon
        groupMarker = googleMap.addMarker(
            MarkerOptions()
                .position(centerLatLng)
                .title("Group Marker")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_group))
        )

        // Animate the group marker
        val animation = ValueAnimator.ofFloat(1f, 2f) // Scaling factor
        // Over 300 ms the factor rises from 1 to 2, so a 40 px wide pin grows to 80 px.
        animation.duration = 300 // Animation duration in milliseconds

        // Decoded once; each frame scales this original rather than the previous frame, so
        // rounding does not pile up.
        val groupMarkerBitmap =
            BitmapFactory.decodeResource(resources, R.drawable.pin_group)
        animation.addUpdateListener { valueAnimator ->
            val scaleFactor = valueAnimator.animatedValue as Float
            groupMarker?.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    scaleBitmap(groupMarkerBitmap, scaleFactor)
                )
            )
        }
        animation.start()

        markersGrouped = true
    }

    fun ungroupMarkers() {
        if (!markersGrouped) return // Markers are already ungrouped

        // Remove the group marker
        groupMarker?.remove()
        groupMarker = null

        // Show individual markers, animate them moving from center to their positions
        individualMarkers.forEach { marker ->
            marker.isVisible = true
            // The marker still sits at its own position here, so this read captures the
            // animation's end point before the marker is moved.
            val targetLatLng = marker.position // Current position of individual marker
            // The start point is the centroid stored by groupMarkers.
            val centerLatLng = LatLng(centerLat, centerLng)

            // Animate marker position from center to original position
            val animation = ValueAnimator.ofObject(LatLngEvaluator(), centerLatLng, targetLatLng)
            animation.duration = 300 // Animation duration in milliseconds
            animation.addUpdateListener { valueAnimator ->
                marker.position = valueAnimator.animatedValue as LatLng
            }
            animation.start()
        }

        // Clearing the list does not stop the running animations, each of which holds its own
        // marker reference.
        individualMarkers.clear()
        markersGrouped = false
    }

    private fun scaleBitmap(
        bitmap: Bitmap,
        scaleFactor: Float,
    ): Bitmap {
        // Sizes are truncated toward zero: a 45×30 bitmap at factor 1.5 becomes 67×45.
        val width = (bitmap.width * scaleFactor).toInt()
        val height = (bitmap.height * scaleFactor).toInt()
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /**
     * Interpolates latitude and longitude independently and linearly; start (10, 20), end (12, 24)
     * at fraction 0.5 gives (11, 22).
     */
    private class LatLngEvaluator : TypeEvaluator<LatLng> {
        override fun evaluate(fraction: Float, startValue: LatLng, endValue: LatLng): LatLng {
            val lat = startValue.latitude + (endValue.latitude - startValue.latitude) * fraction
            val lng = startValue.longitude + (endValue.longitude - startValue.longitude) * fraction
            return LatLng(lat, lng)
        }
    }

    /**
     * Fills the activity's markersMap as markers appear, so lookups in the activity and in the
     * click listener below see the same entries.
     */
    class MyClusterRenderer(
        val context: Context,
        val map: GoogleMap,
        val clusterManager: ClusterManager<MapItemInfo>,
        val markersMap: MutableMap<MapItemInfo, Marker>,
    ) : DefaultClusterRenderer<MapItemInfo>(context, map, clusterManager) {
        override fun onBeforeClusterItemRendered(
            item: MapItemInfo,
            markerOptions: MarkerOptions,
        ) {
            val bitmapDescriptor: BitmapDescriptor? = when {
                // Parking with a reservation id above 0 gets ic_pin, any other parking gets
                // ic_pin_green, and a null fkReservation counts as 0. If the vector drawable
                // cannot be turned into a bitmap, the matching PNG resource is used instead.
                item.parkingInfo != null -> if ((item.parkingInfo?.fkReservation ?: 0) > 0) {
                    getBitmapFromVectorDrawable(
                        this.context, R.drawable.ic_pin
                    ) ?: BitmapDescriptorFactory.fromResource(R.drawable.pin_red_png)
                }else {
                    getBitmapFromVectorDrawable(
                        this.context, R.drawable.ic_pin_green
                    ) ?: BitmapDescriptorFactory.fromResource(R.drawable.pin_green_png)
                }

                // Demand points share the icon of reserved parking.
                item.demandMapPointsInfo != null -> getBitmapFromVectorDrawable(
                        this.context, R.drawable.ic_pin
                    ) ?: BitmapDescriptorFactory.fromResource(R.drawable.pin_red_png)

                else -> BitmapDescriptorFactory.defaultMarker()
            }
            // Runs for each item before its marker is created, so icon, title and snippet are
            // fixed at creation.
            markerOptions.icon(bitmapDescriptor)
            markerOptions.title(item.title)
            markerOptions.snippet(item.snippet)
            // markersMap keys each item to the marker the renderer creates for it in
            // onClusterItemRendered; the click listener and groupMarkers both look markers up
            // through it, and an item not in the map is only logged.
            map.setInfoWindowAdapter(CustomMapInfoWindowAdapter(context))
            // Clicking an item opens the info window of its rendered marker
            clusterManager.setOnClusterItemClickListener {
                // The listener is re-registered on every item render and the latest one wins. The
                // lookup relies on onClusterItemRendered having stored the marker; with no entry
                // mapMarker is null and no info window opens, yet returning true still consumes
                // the click.
                val mapMarker = markersMap.get(it)
                Log.d(
                    TAG,
                    "onMapReady: marker-title=${mapMarker?.title}, marker-snippet=${mapMarker?.snippet}"
                )
                Log.d(
                    TAG,
                    "onMapReady: marker=${mapMarker} "
                )
                mapMarker?.showInfoWindow()
                true
            }
        }

        override fun onClusterItemRendered(clusterItem: MapItemInfo, marker: Marker) {
            super.onClusterItemRendered(clusterItem, marker)
            // Stored after super so the entry points to the marker just shown; a later render of
            // the same item overwrites it, and key matching rests on MapItemInfo's equals and
            // hashCode.
            markersMap.put(clusterItem, marker)
        }

        override fun onBeforeClusterRendered(
            cluster: Cluster<MapItemInfo>,
            markerOptions: MarkerOptions,
        ) {
            val clusterSize = cluster.size
            // Decoded again on every cluster render.
            val iconBitmap =
                BitmapFactory.decodeResource(context.resources, R.drawable.pin_group)

            // These are pixel sizes, not factors: a cluster of 7 gets a 50×50 icon, 42 gets 75×75,
            // 150 gets 100×100.
            val scaleFactor = when {
                clusterSize < 10 -> 50
                clusterSize < 100 -> 75
                else -> 100
            }
            val scaledIcon = Bitmap.createScaledBitmap(iconBitmap, scaleFactor, scaleFactor, false)
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(scaledIcon))
        }

        private fun getBitmapFromVectorDrawable(
            context: Context,
            drawableId: Int,
        ): BitmapDescriptor? {
            return try {
                // Returns null when the resource is missing; any exception, such as createBitmap
                // rejecting a drawable whose intrinsic size is −1, is logged and also yields null,
                // which lets the caller fall back to a PNG.
                val drawable =
                    AppCompatResources.getDrawable(context, drawableId) ?: return null
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // Bounds equal to the bitmap make the drawable fill it exactly at its intrinsic
                // size.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                BitmapDescriptorFactory.fromBitmap(bitmap)
            } catch (e: Exception) {
                Log.d(TAG, "getBitmapFromVectorDrawable: Error: ${e.message}")
                null
            }
        }

    }
}
