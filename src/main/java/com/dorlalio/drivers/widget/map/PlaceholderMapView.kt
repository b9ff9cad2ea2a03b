/*
 * Implements IMapView as an empty FrameLayout, so an engine whose SDK is not in the build can
 * still be hosted. Drawing, camera and marker calls are accepted and dropped, and every lifecycle
 * call except onCreated does nothing. The only state is the map-ready listener:
 * setOnMapReadyListener stores it and onCreated invokes it, so callers that wait for readiness
 * still go on. A listener set after onCreated is never called, because nothing invokes it again.
 */
package com.dorlalio.drivers.widget.map

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.FrameLayout
import com.dorlalio.drivers.bean.common.LatLngBean
import java.util.ArrayList

/**
 * 占位地图：Google 地图和 Mapbox 的 SDK 不在本构建中，两者都只占位，不绘制地图
 */
open class PlaceholderMapView(context: Context) : FrameLayout(context), IMapView {

    /**
     * Null until setOnMapReadyListener is called; a later call replaces the earlier listener.
     */
    private var mapReadyListener: (() -> Unit)? = null

    override fun setOnMapReadyListener(l: () -> Unit) {
        mapReadyListener = l
    }

    /**
     * The listener is not stored, so camera-move and camera-idle callbacks never fire and no scale
     * or centre is ever reported.
     */
    override fun setOnCameraMoveStartedListener(l: () -> Unit) {}

    override fun setOnCameraIdleListener(l: (scale: Float, latLng: LatLngBean) -> Unit) {}

    override fun moveCamera(lat: Double, lng: Double, scale: Float) {}

    override fun addMarker(lat: Double, lng: Double, bitmap: Bitmap, markerTag: String?, site: Int) {}

    override fun updateMarkerPosition(markerTag: String, latLngBean: LatLngBean) {}

    override fun updateMarkerIcon(markerTag: String, bitmap: Bitmap) {}

    override fun addPolygon(points: ArrayList<LatLngBean>?, strokeWidth: Float, strokeColor: Int?, fillColor: Int?, tagName: String?) {}

    override fun addPolyline(points: ArrayList<LatLngBean>?, strokeWidth: Float, strokeColor: Int, tagName: String?) {}

    /**
     * The map counts as ready once created.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        mapReadyListener?.invoke()
    }

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onLowMemory() {}

    override fun onDestroy() {}

    override fun setCenterFocal(value: Boolean) {}

    override fun setMarkerClickListener(l: (lat: Double, lng: Double) -> Unit) {}

    override fun setMarkerCenter() {}

    override fun clearMap() {}
}
