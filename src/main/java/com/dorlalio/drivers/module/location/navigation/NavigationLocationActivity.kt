/*
 * Shows a fixed point on a map and lets the user navigate to it with an external map app. start
 * puts the optional lat, lng and address into intent extras. initData reads them, closes the
 * screen when both coordinates are 0.0, centres the map and adds a marker once the map is ready.
 * The address label is filled from the extra, or from reverse geocoding through MapPresenter when
 * the extra is missing. The navigation button passes the same coordinates and address to
 * NavigationHelper.toLocalMap. Each lifecycle callback forwards to the map view after calling
 * super.
 */
package com.dorlalio.drivers.module.location.navigation

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.address.AddressInfo
import com.dorlalio.drivers.bean.common.LatLngBean
import com.dorlalio.drivers.databinding.ActivityNavigationLocationBinding
import com.dorlalio.drivers.module.common.map.MapContract
import com.dorlalio.drivers.module.common.map.MapPresenter
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.library.base.utils.GpsPermissionUtil

class NavigationLocationActivity :
    DorlaLioActivity<NavigationLocationContract.Presenter, ActivityNavigationLocationBinding>(),
    NavigationLocationContract.View,
    MapContract.View {

    companion object {

        fun start(
            activity: Activity,
            lat: Double? = null,
            lng: Double? = null,
            address: String? = null
        ) {
            // Rapid repeated taps return here without starting a second screen.
            if (DorlaLioUtils.isFastClick()) return
            val intent = Intent(activity, NavigationLocationActivity::class.java).apply {
                // Null arguments are not put at all, so they read back as 0.0. For example,
                // start(activity) with no coordinates makes initData close the screen at once.
                lat?.let { putExtra("lat", it) }
                lng?.let { putExtra("lng", it) }
                // The address travels under the key "value", which initData reads back.
                address?.let { putExtra("value", it) }
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Created on first use, which happens only when the address has to be geocoded.
     */
    private val mapPresenter by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        MapPresenter(
            this
        )
    }

    /**
     * A missing extra reads as 0.0. Both values feed the close check in initData, the marker and
     * the navigation button.
     */
    private val mLat by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        intent.getDoubleExtra("lat", 0.0)
    }
    private val mLng by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        intent.getDoubleExtra("lng", 0.0)
    }
    /**
     * Set in initData, either straight from the extra or later in the geocoding callback. A button
     * tap before geocoding returns sends a null address.
     */
    private var mAddress: String? = null

    override fun createPresenter(): NavigationLocationPresenter =
        NavigationLocationPresenter(this)

    override fun createViewBinding(): ActivityNavigationLocationBinding =
        ActivityNavigationLocationBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.im_position)
        getViewBinding()?.navigationBtn?.setOnClickListener {
            // A fresh AddressInfo is built on each tap, so it always carries the current mAddress.
            val info = AddressInfo()
            info.lat = mLat
            info.lng = mLng
            info.address = mAddress
            NavigationHelper.toLocalMap(
                this,
                info
            )
        }
    }

    override fun initData() {
        // The screen closes only when both values are exactly 0.0. For example, lat 0.0 with lng
        // 12.5 still shows the map.
        if (mLat == 0.0 && mLng == 0.0) {
            killMySelf()
            return
        }
        val binding = getViewBinding()
        if (binding != null) {
            // The default position is set before the ready listener is registered, so the map is
            // centred before the marker is added.
            binding.mapView.setDefaultLatLng(LatLngBean(mLat, mLng))
            // The marker and the location start wait for map readiness, because adding them
            // earlier would target a map that is not ready.
            binding.mapView.setOnMapReadyListener {
                val bitmap =
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.im_chat_content_pos_default_marker
                    )
                binding.mapView.addMarker(mLat, mLng, bitmap, "positionMarker")
                binding.mapView.startLocation(false)
            }
            binding.mapView.setCenterFocal(true)
        }

        val addressExtra = intent.getStringExtra("value")
        // An empty string counts as missing and falls through to geocoding.
        if (!addressExtra.isNullOrEmpty()) {
            mAddress = addressExtra
            setAddress()
        } else {
            // The callback stores the result first, so setAddress and later button taps both see
            // it.
            mapPresenter.geocoding(mLat, mLng) { address ->
                mAddress = address
                setAddress()
            }
        }
    }

    private fun setAddress() {
        val binding = getViewBinding()
        binding?.navigationAddress?.text = mAddress
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the saved state to the map view after the base activity has finished its own
        // onCreate.
        getViewBinding()?.mapView?.onCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        getViewBinding()?.mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        getViewBinding()?.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        getViewBinding()?.mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        getViewBinding()?.mapView?.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 999 is handled. Location restarts only if the permission check passes
        // again, and it uses startLocation's default argument rather than false.
        if (requestCode == 999) {
            val hasLocationPermission = GpsPermissionUtil.hasLocationPermission31(this)
            if (hasLocationPermission) {
                getViewBinding()?.mapView?.startLocation()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        getViewBinding()?.mapView?.onDestroy()
    }

}
