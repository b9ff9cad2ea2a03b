/*
 * A FrameLayout that picks one map backend when it is built (Gaode if DorlaLioUtils.hasGdMap(),
 * else Google if useGoogleMap(), else Mapbox), adds it as a child and forwards IMapView drawing
 * and lifecycle calls to it. Callbacks set by callers are kept in fields and hooked into the
 * backend only when it reports ready. At that point the view either centres on a preset coordinate
 * or starts AMap location. Each location fix from AMapLocationClient goes through
 * onLocationChanged, which places a marker, may move the camera and then calls the caller's
 * listener.
 */
package com.dorlalio.drivers.widget.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.common.LatLngBean
import com.dorlalio.drivers.module.common.dialog.CommonConfirmDialog
import com.dorlalio.drivers.module.common.map.GaodeOption
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.library.base.listener.PermissionListener
import com.dorlalio.library.base.utils.CommonUtils
import com.dorlalio.library.base.utils.GpsPermissionUtil
import com.dorlalio.library.mapgaode.AMapManager

import java.util.ArrayList

/**
 * Implements IMapView itself, so callers use one type whatever the backend. Drawing calls go
 * straight to mapView, while listener setters only store the callback locally.
 */
class CustomMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IMapView {

    private val TAG = "CustomMapView"

    companion object {
        /**
         * Fallback zoom used by getDefaultZoom when the XML attribute gives no positive value.
         */
        const val defaultZoom = 18F
    }
    /**
     * Decoded once per view and reused for every location marker.
     */
    private val locationBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_map_location)//定位图标
    private val locationTag = "location"//定位图标的Location标签
    private var mapView: IMapView? = null
    /**
     * Overwritten by each startLocation call and read on every later fix.
     */
    private var moveMap: Boolean = true
    private var lastLocation: AMapLocation? = null
    /**
     * 0 means "not set"; filled from the first attribute of the CustomMapView styleable.
     */
    private var customZoom: Float = 0F

    //自定义Marker的事件回调
    private var markerListener: ((lat: Double, lng: Double) -> Unit)? = null
    //地图相机移动开始的回调
    private var cameraMoveStartedListener: (() -> Unit)? = null
    //地图相机移动结束的回调
    private var cameraIdleListener: ((scale: Float, latLng: LatLngBean) -> Unit)? = null
    //地图加载完毕的回调
    private var mapReadyListener: (() -> Unit)? = null
    //(高德地图)当地图加载完毕之后，定位回调
    private var locationListener: ((location: AMapLocation) -> Unit)? = null

    /**
     * Read only in onMapReady, so it must be set before the map becomes ready to have any effect.
     */
    private var defaultLatLngBean: LatLngBean? = null
    /**
     * Set to true once the backend is ready; nothing here sets it back to false.
     */
    var mapReady = false
    private var mLocationClient: AMapLocationClient? = null //定位客户端

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomMapView)
            // Index 0 is the first attribute declared in the styleable; if the attribute is absent
            // the value stays 0 and the default zoom applies.
            customZoom = typedArray.getFloat(0, 0F)
            typedArray.recycle()
        }
        // Runs in init, so mapView exists before any forwarded call; calling onInit again adds one
        // more backend child and replaces mapView.
        onInit()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // Asks the parent not to intercept from finger down, so a drag pans the map instead of
            // scrolling an outer container; this is released on finger up.
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 初始化
     */
    fun onInit(){
        // The branch order sets priority: Gaode is chosen whenever available, even if Google is
        // also enabled.
        if (DorlaLioUtils.hasGdMap()) {
            //添加高德地图控件
            AMapManager.init(context)
            mapView = GaodeMapView(context).apply {
                // Each of the three backends reports readiness to the same onMapReady.
                setOnMapReadyListener {
                    onMapReady()
                }
                this@CustomMapView.addView(this)
            }
        } else if (DorlaLioUtils.useGoogleMap()) {
            //添加GoogleMap
            mapView = GoogleMapView(context).apply {
                setOnMapReadyListener {
                    onMapReady()
                }
                this@CustomMapView.addView(this)
            }
        } else {
            //添加Mapbox控件
            mapView = MapBoxMapView(context).apply {
                setOnMapReadyListener {
                    onMapReady()
                }
                this@CustomMapView.addView(this)
            }
        }
    }

    /**
     * 获取定位初始级别
     */
    fun getDefaultZoom(): Float {
        // Example: customZoom 15 gives 15; 0 or any negative value gives 18.
        return if (customZoom > 0F) customZoom else defaultZoom
    }

    /**
     * 地图加载完毕的回调
     */
    private fun onMapReady() {
        mapReady = true
        // These lambdas read the listener fields each time they fire, so setters called after the
        // map is ready still take effect.
        mapView?.setOnCameraMoveStartedListener {
            cameraMoveStartedListener?.invoke()
        }
        mapView?.setOnCameraIdleListener { scale, latLng ->
            cameraIdleListener?.invoke(scale, latLng)
        }
        // Both coordinates must be strictly positive. For example, lat 31.2 and lng 121.5 move the
        // camera, but lng -0.1 or a null bean falls through to location, which starts only if a
        // location listener was already set.
        if (defaultLatLngBean != null && (defaultLatLngBean?.lat ?: 0.0) > 0.0 && (defaultLatLngBean?.lng ?: 0.0) > 0.0) {
            moveCamera(defaultLatLngBean!!.lat, defaultLatLngBean!!.lng, getDefaultZoom())
        } else {
            //开启定位
            if (locationListener != null)
                startLocation()
        }
        mapView?.setMarkerClickListener { lat, lng ->
            markerListener?.invoke(lat,lng)
        }
        // Called last, after the camera or location has been started.
        mapReadyListener?.invoke()
    }

    /**
     * 初始化地图定位
     */
    private fun initLocation() {
        //初始化定位
        mLocationClient = AMapLocationClient(context.applicationContext)
        //初始化定位参数
        mLocationClient?.setLocationOption(GaodeOption.defaultOption)
        //设置定位监听
        mLocationClient?.setLocationListener { location ->
            onLocationChanged(location)
        }
    }

    /**
     * 开启定位
     */
    fun startLocation(moveMap: Boolean = true) {
        //初始化定位客户端
        if (mLocationClient == null)
            // The client is created lazily and reused; stopLocation clears it, so the next call
            // builds a new one.
            initLocation()
        // Stored before the GPS check, so the value still applies to fixes from an earlier start
        // even if this call returns early.
        this.moveMap = moveMap
        //检测GPS是否开启
        if (!GpsPermissionUtil.isLocationServiceOpen(context.applicationContext)) {
            // If location services are off, a dialog offers the settings screen (request code 999)
            // and no permission request is made.
            CommonConfirmDialog(context)
                .setTitleTips(R.string.location_title)
                .setMsg(R.string.location_msg)
                .setRightButton(R.string.location_allow) {
                    CommonUtils.openLocationSettings(ActivityUtils.getActivityByContext(context), 999)
                }.show()
            return
        }
        (ActivityUtils.getActivityByContext(context) as? DorlaLioActivity<*, *>)?.requestLocationPermission(
            object : PermissionListener {
                // The request goes through the host DorlaLioActivity; if the host is not one, the
                // safe cast gives null and nothing happens.
                override fun onGranted() {
                    //已授权
                    LogUtils.d("-----onGranted")
                    //开启定位
                    mLocationClient?.startLocation()
                }

                // On denial location is never started; the dialog only opens the settings screen.
                override fun onDenied(permissions: List<String>) {
                    //إذن الوصول إلى الموقع مرفوض / 位置权限被拒绝
                    LogUtils.d("-----onDenied")
                    CommonConfirmDialog(context)
                        .setTitleTips(R.string.location_permission_title)
                        .setMsg(R.string.location_permission_msg)
                        .setRightButton(R.string.go_settings) {
                            CommonUtils.openLocationSettings(ActivityUtils.getActivityByContext(context), 999)
                        }.show()
                }
            })
    }

    /**
     * 关闭地图定位
     */
    fun stopLocation() {
        // Destroys the client rather than only stopping it, and clears the reference so
        // startLocation rebuilds it.
        mLocationClient?.onDestroy()
        mLocationClient = null
    }

    /**
     * 定位返回结果后——〉
     * 1、缓存当前定位
     * 2、Marker位图是定位图标
     * 3、移动地图到当前定位位置
     * 4、回调渲染地址控件
     */
    private fun onLocationChanged(location: AMapLocation) {
        LogUtils.d("-----location: $location")
        // Fixes with a non-zero errorCode are dropped: no marker, no camera move, no callback, and
        // lastLocation keeps the previous fix.
        if (location.errorCode != 0) return
        lastLocation = location
        //记录最后一次状态
        LogUtils.d("-----newLocation: $lastLocation")
        //加载自定义Marker标签
        addLocationIcon(lastLocation!!.latitude, lastLocation!!.longitude)
        // The flag comes from the latest startLocation call; with false the marker still moves but
        // the camera does not.
        if (moveMap) {
            //移动地图
            moveCamera(lastLocation!!.latitude, lastLocation!!.longitude, getDefaultZoom())
        }
        //回调渲染地址控件
        locationListener?.invoke(lastLocation!!)
    }

    fun setDefaultLatLng(value: LatLngBean?){
        defaultLatLngBean = value
    }

    /**
     * 使用自定义Marker图标标注定位点
     */
    private fun addLocationIcon(lat: Double, lng: Double) {
        // Every fix adds a marker under the same "location" tag with site 1.
        addMarker(lat, lng, locationBitmap, locationTag, 1)
    }

    /**
     * Stored here and called at the end of onMapReady, so it must be set before the map is ready
     * in order to fire.
     */
    override fun setOnMapReadyListener(l: () -> Unit) {
        mapReadyListener = l
    }

    /**
     * 监听定位事件回调
     * @param l: (location: AMapLocation) -> Unit
     */
    fun setOnLocationChangedListener(l: ((location: AMapLocation) -> Unit)?) {
        // Passing null also stops onMapReady from starting location on its own.
        locationListener = l
    }

    override fun setOnCameraMoveStartedListener(l: () -> Unit) {
        cameraMoveStartedListener = l
    }

    override fun setOnCameraIdleListener(l: (scale: Float, latLng: LatLngBean) -> Unit) {
        cameraIdleListener = l
    }

    override fun moveCamera(lat: Double, lng: Double, scale: Float) {
        mapView?.moveCamera(lat, lng, scale)
    }

    override fun addMarker(lat: Double, lng: Double, bitmap: Bitmap, markerTag: String?, site: Int) {
        mapView?.addMarker(lat, lng, bitmap, markerTag, site)
    }

    override fun updateMarkerPosition(markerTag: String, latLngBean: LatLngBean) {
        mapView?.updateMarkerPosition(markerTag, latLngBean)
    }

    override fun updateMarkerIcon(markerTag: String, bitmap: Bitmap) {
        mapView?.updateMarkerIcon(markerTag, bitmap)
    }

    override fun addPolygon(points: ArrayList<LatLngBean>?, strokeWidth: Float, strokeColor: Int?, fillColor: Int?, tagName: String?) {
        mapView?.addPolygon(points, strokeWidth, strokeColor, fillColor, tagName)
    }
    override fun addPolyline(points: ArrayList<LatLngBean>?, strokeWidth: Float, strokeColor: Int, tagName: String?) {
        mapView?.addPolyline(points, strokeWidth,strokeColor, tagName)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        mapView?.onCreated(savedInstanceState)
    }

    override fun onStart() {
        mapView?.onStart()
    }

    override fun onResume() {
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
    }

    override fun onLowMemory() {
        mapView?.onLowMemory()
    }

    /**
     * Releases the backend first, then stops and destroys the location client; the mLocationClient
     * reference itself is kept.
     */
    override fun onDestroy() {
        mapView?.onDestroy()
        //停止定位
        mLocationClient?.stopLocation()
        //销毁定位客户端
        mLocationClient?.onDestroy()
    }

    override fun setCenterFocal(value: Boolean) {
        mapView?.setCenterFocal(value)
    }

    /**
     * Stored only; the backend's click listener set in onMapReady calls it through the field.
     */
    override fun setMarkerClickListener(l: (lat: Double, lng: Double) -> Unit) {
        markerListener = l
    }

    override fun setMarkerCenter() {
        mapView?.setMarkerCenter()
    }

    override fun clearMap() {
        mapView?.clearMap()
    }
}
