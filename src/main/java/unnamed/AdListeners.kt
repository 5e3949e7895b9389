package unnamed

/** Told how the rewarded ad loads. */
interface AdEventsListener {
    fun onAdLoad()

    fun onAdLoaded()

    fun onAdFailed(adProvider: AdProvider)
}

typealias AdListener = AdEventsListener

/** Told when a shown rewarded ad pays its reward and closes. */
interface RewardedAdListener {
    fun onRewarded()

    fun onAdClosed() {}
}

interface OfferwallObserver : RewardedAdListener

interface AdObserver : OfferwallObserver

enum class AdProvider {
    APPLOVIN
}

/** Told of the ad SDK's progress, interstitials and closing. */
interface AdEventListener {
    fun onProgress(current: Long, total: Long)

    fun onInterstitialAdHidden()

    fun onAdsClosed()
}

interface AppEventListener {
    fun onUpdated()

    fun onLoadStateChanged(isFullLoad: Boolean)

    fun onClosed()

    fun onCompleted()
}

interface SurveyListener {
    fun onSurveyOptionAvailable(surveyOption: SurveyOption)

    fun onSurveyOptionUnavailable(surveyOption: SurveyOption)
}
