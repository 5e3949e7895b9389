package unnamed

import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.ads.MaxRewardedAdListener
import java.lang.ref.WeakReference

/**
 * The AppLovin MAX side: runs work once the SDK is initialized, and keeps the rewarded ad, whose
 * loading, reward and closing reach the attached activity and the offerwall observers.
 */
object MaxSdkManager : MaxRewardedAdListener {
    private var initialized = false
    private val pending = mutableListOf<() -> Unit>()
    private var rewardedAd: MaxRewardedAd? = null
    private var attached = WeakReference<Activity>(null)

    fun attach(activity: Activity) {
        attached = WeakReference(activity)
    }

    fun detach(activity: Activity) {
        if (attached.get() == activity) attached = WeakReference(null)
    }

    /** Marks the SDK ready, runs what waited for it and loads the rewarded ad. */
    fun initialize(activity: Activity, adUnitId: String) {
        initialized = true
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity).also {
            it.setListener(this)
            listeners<AdEventsListener>().forEach { listener -> listener.onAdLoad() }
            it.loadAd()
        }
        pending.toList().also { pending.clear() }.forEach { it() }
    }

    fun runWhenInitialized(block: () -> Unit) {
        if (initialized) block() else pending += block
    }

    fun showRewardedAd() {
        rewardedAd?.takeIf { it.isReady }?.showAd()
    }

    /** Reloads the rewarded ad when none is ready. */
    fun reset() {
        rewardedAd?.takeUnless { it.isReady }?.loadAd()
    }

    fun createRevenueListener(context: Context) = MaxAdRevenueListener { ad ->
        AnalyticsTracker.track("ad_revenue_${ad.adUnitId}")
    }

    private inline fun <reified T> listeners() = (listOfNotNull(attached.get()) + OfferwallState.observers()).distinct().filterIsInstance<T>()

    override fun onAdLoaded(ad: MaxAd) = listeners<AdEventsListener>().forEach { it.onAdLoaded() }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) = listeners<AdEventsListener>().forEach { it.onAdFailed(AdProvider.APPLOVIN) }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) = listeners<RewardedAdListener>().forEach { it.onRewarded() }

    override fun onAdHidden(ad: MaxAd) {
        listeners<RewardedAdListener>().forEach { it.onAdClosed() }
        rewardedAd?.loadAd()
    }
}
