package com.dorlalio.drivers.module.webview

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.webview.common.JavaScriptInterface
import com.dorlalio.stub.server.StandInServer
import com.dorlalio.takeaway.libs.utils.EGetSSPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A web page opened in WebViewActivity: its title in the toolbar, the AndroidApi bridge handing the
 * page the token and passing its reports to the server, and the toolbar's back closing the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WebViewActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer().start()
        System.setProperty("dorlalio.server", server.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("dorlalio.server")
        server.stop()
    }

    @Test
    fun pageWithBridgeAndToolbar() {
        EGetSSPUtils.put("login", """{"token":"tok-1"}""")
        val app = RuntimeEnvironment.getApplication()
        val url = server.url() + "/member/protocol?type=32&lang=en_us"
        val intent = Intent(app, WebViewActivity::class.java)
            .putExtra("url_or_loadData", url).putExtra("title", "Privacy")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals("Privacy", activity.findViewById<TextView>(R.id.common_tv_title).text.toString())

        val bridge = shadowOf(webView).getJavascriptInterface("AndroidApi") as JavaScriptInterface
        bridge.getToken("")
        ShadowLooper.idleMainLooper()
        assertEquals("javascript:takenCallBack('tok-1')", shadowOf(webView).lastLoadedUrl)

        bridge.report("""{"event":"page.view","data":{"page":"privacy"}}""")
        val deadline = System.currentTimeMillis() + 5000
        while (server.received("POST", "/1.0/report").isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("page.view", server.last("POST", "/1.0/report").str("event"))

        activity.findViewById<View>(R.id.common_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
