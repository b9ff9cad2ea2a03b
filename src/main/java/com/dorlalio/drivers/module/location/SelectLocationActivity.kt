/*
 * Lets the user pick a point on a map and returns its latitude, longitude and reverse-geocoded
 * address to the caller as an activity result. Location fixes and camera idle events both feed
 * geocoding, which keeps the last point and its address in mLat, mLng and mAddress. Confirming
 * sends exactly those fields back. Search runs through MapPresenter's nearby search around the
 * last geocoded point, and picking a result moves the camera, whose idle event then geocodes the
 * new centre. The activity forwards its lifecycle callbacks to the map view.
 */
package com.dorlalio.drivers.module.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.common.LatLngBean
import com.dorlalio.drivers.databinding.ActivitySelectLocationBinding
import com.dorlalio.drivers.module.common.map.MapContract
import com.dorlalio.drivers.module.common.map.MapPresenter
import com.dorlalio.drivers.module.im.manager.EGetSIMManager
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible
import com.dorlalio.library.base.utils.GpsPermissionUtil

class SelectLocationActivity : DorlaLioActivity<SelectLocationContract.Presenter, ActivitySelectLocationBinding>(),
    SelectLocationContract.View,MapContract.View
{

    // Address the geocoder returned for mLat/mLng. It stays null until the first reply arrives and
    // is sent as the third result item on confirm.
    private var mAddress: String? = null

    // Last point passed to geocoding, also used as the centre for nearby search. Both start at
    // 0.0, which is also the fallback when the lat/lng extras are missing.
    private var mLat = 0.0
    private var mLng = 0.0

    companion object
    {
        // lat and lng are put only when non-null. The "from" flag is the boolean from
        // EGetSIMManager.isFromIM(requestCode), and initLogic uses it to change the confirm label
        // and marker.
        fun startForResult(activity: Activity, requestCode: Int, lat: Double? = null, lng: Double? = null)
        {
            val intent = Intent(activity, SelectLocationActivity::class.java)
            lat?.let { intent.putExtra("lat", lat) }
            lng?.let { intent.putExtra("lng", lng) }
            intent.putExtra("from", EGetSIMManager.isFromIM(requestCode))
            activity.startActivityForResult(intent, requestCode)
        }
    }

    // Lazy, so the presenter is built on first use, after the activity exists.
    private val mapPresenter:MapPresenter by lazy { MapPresenter(this) }

    private val defaultMapZoom = 15f
    private var lastZoom = defaultMapZoom
    // When false, location fixes do not trigger geocoding. It is set false once the map is ready
    // with a preset point and true again on relocation.
    private var showLocationAddress = true

    override fun createPresenter(): SelectLocationContract.Presenter = SelectLocationPresenter(this)

    override fun createViewBinding() = ActivitySelectLocationBinding.inflate(layoutInflater)

    override fun initData()
    {

    }

    // Whether the picker was opened from an IM chat
    private val mFromIM by lazy { intent.getBooleanExtra("from", false) }

    override fun initLogic()
    {
        super.initLogic()
        setTitleValue(R.string.select_location)
        viewBinding?.let {
            val latValue = intent.getDoubleExtra("lat", mLat)
            val lngValue = intent.getDoubleExtra("lng", mLng)

            // Only strictly positive coordinates count as a preset point. Missing extras fall back
            // to 0.0 and are skipped.
            if (latValue > 0 && lngValue > 0) {
                it.mapView.setDefaultLatLng(LatLngBean(latValue, lngValue))
                it.mapView.setOnMapReadyListener {
                    // Locating with address display off keeps the device position's address from
                    // replacing the preset point's address.
                    showLocationAddress = false
                    it.mapView.startLocation(false)
                }
            }

            it.mapView.setCenterFocal(true)

            it.mapView.setOnLocationChangedListener {
                onLocationChanged(it)
            }
            it.mapView.setOnCameraMoveStartedListener {
                onCameraMoveStarted()
            }
            it.mapView.setOnCameraIdleListener { zoom, latLng ->
                onCameraIdle(zoom, latLng)
            }

            it.tvSearch.setOnClickListener { _ ->
                it.searchView.visibility = View.VISIBLE
            }

            // Search results are filled in asynchronously by onSearch.
            it.searchView.setOnSearchListener {
                onSearch(it)
            }

            it.searchView.setOnSelectListener {
                onSearchSelected(it)
            }

            // Relocation turns address display back on, so the next fix updates the label.
            it.ivRelocation.setOnClickListener { _ ->
                showLocationAddress = true
                it.mapView.startLocation(true)
            }

            it.btnConfirm.setOnClickListener {
                onConfirm()
            }
        }

        // The "from" flag switches the confirm text and centre marker to the IM variant.
        if (mFromIM) {
            viewBinding?.btnConfirm?.text = toResString(R.string.im_send_order)
            viewBinding?.ivIndicator?.setImageResource(R.mipmap.im_chat_content_pos_default_marker)
        }
    }

    private fun onLocationChanged(it: AMapLocation)
    {
        if (showLocationAddress)
        {
            geocoding(it.latitude, it.longitude)
        }
    }

    private fun onCameraMoveStarted()
    {
        viewBinding?.tvCurrentLocation?.visible(true)
        // Placeholder shown while the camera moves; the geocoding of the idle position replaces
        // it.
        viewBinding?.tvCurrentLocation?.setText(R.string.in_search_address)
    }

    private fun onCameraIdle(zoom:Float,latLng:LatLngBean)
    {
        LogUtils.d("-----onIdle--latLng : $latLng")
        geocoding(latLng.lat, latLng.lng)
    }

    private fun onSearch(keywords:String)
    {
        // Empty keywords clear the list with null results and make no query.
        if (keywords.isEmpty()) {
            get().searchView.setSearchResult(keywords, null)
        } else {
            // The nearby search is centred on the last geocoded point.
            mapPresenter.searchNearby(mLat, mLng, keywords) { list ->
                get().searchView.setSearchResult(keywords, list)
            }
        }
    }

    private fun onSearchSelected(placeId:String)
    {
        KeyboardUtils.hideSoftInput(this)
        get().searchView.visible(false)

        // Only the camera moves here; the idle callback that follows geocodes the new centre.
        mapPresenter.getPlaceDetail(placeId) {
            it?.geometry?.location?.let {
                viewBinding?.mapView?.moveCamera(it.lat, it.lng, get().mapView.getDefaultZoom())
            }
        }
    }

    private fun geocoding(lat: Double, lng: Double, init: Boolean = false)
    {
        // Same position as the last lookup: show the cached address
        if (lat == mLat && lng == mLng)
        {
            viewBinding?.tvCurrentLocation?.visible(true)
            viewBinding?.tvCurrentLocation?.text = mAddress
        }
        else
        {
            // The point is stored before the async call so the reply can check it is still
            // current. For example, if point A is requested and then point B, A's late reply finds
            // mLat/mLng equal to B and is dropped.
            mLat = lat
            mLng = lng

            mapPresenter.geocoding(lat, lng) {
                // Only the reply for the latest requested point is applied.
                if (lat == mLat && lng == mLng) {
                    mAddress = it
                    viewBinding?.tvCurrentLocation?.visible(true)
                    viewBinding?.tvCurrentLocation?.text = mAddress
                }
            }

        }
    }

    private fun onConfirm()
    {
        val intent = Intent()
        // Result list order: latitude string, longitude string, then address, which may be null.
        intent.putExtra("data", arrayListOf("$mLat","$mLng",mAddress))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // This and each lifecycle method below pass the event to the map view after the activity's
        // own super call.
        viewBinding?.mapView?.onCreated(savedInstanceState)
    }

    override fun onStart()
    {
        super.onStart()
        viewBinding?.mapView?.onStart()
    }

    override fun onResume()
    {
        super.onResume()
        viewBinding?.mapView?.onResume()
    }

    override fun onPause()
    {
        super.onPause()
        viewBinding?.mapView?.onPause()
    }

    override fun onStop()
    {
        super.onStop()
        viewBinding?.mapView?.onStop()
    }

    override fun onDestroy()
    {
        super.onDestroy()
        viewBinding?.mapView?.onDestroy()
    }

    override fun onBackPressed()
    {
        // Back closes the search overlay first while it is visible; otherwise back works as usual.
        if (viewBinding != null && viewBinding?.searchView != null && viewBinding!!.searchView.visibility == View.VISIBLE)
        {
            viewBinding?.searchView?.close()
        }
        else
        {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // After request 999 returns, location restarts only if GpsPermissionUtil reports the
        // location permission is now granted.
        if (requestCode == 999 && GpsPermissionUtil.hasLocationPermission31(this))
        {
            viewBinding?.mapView?.startLocation()
        }
    }
}
