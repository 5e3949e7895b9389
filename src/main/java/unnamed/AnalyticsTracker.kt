/*
 * Sends named events to Firebase Analytics through the context stored in AppContextHolder. The
 * enum, launch and stop trackers all end in the string overload, so AppContextHolder.init must run
 * first. Otherwise the lateinit context throws.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

enum class AnalyticsEvent(val eventName: String) {
    PROFILE_OPENED("profile_opened"),
    GAME_OPENED("game_opened"),
    INVITE_FRIEND_OPENED("invite_friend_opened"),
    WITHDRAW_OPENED("withdraw_opened")
}

/** Sends the app's events to analytics. */
object AnalyticsTracker {
    fun track(event: AnalyticsEvent) = track(event.eventName)

    fun track(eventName: String) {
        FirebaseAnalytics.getInstance(AppContextHolder.context).logEvent(eventName, null)
    }
}

object AppLaunchTracker {
    fun trackLaunch() = AnalyticsTracker.track("app_launch")
}

object AppLifecycleTracker {
    fun onAppStopped() = AnalyticsTracker.track("app_stopped")
}
