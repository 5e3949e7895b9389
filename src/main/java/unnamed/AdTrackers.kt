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
