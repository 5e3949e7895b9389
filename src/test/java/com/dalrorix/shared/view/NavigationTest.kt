/*
 * Drives DefaultActivity's tab bar, back handling and top screens. Each tab is reached as the
 * child of the bottom navigation view at its Tab's ordinal, and each tab's NavHostFragment is
 * tagged with the tab's name. The tests cover switching and resetting tabs, a destination change
 * being logged once, and tabs after the local user id is cleared. They also cover back from a top
 * screen and between tabs, profile and notifications, and credits refreshed on return to the
 * foreground. The last test checks that camera and gallery results are rebroadcast through
 * LocalBroadcastManager.
 */
package com.dalrorix.shared.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import com.dalrorix.AppHarness
import com.dalrorix.R
import com.dalrorix.game.view.GameDetailsFragment
import com.dalrorix.idleUntil
import com.dalrorix.profile.view.NotificationsFragment
import com.dalrorix.profile.view.ProfileFragment
import com.dalrorix.shared.view.customViews.GivvyBottomNavigationView.Tab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.Repositories
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private val app = AppHarness().launch()
    /**
     * This is a getter, so a relaunch within a test is picked up.
     */
    private val activity get() = app.activity

    @After
    fun stop() = app.close()

    /**
     * This relies on the tab views being in the same order as the Tab enum's constants.
     */
    private fun tab(tab: Tab) = activity.findViewById<android.view.ViewGroup>(R.id.bottomNavigationView).getChildAt(tab.ordinal)

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        app.idle()
    }

    @Test
    fun tabsSwitchAndTheCurrentTabResets() {
        tab(Tab.INVITE_FRIEND).performClick()
        app.idle()
        assertEquals(Tab.INVITE_FRIEND, activity.tabManager.currentTab)
        assertTrue(tab(Tab.INVITE_FRIEND).isSelected)
        // The game tab's fragment stays in the manager, hidden, while another tab is showing.
        assertTrue(activity.supportFragmentManager.findFragmentByTag(Tab.GAME.name)!!.isHidden)
        tab(Tab.GAME).performClick()
        click(R.id.biggestWinnersButton)
        assertTrue(activity.getTopFragment() != null)
        // Clicking the current tab again clears its stacked screen, leaving no top fragment and
        // showing the profile button again.
        tab(Tab.GAME).performClick()
        app.idle()
        assertNull(activity.getTopFragment())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.profileImageView).visibility)
    }

    @Test
    fun aTabsDestinationChangeIsHandledOnce() {
        val tabNavigation = (activity.supportFragmentManager.findFragmentByTag(Tab.GAME.name) as NavHostFragment).navController
        ShadowLog.clear()
        // Navigating to the start destination once more must log game_opened exactly once; the log
        // was cleared just before.
        tabNavigation.navigate(tabNavigation.graph.startDestination)
        app.idle()
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("game_opened") })
    }

    @Test
    fun afterTheAppsDataIsClearedTheTabsStillChange() {
        // The first activity is destroyed and the local user id is cleared, and then a new launch
        // follows without accepted terms.
        app.controller.pause().stop().destroy()
        Repositories.localDataSource().userId = null
        app.launch(acceptTerms = false)
        tab(Tab.INVITE_FRIEND).performClick()
        tab(Tab.GAME).performClick()
        app.idle()
        assertEquals(Tab.GAME, activity.tabManager.currentTab)
    }

    @Test
    fun backPopsTheTopScreenThenReturnsToTheGameTab() {
        click(R.id.startGameButton)
        assertTrue(activity.getTopFragment() is GameDetailsFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.backButton).visibility)
        click(R.id.backButton)
        assertNull(activity.getTopFragment())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.profileImageView).visibility)
        tab(Tab.INVITE_FRIEND).performClick()
        // Back on a non-game tab returns to the game tab, and back again with nothing to pop
        // finishes the activity.
        activity.onBackPressed()
        assertEquals(Tab.GAME, activity.tabManager.currentTab)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun profileAndNotificationsOpenAndProfileNotTwice() {
        click(R.id.profileImageView)
        assertTrue(activity.getTopFragment() is ProfileFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.backButton).visibility)
        assertTrue(app.texts().containsAll(listOf("Profile", UserManager.getCurrentUser()!!.email)))
        // Opening the profile while it is already on top adds no second back stack entry.
        activity.onProfileClick()
        app.idle()
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        click(R.id.backButton)
        click(R.id.notificationImageView)
        assertTrue(activity.getTopFragment() is NotificationsFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.backButton).visibility)
        assertTrue(app.texts().contains("Notifications"))
        activity.popToRoot()
        app.idle()
        assertNull(activity.getTopFragmentOuter())
        // The activity finishes and starts an activity with its own intent.
        activity.restartActivity()
        assertTrue(activity.isFinishing)
        assertEquals(activity.intent, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun backgroundThenForegroundRefreshesTheCredits() {
        // The credits are changed on the server only, so the stop and restart cycle must load them
        // into the label.
        app.server.user(UserManager.getCurrentUser()!!.id!!)!!.credits = 500
        app.controller.pause().stop()
        app.controller.restart().start().resume()
        idleUntil { activity.findViewById<TextView>(R.id.creditsTextView).text.toString() == "500" }
    }

    @Test
    fun cameraAndGalleryResultsAreBroadcast() {
        val heard = mutableListOf<String>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Each broadcast is recorded as its action plus a list of key=value extras, or
                // null when it has no extras.
                heard += "${intent.action} ${intent.extras?.let { extras -> extras.keySet().map { "$it=${extras.get(it)}" } }}"
            }
        }
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, IntentFilter().apply {
            listOf("CameraPermissionAction", "CameraTakePictureAction", "ImageFromGalleryAction").forEach(::addAction)
        })
        // A permission result with code 1000 and CAMERA granted must broadcast
        // CameraPermissionAction with isGranted=true.
        activity.onRequestPermissionsResult(1000, arrayOf("android.permission.CAMERA"), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // onActivityResult is looked up on DefaultActivity itself and made accessible before it is
        // invoked.
        val onResult = DefaultActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java).apply { isAccessible = true }
        onResult.invoke(activity, 998, Activity.RESULT_OK, null)
        onResult.invoke(activity, 999, Activity.RESULT_OK, Intent().setData(Uri.parse("content://photos/7")))
        // A cancelled gallery result broadcasts nothing, so exactly three entries are heard, in
        // this order: the permission, the camera result with no extras, and the gallery URI.
        onResult.invoke(activity, 999, Activity.RESULT_CANCELED, null)
        app.idle()
        assertEquals(listOf("CameraPermissionAction [isGranted=true]", "CameraTakePictureAction null", "ImageFromGalleryAction [imageUriString=content://photos/7]"), heard)
    }
}
