// Stand-in for the AppLovin MAX SDK (served, but it needs AppLovin's ad network, which these
// machines cannot reach): the ad and error types, the reward and the listener interfaces the app
// uses. No ad network is reached and no revenue is ever reported.
package com.applovin.mediation

interface MaxAd {
    val adUnitId: String
}

interface MaxError {
    val message: String
}

class MaxReward

interface MaxAdViewAdListener {
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdLoaded(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdCollapsed(ad: MaxAd)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
    fun onAdExpanded(ad: MaxAd)
}

fun interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}
