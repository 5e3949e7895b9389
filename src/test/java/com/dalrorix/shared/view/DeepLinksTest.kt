/*
 * Checks how link parameters on the Branch instance and a Facebook profile change what the app
 * sends and shows at launch. The link helper stores the parameters as Branch's latest referring
 * params before an activity reads them. After each test, stop clears those params and the profile
 * so that tests do not share them. knownUser signs the device in beforehand, which creates the
 * server record, and then forgets the local user id so the app signs in again at launch. The tests
 * read the server's record of the current user for the referrer, pairings and photo.
 */
package com.dalrorix.shared.view

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.dalrorix.AppHarness
import com.dalrorix.R
import com.dalrorix.data
import com.dalrorix.idleUntil
import com.dalrorix.profile.view.RepairChangeAccountFragment
import com.dalrorix.splash.viewModel.SplashViewModel
import com.facebook.Profile
import io.branch.referral.Branch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ServerStandIn
import unnamed.DeviceIdProvider
import unnamed.Repositories
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class DeepLinksTest {
    /**
     * Not launched here, because each test first sets up links or the server record and then
     * launches the app itself.
     */
    private val app = AppHarness()

    @After
    fun stop() {
        Branch.getInstance().latestReferringParams = JSONObject()
        Profile.setCurrentProfile(null)
        app.close()
    }

    private fun link(vararg params: Pair<String, String>) {
        Branch.getInstance().latestReferringParams = JSONObject(params.toMap())
    }

    /** The server's record of the user this device signs in as, made before the app starts. */
    private fun knownUser(setUp: ServerStandIn.UserRecord.() -> Unit): ServerStandIn.UserRecord {
        // Signs in with this device's id to get the user id the app will sign in as later.
        val id = SplashViewModel().login(DeviceIdProvider.getDeviceId(RuntimeEnvironment.getApplication())!!).data().user.id!!
        Repositories.localDataSource().userId = null
        return app.server.user(id)!!.apply(setUp)
    }

    private fun user() = app.server.user(UserManager.getCurrentUser()!!.id!!)!!

    @Test
    fun aLinkForAKnownUserSendsTheReferralAndThePairingAtOnce() {
        app.launch()
        link("referralId" to "ref-1", "pairingId" to "pair-1", "appName" to "OtherApp")
        // A second DefaultActivity, started with a plain MAIN intent, reads the link while the app
        // is already running.
        val opened = Robolectric.buildActivity(DefaultActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        idleUntil { user().pairings.isNotEmpty() && user().referrerId != null }
        // The extra activity is torn down before the asserts, once both the referral and the
        // pairing have arrived.
        opened.pause().stop().destroy()
        assertEquals("ref-1", user().referrerId)
        assertEquals(listOf("pair-1" to "OtherApp"), user().pairings)
        assertTrue(Repositories.localDataSource().shouldShowReferralVerifyNumber)
    }

    @Test
    fun anUnknownUserKeepsTheReferralAndPairsAfterSignIn() {
        link("referralId" to "ref-2", "pairingId" to "pair-2")
        app.launch()
        idleUntil { user().pairings.isNotEmpty() }
        assertEquals("ref-2", user().referrerId)
        // Without an appName parameter, the pairing is sent with missing_app_name.
        assertEquals(listOf("pair-2" to "missing_app_name"), user().pairings)
    }

    @Test
    fun aGuestOpenedWithAnotherAccountRepairsIt() {
        link("username" to "player@example.com", "password" to "secret")
        // Launched without accepting terms; a link carrying a username shows the repair screen
        // with that address.
        app.launch(acceptTerms = false)
        val repair = app.activity.getTopFragmentOuter() as RepairChangeAccountFragment
        assertEquals("player@example.com", repair.requireView().findViewById<TextView>(R.id.repairEmailTextView).text.toString())
    }

    @Test
    fun aFacebookProfileUpdatesThePhotoAndNotificationsShow() {
        knownUser { hasNewNotifications = true }
        Profile.setCurrentProfile(Profile("fb-7"))
        app.launch()
        idleUntil { user().photo.isNotEmpty() }
        // The photo becomes the Graph API picture of profile id fb-7, sized 300 by 300.
        assertEquals("https://graph.facebook.com/fb-7/picture?width=300&height=300", user().photo)
        // With hasNewNotifications set, the bell uses the active icon.
        assertEquals(R.drawable.ic_notification_active, shadowOf(app.activity.findViewById<ImageView>(R.id.notificationImageView).drawable).createdFromResId)
    }

    @Test
    fun theFirstSessionShowsTheInformationOnce() {
        knownUser {
            acceptedTerms = true
            information = "Double coins this weekend"
            informationId = "info-1"
        }
        app.launch(acceptTerms = false)
        idleUntil { app.activity.supportFragmentManager.findFragmentByTag("information") != null }
        // Showing the information marks info-1 as shown in local storage.
        assertTrue(Repositories.localDataSource().isInfoPopUpShown("info-1"))
        app.activity.supportFragmentManager.findFragmentByTag("information")!!.let { app.activity.supportFragmentManager.beginTransaction().remove(it).commitNow() }
        // After the fragment is removed, asking again adds no new information fragment while
        // info-1 is marked shown.
        app.activity.showInformationFragment()
        app.idle()
        assertEquals(null, app.activity.supportFragmentManager.findFragmentByTag("information"))
    }

    @Test
    fun termsNotAcceptedOpenTheIntro() {
        app.launch(acceptTerms = false)
        // With terms not accepted, the intro is the top fragment.
        assertTrue(app.activity.getTopFragmentOuter() is IntroFragment)
    }
}
