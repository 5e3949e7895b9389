// Stand-in for the AppLovin MAX rewarded ad (the served SDK needs AppLovin's ad network, which these
// machines cannot reach): loading reports it loaded, and showing it reports the reward and then its
// closing, each on the main thread.
package com.applovin.mediation.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward

interface MaxRewardedAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
    fun onAdHidden(ad: MaxAd)
}

class MaxRewardedAd private constructor(override val adUnitId: String) : MaxAd {
    private val main = Handler(Looper.getMainLooper())
    private var listener: MaxRewardedAdListener? = null

    var isReady = false
        private set

    fun setListener(listener: MaxRewardedAdListener) {
        this.listener = listener
    }

    fun loadAd() {
        main.post {
            isReady = true
            listener?.onAdLoaded(this)
        }
    }

    fun showAd() {
        isReady = false
        main.post {
            listener?.onUserRewarded(this, MaxReward())
            listener?.onAdHidden(this)
        }
    }

    companion object {
        private val instances = HashMap<String, MaxRewardedAd>()

        @JvmStatic
        fun getInstance(adUnitId: String, activity: Activity) = instances.getOrPut(adUnitId) { MaxRewardedAd(adUnitId) }
    }
}
