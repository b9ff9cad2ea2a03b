package com.dorlalio.drivers.widget.map

import android.graphics.Bitmap
import android.os.Bundle
import com.dorlalio.drivers.bean.common.LatLngBean
import java.util.ArrayList

/**
 * What every map engine (Gaode, Google, Mapbox) offers CustomMapView.
 */
interface IMapView {

    fun setOnMapReadyListener(l: () -> Unit)

    fun setOnCameraMoveStartedListener(l: () -> Unit)

    /**
     * l receives the zoom and the camera's centre once the camera stops.
     */
    fun setOnCameraIdleListener(l: (scale: Float, latLng: LatLngBean) -> Unit)

    fun moveCamera(lat: Double, lng: Double, scale: Float)

    /**
     * A marker with a tag replaces the earlier marker with that tag. site 1 marks the rider's own
     * location icon.
     */
    fun addMarker(lat: Double, lng: Double, bitmap: Bitmap, markerTag: String?, site: Int = 0)

    fun updateMarkerPosition(markerTag: String, latLngBean: LatLngBean)

    fun updateMarkerIcon(markerTag: String, bitmap: Bitmap)

    fun addPolygon(points: ArrayList<LatLngBean>?, strokeWidth: Float, strokeColor: Int?, fillColor: Int?, tagName: String?)

    fun addPolyline(points: ArrayList<LatLngBean>?, strokeWidth: Float, strokeColor: Int, tagName: String?)

    // Lifecycle, forwarded by the hosting activity. Bodyless, so an engine's own MapView
    // methods can serve them.
    fun onCreated(savedInstanceState: Bundle?)

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onLowMemory()

    fun onDestroy()

    /**
     * Zoom gestures keep the screen centre; must be set before onCreated.
     */
    fun setCenterFocal(value: Boolean)

    fun setMarkerClickListener(l: (lat: Double, lng: Double) -> Unit)

    /**
     * Fits the camera to all tagged markers.
     */
    fun setMarkerCenter()

    fun clearMap()
}
