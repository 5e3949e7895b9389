/*
 * A single process-wide object sets up ads, consent, surveys and the offerwall for one user, then
 * hands out the banners and screens that use them. initialize does its work only on the first
 * call: it stores the user and tier values, then fetches the app config and the user's offer
 * through AttributesViewModel. The config callback fills in ad unit defaults, starts the ad SDK
 * unless ads are disabled, and sets up surveys. Later calls such as showOfferwallDialog,
 * startOffer, trackActivityStart and createSurveysListFragment read the offer, config, userId and
 * surveyOptions set by those callbacks, so they do nothing or pass nulls until the callbacks have
 * run. The listeners list passes progress, interstitial-hidden and ads-closed events on to
 * registered activities.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.facebook.ads.AudienceNetworkAds
import com.ironsource.mediationsdk.IronSource
import com.monetizationlib.data.attributes.view.AllOffersFragment
import com.monetizationlib.data.attributes.view.AllOffersHolderFragment
import com.monetizationlib.data.attributes.view.SurveysListFragment
import com.monetizationlib.data.attributes.viewModel.AttributesViewModel
import com.monetizationlib.data.base.view.BaseViewModelFragment
import com.tapjoy.Tapjoy
import java.util.Locale

/**
 * Implements AppEventListener and SurveyListener with empty callbacks; initialize registers this
 * object with AppEventDispatcher.
 */
public object AdsManager : AppEventListener, SurveyListener {
    // Set once the offerwall dialog has been dismissed; the dialog is not shown again afterwards.
    private var adsDisabled: Boolean = false

    /**
     * Copied from the loaded config in initialize and stays false until that callback runs.
     */
    public var surveysEnabled: Boolean = false

    /**
     * Set at the start of initialize and never cleared, so every later initialize call, even for
     * another user, returns without doing anything.
     */
    private var initStarted: Boolean = false

    /**
     * Taken from the loaded config and read by createSurveysListFragment; null until the config
     * arrives.
     */
    public var surveyOptions: Map<String, SurveyOption>? = null

    /**
     * Holds the loaded config's ad settings, with the tier defaults already filled in when ads are
     * enabled.
     */
    public var adConfig: AdConfig? = null

    /**
     * Read by trackActivityStart for the tracker id and key.
     */
    public var config: AppConfig? = null

    /**
     * Written by the offerwall fetch in initialize or by setValidOffer; showOfferwallDialog and
     * startOffer act only when its id is set.
     */
    public var offer: OfferwallOffer? = null

    public var isRestricted: Boolean = false
        private set

    /**
     * Set from withTestAds in initialize; logEvent writes nothing while this is false.
     */
    private var debugLogging: Boolean = false

    /**
     * The four tier fields only store the values passed to initialize; fillAdConfigDefaults gets
     * those values as parameters instead.
     */
    private var tierOne: Int? = null

    private var tierTwo: Int? = null

    private var tierThree: Int? = null

    private var tierFour: Int? = null

    /**
     * Holds the package name given to initialize.
     */
    public var appId: String = ""
        private set

    /**
     * Gets the initializing activity when it implements AdEventListener; the notify methods call
     * its entries in insertion order.
     */
    private val listeners: MutableList<AdEventListener> = ArrayList()

    /**
     * For initUser this is the device id when no user id was given; startOffer and the activity
     * tracker send it.
     */
    public var userId: String = ""
        private set

    /**
     * Taken from the config, or set to a fixed fallback string when the config has no locale.
     */
    public var locale: String = ""

    /** This object, for the callers that reach it as an instance. */
    public val instance: AdsManager
        get() {
            return this
        }

    // The rewarded ad's callbacks reach the attached activity and the added observers.
    public fun attachActivity(activity: Activity) {
        MaxSdkManager.attach(activity)
    }

    // The activity initialize registered as a listener is dropped too.
    public fun detachActivity(activity: Activity) {
        MaxSdkManager.detach(activity)
        // Compares by reference, so only the same activity instance that initialize added is
        // removed.
        listeners.removeAll { it === activity }
    }

    public fun release() {
        // destroyAds skips any slot that is null.
        destroyAds()
    }

    public fun showRewardedAd() {
        MaxSdkManager.showRewardedAd()
    }

    /**
     * Initializes for the signed-in user (the device id when there is no user id), asking for
     * consent once the ad SDK is up; onInitialized runs once it is ready.
     */
    public fun initUser(deviceId: String, userId: String?, packageName: String, versionName: String, activity: FragmentActivity, isUserRestricted: Boolean, onInitialized: () -> Unit) {
        // If initialize has already run, this call changes no state. The consent lambda goes to
        // AdSdkInitializer, which decides when it runs.
        initialize(Locale.getDefault().language, userId ?: deviceId, packageName, versionName, activity, isUserRestricted, showConsent = { requestConsent { showConsentDialog() } })
        // Queued even when initialize returned early, so every caller still gets its callback.
        MaxSdkManager.runWhenInitialized(onInitialized)
    }

    public fun showBannerAd(activity: Activity, view: MaxAdView?, onBlockerDismiss: () -> Unit) {
        // The banner is treated as unprotected. The callback runs once the ad SDK is ready and the
        // load has started, not when an ad arrives.
        showBannerWithCallback(activity, view, success = onBlockerDismiss)
    }

    public fun logEvent(eventName: String, tagName: String = "LOG_WTF") {
        if (debugLogging) {
            Log.wtf(tagName, eventName)
        }
    }

    public fun notifyListenersProgress(current: Long, total: Long) {
        for (element in listeners) {
            element.onProgress(current, total)
        }
    }

    public fun initAudienceNetwork(context: Context) {
        AudienceNetworkAds.initialize(context)
    }

    public fun initTapjoy(activity: Activity, tapjoySdkKey: String) {
        Tapjoy.connect(activity, tapjoySdkKey)
    }

    public fun destroyAds() {
        getAdSlotC()?.onDestroy()
        getAdSlotB()?.onDestroy()
        getAdSlotD()?.onDestroy()
        getAdSlotA()?.onDestroy()
    }

    public fun notifyInterstitialHidden() {
        for (element in listeners) {
            element.onInterstitialAdHidden()
        }
    }

    public fun onActivityPaused(activity: Activity) {
        // Pauses the lifecycle tracker, Tapjoy and IronSource; onActivityResumed resumes them in
        // the same order.
        ActivityLifecycleTracker.getInstance().onPause()
        Tapjoy.onActivityStop(activity)
        IronSource.onPause(activity)
    }

    public fun onActivityResumed(activity: Activity) {
        ActivityLifecycleTracker.getInstance().onResume(activity)
        Tapjoy.onActivityStart(activity)
        IronSource.onResume(activity)
        // Does nothing until a config with both a tracker id and a tracker key has loaded.
        trackActivityStart(activity)
    }

    public fun resetAdState() {
        MaxSdkManager.reset()
    }

    public fun notifyAdsClosed() {
        for (element in listeners) {
            element.onAdsClosed()
        }
    }

    public fun isOfferwallAvailable(): Boolean {
        return OfferwallState.isOfferwallAvailable()
    }

    public fun addObserver(observer: OfferwallObserver) {
        OfferwallState.addObserver(observer)
    }

    public fun removeObserver(observer: OfferwallObserver) {
        OfferwallState.removeObserver(observer)
    }

    // Keeps the offer only when it carries an id.
    public fun setValidOffer(offer: OfferwallOffer) {
        if (offer.id.isNullOrEmpty()) {
            return
        }
        this.offer = offer
    }

    public fun executeAfterInit(completionBlock: () -> Unit) {
        MaxSdkManager.runWhenInitialized { completionBlock() }
    }

    public fun requestConsent(success: () -> Unit) {
        // Both forms get the same callback; showConsentDialog later shows the primary form if it
        // has loaded and the secondary one otherwise.
        PrimaryConsentForm.load(success)
        SecondaryConsentForm.load(success)
    }

    public fun loadBannerAd(context: Context, view: MaxAdView?, isProtected: Boolean) {
        // When isProtected is true, the listener leaves visibility to the caller. Otherwise a
        // loaded or displayed ad makes the view VISIBLE, and a hidden ad or a failed load sets it
        // to GONE.
        view?.setListener(object : MaxAdViewAdListener {
            override fun onAdDisplayed(ad: MaxAd) {
                if (!isProtected) {
                    view.setVisibility(View.VISIBLE)
                }
            }

            override fun onAdHidden(ad: MaxAd) {
                if (!isProtected) {
                    view.setVisibility(View.GONE)
                }
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                if (!isProtected) {
                    view.setVisibility(View.GONE)
                }
            }

            override fun onAdLoaded(ad: MaxAd) {
                if (!isProtected) {
                    view.setVisibility(View.VISIBLE)
                }
            }

            // Clicks, collapse, expand and display failures change nothing.
            override fun onAdClicked(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            }

            override fun onAdExpanded(ad: MaxAd) {
            }
        })
        // With a null view, every call here is skipped.
        view?.loadAd()
        view?.setRevenueListener(MaxSdkManager.createRevenueListener(context))
        // An unprotected view is shown right away and refreshes automatically; if the load then
        // fails, the listener hides it again.
        if (!isProtected) {
            view?.setVisibility(View.VISIBLE)
            view?.startAutoRefresh()
        }
    }

    public fun showBannerWithCallback(activity: Activity, view: MaxAdView?, isProtected: Boolean = false, success: () -> Unit) {
        // If getInstance returns null, neither the banner load nor success runs.
        AdSdkInitializer.getInstance(activity)?.runWhenInitialized(activity) {
            loadBannerAd(activity, view, isProtected)
            success()
        }
    }

    public fun showConsentDialog() {
        if (PrimaryConsentForm.getInstance()?.isLoaded() == true) {
            PrimaryConsentForm.getInstance()?.show()
        } else {
            SecondaryConsentForm.getInstance()?.show()
        }
    }

    // Falls back to the default ad unit for every tier that was requested but has no id.
    public fun fillAdConfigDefaults(adConfig: AdConfig, tierOneDefault: Int?, tierTwoDefault: Int?, tierThreeDefault: Int?, tierFourDefault: Int?) {
        // Each tier parameter only acts as a flag. For example, tierTwoDefault = 5 with an empty
        // tierTwoAdUnitId sets that id to defaultAdUnitId, while tierTwoDefault = null leaves the
        // empty id as it is.
        if (tierOneDefault != null) {
            if (adConfig.tierOneAdUnitId.isNullOrEmpty()) {
                adConfig.tierOneAdUnitId = adConfig.defaultAdUnitId
            }
        }
        if (tierTwoDefault != null) {
            if (adConfig.tierTwoAdUnitId.isNullOrEmpty()) {
                adConfig.tierTwoAdUnitId = adConfig.defaultAdUnitId
            }
        }
        if (tierThreeDefault != null) {
            if (adConfig.tierThreeAdUnitId.isNullOrEmpty()) {
                adConfig.tierThreeAdUnitId = adConfig.defaultAdUnitId
            }
        }
        if (tierFourDefault != null) {
            if (adConfig.tierFourAdUnitId.isNullOrEmpty()) {
                adConfig.tierFourAdUnitId = adConfig.defaultAdUnitId
            }
        }
    }

    public fun showOfferwallDialog(activity: FragmentActivity, packageName: String, backColor: Int, closeColor: Int, infoColor: Int, submitColor: Int, viewBackground: Int?) {
        // Nothing resets adsDisabled, so once the dialog is dismissed it stays hidden for the rest
        // of the process.
        if (!adsDisabled) {
            val currentOffer = offer
            if (currentOffer != null && !currentOffer.id.isNullOrEmpty()) {
                OfferwallDialog(
                    activity,
                    { startOffer(activity, packageName) },
                    { adsDisabled = true },
                    backColor,
                    closeColor,
                    infoColor,
                    submitColor,
                    viewBackground
                ).create().show()
            }
        }
    }

    /**
     * Starts the user's offer and opens the page the server gives for it.
     */
    public fun startOffer(activity: FragmentActivity, packageName: String) {
        // Scoped to the activity, so it is the same ViewModel that initialize used when both get
        // the same activity.
        val model = ViewModelProviders.of(activity).get(AttributesViewModel::class.java)
        val offerId = offer?.id
        if (offerId != null) {
            // The result is observed for the activity's lifecycle; when the result has no url,
            // nothing is opened.
            model.startOffer(userId, packageName, offerId).observe(
                activity,
                resultObserver({ result: OfferStartResult ->
                    val url = result.url
                    if (url != null) {
                        openUrl(url, activity)
                    }
                })
            )
        }
    }

    public fun trackActivityStart(activity: Activity) {
        val currentConfig = config
        if (currentConfig != null) {
            val trackerAppId = currentConfig.trackerAppId
            if (trackerAppId != null) {
                val trackerAppKey = currentConfig.trackerAppKey
                if (trackerAppKey != null) {
                    ActivityTracker.getInstance()?.onActivityStarted(userId, trackerAppId, trackerAppKey, activity)
                }
            }
        }
    }

    public fun notifyActivityReady(activity: Activity) {
        ActivityPresenter.getInstance()?.present(activity)
    }

    public fun initialize(
        lang: String,
        userId: String,
        packageName: String,
        versionName: String,
        activity: FragmentActivity,
        isUserRestricted: Boolean = false,
        tierOneValue: Int? = null,
        tierTwoValue: Int? = null,
        tierThreeValue: Int? = null,
        tierFourValue: Int? = null,
        showConsent: () -> Unit,
        withTestAds: Boolean = false,
        testDevicesIds: ArrayList<String> = ArrayList()
    ) {
        // The flag is set before the asynchronous fetches start, so a failed config fetch cannot
        // be retried through this method.
        if (initStarted) return
        initStarted = true
        tierOne = tierOneValue
        tierTwo = tierTwoValue
        tierThree = tierThreeValue
        tierFour = tierFourValue
        this.userId = userId
        isRestricted = isUserRestricted
        appId = packageName
        debugLogging = withTestAds
        // Only an activity that implements AdEventListener gets event callbacks.
        if (activity is AdEventListener) {
            listeners.add(activity)
        }
        logEvent("startInitialization started")
        // Stores the application context, not the activity.
        AppContextHolder.init(activity.applicationContext)
        AppEventDispatcher.addListener(this)
        AppInfoProvider.initialize(activity, lang, versionName, packageName)
        val model = ViewModelProviders.of(activity).get(AttributesViewModel::class.java)
        // Runs when the config result arrives. A null disableAds counts as ads enabled, because
        // only an explicit true skips the setup.
        model.getConfig(packageName, userId).observe(activity, resultObserver({ loadedConfig: AppConfig ->
            logEvent("getConfig is fetched successfully")
            config = loadedConfig
            surveyOptions = loadedConfig.surveyOptions
            locale = loadedConfig.locale ?: "20-1000"
            surveysEnabled = loadedConfig.surveysEnabled
            if (loadedConfig.disableAds != true) {
                fillAdConfigDefaults(loadedConfig.adConfig, tierOneValue, tierTwoValue, tierThreeValue, tierFourValue)
            }
            // adConfig is stored even when ads are disabled, but in that case its defaults are not
            // filled in.
            adConfig = loadedConfig.adConfig
            if (loadedConfig.disableAds != true) {
                // showConsent and the test device ids go to the ad SDK initializer; a null
                // initializer skips this step.
                AdSdkInitializer.getInstance(activity)?.initialize(activity, userId, showConsent, testDevicesIds)
            }
            // Surveys are set up whether or not ads are disabled; a missing secret key is passed
            // as an empty string.
            SurveyManager.initialize(
                loadedConfig.surveyAppId,
                loadedConfig.surveyApiKey,
                loadedConfig.surveySecretKey ?: "",
                loadedConfig.surveyUserGroup,
                loadedConfig.surveyRewardRate,
                loadedConfig.surveyRewardName,
                loadedConfig.surveyMinReward,
                loadedConfig.surveyMaxReward,
                loadedConfig.surveyPlacementId,
                loadedConfig.surveyTheme,
                loadedConfig.surveyLanguage,
                loadedConfig.surveyCountry,
                loadedConfig.surveyTimeout,
                SurveyDefaults,
                loadedConfig.surveyPrimaryColor,
                loadedConfig.surveySecondaryColor,
                loadedConfig.surveyTextColor,
                loadedConfig.surveyBackgroundColor,
                loadedConfig.surveyTestMode,
                loadedConfig.surveyDebugMode,
                loadedConfig.surveyOfferMode,
                loadedConfig.surveyRefreshInterval,
                userId,
                activity
            )
        }))
        // Runs alongside the config fetch, and its result replaces offer even when the id is
        // empty, unlike setValidOffer. Loading and error display are turned off for it.
        model.getOfferwallForAndroidUser(userId, packageName).observe(
            activity,
            resultObserver({ loadedOffer: OfferwallOffer -> offer = loadedOffer }, showLoading = false, showError = false)
        )
    }

    /**
     * A null color leaves the fragment's own default in place; the intro-offer flag is always set.
     */
    public fun createOffersHolderFragment(backgroundColor: String? = null, surveyOptionBackgroundColor: String? = null, offerwallOptionBackgroundColor: String? = null, optionTextColor: String? = null, shouldMakeGetIntroOffer: Boolean = true): BaseViewModelFragment<*, *> {
        val fragment = AllOffersHolderFragment.newInstance()
        if (backgroundColor != null) {
            fragment.setHexColorBackground(backgroundColor)
        }
        if (surveyOptionBackgroundColor != null) {
            fragment.setHexColorSurveyOptionBackground(surveyOptionBackgroundColor)
        }
        if (offerwallOptionBackgroundColor != null) {
            fragment.setHexColorOfferwallOptionBackground(offerwallOptionBackgroundColor)
        }
        if (optionTextColor != null) {
            fragment.setHexColorOptionText(optionTextColor)
        }
        fragment.setShouldMakeGetIntroOffer(shouldMakeGetIntroOffer)
        return fragment
    }

    public fun onSessionStart(activity: Activity) {
        SessionTracker.getInstance()?.start(activity)
    }

    /**
     * Same color handling as createOffersHolderFragment, without the intro-offer flag.
     */
    public fun createOffersFragment(backgroundColor: String? = null, surveyOptionBackgroundColor: String? = null, offerwallOptionBackgroundColor: String? = null, optionTextColor: String? = null): BaseViewModelFragment<*, *> {
        val fragment = AllOffersFragment.newInstance()
        if (backgroundColor != null) {
            fragment.setHexColorBackground(backgroundColor)
        }
        if (surveyOptionBackgroundColor != null) {
            fragment.setHexColorSurveyOptionBackground(surveyOptionBackgroundColor)
        }
        if (offerwallOptionBackgroundColor != null) {
            fragment.setHexColorOfferwallOptionBackground(offerwallOptionBackgroundColor)
        }
        if (optionTextColor != null) {
            fragment.setHexColorOptionText(optionTextColor)
        }
        return fragment
    }

    public fun getAdSlotA(): AdSlot? {
        return AdSlots.slotA()
    }

    public fun getAdSlotB(): AdSlot? {
        return AdSlots.slotB()
    }

    public fun getAdSlotC(): AdSlot? {
        return AdSlots.slotC()
    }

    public fun getAdSlotD(): AdSlot? {
        return AdSlots.slotD()
    }

    public fun createSurveysListFragment(backgroundColor: String? = null): SurveysListFragment {
        val fragment = SurveysListFragment.newInstance()
        // Reads surveyOptions when called, so a fragment created before the config loads gets
        // null.
        fragment.setSurveysOptionsMap(surveyOptions)
        if (backgroundColor != null) {
            fragment.setHexColor(backgroundColor)
        }
        return fragment
    }

    public fun isPrivacyConsentGranted(): Boolean {
        return OfferwallState.isPrivacyConsentGranted()
    }

    public fun hasAvailableOffers(): Boolean {
        // Returns true when either consent form has loaded; offers themselves are not checked.
        if (PrimaryConsentForm.getInstance()?.isLoaded() != true) {
            if (SecondaryConsentForm.getInstance()?.isLoaded() != true) {
                return false
            }
        }
        return true
    }

    /**
     * The listener callbacks from this point on are empty.
     */
    override fun onUpdated() {
    }

    override fun onLoadStateChanged(isFullLoad: Boolean) {
    }

    override fun onClosed() {
    }

    override fun onCompleted() {
    }

    override fun onSurveyOptionAvailable(surveyOption: SurveyOption) {
    }

    override fun onSurveyOptionUnavailable(surveyOption: SurveyOption) {
    }
}
