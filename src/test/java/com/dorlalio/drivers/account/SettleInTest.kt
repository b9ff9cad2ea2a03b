/*
 * Walks a rider who is logged in but not yet settled (settle status 0) through settle-in:
 * nickname, region, and the identity page with an uploaded photo, then submit. The settle-in
 * screen starts the identity page through an intent, and the test builds that page from the
 * intent. It fills the page in, hands it a picture result, and waits for the upload to enable its
 * submit. Finishing the identity page turns on the settle-in submit, which starts the verify page
 * and moves the server's rider to settle status 1.
 */
package com.dorlalio.drivers.account

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.dorlalio.drivers.bean.common.ImageBean
import com.dorlalio.drivers.module.information.activity.InformationBasicActivity
import com.dorlalio.drivers.module.information.activity.InformationReplaceActivity
import com.dorlalio.drivers.module.login.activity.SettleInActivity
import com.dorlalio.drivers.module.login.dialog.RegionSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class SettleInTest : AccountTestBase() {

    @Test
    fun nicknameRegionAndIdAreSentAndTheVerifyPageFollows() {
        loggedIn(settleStatus = 0)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SettleInActivity::class.java)
            .putExtra("regionCode", 855L)
        val settle = Robolectric.buildActivity(SettleInActivity::class.java, intent).setup().get()
        val b = settle.get()
        b.inPutCustomer.editView.type("Dara R.")

        // The region dialog opens at the provinces of the country passed in.
        b.inPutLocation.tap()
        val dialog = shownDialog<RegionSelectDialog>()
        // The first click picks the first province and the second click picks the first city in
        // it.
        dialog.bind!!.recyclerView.clickRow(0)
        dialog.bind!!.recyclerView.clickRow(0)
        dialog.bind!!.tvConfirm.tap()
        assertEquals("Chamkar Mon", b.tvLocation.text.toString())
        // Submit stays off while the identity is still missing.
        assertFalse(b.tvSubmit.isEnabled)

        // The ID page: name, number and a photo uploaded to the server.
        b.verifyLayout.tap()
        val open = shadowOf(settle).nextStartedActivity
        assertEquals(InformationReplaceActivity.identity, open.getStringExtra("type"))
        val id = Robolectric.buildActivity(InformationReplaceActivity::class.java, open).setup().get()
        val idView = id.informationIDView!!
        idView.bind.inPutCustomer.editView.type("Dara Rith")
        idView.bind.inPutIdentity.editView.type("010203040")
        // A three-byte file in the cache is enough for the upload step.
        val photo = File(id.cacheDir, "id.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Delivers the photo as a picture result with code 1 and one image, without going through
        // a picker.
        id.pictureResult(1, listOf(ImageBean().apply { imageUri = Uri.fromFile(photo) }))
        // The identity page's submit turns on only after the upload has finished.
        waitFor("the upload") { idView.bind.tvSubmit.isEnabled }
        idView.bind.tvSubmit.tap()
        // Submitting finishes the identity page.
        assertTrue(id.isFinishing)
        // The settle-in form, still open underneath, now counts as complete.
        assertTrue(b.tvSubmit.isEnabled)

        b.tvSubmit.tap()
        val verify = nextStarted(settle)
        assertEquals(InformationBasicActivity::class.java.name, verify.component?.className)
        assertEquals(InformationBasicActivity.verify, verify.getStringExtra("type"))
        val sent = server.last("POST", "/1.0/rider/settle/apply")
        assertEquals("Dara R.", sent.str("nickname"))
        assertEquals("Dara Rith", sent.str("id_name"))
        assertEquals(8550101.0, sent.number("region_code"), 0.0)
        // The server moves the rider to settle_status 1, the state that LoginTest routes to the
        // verify page.
        assertEquals(1, rider.settle_status)
    }
}
