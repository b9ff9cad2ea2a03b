/*
 * Tests the background location service, the location picker and the shared-location screen under
 * Robolectric, each against a fresh StandInServer from OrdersEnv. Location permissions are granted
 * in setUp. Map screens are opened after fromHome(), and aMap() pulls the SDK map out of
 * CustomMapView so tests can read its markers and camera. Timed behaviour is advanced with the
 * main looper's idleFor instead of real waiting.
 */
package com.dorlalio.drivers.orders

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMap
import com.dorlalio.drivers.bean.information.RiderBean
import com.amap.api.maps.MapView
import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.location.SelectLocationActivity
import com.dorlalio.drivers.module.location.navigation.NavigationLocationActivity
import com.dorlalio.drivers.module.main.LocationService
import com.dorlalio.drivers.module.main.MainActivity
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.widget.map.CustomMapView
import com.dorlalio.stub.server.StandInServer
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Location upload, and picking and showing a location on the Gaode stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MapsTest {
    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = OrdersEnv.start()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * The cast works only when the view holds the SDK MapView, which fromHome() arranges.
     */
    private fun aMap(view: CustomMapView): AMap = (view.getChildAt(0) as MapView).map

    /** Home fetches the map configure, so the maps opened next are Gaode's. */
    private fun fromHome() {
        // The built activity is neither kept nor torn down; all that matters is that it fetches
        // the map configure.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        OrdersEnv.waitFor("the map configure") { DorlaLioUtils.hasGdMap() }
    }

    @Test
    fun locationServiceSavesAndUploadsTheLocation() {
        // Sets up what the upload needs: work status 1, a saved rider whose id matches the
        // server's rider, and an empty saved location so the first fix is what gets stored.
        DorlaLioUtils.saveWorkStatus(1)
        DorlaLioUtils.saveRideInfo(RiderBean().apply { rider_id = OrdersEnv.rider(server).rider_id })
        DorlaLioUtils.saveLocationInfo(com.dorlalio.library.location.bean.LocationBean())
        AMapLocationClient.setMockLocation(11.5625, 104.9160)
        val controller = Robolectric.buildService(LocationService::class.java).create()
        // Idling delivers the first mocked fix, which the service saves as the real latitude and
        // longitude.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(11.5625, DorlaLioUtils.getRealLat(), 1e-6)
        assertEquals(104.916, DorlaLioUtils.getRealLng(), 1e-6)

        // One sample every period; every second sample sends the pair, one report each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        // At 15 s only one sample exists and nothing has been sent yet. At 30 s the second sample
        // arrives and both are sent, giving two POSTs.
        assertTrue(server.received("POST", "/1.0/report").isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        OrdersEnv.waitFor("upload") { server.received("POST", "/1.0/report").size == 2 }
        // Each report wraps its sample in data under the event staff.location. The staff_id must
        // be the rider id saved above, and lat and lng must be the mocked fix.
        val report = JsonParser.parseString(server.last("POST", "/1.0/report").body).asJsonObject
        assertEquals("staff.location", report.get("event").asString)
        val sample = report.getAsJsonObject("data")
        assertEquals(OrdersEnv.rider(server).rider_id, sample.get("staff_id").asInt)
        assertEquals(11.5625, sample.get("lat").asDouble, 1e-6)
        assertEquals(104.916, sample.get("lng").asDouble, 1e-6)
        assertTrue(sample.has("report_time") && sample.has("fg") && sample.has("fin"))

        // Stopped as logging out does: no more fixes or uploads.
        controller.destroy()
        // Clears the recorded requests so only traffic after destroy is counted. 61 s would cover
        // more than two send cycles at the 15 s pace above.
        server.clearReceived()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(server.received("POST", "/1.0/report").isEmpty())
    }

    @Test
    fun pickingALocationReturnsThePlace() {
        fromHome()
        val controller = Robolectric.buildActivity(SelectLocationActivity::class.java).setup()
        val activity = controller.get()
        // The address text fills in once the mocked fix has been reverse geocoded.
        OrdersEnv.waitFor("address") {
            activity.get().tvCurrentLocation.text.toString() == "Independence Monument, Norodom Blvd, Phnom Penh"
        }

        activity.get().tvSearch.performClick()
        // Typing into the search field starts the query; the wait below expects exactly one
        // result.
        activity.get().searchView.findViewById<EditText>(R.id.etSearch).setText("market")
        val results = activity.get().searchView.findViewById<RecyclerView>(R.id.recyclerView)
        OrdersEnv.waitFor("search") { results.adapter?.itemCount == 1 }
        // The results list is laid out by hand so its first row has a view holder that can be
        // tapped.
        results.measure(0, 0)
        results.layout(0, 0, 1080, 1000)
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        OrdersEnv.waitFor("moved") {
            activity.get().tvCurrentLocation.text.toString() == "Central Market, Street 130, Phnom Penh"
        }

        activity.get().btnConfirm.performClick()
        // The result extra is a string list holding latitude, longitude and address. The string
        // "104.921" shows the number is written without trailing zeros.
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(arrayListOf("11.5696", "104.921", "Central Market, Street 130, Phnom Penh"), result.getStringArrayListExtra("data"))
    }

    @Test
    fun aFailedFixIsNotTakenAsAPosition() {
        fromHome()
        // With no mock set, the picker's first fix fails.
        AMapLocationClient.clearMockLocation()
        val activity = Robolectric.buildActivity(SelectLocationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val map = aMap(activity.get().mapView)
        // A failed fix places no marker.
        assertEquals(emptyList<Any>(), map.markers.map { it.position })
        // The camera has not been moved to latitude 0.0.
        assertTrue(map.cameraPosition.target.latitude != 0.0)

        // Relocating once a fix is had shows its place.
        OrdersEnv.standAt(OrdersEnv.LAT, OrdersEnv.LNG)
        // Relocating after a fix is restored asks again and fills in the address.
        activity.get().ivRelocation.performClick()
        OrdersEnv.waitFor("address") {
            activity.get().tvCurrentLocation.text.toString() == "Independence Monument, Norodom Blvd, Phnom Penh"
        }
    }

    @Test
    fun aSharedLocationShowsItsPlaceAndNavigatesWithAnInstalledMapApp() {
        val pm = shadowOf(app.packageManager)
        // Installs a bare package so the package manager reports that navigation app as installed.
        pm.installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.waze"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.waze" }
        })
        fromHome()
        // The coordinates are passed as double extras named lat and lng.
        val intent = Intent(app, NavigationLocationActivity::class.java).putExtra("lat", 11.5696).putExtra("lng", 104.921)
        val activity = Robolectric.buildActivity(NavigationLocationActivity::class.java, intent).setup().get()
        OrdersEnv.waitFor("address") {
            activity.get().navigationAddress.text.toString() == "Central Market, Street 130, Phnom Penh"
        }
        val marker = aMap(activity.get().mapView).markers.first()
        assertEquals(11.5696, marker.position.latitude, 1e-6)

        activity.get().navigationBtn.performClick()
        // Only the installed map apps are offered.
        assertEquals(null, OrdersEnv.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Google Maps"))
        OrdersEnv.clickInDialog("Waze")
        val nav = shadowOf(activity).nextStartedActivity
        // The navigation intent targets the installed app's package and carries that app's link
        // URL with the shared coordinates.
        assertEquals("com.waze", nav.`package`)
        assertEquals("https://waze.com/ul?ll=11.5696,104.921&navigate=yes", nav.dataString)
    }
}
