package com.dalrorix

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalrorix.shared.view.DefaultActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ServerStandIn
import java.time.Duration

/**
 * Runs the app as Android starts it: the launcher intent opens DefaultActivity, whose splash signs
 * in against the server stand-in. The stand-in's clock is Robolectric's, so [advance] moves both.
 */
class AppHarness {
    val server: ServerStandIn = startServer { SystemClock.uptimeMillis() }
    lateinit var controller: ActivityController<DefaultActivity>
    val activity get() = controller.get()

    /** Launches the app; with [acceptTerms], accepts the terms the first sign-in asks for. */
    fun launch(acceptTerms: Boolean = true): AppHarness {
        // A new process: no user is signed in and the ad SDKs start again.
        unnamed.AdsManager::class.java.getDeclaredField("initStarted").apply { isAccessible = true }.setBoolean(unnamed.AdsManager, false)
        unnamed.UserManager::class.java.getDeclaredField("user").apply { isAccessible = true }.set(unnamed.UserManager, null)
        val intent = RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage("com.dalrorix")!!
        controller = Robolectric.buildActivity(DefaultActivity::class.java, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().visible()
        idleUntil { texts().any { it.startsWith("Draw #") } }
        coinsLabelsAdded = recordCoinsLabels()
        if (acceptTerms) activity.findViewById<View>(com.dalrorix.R.id.acceptButton)?.performClick()
        idle()
        return this
    }

    /** Ends the activity, as leaving the app would, and the server. */
    fun close() {
        controller.pause().stop().destroy()
        server.stop()
    }

    /** Moves the app's clock and the server's on by [ms]. */
    fun advance(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    fun idle() = idleUntil { true }

    /** The credits the toolbar of [screen] shows. */
    fun credits(screen: DefaultActivity = activity) = screen.findViewById<TextView>(R.id.creditsTextView).text.toString()

    /** The "+N" coins labels added over the screen since launch, faded or not. */
    lateinit var coinsLabelsAdded: List<TextView>

    /** Records the "+N" coins labels that [screen] adds from now on, faded or not. */
    fun recordCoinsLabels(screen: DefaultActivity = activity): List<TextView> {
        val labels = mutableListOf<TextView>()
        screen.findViewById<ViewGroup>(R.id.rootConstraintLayout).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                child.findViewById<TextView>(R.id.coinsTextView)?.let { labels += it }
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        return labels
    }

    /** The texts the screen shows, in order. */
    fun texts(root: View = activity.window.decorView): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }
}
