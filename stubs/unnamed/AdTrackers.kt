// Stand-ins for the offers session tracker and the install tracker, SDKs whose services these
// machines cannot reach: each logs what it is told to analytics instead.
package unnamed

import android.app.Activity

/** Reports activity starts to the install tracker of the app id and key from the configuration. */
class ActivityTracker private constructor() {
    fun onActivityStarted(userId: String, appId: String, appKey: String, activity: Activity) =
        AnalyticsTracker.track("tracker_start_${appId}_${activity.javaClass.simpleName}")

    companion object {
        private val instance = ActivityTracker()

        fun getInstance(): ActivityTracker? = instance
    }
}

/** Starts an offers session in an activity. */
class SessionTracker private constructor() {
    fun start(activity: Activity) = AnalyticsTracker.track("offers_session_start")

    companion object {
        private val instance = SessionTracker()

        fun getInstance(): SessionTracker? = instance
    }
}
