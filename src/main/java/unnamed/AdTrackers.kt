package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/** The activity in front, as the ad SDKs are told of it. */
class ActivityLifecycleTracker private constructor() {
    var resumed = WeakReference<Activity>(null)
        private set

    fun onPause() {
        resumed = WeakReference(null)
    }

    fun onResume(activity: Activity) {
        resumed = WeakReference(activity)
    }

    companion object {
        private val instance = ActivityLifecycleTracker()

        fun getInstance() = instance
    }
}

/** Reports activity starts to the install tracker of the app id and key from the configuration. */
class ActivityTracker private constructor() {
    fun onActivityStarted(userId: String, appId: String, appKey: String, activity: Activity) =
        AnalyticsTracker.track("tracker_start_${appId}_${activity.javaClass.simpleName}")

    companion object {
        private val instance = ActivityTracker()

        fun getInstance(): ActivityTracker? = instance
    }
}

/** Shows the offerwall in the activity it is given. */
class ActivityPresenter private constructor() {
    var presentedIn = WeakReference<Activity>(null)
        private set

    fun present(activity: Activity) {
        presentedIn = WeakReference(activity)
        AnalyticsTracker.track("offerwall_presented")
    }

    companion object {
        private val instance = ActivityPresenter()

        fun getInstance(): ActivityPresenter? = instance
    }
}

/** Starts an offers session in an activity. */
class SessionTracker private constructor() {
    var startedIn = WeakReference<Activity>(null)
        private set

    fun start(activity: Activity) {
        startedIn = WeakReference(activity)
        AnalyticsTracker.track("offers_session_start")
    }

    companion object {
        private val instance = SessionTracker()

        fun getInstance(): SessionTracker? = instance
    }
}
