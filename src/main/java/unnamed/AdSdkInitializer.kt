/*
 * Starts the ad SDKs and then shows consent, in that order. Callers get one shared instance and
 * can queue work that MaxSdkManager runs once it reports that it is initialized.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity

/**
 * Starts the ad SDKs for a user, and runs work once they are ready.
 */
class AdSdkInitializer private constructor() {
    fun initialize(activity: FragmentActivity, userId: String, showConsent: () -> Unit, testDevicesIds: ArrayList<String>) {
        AdsManager.initAudienceNetwork(activity)
        // The ad unit id comes from the loaded ad config, or "rewarded" when no config is present.
        MaxSdkManager.initialize(activity, AdsManager.adConfig?.defaultAdUnitId ?: "rewarded")
        showConsent()
    }

    fun runWhenInitialized(activity: Activity, block: () -> Unit) = MaxSdkManager.runWhenInitialized(block)

    companion object {
        private val instance = AdSdkInitializer()

        // Returns the same instance on every call and never null, despite the nullable return
        // type.
        fun getInstance(activity: Activity): AdSdkInitializer? = instance
    }
}
