/*
 * Shows one order's pickup and delivery points and the rider's position on a map, and hands off to
 * navigation apps. initLogic reads the Order extra and wires the map's location callback and the
 * bottom bar's actions. The first location fix with errorCode 0 stores the rider coordinates,
 * stops location and calls requestData. requestData builds a single RouteOrderInfo from the order,
 * and setupMapInfo then draws the rider marker, the target markers and a polyline through them.
 * The lifecycle overrides forward each event to the map view, which needs these calls to keep its
 * own state in step with the activity.
 */
package com.dorlalio.drivers.module.route

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PhoneUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.common.LatLngBean
import com.dorlalio.drivers.bean.order.Address
import com.dorlalio.drivers.bean.order.Order
import com.dorlalio.drivers.bean.route.MarkerInfo
import com.dorlalio.drivers.bean.route.RouteOrderBean
import com.dorlalio.drivers.bean.route.RouteOrderInfo
import com.dorlalio.drivers.databinding.ActivityRoutePlanBinding
import com.dorlalio.drivers.module.common.dialog.CentreSelectDialog
import com.dorlalio.drivers.module.order.detail.OrderDetailActivity
import com.dorlalio.drivers.module.order.helper.OrderHelper
import com.dorlalio.drivers.module.route.view.MapBottomView
import com.dorlalio.drivers.utils.DorlalioBitmapUtils
import com.dorlalio.drivers.utils.dp
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.takeaway.libs.map.NavigationHelper

class RoutePlanActivity : DorlaLioActivity<RoutePlanContract.Presenter, ActivityRoutePlanBinding>(), RoutePlanContract.View {

    companion object {
        /**
         * The order goes under the "data" key, which initLogic and requestData read back with
         * getParcelableExtra, so Order must be Parcelable.
         */
        fun start(context: Context, order: Order) {
            val intent = Intent(context, RoutePlanActivity::class.java)
            intent.putExtra("data", order)
            context.startActivity(intent)
        }
    }

    /**
     * These stay 0.0 until a location fix with errorCode 0 arrives; requestData runs only after
     * that fix, so the rider marker and polyline start from a real position.
     */
    private var riderLat = 0.0
    private var riderLng = 0.0

    private var order: Order? = null
    /**
     * Replaced by a new list on each requestData call, and it holds at most one entry, for the
     * current order.
     */
    private var routeOrderList: MutableList<RouteOrderInfo>? = null

    override fun createPresenter(): RoutePlanContract.Presenter {
        return RoutePlanPresenter(this)
    }

    override fun createViewBinding() = ActivityRoutePlanBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.route_plan)
        order = intent.getParcelableExtra("data")

        viewBinding?.let { binding ->

            binding.mapView.apply {
                setOnLocationChangedListener { location -> this@RoutePlanActivity.onLocationChanged(location) }
                setOnMapReadyListener { LogUtils.d("-----onMapReady") }
            }

            binding.mapBottomView.setOnHandleListener(object : MapBottomView.OnHandleListener {
                override fun onSwitch() {

                }

                override fun onRelocation() {
                    binding.mapView.startLocation()
                }

                override fun onViewOrders(order: Order) {
                    // A missing order number is passed as an empty string, not null.
                    OrderDetailActivity.start(this@RoutePlanActivity, null, order.order_no ?: "")
                }

                override fun onSendMessage() {
                    order?.let { OrderHelper.contractUser(this@RoutePlanActivity, it) }
                }

                override fun onPhoneCall() {
                    // Dialing happens only when the order has a user address with a mobile number;
                    // otherwise the tap does nothing.
                    order?.user_address?.mobile?.let { PhoneUtils.dial(it) }
                }
            })
        }
    }

    override fun initData() {
        viewBinding?.let { binding ->
            binding.ivNav?.setOnClickListener {
                CentreSelectDialog(this, resources.getStringArray(R.array.role_select)).apply {
                    show()
                    setOnItemListener { position, _ ->
                        dismiss()
                        if (position == 0) {
                            navigationDialog(false)
                        } else {
                            navigationDialog(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * A missing address or coordinate becomes 0.0. Position 0 opens a web navigation link; if no
     * app handles it, a toast is shown and the store listing is tried, with any further failure
     * swallowed. Other positions send a navigation intent limited to one maps package and show a
     * toast when it is not installed.
     */
    private fun selectNavMap(isProduct: Boolean, position: Int) {
        var lat = 0.0
        var lng = 0.0
        val address: Address? = if (isProduct) order?.product_address else order?.user_address
        address?.let {
            lat = it.lat ?: 0.0
            lng = it.lng ?: 0.0
        }
        if (position == 0) {
            val uri = "https://waze.com/ul?ll=$lat,$lng&navigate=yes"
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            } catch (e: ActivityNotFoundException) {
                showToast(this, R.string.tip_app_not_install)
                try {
                    val url = "market://details?id=com.waze"
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (ex: Exception) {
                }
            }
        } else {
            try {
                val uri = Uri.parse("google.navigation:q=$lat,$lng")
                startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage("com.google.android.apps.maps"))
            } catch (e: ActivityNotFoundException) {
                showToast(this, R.string.toast_not_google)
            }
        }
    }

    internal fun navigationDialog(isProduct: Boolean) {
        val address: Address? = if (isProduct) {
            order?.product_address
        } else {
            order?.user_address
        }
        // A null address or coordinate is sent to NavigationHelper.toLocalMap as 0.0 rather than
        // stopping the call.
        val lat = address?.lat ?: 0.0
        val lng = address?.lng ?: 0.0
        NavigationHelper.toLocalMap(this, lat, lng, null)
    }

    /**
     * 定位回调监听
     *
     * @param location 位置信息
     */
    private fun onLocationChanged(location: AMapLocation) {
        LogUtils.d("-----location: $location")
        // Only a fix with errorCode 0 is used; any other code changes nothing, and stopLocation is
        // reached only after a successful fix.
        if (location.errorCode == 0) {
            riderLat = location.latitude
            riderLng = location.longitude
            viewBinding?.mapView?.moveCamera(riderLat, riderLng, viewBinding!!.mapView.getDefaultZoom())
            // Stopping here makes one fix lead to one requestData call; onRelocation starts
            // location again, and the next good fix draws the route once more.
            viewBinding?.mapView?.stopLocation()
            requestData()
        }
    }

    private fun requestData() {
        // The order is read again here, after a successful location fix; navigationDialog and
        // selectNavMap read this field.
        order = intent.getParcelableExtra("data")
        viewBinding?.mapBottomView?.setOrder(order)
        // Example: a product address with lat 31.2 and a null lng gives a pickup marker at (31.2,
        // 0.0), and an order with no user address gives a delivery marker at (0.0, 0.0).
        routeOrderList = ArrayList()

        order?.let {
            var productLat = 0.0
            var productLng = 0.0
            var userLat = 0.0
            var userLng = 0.0
            it.product_address?.let { address ->
                productLat = address.lat ?: 0.0
                productLng = address.lng ?: 0.0
            }
            it.user_address?.let { address ->
                userLat = address.lat ?: 0.0
                userLng = address.lng ?: 0.0
            }
            // Type 1 is the pickup point, type 2 the delivery point
            routeOrderList?.add(RouteOrderInfo().apply {
                markerList = mutableListOf(
                        MarkerInfo(MarkerInfo.TYPE_TAKE, productLat, productLng),
                        MarkerInfo(MarkerInfo.TYPE_SEND, userLat, userLng)
                )
            })
        }
        routeOrderList?.forEach {
            setupMapInfo(it)
        }
    }

    /**
     * The rider marker is added first and the camera moved to it, then the order's markers, then
     * the line that joins them.
     */
    private fun setupMapInfo(info: RouteOrderInfo) {
        addRider2Map()
        addMarker(info)
        addPolyLine(info)
    }

    private fun addRider2Map() {
        val riderInfo = MarkerInfo(MarkerInfo.TYPE_RIDER, riderLat, riderLng)
        viewBinding?.mapView?.addMarker(riderLat, riderLng, createMarker(riderInfo), "rider")
        viewBinding?.mapView?.moveCamera(riderLat, riderLng, viewBinding!!.mapView.getDefaultZoom())
    }

    private fun addMarker(info: RouteOrderInfo) {
        // The list index becomes the tag, so the pickup marker is "target0" and the delivery
        // marker "target1".
        info.markerList?.forEachIndexed { i, marker ->
            viewBinding?.mapView?.addMarker(marker.lat, marker.lng, createMarker(marker), "target$i")
        }
    }

    /**
     * The points are the rider, then each marker in list order; for one order that is rider,
     * pickup, delivery, three points under the tag "route1", 2dp wide.
     */
    private fun addPolyLine(info: RouteOrderInfo) {
        val pointList = ArrayList<LatLngBean>()
        pointList.add(LatLngBean(riderLat, riderLng))

        info.markerList?.forEach {
            pointList.add(LatLngBean(it.lat, it.lng))
        }

        viewBinding?.mapView?.addPolyline(pointList, dp(2f).toFloat(), ContextCompat.getColor(this, R.color.colorMask), "route1")
    }

    /**
     * Type 1 gets icon_get, type 2 icon_send, and any other type icon_rider. The view is inflated
     * with no parent and turned into a Bitmap for the map marker.
     */
    private fun createMarker(markerInfo: MarkerInfo): Bitmap {
        val view = layoutInflater.inflate(R.layout.view_route_marker, null)
        val tvInfo = view.findViewById<TextView>(R.id.tvInfo)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        val backgroundResId = when (markerInfo.type) {
            1 -> R.mipmap.icon_get
            2 -> R.mipmap.icon_send
            else -> R.mipmap.icon_rider
        }
        tvContent.setBackgroundResource(backgroundResId)
        return DorlalioBitmapUtils.view2Bitmap(view)
    }

    override fun updateList(routeOrder: RouteOrderBean?, isRefresh: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the map gets the saved state only if viewBinding has
        // been set by then.
        viewBinding?.mapView?.onCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        viewBinding?.mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBinding?.mapView?.onPause()
    }

    override fun onStop() {
        // onStop and onDestroy tell the map before calling super, while onStart, onResume and
        // onPause call super first.
        viewBinding?.mapView?.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        viewBinding?.mapView?.onDestroy()
        super.onDestroy()
    }


}
