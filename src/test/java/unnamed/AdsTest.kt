/*
 * Exercises the AdsManager singleton under Robolectric against a local server. Tests cover
 * initialization, banner visibility, the offerwall dialog, consent fallback and the reward dialog.
 * AdsManager keeps its state in fields that outlive a single call, so the helpers reset private
 * fields by reflection and clear config and offer before each initialize. Each test then waits
 * with idleUntil for the asynchronous results before asserting.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.ads.MaxAdView
import com.dalrorix.data
import com.dalrorix.idleUntil
import com.dalrorix.splash.viewModel.SplashViewModel
import com.dalrorix.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * One server per test instance; stop() shuts it down after each test.
     */
    private val server = startServer()
    private val activity: FragmentActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Sets a private field by reflection. On AdsManager the receiver is the AdsManager object
     * itself; on any other class it is null, which Field.set accepts only for a static field.
     */
    private fun reset(owner: Class<*>, field: String, value: Any?) =
        owner.getDeclaredField(field).apply { isAccessible = true }.set(if (owner == AdsManager::class.java) AdsManager else null, value)

    /**
     * Clearing initStarted lets initialize run again. Nulling config and offer makes idleUntil
     * wait for fresh values rather than pass on ones left by an earlier call.
     */
    private fun initialize(userId: String, tierTwo: Int?, tierThree: Int?) {
        reset(AdsManager::class.java, "initStarted", false)
        AdsManager.config = null
        AdsManager.offer = null
        AdsManager.initialize("en", userId, "com.example.app", "1.0", activity, tierTwoValue = tierTwo, tierThreeValue = tierThree, showConsent = {})
        idleUntil { AdsManager.config != null && AdsManager.offer != null }
    }

    @Test
    fun initializeFillsTheConfigurationOnce() {
        val user = SplashViewModel().login("ads-device").data().user.id!!
        initialize(user, tierTwo = 1, tierThree = 1)
        assertEquals("com.example.app", AdsManager.config!!.trackerAppId)
        assertEquals(listOf("tier2-com.example.app", "banner-com.example.app", null), AdsManager.adConfig!!.run { listOf(tierTwoAdUnitId, tierThreeAdUnitId, tierFourAdUnitId) })
        assertEquals("Surveys", AdsManager.surveyOptions!!.getValue("default").name)
        assertEquals("20-1000", AdsManager.locale)
        assertEquals("offer-com.example.app-$user", AdsManager.offer!!.id)

        // Without the reset of initStarted a second initialize is ignored, so the user id stays
        // the first one.
        AdsManager.initialize("en", "someone-else", "other", "1.0", activity, showConsent = {})
        assertEquals(user, AdsManager.userId)

        // Once the server lists the package as disabled, a fresh initialize must leave the
        // tier-three ad unit empty.
        server.adsDisabledPackages += "com.example.app"
        initialize(user, tierTwo = 1, tierThree = 1)
        assertNull(AdsManager.adConfig!!.tierThreeAdUnitId)
    }

    @Test
    fun bannerVisibilityFollowsTheAdUnlessProtected() {
        // Each banner view starts invisible. An unprotected banner must turn visible once loaded,
        // and a protected one must stay invisible.
        for (isProtected in listOf(false, true)) {
            val view = MaxAdView(activity, null).apply { visibility = View.INVISIBLE }
            AdsManager.loadBannerAd(activity, view, isProtected)
            idleUntil { true }
            assertEquals(if (isProtected) View.INVISIBLE else View.VISIBLE, view.visibility)
        }
    }

    @Test
    fun offerwallDialogStartsTheOfferAndStaysAwayOnceClosed() {
        val user = SplashViewModel().login("offer-device").data().user.id!!
        reset(AdsManager::class.java, "userId", user)
        // An offer with an empty id is not accepted, so the earlier valid offer "offer-1" stays.
        AdsManager.setValidOffer(OfferwallOffer("offer-1"))
        AdsManager.setValidOffer(OfferwallOffer(""))
        assertEquals("offer-1", AdsManager.offer!!.id)
        // With a null offer id, no dialog is shown at all.
        AdsManager.offer = OfferwallOffer(null)
        AdsManager.showOfferwallDialog(activity, "com.example.app", android.R.color.white, android.R.color.white, 0, android.R.color.black, null)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        AdsManager.offer = OfferwallOffer("offer-1")
        AdsManager.showOfferwallDialog(activity, "com.example.app", android.R.color.white, android.R.color.white, 0, android.R.color.black, null)
        // Pressing the positive button must start a VIEW intent whose URL carries both the offer
        // id and the user id.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.contains("offers/offer-1?user=$user"))

        // Clearing the shadow's record means the later null check sees only a dialog created after
        // this point.
        ShadowAlertDialog.reset()
        AdsManager.showOfferwallDialog(activity, "com.example.app", android.R.color.white, android.R.color.white, 0, android.R.color.black, null)
        // Once the dialog has been closed with the negative button, later calls must not show it
        // again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idleUntil { true }
        ShadowAlertDialog.reset()
        AdsManager.showOfferwallDialog(activity, "com.example.app", android.R.color.white, android.R.color.white, 0, android.R.color.black, null)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun consentFallsBackToTheSecondaryForm() {
        // With neither consent form loaded and consent not granted, no offers are available.
        // Loading only the secondary form makes offers available, and showing the consent dialog
        // then grants consent.
        reset(PrimaryConsentForm::class.java, "instance", null)
        reset(SecondaryConsentForm::class.java, "instance", null)
        OfferwallState.privacyConsentGranted = false
        assertFalse(AdsManager.hasAvailableOffers())
        SecondaryConsentForm.load {}
        assertTrue(AdsManager.hasAvailableOffers())
        AdsManager.showConsentDialog()
        assertTrue(AdsManager.isPrivacyConsentGranted())
    }

    @Test
    fun rewardDialogTextsAndButtons() {
        val events = mutableListOf<String>()
        // One guessed number and 3 winners. The okay callback records whether the dialog was still
        // showing when it ran, and the dialog must be dismissed afterwards.
        val one = RewardDialog(activity, WinGameDialogData(listOf(7), 3, 10, 10), { events += "okay ${it.getDialog()!!.isShowing}" }, { events += "cancel" })
        one.create().show()
        val view = one.getDialog()!!.findViewById<android.widget.TextView>(com.dalrorix.R.id.title)
        assertEquals("You guessed 1 number!", view.text.toString())
        assertEquals("3 people guessed 1 number", one.getDialog()!!.findViewById<android.widget.TextView>(com.dalrorix.R.id.reward_info).text.toString())
        one.getDialog()!!.findViewById<View>(com.dalrorix.R.id.okay_button).performClick()
        assertEquals(listOf("okay true"), events)
        assertFalse(one.getDialog()!!.isShowing)

        // Three guessed numbers are joined with ", " and the prize reads in coins. The cancel
        // callback also runs while the dialog is still showing, and it appends to the same event
        // list as the first dialog.
        val many = RewardDialog(activity, WinGameDialogData(listOf(7, 8, 9), 1, 250, 250), { events += "okay" }, { events += "cancel ${it.getDialog()!!.isShowing}" })
        many.create().show()
        assertEquals("7, 8, 9", many.getDialog()!!.findViewById<android.widget.TextView>(com.dalrorix.R.id.your_guessed_numbers).text.toString())
        assertEquals("Prize: 250 coins", many.getDialog()!!.findViewById<android.widget.TextView>(com.dalrorix.R.id.award).text.toString())
        many.getDialog()!!.findViewById<View>(com.dalrorix.R.id.cancel_button).performClick()
        assertEquals(listOf("okay true", "cancel true"), events)
    }
}
