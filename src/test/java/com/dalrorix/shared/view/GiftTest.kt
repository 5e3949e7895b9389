/*
 * Checks the gift button's reward-video flow, and that a different reward type leaves the gift
 * alone. The first test accepts the gift dialog and waits for the reward message. It then follows
 * the gift hiding, the credits and the coins label, and the gift's return once the clock moves a
 * minute. It ends by checking that a new DefaultActivity in the same process shows no coins label.
 */
package com.dalrorix.shared.view

import android.app.AlertDialog
import android.view.View
import com.dalrorix.AppHarness
import com.dalrorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.AdsManager
import unnamed.RewardManager
import unnamed.RewardType

@RunWith(RobolectricTestRunner::class)
class GiftTest {
    private val app = AppHarness().launch()

    @After
    fun stop() = app.close()

    private fun gift() = app.activity.findViewById<View>(R.id.giftImageView)

    @Test
    fun theGiftPaysOutARewardVideo() {
        assertEquals(View.VISIBLE, gift().visibility)
        gift().performClick()
        // Confirming the dialog's positive button starts the reward path, which ends in the
        // 100-coin message.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.idle()
        com.dalrorix.idleUntil { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message?.toString() == "You got 100 coins!" }
        assertEquals(View.GONE, gift().visibility)
        // Two seconds later the credits show 100, and a single +100 label has been added.
        app.advance(2_000)
        assertEquals("100", app.credits())
        assertEquals("+100", app.coinsLabelsAdded.single().text.toString())
        // After another 60 seconds the gift is shown again.
        app.advance(60_000)
        assertEquals(View.VISIBLE, gift().visibility)
        // A DefaultActivity created anew in the same process does not show the increase again.
        val again = Robolectric.buildActivity(DefaultActivity::class.java, app.activity.intent).setup()
        // Labels are recorded on the new activity from its creation, and none must appear even
        // though its credits reach 100.
        val againLabels = app.recordCoinsLabels(again.get())
        com.dalrorix.idleUntil { app.credits(again.get()) == "100" }
        assertTrue(againLabels.isEmpty())
        again.pause().stop().destroy()
    }

    @Test
    fun aBonusNumbersRewardLeavesTheGiftAndCreditsAlone() {
        // With the reward set to bonus numbers before the video, the gift stays, the credits stay
        // 0 and no dialog opens.
        RewardManager.setReward(RewardType.VIDEO_FOR_MORE_NUMBERS)
        AdsManager.showRewardedAd()
        app.advance(1_000)
        assertEquals(View.VISIBLE, gift().visibility)
        assertEquals("0", app.credits())
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null)
    }
}
