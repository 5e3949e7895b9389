package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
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

/** Keeps the activity it was last handed, and tracks [eventName] for it. */
open class ActivityRecorder(private val eventName: String) {
    var activity = WeakReference<Activity>(null)
        private set

    protected fun record(activity: Activity) {
        this.activity = WeakReference(activity)
        AnalyticsTracker.track(eventName)
    }
}

/** Shows the offerwall in the activity it is given: the user's offer starts there. */
class ActivityPresenter private constructor() {
    fun present(activity: Activity) {
        AdsManager.startOffer(activity as FragmentActivity, activity.packageName)
    }

    companion object {
        private val instance = ActivityPresenter()

        fun getInstance(): ActivityPresenter? = instance
    }
}

/** Starts an offers session in an activity. */
class SessionTracker private constructor() : ActivityRecorder("offers_session_start") {
    fun start(activity: Activity) = record(activity)

    companion object {
        private val instance = SessionTracker()

        fun getInstance(): SessionTracker? = instance
    }
}
