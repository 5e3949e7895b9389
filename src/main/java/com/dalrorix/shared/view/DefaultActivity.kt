/*
 * Hosts the app's main screen. On create it shows the splash screen, and once login completes
 * through onFinalize it wires the toolbar, bottom tabs and ads, then routes the referral and
 * pairing data captured from the Branch session. The flags isInitialized, splashDidFinalize and
 * shouldPairLater carry state between the create path, the login callback and later navigation.
 * Back, tab and toolbar callbacks work through two fragment lookups: getTopFragmentOuter, whose
 * BaseViewModelFragment is popped first, and getTopFragment for the inner screens. Lifecycle
 * methods keep AdsManager and SocketClient in step with foreground and background moves, and
 * activity and permission results are rebroadcast through LocalBroadcastManager.
 */
package com.dalrorix.shared.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.NavigationUI
import com.applovin.mediation.ads.MaxAdView
import com.facebook.Profile
import com.facebook.internal.ImageRequest
import com.dalrorix.R
import com.dalrorix.base.view.BaseActivity
import com.dalrorix.game.view.BiggestWinnersFragment
import com.dalrorix.game.view.GameDetailsFragment
import com.dalrorix.game.view.GamesHistoryFragment
import com.dalrorix.game.view.OffersFragment
import com.dalrorix.inviteFriend.view.FriendsFragment
import com.dalrorix.profile.view.ContactUsFragment
import com.dalrorix.profile.view.NotificationsFragment
import com.dalrorix.profile.view.ProfileFragment
import com.dalrorix.shared.view.customViews.GivvyBottomNavigationView
import com.dalrorix.shared.view.customViews.GivvyToolbar
import com.dalrorix.shared.viewModel.SharedViewModel
import com.dalrorix.splash.view.LanguageFragment
import com.dalrorix.splash.view.SplashFragment
import com.dalrorix.splash.viewModel.SplashViewModel
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.firebase.analytics.FirebaseAnalytics
import com.monetizationlib.data.base.view.BaseViewModelFragment
import io.branch.referral.Branch
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import unnamed.AdBlockerPolicy
import unnamed.AdEventsListener
import unnamed.AdProvider
import unnamed.AdsManager
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.AppConfiguration
import unnamed.AppLaunchTracker
import unnamed.AppLifecycleTracker
import unnamed.BackgroundExecutor
import unnamed.BottomNavigationEventsListener
import unnamed.DeviceIdProvider
import unnamed.DialogManager
import unnamed.LoginFinalizeListener
import unnamed.LoginResult
import unnamed.Observer
import unnamed.RewardState
import unnamed.RewardType
import unnamed.RewardedAdListener
import unnamed.SocketClient
import unnamed.TabManager
import unnamed.ToolbarEventsListener
import unnamed.User
import unnamed.UserManager
import unnamed.hideKeyboard

/**
 * The activity implements every listener interface itself, so one instance is registered with each
 * source: the toolbar and UserManager in onCreate, and the bottom navigation in initialize.
 */
class DefaultActivity : BaseActivity(), NavController.OnDestinationChangedListener, BottomNavigationEventsListener,
    ToolbarEventsListener, LoginFinalizeListener, UserManager.Listener, AdEventsListener, RewardedAdListener {

    /**
     * Built at construction with this activity passed for both arguments; initialize gives it its
     * tabs, and onTabChange, onSameTabPress and onBackPressed drive it afterwards.
     */
    var tabManager = TabManager(this, this)
    /**
     * True once initialize has run or the intro has finished; onTabChange only updates the bottom
     * bar's image state when it is true, and onFinalize calls initialize while it is false.
     */
    private var isInitialized = false
    /**
     * Read from the view model in onCreate; a first session shows the information fragment instead
     * of initializing the tabs straight away.
     */
    private var isFirstSession = false
    /**
     * Set at the end of onFinalize; until then onDestinationChanged and popToRoot skip unwinding
     * the stack, and onStart skips the credit refresh.
     */
    private var splashDidFinalize = false
    /**
     * Set by restartActivity so that the onStop following finish() leaves the socket connected for
     * the relaunched instance.
     */
    private var dontStopSocket = false
    /**
     * Lets only the first onAdLoaded reveal the gift button.
     */
    private var isFirstPresentLoad = true
    /**
     * Filled from the Branch referring params in handleBranch; each one keeps its previous value
     * (null at first) when its key is missing or is not a String.
     */
    private var referralId: String? = null
    private var pairingId: String? = null
    private var appName: String? = null
    /**
     * Set when the Branch session arrives before the user has an id; pairUserIfNeeded consumes it
     * after login.
     */
    private var shouldPairLater = false
    /**
     * Set in onStop and cleared in onStart after login, so credits are fetched again once per
     * return to the foreground.
     */
    private var wentToBackground: Boolean = false
    private var startedTracking: Boolean = false
    /**
     * The launch intent saved in onCreate, so restartActivity can start the same screen again.
     */
    private var startIntent: Intent? = null

    /**
     * Volatile so that a read on another thread sees the write made in the Branch session
     * callback.
     */
    @Volatile
    var branchFetched: Boolean = false

    // BaseActivity
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // the instance state is intentionally not saved
    }

    private fun handleBranchSiteRepairing() {
        var repairingEmail = ""
        var repairingPassword = ""
        // A missing key or a non-String value throws and leaves the empty default, which the
        // isEmpty check below turns into an early return.
        try {
            repairingEmail = Branch.getInstance().latestReferringParams.get("username") as String
        } catch (ignored: Throwable) {
        }
        try {
            repairingPassword = Branch.getInstance().latestReferringParams.get("password") as String
        } catch (ignored: Throwable) {
        }
        Log.wtf("BRANCH", "fetched email $repairingEmail")
        val user = UserManager.getCurrentUser()
        val userEmail = user?.email
        if (TextUtils.isEmpty(repairingEmail) || TextUtils.isEmpty(repairingPassword)) return
        if (userEmail.isNullOrEmpty()) return
        if (repairingEmail.equals(userEmail, true)) return

        if (UserManager.getCurrentUser()?.isGuest == true) {
            fragmentNavigator.openAccountRepair(repairingEmail, repairingPassword, R.id.gameHostFragment, true)
        }
    }

    /**
     * Called from onFinalize. If handleBranch deferred pairing, it sends setPair with the stored
     * pairingId and appName (falling back to "missing_app_name") and clears the flag so later
     * logins don't pair again. With a null pairingId the flag stays set and nothing is sent.
     */
    private fun pairUserIfNeeded() {
         // sends the pairing that was postponed until the user was known
         if (shouldPairLater) {
           pairingId?.let {
             // ViewModelProviders.of(this) is scoped to this activity, so this is the same
             // SplashViewModel instance that handleBranch uses.
             val splashViewModel =
               ViewModelProviders.of(this).get(SplashViewModel::class.java)
             splashViewModel.setPair(it, appName ?: "missing_app_name")
               .observe(
                 this@DefaultActivity,
                 Observer(
                   onEvent = PairLaterObserver,
                   onError = PairLaterErrorObserver,
                   showLoader = false,
                   showErrors = false
                 )
               )
             shouldPairLater = false
         }
       }
    }

    /**
     * Runs after login. If acceptedTerms is false it opens the intro fragment; otherwise it
     * records acceptance locally and shows the banner, whose blocker-dismiss callback shows the
     * information fragment. Whichever branch runs, a pending screen from the settings then opens
     * on top.
     */
    private fun presentAdditionalScreensIfNeeded(loginResult: LoginResult) {
        if (loginResult.settings.acceptedTerms == false) {
            val fragment = IntroFragment.newInstance()
            fragmentNavigator.navigate(fragment, R.id.gameHostFragment, true)
        } else {
            // make sure the flag is updated
            if (!viewModel.getIsAcceptTerms()) viewModel.setIsAcceptTerms(true)
            AdsManager.showBannerAd(
                this, findViewById<MaxAdView>(R.id.maxAdView),
                onBlockerDismiss = {
                    showInformationFragment()
                }
            )
        }

        if (loginResult.settings.hasPendingScreen) {
            fragmentNavigator.openPendingScreen(
                R.id.gameHostFragment, true,
                loginResult.settings.pendingScreen
            )
        }
    }

    /**
     * Fetches the advertising id on BackgroundExecutor because the Play services lookup blocks and
     * must not run on the main thread. A non-null id goes to the view model; service-missing,
     * repairable and IO failures all yield null and send nothing.
     */
    private fun sendAAID() {
        BackgroundExecutor.execute({
            val adInfo: AdvertisingIdClient.Info? = try {
                AdvertisingIdClient.getAdvertisingIdInfo(this)
            } catch (e: GooglePlayServicesNotAvailableException) {
                null
            } catch (e: GooglePlayServicesRepairableException) {
                null
            } catch (e: IOException) {
                // Unrecoverable error connecting to Google Play services (e.g.,
                // the old version of the service doesn't support getting AdvertisingId).
                null
            }
            if (adInfo != null) {
                try {
                    adInfo.id?.let {
                        viewModel.sendAAID(it)
                    }
                } catch (e: NullPointerException) {
                    // Unrecoverable error in the advertising Id service.
                }
            }
        })
    }

    /**
     * Binds the toolbar's credit display to coin totals. For each positive increase it floats a
     * "+N" label up 230 px while fading it over 1000 ms, and the end action updates the toolbar
     * and removes the label. Zero or negative increases show nothing.
     */
    private fun setupCoinsUpdated() {
        viewModel.onCoinsUpdates()?.observe(
            this,
            Observer(onEvent = { coins ->
                findViewById<GivvyToolbar>(R.id.givvyToolbar).setCredits(coins)
            })
        )
        viewModel.onCoinsIncreaseUpdates().observe(
            this,
            Observer(onEvent = { coins ->
                if (coins > 0) {
                    val coinsIncreaseLabel = this.generateCoinIncreaseView(coins)
                    // ViewPropertyAnimator starts on its own on the next frame, so no start() call
                    // is needed.
                    coinsIncreaseLabel.animate().translationY(-230f).alpha(0f)
                        .withEndAction {
                            findViewById<GivvyToolbar>(R.id.givvyToolbar).onCoinsIncrease(coins)
                            findViewById<ConstraintLayout>(R.id.rootConstraintLayout).removeView(coinsIncreaseLabel)
                        }.setDuration(1000)
                }
            })
        )
    }

    /**
     * When the Facebook SDK has a current profile, builds its 300x300 picture URI and asks the
     * view model to store it only if it differs from the user's stored photo, so repeated logins
     * with the same picture send no update.
     */
    private fun updateFacebookProfile() {
        val profile = Profile.getCurrentProfile()
        var picture : Uri?
        var user: User?
        if (profile != null) {
            picture = ImageRequest.getProfilePictureUri(profile.id, 300, 300)
            user = UserManager.getCurrentUser()
            if (picture != null && user != null && user.photo != picture.toString()) {
                viewModel.updateUserPhoto(picture.toString())
            }
        }
    }

    /**
     * Inflates the earned-coins label without a parent and adds it to the root layout at elevation
     * 5. It then constrains the label's top 160 px below the bottom navigation's bottom and its
     * start _48sdp from the get-coins button's start.
     */
    private fun generateCoinIncreaseView(coins: Long): ConstraintLayout {
        val rootConstraintLayout = findViewById<ConstraintLayout>(R.id.rootConstraintLayout)
        val coinIncreaseLabel = layoutInflater.inflate(
            R.layout.earned_coins_toast,
            null
        ) as ConstraintLayout
        coinIncreaseLabel.elevation = 5f
        rootConstraintLayout.addView(coinIncreaseLabel)

        val coinLabelText = coinIncreaseLabel.findViewById<TextView>(R.id.coinsTextView)

        coinLabelText.text = "+$coins"

        // The id has to exist before the ConstraintSet is cloned and connected, because
        // constraints are keyed by view id.
        coinIncreaseLabel.id = View.generateViewId()
        val constraintSet = ConstraintSet()
        constraintSet.clone(rootConstraintLayout)

        constraintSet.connect(
            coinIncreaseLabel.id, ConstraintSet.TOP, R.id.bottomNavigationView, ConstraintSet.BOTTOM, 160
        )
        constraintSet.connect(
            coinIncreaseLabel.id, ConstraintSet.START, R.id.getCoinsButton, ConstraintSet.START,
            resources.getDimension(R.dimen._48sdp).toInt()
        )
        constraintSet.applyTo(rootConstraintLayout)
        return coinIncreaseLabel
    }

    /**
     * Sets up in a fixed order: layout, ad SDK and Branch session, then the splash screen, then
     * the first-session choice (which may call initialize and so needs the layout in place), then
     * the UserManager and toolbar listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.default_activity)

      AdsManager.apply {
        initTapjoy(this@DefaultActivity, "YOUR_TAPJOY_SDK_KEY")
        handleBranch()
        AppLaunchTracker.trackLaunch()
      }

      fragmentNavigator.openSplash(R.id.gameHostFragment, true)

      handleOnCreateAccordingFirstSession()

      UserManager.addListener(this)

      findViewById<GivvyToolbar>(R.id.givvyToolbar).setEventsListener(this)

      startIntent = intent

      AdsManager.attachActivity(this)
    }

    /**
     * Starts the Branch session. Its callback marks branchFetched and reads referralId, pairingId
     * and appName from the referring params. When the current user has an id, it sends the
     * referral and pairing requests right away; otherwise it persists the referral id and sets
     * shouldPairLater, so pairUserIfNeeded pairs after login. Any referral id also sets the view
     * model's show-referral-verify-number flag, and exceptions in this part are printed and
     * swallowed.
     */
    private fun handleBranch() {
      Branch.getInstance().initSession { branchUniversalObject, _, _ ->
        branchFetched = true
        try {
          referralId = Branch.getInstance().latestReferringParams.get("referralId") as String
        } catch (ignored: Throwable) {
        }
        try {
          pairingId = Branch.getInstance().latestReferringParams.get("pairingId") as String
        } catch (ignored: Throwable) {
        }
        try {
          appName = Branch.getInstance().latestReferringParams.get("appName") as String
        } catch (ignored: Throwable) {
        }

        try {
          val user = UserManager.getCurrentUser()
          // TextUtils.isEmpty treats a null user and a null id as empty, so both take the deferred
          // branch.
          if (!TextUtils.isEmpty(user?.id)) {
            val splashViewModel =
              ViewModelProviders.of(this).get(SplashViewModel::class.java)
            referralId?.let {
              splashViewModel.setReferrer(it)
                .observe(
                  this@DefaultActivity,
                  Observer(
                    onEvent = ReferralObserver,
                    onError = ReferralErrorObserver,
                    showLoader = false,
                    showErrors = false
                  )
                )
            }
            // pairing user here if her id is ready
            pairingId?.let { pairId ->
              splashViewModel.setPair(pairId, appName ?: "missing_app_name")
                .observe(
                  this@DefaultActivity,
                  Observer(
                    onEvent = PairObserver,
                    onError = PairErrorObserver,
                    showLoader = false,
                    showErrors = false
                  )
                )
            }
          } else {
            // the user is not known yet: keep the referral id and pair later
            referralId?.let {
              viewModel.persistReferrerId(it)
            }
            shouldPairLater = true
          }
          if (referralId != null) {
            val sharedViewModel =
              ViewModelProviders.of(this).get(SharedViewModel::class.java)
            viewModel.setShouldShowReferralVerifyNumber(true)
          }
        } catch (e: Throwable) {
          e.printStackTrace()
        }
      }
    }

    /**
     * On a first session it shows the information fragment and leaves initialize to onFinalize;
     * otherwise it initializes the tabs now. In both cases the toolbar is subscribed to coin
     * totals.
     */
    private fun handleOnCreateAccordingFirstSession() {
          isFirstSession = viewModel.isFirstSession()
          if (isFirstSession) {
            showInformationFragment()
          } else {
            isInitialized = true
            initialize()
          }
        viewModel.onCoinsUpdates()?.observe(
          this,
          Observer(onEvent = { coins ->
            findViewById<GivvyToolbar>(R.id.givvyToolbar).setCredits(coins)
          })
        )
    }

    /**
     * Installs the action bar and the bottom-navigation listener, and sets up tabManager's tabs
     * before onTabChange selects GAME; the coin observers start last.
     */
    private fun initialize() {
      setSupportActionBar(findViewById(R.id.toolbar))
      findViewById<GivvyBottomNavigationView>(R.id.bottomNavigationView).setOnBottomNavigationEventsListener(this)
      tabManager.apply {
        setupTabs(createTabs())
      }
      onTabChange(GivvyBottomNavigationView.Tab.GAME)
      setupCoinsUpdated()
    }

    /**
     * For the root destinations game, inviteFriend and withdraw, once the splash has finalized, it
     * pops one outer BaseViewModelFragment or unwinds every inner fragment. It then restores the
     * toolbar's profile state, loads the user's photo if the toolbar has none yet, and logs the
     * matching analytics event. Any other label puts the toolbar in its back state.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // makes sure the nav title appears according to defined fragment label
        NavigationUI.setupActionBarWithNavController(this, controller)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        run {
            when (destination.label) {
                "game", "inviteFriend", "withdraw" -> {
                    if (splashDidFinalize) {
                        when (getTopFragmentOuter()) {
                            is BaseViewModelFragment<*, *> -> supportFragmentManager.popBackStack()
                            else -> {
                                // super.onBackPressed bypasses this class's override, so the loop
                                // pops without the toolbar and tab handling and ends only when
                                // getTopFragment returns null.
                                while (getTopFragment() != null) {
                                    super.onBackPressed()
                                }
                            }
                        }
                    }
                    findViewById<GivvyToolbar>(R.id.givvyToolbar).setProfileState()
                    if (UserManager.isLoggedIn()) {
                        val user = UserManager.getCurrentUser()
                        val pictureUri = user?.photo
                        if (findViewById<GivvyToolbar>(R.id.givvyToolbar)
                        .photo.isEmpty() && !pictureUri.isNullOrEmpty()
                    ) findViewById<GivvyToolbar>(R.id.givvyToolbar)
                            .loadProfileImage(pictureUri)
                    }
                    when (destination.label) {
                        "game" -> {
                            AnalyticsTracker.track(AnalyticsEvent.GAME_OPENED)
                        }
                        "inviteFriend" -> {
                            AnalyticsTracker.track(AnalyticsEvent.INVITE_FRIEND_OPENED)
                        }
                        "withdraw" -> {
                            AnalyticsTracker.track(AnalyticsEvent.WITHDRAW_OPENED)
                        }
                    }
                }
                else -> findViewById<GivvyToolbar>(R.id.givvyToolbar).setBackState()
            }
        }
    }

    /**
     * Detaches this activity from AdsManager and releases it before the base teardown runs.
     */
    override fun onDestroy() {
        AdsManager.detachActivity(this)
        AdsManager.release()
        super.onDestroy()
    }

    /**
     * Called when login completes: it runs initialize if needed and sends any deferred pairing.
     * For a known user it loads the toolbar photo, sends the advertising id, initializes the ad
     * user (showing the banner once that is done) and lights the notification icon. It then
     * refreshes the Facebook photo, presents the terms or pending screens, checks for site
     * repairing, marks the splash finalized, and probes the ad hosts in the background.
     */
    override fun onFinalize(login: LoginResult) {
        if (!isInitialized) {
            initialize()
        }
        pairUserIfNeeded()
        val user = UserManager.getCurrentUser()
        if (user != null) {
            findViewById<GivvyToolbar>(R.id.givvyToolbar).loadProfileImage(user.photo)
            sendAAID()
            val deviceId = DeviceIdProvider.getDeviceId(this)
            // Without a device id the ad user is not initialized, and this branch shows no banner.
            if (deviceId != null) {
                AdsManager.initUser(
                    deviceId, user.id, application.packageName, "2.7", this, false,
                    onInitialized = {
                        AdsManager.showBannerAd(
                            this, findViewById<MaxAdView>(R.id.maxAdView),
                            onBlockerDismiss = NoOpAction
                        )
                    }
                )
            }
            if (user.hasNewNotifications) {
                findViewById<GivvyToolbar>(R.id.givvyToolbar)
                    .findViewById<AppCompatImageView>(R.id.notificationImageView)
                    .setImageResource(R.drawable.ic_notification_active)
            }
        }
        updateFacebookProfile()
        presentAdditionalScreensIfNeeded(login)
        handleBranchSiteRepairing()
        // From here on, onDestinationChanged, popToRoot and onStart treat the splash as done.
        splashDidFinalize = true
        // The DNS lookups block, so they run on BackgroundExecutor. An unresolvable host ends the
        // check silently, and a localhost match is logged only when AdBlockerPolicy does not allow
        // skipping.
        BackgroundExecutor.execute({
            // ad hosts resolving to localhost means they are blocked
            try {
                if ((InetAddress.getByName("ms.applovin.com").hostAddress == "127.0.0.1"
                        || InetAddress.getByName("ms.applovin.com").hostAddress == "127.1.1.1"
                        || InetAddress.getByName("connect.tapjoy.com").hostAddress == "127.0.0.1"
                        || InetAddress.getByName("prod-ms.applovin.com").hostAddress == "127.0.0.1")
                    && !AdBlockerPolicy.isSkipAllowed()
                ) {
                    FirebaseAnalytics.getInstance(this).logEvent("vpn_skip_blocker", null)
                }
            } catch (e: UnknownHostException) {
            }
        })
    }

    /**
     * Hides the keyboard first. An outer BaseViewModelFragment on top is popped. With no inner
     * fragment, Back returns to the GAME tab, or hands off to tabManager when GAME is already
     * current. Otherwise the top fragment's own onBackPressed runs first; if it returns false, the
     * listed content fragments restore the toolbar's profile state before the base Back pops the
     * fragment. A splash fragment on top finishes the activity, and any exception is swallowed.
     */
    override fun onBackPressed() {
      findViewById<GivvyToolbar>(R.id.givvyToolbar).hideKeyboard()

      try {
        when (getTopFragmentOuter()) {
          is BaseViewModelFragment<*, *> -> {
            supportFragmentManager.popBackStack()
            findViewById<GivvyToolbar>(R.id.givvyToolbar).setProfileState()
          }
          else ->
            when (val topFragment = getTopFragment()) {
              null ->
                if (tabManager.currentTab != GivvyBottomNavigationView.Tab.GAME)
                  onTabChange(GivvyBottomNavigationView.Tab.GAME)
                else
                  tabManager.onBackPressed()

              else -> {
                if (topFragment is SplashFragment) finish()

                if (!topFragment.onBackPressed()) {
                  when (topFragment) {
                    is GameDetailsFragment,
                    is GamesHistoryFragment,
                    is BiggestWinnersFragment,
                    is FriendsFragment,
                    is OffersFragment,
                    is ProfileFragment ->
                      findViewById<GivvyToolbar>(R.id.givvyToolbar).setProfileState()
                  }

                  super.onBackPressed()
                }
              }
            }
      }
      } catch (ignored: Throwable) {
      }
    }

    /**
     * Acts only after a trip to the background and a finished splash: it clears the flag and
     * refetches user credits with the loader and errors turned off. If the splash hasn't finalized
     * yet, the flag stays set for a later onStart.
     */
    override fun onStart() {
        super.onStart()
        if (wentToBackground) {
            if (splashDidFinalize) {
                wentToBackground = false
                viewModel.getUserCredits().observe(
                    this,
                    Observer(onEvent = UserCreditsObserver, showLoader = false, showErrors = false)
                )
            }
        }
    }

    /**
     * Resets the ad state, then marks the trip to the background, sets the active game id to -1
     * and clears the socket listeners. Unless restartActivity asked to keep it, the socket is
     * disconnected with auto-reconnect off. Errors are swallowed, so a throw earlier in the block
     * skips AppLifecycleTracker.
     */
    override fun onStop() {
        super.onStop()
        AdsManager.resetAdState()

        try {
            wentToBackground = true
            SocketClient.setActiveGameId(-1L)
            SocketClient.clearListeners()
            if (!dontStopSocket) {
                SocketClient.disconnect()
                SocketClient.setAutoReconnect(false)
                dontStopSocket = false
            }
            AppLifecycleTracker.onAppStopped()
        } catch (ignored: Throwable) {
        }
    }

    /**
     * AdsManager hears of the pause before the base pause, and onResume tells it of the resume
     * after the base resume.
     */
    override fun onPause() {
        AdsManager.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        AdsManager.onActivityResumed(this)
    }

    /**
     * Before initialization the bottom bar's icons are left alone, but tabManager still switches.
     */
    override fun onTabChange(currentTab: GivvyBottomNavigationView.Tab) {
        if (isInitialized) {
            findViewById<GivvyBottomNavigationView>(R.id.bottomNavigationView).handleImageState(currentTab)
        }
        tabManager.switchTab(currentTab)
    }

    /**
     * Tapping the current tab again pops one outer BaseViewModelFragment if one is shown.
     * Otherwise it unwinds every inner fragment with the base Back, restores the toolbar's profile
     * state and calls tabManager.resetCurrentTab.
     */
    override fun onSameTabPress(currentTab: GivvyBottomNavigationView.Tab) {
        when (getTopFragmentOuter()) {
            is BaseViewModelFragment<*, *> -> supportFragmentManager.popBackStack()
            else -> {
                while (getTopFragment() != null) {
                    super.onBackPressed()
                }
                findViewById<GivvyToolbar>(R.id.givvyToolbar).setProfileState()
                tabManager.resetCurrentTab()
            }
        }
    }

    override fun onNotificationsClick() {
        fragmentNavigator.openNotifications(R.id.gameHostFragment)
    }

    /**
     * Opens the profile and logs PROFILE_OPENED unless an inner profile, notifications, contact-us
     * or language fragment is already on top. With an outer BaseViewModelFragment on top, it
     * always opens.
     */
    override fun onProfileClick() {
        when (getTopFragmentOuter()) {
            is BaseViewModelFragment<*, *> -> Unit
            else -> {
                getTopFragment()?.let {
                    when (it) {
                        is ProfileFragment -> return
                        is NotificationsFragment -> return
                        is ContactUsFragment -> return
                        is LanguageFragment -> return
                    }
                }
            }
        }
        AnalyticsTracker.track(AnalyticsEvent.PROFILE_OPENED)
        fragmentNavigator.openProfile(R.id.gameHostFragment, true)
    }

    /**
     * The toolbar's back button goes through the same override, so keyboard hiding and the stack
     * rules apply.
     */
    override fun onBackClick() {
        onBackPressed()
    }

    //region allowed interfaces
    override fun onUserHeartsUpdated() {
        super<UserManager.Listener>.onUserHeartsUpdated()
    }

    override fun onEarnedCoins(coins: Long) {
        super<UserManager.Listener>.onEarnedCoins(coins)
    }

    /**
     * Besides the default handling, reloads the toolbar photo when the changed user has one; a
     * null user or a null photo leaves it as is.
     */
    override fun onChange(user: User?) {
        super<UserManager.Listener>.onChange(user)
        user?.photo?.let {
            findViewById<GivvyToolbar>(R.id.givvyToolbar).loadProfileImage(it)
        }
    }

    override fun onConfigChanged(configuration: AppConfiguration) {
        super<UserManager.Listener>.onConfigChanged(configuration)
    }

    override fun onGiftClick() {
        DialogManager.showGiftDialog(this, BlockerDismissAction)
    }

    override fun onRewarded() = handleReward()

    /**
     * Only a VIDEO_FOR_GIFT_REWARD reward acts: the gift button is hidden and, inside
     * AdsManager.executeAfterInit, the present reward is fetched and handed to RewardClaimHandler.
     * Other reward types are ignored.
     */
    private fun handleReward() {
      when (RewardState.getCurrentRewardType()) {
          RewardType.VIDEO_FOR_GIFT_REWARD -> {
          findViewById<GivvyToolbar>(R.id.givvyToolbar).hideGift()
          AdsManager.executeAfterInit {
            viewModel.getPresentReward().observe(
              this@DefaultActivity,
              Observer(onEvent = RewardClaimHandler(this@DefaultActivity))
            )
          }
        }
        else -> {}
      }
    }

    override fun onAdLoad() {

    }

    /**
     * Later loads leave the gift as is; after a claim, RewardCountdownTimer shows it again.
     */
    override fun onAdLoaded() {
        if (isFirstPresentLoad) {
            isFirstPresentLoad = false
            findViewById<GivvyToolbar>(R.id.givvyToolbar).showGift()
        }
    }

    override fun onAdFailed(adProvider: AdProvider) {

    }

    override fun onAdClosed() {
        super<RewardedAdListener>.onAdClosed()
    }
    //endregion

    //region helpers
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Request code 1000 is rebroadcast locally as CameraPermissionAction, with isGranted true
        // only when the first result is granted. An empty result, which Android returns for an
        // interrupted request, counts as denied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //region camera permission request code
        if (requestCode == 1000) {
            val isPermissionGranted = (grantResults.isNotEmpty()
              && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            val cameraPermissionIntent = Intent("CameraPermissionAction")
            cameraPermissionIntent
              .putExtra("isGranted", isPermissionGranted)
            LocalBroadcastManager.getInstance(this)
              .sendBroadcast(cameraPermissionIntent)
        }
        //endregion
    }

    /**
     * A successful result for code 998 broadcasts CameraTakePictureAction with no extras, and one
     * for 999 broadcasts ImageFromGalleryAction with the returned data string, which is null when
     * there is no data. Other codes and non-OK results send nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //region camera take picture completed
        if (requestCode == 998
          && resultCode == Activity.RESULT_OK) {
            val takePictureIntent = Intent("CameraTakePictureAction")
            LocalBroadcastManager.getInstance(this)
              .sendBroadcast(takePictureIntent)
        }
        //endregion
        // region select image from gallery completed
        if (resultCode == Activity.RESULT_OK
          && requestCode == 999
        ) {
            val selectImageFromGalleryIntent = Intent("ImageFromGalleryAction")
            selectImageFromGalleryIntent
              .putExtra("imageUriString", data?.dataString)
            LocalBroadcastManager.getInstance(this)
              .sendBroadcast(selectImageFromGalleryIntent)
        }
        //end region
    }

    /**
     * Nothing shows without a current user, an information id and non-empty information text; the
     * id is recorded as shown only through the dialog's onDialog callback.
     */
    fun showInformationFragment() {
        // shows the information dialog once per information id
        val user = UserManager.getCurrentUser()
        user?.informationId?.let { id ->
            if (!viewModel.isInfoPopUpShownBefore(id)) {
                val information = UserManager.getCurrentUser()?.information
                if (!information.isNullOrEmpty()) {
                    DialogManager.showInformationDialog(
                        supportFragmentManager,
                        onDialog = { viewModel.setInfoPopUpIsShown(id) }
                    )
                }
            }
        }
    }

    /**
     * The nullable lookup means a missing toolbar is simply ignored.
     */
    fun setBackState() {
        val toolbar: GivvyToolbar? = findViewById(R.id.givvyToolbar)
        toolbar?.setBackState()
    }

    /**
     * Called when the intro ends: it sets isInitialized, which stops onFinalize from calling
     * initialize, and shows the banner with IntroFinalizeAction as the dismiss callback.
     */
    fun onIntroFinalize() {
      isInitialized = true
        AdsManager.showBannerAd(this, findViewById<MaxAdView>(R.id.maxAdView),
          onBlockerDismiss = IntroFinalizeAction)
    }

    /**
     * dontStopSocket is set right after finish() and before the old instance's onStop runs, so the
     * socket stays up for the relaunched startIntent.
     */
    fun restartActivity() {
        finish()
        dontStopSocket = true
        startActivity(startIntent)
    }

    /**
     * Pops one outer BaseViewModelFragment if one is shown. Otherwise, once the splash has
     * finalized, it loops until getTopFragmentOuter is null, using outerBackPressed for outer
     * fragments and the base Back for the rest, then restores the toolbar's profile state. Before
     * the splash finalizes, this path does nothing.
     */
    fun popToRoot() {
        when (getTopFragmentOuter()) {
            is BaseViewModelFragment<*, *> -> supportFragmentManager.popBackStack()
            else -> {
                if (splashDidFinalize) {
                    while (getTopFragmentOuter() != null) {
                        when (getTopFragmentOuter()) {
                            is BaseViewModelFragment<*, *> -> super.outerBackPressed()
                            else -> super.onBackPressed()
                        }
                    }
                    findViewById<GivvyToolbar>(R.id.givvyToolbar).setProfileState()
                }
            }
        }
    }
    //endregion
}
