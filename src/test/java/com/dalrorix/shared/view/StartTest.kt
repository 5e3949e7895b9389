/*
 * Launches the whole app through AppHarness under Robolectric and checks three results of startup:
 * the user is signed in and the server's record for that user receives this device's advertising
 * id, the tabs screen shows the text "Draw #1", and the countdown text changes once the clock
 * moves on. The harness is closed at the end.
 */
package com.dalrorix.shared.view

import com.dalrorix.AppHarness
import com.dalrorix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.widget.TextView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun theAppSignsInAndShowsTheServersDraw() {
        val app = AppHarness().launch()
        assertTrue(UserManager.isLoggedIn())
        val user = app.server.user(UserManager.getCurrentUser()!!.id!!)!!
        // The advertising id reaches the server record some time after launch, so the test waits
        // until the record has one before comparing it with the device's id.
        com.dalrorix.idleUntil { user.aaid != null }
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(app.activity).id, user.aaid)
        val screen = app.activity.findViewById<android.view.View>(R.id.tabsContainer)
        val texts = app.texts(screen)
        assertTrue(texts.toString(), texts.contains("Draw #1"))
        val timer = app.activity.findViewById<TextView>(R.id.timerTextView)
        val before = timer.text.toString()
        // Moving the clock on by 2,000 ms must be enough for the timer view to show a different
        // value.
        app.advance(2_000)
        assertNotEquals(before, timer.text.toString())
        app.close()
    }
}
