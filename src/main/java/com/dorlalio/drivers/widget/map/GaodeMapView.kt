/*
 * Wraps the AMap map view behind IMapView so callers can draw markers, polygons and polylines and
 * hear about camera movement. onCreated must come after the listeners and setCenterFocal are set:
 * it calls super.onCreate, then onInit takes the AMap, applies UI settings, fires the ready
 * callback once and installs one camera listener. Overlays added with a tag are kept in three maps
 * keyed by tag, so later calls can replace, move or re-icon them. Untagged overlays are drawn but
 * not kept.
 */
package com.dorlalio.drivers.widget.map

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.AttributeSet
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.dorlalio.drivers.bean.common.LatLngBean
import com.dorlalio.drivers.utils.getScreenHeight
import com.dorlalio.drivers.utils.getScreenWidth

/**
 * Description：高德地图
 */
class GaodeMapView : MapView, IMapView {
    private var aMap: AMap? = null
    private var uiSettings: UiSettings? = null
    private var mapReadyListener: (() -> Unit)? = null
    private var cameraMoveStartedListener: (() -> Unit)? = null
    private var cameraIdleListener: ((Float, LatLngBean) -> Unit)? = null

    /**
     * Starts true so the first onCameraChange reports a move start. It is set false there and back
     * to true when the movement finishes.
     */
    private var cameraIdle: Boolean = true
    private var centerFocal: Boolean = false
    /**
     * Only tagged overlays are stored here. Re-adding a tag removes the old overlay from the map
     * before storing the new one.
     */
    private val markers: HashMap<String, Marker?> = HashMap()
    private val polygons: HashMap<String, Polygon?> = HashMap()
    private val polylines: HashMap<String, Polyline?> = HashMap()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : this(context, null)

    private fun onInit() {
        aMap = map
        aMap?.apply {
            uiSettings = this.uiSettings?.apply {
                isZoomControlsEnabled = false // 地图缩放按钮
                // 滑动手势
                isScrollGesturesEnabled = true
                // centerFocal is read only here, so calling setCenterFocal after onCreated does
                // not change this setting.
                isZoomInByScreenCenter = centerFocal
            }

            // Runs synchronously inside onCreated, so a listener registered later never fires.
            mapReadyListener?.let { it() }

            setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                    cameraIdle = true
                    // Falls back to the map's current camera when the callback passes null.
                    val position: CameraPosition = cameraPosition ?: aMap!!.cameraPosition
                    cameraIdleListener?.let {
                        val latLng = LatLngBean(position.target.latitude, position.target.longitude)
                        it(position.zoom, latLng)
                    }
                }

                override fun onCameraChange(cameraPosition: CameraPosition?) {
                    // onCameraChange fires many times during one movement. The flag turns those
                    // calls into a single move-started event until onCameraChangeFinish resets it.
                    if (cameraIdle) {
                        cameraIdle = false
                        cameraMoveStartedListener?.let { it() }
                    }
                }
            })
        }
    }


    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // Runs before onInit, which reads the map from the view.
        super.onCreate(savedInstanceState)
        onInit()
    }

    override fun setOnMapReadyListener(l: () -> Unit) {
        mapReadyListener = l
    }

    override fun setOnCameraMoveStartedListener(l: () -> Unit) {
        cameraMoveStartedListener = l
    }

    override fun setOnCameraIdleListener(l: (Float, LatLngBean) -> Unit) {
        cameraIdleListener = l
    }

    override fun moveCamera(latitude: Double, longitude: Double, defaultZoom: Float) {
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), defaultZoom))
    }

    /**
     * With a null or empty tag, the marker is drawn but not tracked. Only clearMap can remove it,
     * and it cannot be moved or re-iconed.
     */
    override fun addMarker(latitude: Double, longitude: Double, bitmap: Bitmap, markerTag: String?, site: Int)   {
        if (!markerTag.isNullOrEmpty()){
            if (markers[markerTag] != null) markers[markerTag]?.remove()
        }
        val marker = aMap?.addMarker(MarkerOptions()
                .position(LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)))
        if (!markerTag.isNullOrEmpty()){
            markers[markerTag] = marker
        }
    }

    override fun updateMarkerPosition(markerTag: String, latLngBean: LatLngBean) {
        // An unknown tag is ignored through the safe call.
        markers[markerTag]?.position = LatLng(latLngBean.lat, latLngBean.lng)
    }

    override fun updateMarkerIcon(markerTag: String, bitmap: Bitmap) {
        markers[markerTag]?.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    override fun addPolygon(points: ArrayList<LatLngBean>?, strokeWidth: Float, strokeColor: Int?, fillColor: Int?, tagName: String?) {
        // A null or empty list draws nothing and leaves any existing polygon with this tag in
        // place.
        if (points.isNullOrEmpty()) return
        if (!tagName.isNullOrEmpty()){
            if (polygons[tagName] != null) polygons[tagName]?.remove()
        }
        val polygonOption = PolygonOptions().strokeWidth(strokeWidth)
        // A null colour leaves the AMap default for that property.
        strokeColor?.apply { polygonOption.strokeColor(this) }
        fillColor?.apply { polygonOption.fillColor(this) }
        points.forEach { p -> polygonOption.add(LatLng(p.lat, p.lng)) }
        val polygon = aMap?.addPolygon(polygonOption)
        if (!tagName.isNullOrEmpty()){
            polygons[tagName] = polygon
        }
    }

    override fun addPolyline(points: ArrayList<LatLngBean>?, strokeWidth: Float, strokeColor: Int, tagName: String?) {
        // As with polygons, an empty list keeps the older polyline under this tag.
        if (points.isNullOrEmpty()) return
        if (!tagName.isNullOrEmpty()){
            if (polylines[tagName] != null) polylines[tagName]?.remove()
        }
        val polylineOption = PolylineOptions()
                .width(strokeWidth)
                .color(strokeColor)
                .geodesic(true) //设置为大地线型
        points.forEach { p -> polylineOption.add(LatLng(p.lat, p.lng)) }
        val polyline = aMap?.addPolyline(polylineOption)
        if (!tagName.isNullOrEmpty()){
            polylines[tagName] = polyline
        }
    }

    override fun setCenterFocal(value: Boolean) {
        centerFocal = value
    }

    override fun setMarkerClickListener(l: (Double, Double) -> Unit) {
        // Does nothing if called before onCreated, because aMap is still null then. Returning
        // false leaves the click unconsumed, so the map's default handling still runs.
        aMap?.setOnMarkerClickListener { marker ->
            l(marker.position.latitude, marker.position.longitude)
            false
        }
    }

    override fun setMarkerCenter() {
        val latLngBounds = LatLngBounds.Builder()
        // Only tracked, tagged markers count toward the bounds. A tag whose marker is null adds
        // the point (0.0, 0.0).
        markers.forEach {
            val markerTag = it.key
            val marker = markers[markerTag]
            latLngBounds.include(LatLng(marker?.position?.latitude ?: 0.0, marker?.position?.longitude ?: 0.0))
        }
        val bounds = latLngBounds.build()
        // The bounds are fitted into an area two thirds of the screen wide and one third high,
        // using integer division: a 1080×1920 screen gives 1080/3*2 = 720 by 1920/3*1 = 640, with
        // zero padding.
        aMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, getScreenWidth() / 3 * 2, getScreenHeight() / 3 * 1, 0))
    }

    override fun clearMap() {
        // The tag maps are emptied along with the map. Otherwise later tagged calls would act on
        // overlays already removed by aMap.clear, which also removes untracked overlays.
        polygons.clear()
        polylines.clear()
        markers.clear()
        aMap?.clear()
    }

}
