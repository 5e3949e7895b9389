package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity

/** Told of the activity in front, as the ad SDKs are. */
class ActivityLifecycleTracker private constructor() {
    fun onPause() {
    }

    fun onResume(activity: Activity) {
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
