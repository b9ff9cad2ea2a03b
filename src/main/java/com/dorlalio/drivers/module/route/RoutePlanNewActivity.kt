/*
 * Draws every current order on a map. After a successful location fix, location stops and route
 * orders are requested. updateList then places a rider marker, numbered pickup and drop-off
 * markers and one line per order. The bottom panel shows one order at a time, cycled by switch,
 * with detail, message and call actions. The rider coordinates, order list and current index are
 * shared between these steps.
 */
package com.dorlalio.drivers.module.route

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.PhoneUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.common.LatLngBean
import com.dorlalio.drivers.bean.order.Order
import com.dorlalio.drivers.bean.route.MarkerInfo
import com.dorlalio.drivers.bean.route.RouteOrderBean
import com.dorlalio.drivers.databinding.ActivityRoutePlanNewBinding
import com.dorlalio.drivers.module.order.detail.OrderDetailActivity
import com.dorlalio.drivers.module.order.helper.OrderHelper
import com.dorlalio.drivers.module.route.view.MapBottomView
import com.dorlalio.drivers.utils.DorlalioBitmapUtils
import com.dorlalio.drivers.utils.dp

/**
 * 所有当前订单的路线：骑手位置、每单的取货点和送货点及连线，底部逐单查看
 */
class RoutePlanNewActivity : DorlaLioActivity<RoutePlanContract.Presenter, ActivityRoutePlanNewBinding>(),
    RoutePlanContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RoutePlanNewActivity::class.java))
        }
    }

    /**
     * These stay 0.0 until a successful fix, and orders are requested only after one.
     */
    private var riderLat = 0.0
    private var riderLng = 0.0
    private var orders: List<Order> = ArrayList()
    /**
     * Index in orders of the order shown in the panel; reset to 0 whenever the list is replaced.
     */
    private var currentIndex = 0

    override fun createPresenter(): RoutePlanContract.Presenter = RoutePlanPresenter(this)

    override fun createViewBinding() = ActivityRoutePlanNewBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.route_plan)
        get().mapView.setOnLocationChangedListener { onLocationChanged(it) }
        get().mapBottomView.setOnHandleListener(object : MapBottomView.OnHandleListener {
            override fun onSwitch() {
                if (orders.isEmpty()) return
                // Wraps around: with 3 orders, index 2 goes back to 0.
                currentIndex = (currentIndex + 1) % orders.size
                get().mapBottomView.setOrder(orders[currentIndex], currentIndex)
            }

            override fun onRelocation() {
                get().mapView.startLocation()
            }

            override fun onViewOrders(order: Order) {
                OrderDetailActivity.start(this@RoutePlanNewActivity, null, order.order_no ?: "")
            }

            override fun onSendMessage() {
                get().mapBottomView.order?.let { OrderHelper.contractUser(this@RoutePlanNewActivity, it) }
            }

            override fun onPhoneCall() {
                get().mapBottomView.order?.user_address?.mobile?.let { PhoneUtils.dial(it) }
            }
        })
    }

    override fun initData() {
    }

    private fun onLocationChanged(location: AMapLocation) {
        // Fixes with a non-zero error code are ignored, and location is not stopped.
        if (location.errorCode == 0) {
            riderLat = location.latitude
            riderLng = location.longitude
            get().mapView.stopLocation()
            presenter.requestRouteOrders(true)
        }
    }

    override fun updateList(routeOrder: RouteOrderBean?, isRefresh: Boolean) {
        routeOrder ?: return
        get().tvTake.text = routeOrder.tack_total.toString()
        get().tvSend.text = routeOrder.give_total.toString()
        get().mapBottomView.setAbnormalCount(routeOrder.abnormal_order)
        orders = routeOrder.list ?: ArrayList()
        currentIndex = 0
        get().mapBottomView.setOrder(orders.firstOrNull())

        val mapView = get().mapView
        // Clearing first stops markers and lines from an earlier load piling up.
        mapView.clearMap()
        mapView.addMarker(riderLat, riderLng, createMarker(MarkerInfo(MarkerInfo.TYPE_RIDER, riderLat, riderLng), ""), "rider")
        orders.forEachIndexed { i, order ->
            val points = arrayListOf(LatLngBean(riderLat, riderLng))
            // 已取货（16）的订单只画送货点
            if (order.delivery_status < 16) {
                // The line runs from the rider through the pickup point when one is drawn, then to
                // the drop-off; a missing address puts its point at 0.0, 0.0.
                val take = MarkerInfo(MarkerInfo.TYPE_TAKE, order.product_address?.lat ?: 0.0, order.product_address?.lng ?: 0.0, order)
                // Keys carry the order index, such as take0, send0 and route0, so they stay unique
                // within one draw.
                mapView.addMarker(take.lat, take.lng, createMarker(take, "${i + 1}"), "take$i")
                points.add(LatLngBean(take.lat, take.lng))
            }
            val send = MarkerInfo(MarkerInfo.TYPE_SEND, order.user_address?.lat ?: 0.0, order.user_address?.lng ?: 0.0, order)
            mapView.addMarker(send.lat, send.lng, createMarker(send, "${i + 1}"), "send$i")
            points.add(LatLngBean(send.lat, send.lng))
            mapView.addPolyline(points, dp(2f).toFloat(), ContextCompat.getColor(this, R.color.colorMask), "route$i")
        }
        mapView.setMarkerCenter()
    }

    private fun createMarker(markerInfo: MarkerInfo, info: String): Bitmap {
        val view = layoutInflater.inflate(R.layout.view_route_marker, null)
        view.findViewById<TextView>(R.id.tvInfo).text = info
        // Any other type, including the rider, gets the rider icon.
        view.findViewById<TextView>(R.id.tvContent).setBackgroundResource(
            when (markerInfo.type) {
                MarkerInfo.TYPE_TAKE -> R.mipmap.icon_get
                MarkerInfo.TYPE_SEND -> R.mipmap.icon_send
                else -> R.mipmap.icon_rider
            }
        )
        // The inflated layout becomes a bitmap used as the marker icon.
        return DorlalioBitmapUtils.view2Bitmap(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each lifecycle event is forwarded to the map view; for onStop and onDestroy this happens
        // before super, and for the others after.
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
        viewBinding?.mapView?.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        viewBinding?.mapView?.onDestroy()
        super.onDestroy()
    }
}
