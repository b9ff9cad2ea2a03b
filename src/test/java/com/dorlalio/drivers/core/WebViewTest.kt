/*
 * Checks the in-app web screen opened from the about screen, the start-up activity report, and the
 * about screen's dev-settings row. The agreement() helper clicks the about screen's link and
 * builds the web screen from the intent that click started. The tests then read the shadow
 * WebView's last loaded URL, call the JavaScript bridge registered as AndroidApi directly, and
 * wait for reports the server records from other threads.
 */
package com.dorlalio.drivers.core

import android.content.Intent
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioStartHelper
import com.dorlalio.drivers.module.common.dev.DevConfigActivity
import com.dorlalio.drivers.module.main.about.AboutUsActivity
import com.dorlalio.drivers.module.webview.WebViewActivity
import com.dorlalio.drivers.module.webview.common.JavaScriptInterface
import com.dorlalio.drivers.utils.DorlaLioUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WebViewTest : CoreTestBase() {

    @Test
    fun anAgreementOpensFromTheServerAndItsBridgeAnswersThePage() {
        loggedIn()
        val web = agreement()
        val page = web.get()
        assertEquals(web.getString(R.string.login_user_registration), page.webViewToolbar.commonTvTitle.text.toString())

        // The agreement page is asked of the server the host setting names.
        val webView = shadowOf(page.webView)
        // The URL must begin with the server's own address, so a wrong host setting fails here.
        // The lang value is left open.
        assertTrue(webView.lastLoadedUrl, webView.lastLoadedUrl.startsWith(server.url() + "/member/protocol?type=31&lang="))

        // The page's script asks for the session token and reports an event.
        val bridge = webView.getJavascriptInterface("AndroidApi") as JavaScriptInterface
        // getToken answers by loading a javascript: URL that calls takenCallBack with the saved
        // token, which is why lastLoadedUrl is read next.
        bridge.getToken("")
        assertEquals("javascript:takenCallBack('${DorlaLioUtils.getToken()}')", webView.lastLoadedUrl)
        bridge.report("""{"event":"page.view","data":{"page":"agreement"}}""")
        // The report is sent off the main thread, so the test waits until the server has recorded
        // it.
        waitFor("the report") { server.state().reports.isNotEmpty() }
        assertEquals("page.view", server.state().reports[0]["event"])

        // A link of another scheme goes to the app that handles it.
        val link = "egetsrider://redirect/orderdetail?orderno=A100"
        // Returning true means the WebView does not load the link itself. Instead the screen must
        // start an ACTION_VIEW activity carrying the same URI.
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(page.webView, link))
        val opened: Intent = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link, opened.dataString)

        // Back with no page history closes the screen.
        page.webViewToolbar.commonBack.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun aPageOfAnotherSiteIsNotGivenTheToken() {
        loggedIn()
        val webView = shadowOf(agreement().get().webView)
        // This is kept to show the bridge loads nothing: after another site's page enters the
        // history, lastLoadedUrl must still equal this value.
        val agreementUrl = webView.lastLoadedUrl
        // A link on the agreement leads to another site, whose script asks for the token.
        webView.pushEntryToHistory("https://elsewhere.example/page")
        (webView.getJavascriptInterface("AndroidApi") as JavaScriptInterface).getToken("")
        // An unchanged last URL means getToken loaded no callback with the token once the current
        // page belonged to another site.
        assertEquals(agreementUrl, webView.lastLoadedUrl)
    }

    /** The user agreement, opened from the about screen. */
    private fun agreement(): WebViewActivity {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        about.get().userAgreement.performClick()
        // The web screen is built from the exact intent the about screen started, so the extras it
        // reads are the ones that click set.
        return Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
    }

    @Test
    fun aLoggedInStartReportsTheUserActiveUnderTheRidersId() {
        val rider = loggedIn()
        // A saved login is needed before start() for the user.active report to carry the rider's
        // uuid. The report arrives asynchronously, hence the wait.
        DorlaLioStartHelper.start()
        waitFor("the user report") { server.state().reports.any { it["event"] == "user.active" } }
        // The first user.active report is used, since reports of other events may be recorded
        // before it.
        val data = server.state().reports.first { it["event"] == "user.active" }["data"] as Map<*, *>
        assertEquals(rider.uuid, data["user_uuid"])
    }

    @Test
    fun theDevSettingsRowOpensTheDevConfigWhichKeepsTheSwitch() {
        loggedIn()
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        about.get().testConfig.performClick()
        val dev = Robolectric.buildActivity(DevConfigActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        dev.get().devConfig.isChecked = true
        // Saving must both finish the screen and persist the switch, which is read back through
        // getDevConfigInfo.
        dev.get().devConfigSave.performClick()
        assertTrue(dev.isFinishing)
        assertTrue(DorlaLioUtils.getDevConfigInfo()!!.isDevEnvironment)
    }
}
