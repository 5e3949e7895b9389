/*
 * Runs the screen for one numbers-draw game. The player picks numbers from 1 to the game's maximum
 * and submits them for registration, may watch a rewarded video for bonus picks, and then follows
 * a countdown that reveals the winning numbers one per second. onViewCreated reads the current
 * game, state and remaining time from GameManager and renders them through initGame. A
 * CountDownTimer then updates the clock, progress ring and player count, and during drawing the
 * reveal. GameManager callbacks swap the game or state and restart that timer; ad callbacks and
 * the submit button lead into registration through GameViewModel. The shared mutable state is
 * game, gameState, timeLeft and selectedNumbers, and setButtonState and
 * setSelectedNumbersVisibility are rerun after these change so the button and labels follow them.
 */
package com.dalrorix.game.view

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalrorix.R
import com.dalrorix.base.view.BaseViewModelFragment
import com.dalrorix.databinding.FragmentGameDetailsBinding
import com.dalrorix.game.view.adapters.AwardsAdapter
import com.dalrorix.game.view.adapters.NumbersAdapter
import com.dalrorix.game.viewModel.GameViewModel
import com.dalrorix.shared.view.IntroFragment
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.ActionGate
import unnamed.AdListener
import unnamed.AdObserver
import unnamed.AdProvider
import unnamed.AdsManager
import unnamed.AppServices
import unnamed.AwardItem
import unnamed.AwardListener
import unnamed.DelayedRunner
import unnamed.FeatureFlags
import unnamed.Game
import unnamed.GameManager
import unnamed.GameState
import unnamed.NumberClickListener
import unnamed.RandomProvider
import unnamed.RewardManager
import unnamed.RewardType
import unnamed.TimeFormatter
import unnamed.ViewStyles
import unnamed.WinDialogArgs
import unnamed.WinDialogs
import unnamed.WinGameDialogData
import unnamed.hide
import unnamed.setOnSafeClickListener

/**
 * Acts as listener for game changes, ad events, award clicks and number clicks. It registers with
 * GameManager and AdsManager in onViewCreated and unregisters in onDestroy.
 */
class GameDetailsFragment :
    BaseViewModelFragment<GameViewModel, FragmentGameDetailsBinding>(),
    AdListener, AwardListener, GameManager.Listener, AdObserver, NumberClickListener {
    /**
     * Assigned in onViewCreated from GameManager before initGame reads it. Later it is replaced by
     * onGameChange and by the registration response.
     */
    internal lateinit var game: Game
    /**
     * Drives most branching here: Open allows picking and submitting, Preparing shows the
     * generating state, and Drawing reveals numbers on each timer tick.
     */
    private lateinit var gameState: GameState

    /**
     * Successful registrations in this fragment instance. showOurAppOfferDialogIfPresent compares
     * it with the configured threshold.
     */
    private var joinsCount = 0
    /**
     * Milliseconds counted up by timer ticks since the last player-count refresh. A refresh runs
     * at 30000 and resets it to 0.
     */
    private var lastTimeUpdatedPlayersCount = 0L
    /**
     * Milliseconds left in the current state. The timer keeps it current, and canWatchVideo and
     * winningNumbersToSelect read it.
     */
    private var timeLeft = 0L
    /**
     * Cancelled before every replacement and in onDestroy, so only one countdown ticks at a time.
     */
    private var timer: CountDownTimer? = null
    /**
     * Win data fetched by initGame when a drawn game has a matching number. openDialog shows it
     * once and then sets it back to null.
     */
    private var winGameDialogData: WinGameDialogData? = null
    /**
     * Stored as the submit button's tag while the button offers a video. The click listener checks
     * it to choose playAdIfPresent over registration.
     */
    private val SUBMIT_PERFORM_VIDEO_TAG = "SUBMIT_PERFORM_VIDEO_TAG"

    // Numbers that the player has selected for the current game
    internal val selectedNumbers = arrayListOf<Int>()
    // Numbers that the player selected last time
    internal var lastSelectedNumbers: List<Int> = emptyList()

    /**
     * Calls openDialog before game is replaced, so the result dialog is for the game that just
     * finished drawing, not for newGame.
     */
    override fun onGameChange(
        newGame: Game,
        notifier: GameManager.Listener,
    ) {
        if (game.gameId() != newGame.gameId() && game.isDrawn()) {
            openDialog()
        }
        // Re-rendering happens only when the game id or the drawn flag changes. Any other update
        // to the same game is ignored here.
        if (game.gameId() != newGame.gameId() || game.isDrawn() != newGame.isDrawn()) {
            // The old countdown is stopped before timeLeft is reset, so it cannot overwrite the
            // new value on a late tick.
            timer?.cancel()
            gameState = newGame.toGameState()
            timeLeft = gameState.remainingTime()
            game = newGame
            // The UI is rebuilt only while the fragment is attached and has a view, because
            // initGame touches binding.
            if (context != null && view != null) {
                initGame()
            }
            if (gameState is GameState.Open) {
                getPlayersForGame()
            }
        }
    }

    /**
     * A state change (for example Open to Preparing) restarts the countdown from the new state's
     * remaining time, and startTimer restyles the indicator for that state.
     */
    override fun onGameStateChange(gameState: GameState) {
        this.gameState = gameState
        timeLeft = gameState.remainingTime()
        timer?.cancel()
        startTimer()
    }

    override fun onAwardClick() {
        // Show awards dialog.
        WinDialogs.showPrizesInfo(
            PrizesInfoDialogFragment.newInstance(game),
            parentFragmentManager
        )
    }

    /**
     * Toggles one number in the selection and restyles its cell, but only while the game is Open.
     * For example, with pickCount 5 and 5 numbers already chosen, only a chosen number can be
     * tapped, which removes it.
     */
    override fun onNumberClick(
        number: Int,
        view: ConstraintLayout,
    ) {
        // Clicks in any other state are ignored, so the board is read-only during preparing and
        // drawing.
        when (gameState) {
            is GameState.Open -> {
                val playerNumbers = game.playerNumbers()
                // Submitted numbers stay fixed, except that a video-gated game may add new ones.
                val isLocked =
                    (!game.isVideoGated() || playerNumbers?.contains(number) != false) && !playerNumbers.isNullOrEmpty()
                // A new number is accepted only below pickCount, while an already chosen number
                // can always be removed.
                if (!isLocked && (selectedNumbers.size < game.pickCount() || selectedNumbers.contains(number))) {
                    // The cell's activated flag decides the style change, and membership in
                    // selectedNumbers decides the list change. The two are toggled together so
                    // they stay in step.
                    if (view.isActivated) {
                        ViewStyles.resetStyle(view)
                    } else {
                        ViewStyles.applyStyle(view)
                    }

                    if (!selectedNumbers.contains(number)) {
                        selectedNumbers.add(number)
                    } else {
                        selectedNumbers.remove(number)
                    }
                    binding.yourNumbers.text = selectedNumbers.joinToString(", ")
                    // The label shows how many picks remain: pickCount 6 with 4 selected reads 2.
                    binding.selectNumbersTextView.text =
                        getString(R.string.select_present_n_numbers, (game.pickCount() - selectedNumbers.size).toString())
                }
                // Runs even when the click was rejected, so the button reflects the current
                // selection either way.
                setButtonState()
            }
            else -> Unit
        }
    }

    /**
     * Shared by every registration path. It takes the game the server returned, recomputes the
     * state and time left, and rebinds GameManager to it. It then refreshes the button and labels
     * and asks AdsManager for its consent dialog and the offer dialog.
     */
    private val handleRegisterPlayerResponse = newObserver(
        onSuccess = { game: Game ->
            this.game = game
            gameState = game.toGameState()
            timeLeft = gameState.remainingTime()
            GameManager.bind(game, this)
            setButtonState()
            setSelectedNumbersVisibility()
            AdsManager.instance.showConsentDialog()
            showOurAppOfferDialogIfPresent()
        },
    )

    /**
     * The rewarded-ad callback. onWatchVideo decides what the reward grants from the type
     * playAdIfPresent stored.
     */
    override fun onRewarded() {
        onWatchVideo()
    }

    override fun onAdFailed(adProvider: AdProvider) {}

    /**
     * Once an ad is ready, the video prompt is shown, but only if the game still qualifies.
     */
    override fun onAdLoaded() {
        if (canWatchVideo()) {
            setClickToWatchVideoState()
        }
    }

    override fun onAdLoad() {}

    override fun onAdClosed() {
        // Calls the default implementation from AdObserver explicitly and adds nothing else.
        super<AdObserver>.onAdClosed()
    }

    /**
     * Stops the countdown and unregisters from both managers so no further callbacks reach this
     * fragment.
     */
    override fun onDestroy() {
        timer?.cancel()
        GameManager.removeListener(this)
        AdsManager.instance.removeObserver(this)
        super.onDestroy()
    }

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
    ): FragmentGameDetailsBinding = FragmentGameDetailsBinding.inflate(inflater, container, false)

    override fun getViewModelClass() = GameViewModel::class.java

    /**
     * The video offer is available only when all of these hold: the game is Open, time left plus
     * the video offset reaches the threshold, numbers were already submitted, no bonus is active,
     * the game is not drawn, it is not video-gated, and privacy consent was granted.
     */
    private fun canWatchVideo(): Boolean =
        gameState is GameState.Open &&
            (timeLeft + game.videoOffsetMs()) >= game.videoThresholdMs() &&
            !game.playerNumbers()
                .isNullOrEmpty() &&
            !game.hasBonus() &&
            !game.isDrawn() &&
            !game.isVideoGated() &&
            AdsManager.instance.isPrivacyConsentGranted()

    /**
     * Paints a selected number red inside the "your numbers" text. The text is wrapped as " 3, 12,
     * 7," so every entry starts with a space and ends with a comma. Searching " 12," there gives
     * index 3, which in the original "3, 12, 7" is where 12 starts, because the added leading
     * space shifts everything by one.
     */
    private fun colorYourWinningNumber(number: Int) {
        // Numbers the player did not select are not in the text, so nothing is coloured.
        if (!selectedNumbers.contains(number)) {
            return
        }
        val yourNumbers = binding.yourNumbers.text
        val index = " %s,".format(yourNumbers).indexOf(" $number,")
        val spannableString = SpannableString(yourNumbers)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.figma_red)),
            index,
            index + number.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // The setSpan call covers only the digits of the number, because the end index is start
        // plus the number's length.
        binding.yourNumbers.text = spannableString
    }

    /**
     * Handles a plain submit tap. Nothing happens unless pickCount numbers are selected, no
     * winning numbers are known yet, and the game is Open.
     */
    private fun enabledSubmitButtonAction() {
        if (selectedNumbers.isNotEmpty() &&
            selectedNumbers.size >= game.pickCount() &&
            game.winningNumbers().isNullOrEmpty() &&
            gameState is GameState.Open
        ) {
            val playerNumbers = game.playerNumbers()
            // Register when no numbers were submitted yet, or when a video-gated selection is complete.
            if (playerNumbers == null ||
                game.isVideoGated() && selectedNumbers.size == game.pickCount()
            ) {
                // Records that a past selection exists, so the "last numbers" shortcut is shown in
                // later games.
                AppServices.prefs()?.setLastNumbersAvailable(true)
                if (game.isVideoGated()) {
                    viewModel.registerPlayerAfterVideo(game.gameId(), selectedNumbers)
                        .observe(this, handleRegisterPlayerResponse)
                } else {
                    val ads = AdsManager.instance
                    // With an offer already available, registration starts at once.
                    if (ads.hasAvailableOffers()) {
                        context?.let {
                            FirebaseAnalytics.getInstance(it).logEvent("game_with_interstitial", null)
                        }
                        viewModel.registerPlayer(game.gameId(), selectedNumbers)
                            .observe(this, handleRegisterPlayerResponse)
                    } else {
                        // Otherwise a timeout and the consent callback race to register, and
                        // hasStartedLoad ensures that only the first of them calls registerPlayer.
                        var hasStartedLoad = false
                        showLoading()
                        context?.let {
                            FirebaseAnalytics.getInstance(it).logEvent("game_no_interstitial_yet", null)
                        }
                        val goToNewScreen = Runnable {
                            if (hasStartedLoad) {
                                return@Runnable
                            }
                            hasStartedLoad = true
                            context?.let {
                                FirebaseAnalytics.getInstance(it).logEvent("game_no_interstitial_overall", null)
                            }
                            viewModel.registerPlayer(game.gameId(), selectedNumbers)
                                .observe(this, handleRegisterPlayerResponse)
                        }
                        // try to wait for an interstitial, but not for too long
                        val delayMs = AppServices.config()?.interstitialWaitMs() ?: 10000
                        DelayedRunner.schedule(goToNewScreen, delayMs)
                        // If this callback comes before the timeout, it registers and the later
                        // timeout returns early. If the timeout wins, this callback does nothing.
                        ads.requestConsent {
                            if (hasStartedLoad) {
                                return@requestConsent
                            }
                            hasStartedLoad = true
                            context?.let {
                                FirebaseAnalytics.getInstance(it).logEvent("game_found_interstitial", null)
                            }
                            viewModel.registerPlayer(game.gameId(), selectedNumbers)
                                .observe(this, handleRegisterPlayerResponse)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only Open games fetch a player count, and only while a view exists for the observer to
     * update.
     */
    private fun getPlayersForGame() {
        if (gameState !is GameState.Open) {
            return
        }
        if (view != null) {
            viewModel.getPlayersForGame(game.gameId()).observe(
                this,
                newObserver(
                    onSuccess = { playerCount ->
                        lastTimeUpdatedPlayersCount = 0
                        binding.submittedPlayers.text = playerCount.playerCount().toString()
                        game.setPlayerCount(playerCount.playerCount())
                    },
                    showLoading = false,
                ),
            )
        }
    }

    /**
     * Renders the whole screen from game, gameState and timeLeft. It runs in onViewCreated and
     * again when onGameChange brings a new game or a new drawn flag.
     */
    private fun initGame() {
        // Both lists are cleared first, so choices from the previous game do not carry over;
        // submitted numbers are then restored from the game.
        lastSelectedNumbers = emptyList()
        selectedNumbers.clear()

        if (game.isDrawn()) {
            binding.nextDrawInTextView.text = getString(R.string.last_draw_in)
            binding.submitButton.visibility = View.INVISIBLE
        } else {
            binding.nextDrawInTextView.text = getString(R.string.next_draw_in)
            binding.submitButton.visibility = View.VISIBLE
        }

        val playerNumbers = game.playerNumbers()
        if (playerNumbers != null) {
            selectedNumbers.addAll(playerNumbers)
        }

        // Update awards.
        binding.biggestAwardTextView.text = game.awards()["10"]?.let { ViewStyles.formatAmount(it) }
        binding.awardsRecyclerView.setHasFixedSize(true)
        binding.awardsRecyclerView.adapter =
            AwardsAdapter(
                awards = game.awards().filterKeys { it != "10" }.map { (key, value) ->
                    AwardItem(
                        number = key,
                        amount = value,
                    )
                }.toList(),
                awardListener = this,
            )

        binding.matchTextView.text = ""

        val selectPresentNNumbers =
            run {
                // The bonus picks count only when the game has a bonus. For example, pickCount 6,
                // 2 numbers restored and bonusCount 3 gives 6 - 2 + 3 = 7.
                val bonusCount = if (game.hasBonus()) game.bonusCount() else 0
                game.pickCount() - selectedNumbers.size + bonusCount
            }
        binding.selectNumbersTextView.text =
            getString(R.string.select_present_n_numbers, selectPresentNNumbers.toString())

        binding.yourNumbers.text = selectedNumbers.joinToString(", ")
        // The board shows every number from 1 to maxNumber, so a number's adapter position is
        // number - 1.
        val numbers = (1..game.maxNumber()).toMutableList()
        // Only the winning numbers the countdown has already passed are shown now. The timer
        // reveals the rest one at a time.
        val winningNumbers = winningNumbersToSelect(winningNumbersSize())
        if (game.isDrawn()) {
            binding.gameRulesCard.visibility = View.GONE
            binding.gameRulesImageView.visibility = View.GONE
            binding.winningNumbersContainer.visibility = View.VISIBLE
            binding.colorsInfo.visibility = View.VISIBLE
            binding.winningNumbers.text = winningNumbers.joinToString(", ")
            winningNumbers.forEach { winningNumber ->
                colorYourWinningNumber(winningNumber)
            }
            // The win details are fetched only if at least one submitted number is among the
            // winning numbers. The result is kept for openDialog, not shown here.
            val hasWon =
                game.playerNumbers()?.any {
                    game.winningNumbers()?.contains(it) ?: false
                } ?: false
            if (hasWon) {
                viewModel.checkIfUserWon(game.gameId()).observe(
                    this,
                    newObserver(
                        onSuccess = { winGameDialogData ->
                            this.winGameDialogData = winGameDialogData
                        },
                        showLoading = false,
                    ),
                )
            }
        } else {
            binding.gameRulesCard.visibility = View.VISIBLE
            binding.gameRulesImageView.visibility = View.VISIBLE
            binding.winningNumbersContainer.visibility = View.GONE
            binding.colorsInfo.visibility = View.GONE
            binding.winningNumbers.text = ""
        }
        // The video prompt and the normal selection labels share the same screen space, so only
        // one of them is set up.
        if (canWatchVideo()) {
            setClickToWatchVideoState()
        } else {
            setSelectedNumbersVisibility(winningNumbers)
        }

        // The number grid is built 100 ms later on the main thread and then plays its layout
        // animation. Cells are therefore not yet laid out when initGame returns.
        Handler(Looper.getMainLooper()).postDelayed({
            val adapter =
                NumbersAdapter(
                    numbers = numbers,
                    selectedNumbers = selectedNumbers,
                    isDrawn = !game.winningNumbers().isNullOrEmpty(),
                    revealNumbers = winningNumbers,
                    numberListener = this@GameDetailsFragment,
                )
            adapter.setHasStableIds(true)
            binding.numbersRecyclerView.adapter = adapter
            binding.numbersRecyclerView.scheduleLayoutAnimation()
        }, 100L)

        // The countdown starts from timeLeft, which the caller has already set for this state.
        startTimer()
        setButtonState()

        binding.submittedPlayers.text = game.playerCount().toString()
        binding.drawNumberTextView.text = getString(R.string.draw_number, game.drawNumber().toString())
    }

    // Count of the game's winning numbers.
    private fun winningNumbersSize() : Int {
        return game.winningNumbers()?.size ?: 0
    }

    /**
     * Applies the reward that playAdIfPresent recorded. More numbers raises pickCount by
     * bonusCount (5 plus 2 gives 7) and marks the bonus active, which also makes canWatchVideo
     * false afterward.
     */
    private fun onWatchVideo() = when (RewardManager.currentReward()) {
        RewardType.VIDEO_FOR_MORE_NUMBERS -> {
            game.setBonusActive(true)
            game.setPickCount(game.pickCount() + game.bonusCount())
            binding.selectNumbersTextView.text =
                getString(R.string.select_present_n_numbers, game.bonusCount().toString())
            binding.submitButton.text = getString(R.string.submit)
            setSelectedNumbersVisibility()
            setButtonState()
        }
        else -> Unit
    }

    /**
     * Shown only for drawn games. With stored win data it shows the win dialog, and without it the
     * draw result, but only if the player had submitted numbers.
     */
    private fun openDialog() {
        if (!game.isDrawn()) {
            return
        }
        val data = winGameDialogData
        if (data == null) {
            if (game.playerNumbers()?.isNullOrEmpty() == false) {
                WinDialogs.showDrawResult(
                    context = context,
                    game = game,
                    accept = {},
                    dismiss = {},
                )
            }
        } else {
            // The win details are saved in prefs and passed to AppServices before the dialog
            // opens.
            AppServices.prefs()?.setGameId(data.gameId())
            AppServices.prefs()?.setPrizeId(data.prizeId())
            AppServices.prefs()?.setPrizeTitle(data.prizeTitle())
            AppServices.setWinDialogArgs(
                WinDialogArgs(
                    gameId = data.gameId(),
                    prizeAmount = data.prizeAmount(),
                ),
            )
            AppServices.commitWinDialog()
            WinDialogs.showWinDialog(
                context = context,
                data = data,
                accept = {
                    if (data.isShowAd() && FeatureFlags.instance.isEnabled()) {
                        WinDialogs.showAdDialog(parentFragmentManager)
                    }
                },
                dismiss = {
                    if (data.isShowAd() && FeatureFlags.instance.isEnabled()) {
                        WinDialogs.showAdDialog(parentFragmentManager)
                    }
                },
            )
            // Clearing the data means a later call with no new win data shows only the plain
            // result.
            winGameDialogData = null
        }
    }

    /**
     * Styles the cell at a board position as selected. Cells outside the visible area have no view
     * and are skipped.
     */
    private fun selectItemNumber(position: Int) {
        val layoutItem =
            binding.numbersRecyclerView.layoutManager?.findViewByPosition(position)
                ?.findViewById<ConstraintLayout?>(R.id.numberItemContainer)
        layoutItem?.let { ViewStyles.applyStyle(it) }
    }

    // Replaces the current selection with the given numbers.
    internal fun selectNumbers(numbers: List<Int>) {
        // Resets the style of the old selection's cells before the list is replaced. Cells not on
        // screen are skipped by return@forEach.
        selectedNumbers.forEach {
            val view =
                binding.numbersRecyclerView.layoutManager?.findViewByPosition(it - 1)
                    ?.findViewById<ConstraintLayout>(R.id.numberItemContainer) ?: return@forEach
            ViewStyles.resetStyle(view)
        }
        selectedNumbers.clear()
        selectedNumbers.addAll(numbers)
        binding.yourNumbers.text = selectedNumbers.joinToString(", ")
        binding.selectNumbersTextView.text =
            getString(R.string.select_present_n_numbers, (game.pickCount() - selectedNumbers.size).toString())
        // Each number is converted to its board position, number - 1.
        numbers.forEach {
            selectItemNumber(it - 1)
        }
        setButtonState()
    }

    /**
     * Rebuilds the submit button from scratch each time, resetting the tag, icon and background
     * before choosing a variant. That way no leftover from a video variant stays on a plain
     * button.
     */
    private fun setButtonState() {
        val buttonEnabled =
            when (gameState) {
                is GameState.Open -> selectedNumbers.size >= game.pickCount() && (game.playerNumbers()?.size ?: 0) < game.pickCount()
                else -> false
            }
        binding.submitButton.apply {
            isClickable = buttonEnabled
            isEnabled = buttonEnabled
            maxLines = 1
            setBackgroundResource(R.drawable.button_left_to_right_positive)
            // An alpha of 153 out of 255 dims the disabled button to about 60 percent.
            background.alpha = if (buttonEnabled) 255 else 153
            tag = ""
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        val playerNumbers = game.playerNumbers()
        when {
            playerNumbers.isNullOrEmpty() -> {
                binding.submitButton.text = getString(R.string.submit)
            }
            // Video-gated games keep the submit label while the selection stays within pickCount.
            game.isVideoGated() -> {
                binding.submitButton.text =
                    if (selectedNumbers.size <= game.pickCount()) {
                        getString(R.string.submit)
                    } else {
                        getString(R.string.one_more)
                    }
            }
            // This branch turns the button into a video launcher even when the earlier check
            // disabled it, and tags it so the click listener plays an ad.
            canWatchVideo() -> {
                binding.submitButton.apply {
                    tag = SUBMIT_PERFORM_VIDEO_TAG
                    isClickable = true
                    isEnabled = true
                    background.alpha = 255
                    maxLines = 2
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_play, 0, 0, 0)
                    setBackgroundResource(R.drawable.button_left_to_right_negative)
                }
                binding.submitButton.text =
                    getString(R.string.click_to_watch_video, game.bonusCount().toString())
            }
            else -> {
                binding.submitButton.text = getString(R.string.one_more)
            }
        }
    }

    /**
     * Runs only while attached, since getString needs a context. It swaps the selection labels for
     * the video prompt and refreshes the button to its video variant.
     */
    private fun setClickToWatchVideoState() {
        context?.let {
            binding.clickToWatchVideoTextView.text =
                getString(R.string.click_to_watch_video, game.bonusCount().toString())
            binding.clickToWatchVideoTextView.visibility = View.VISIBLE
            binding.clickToWatchVideoImageView.visibility = View.VISIBLE
            binding.selectNumbersTextView.visibility = View.INVISIBLE
            binding.preparationContainer.visibility = View.GONE
            binding.matchContainer.visibility = View.GONE
            binding.numbersAreSelectedTextView.visibility = View.INVISIBLE
            binding.nNumbersAreSelectedTextView.visibility = View.INVISIBLE
            setButtonState()
        }
    }

    /**
     * Reveals one winning number for the current tick. The index is size - 1 - whole seconds left,
     * so with 5 numbers, 2500 ms gives index 2 and 1500 ms gives index 3. A negative or too-large
     * index makes getOrNull return null, and the method stops.
     */
    private fun setDrawState(timeLeft: Long) {
        val winningNumber =
            game.winningNumbers()?.getOrNull(
                winningNumbersSize() - 1 - (timeLeft / 1000).toInt(),
            ) ?: return
        val winningNumbersText = binding.winningNumbers.text
        binding.winningNumbers.text =
            if (winningNumbersText.isEmpty()) {
                winningNumber.toString()
            } else {
                "$winningNumbersText, $winningNumber"
            }
        selectItemNumber(winningNumber - 1)
        if (selectedNumbers.contains(winningNumber)) {
            showMatchNumbersContainer()
            // The match count is kept only in the label text. Its digits are parsed and raised by
            // one, so "2" becomes 3, and no digits means this is the first match.
            val matches =
                binding.matchTextView.text.filter {
                    it.isDigit()
                }.toString()
            if (matches.isEmpty()) {
                binding.matchTextView.text = getString(R.string.match_and_no, "1")
            } else {
                binding.matchTextView.text =
                    getString(R.string.match_and_number, (matches.toInt() + 1).toString())
            }
        }
        colorYourWinningNumber(winningNumber)
    }

    /**
     * Shows the preparing state: selection and video labels are hidden and the button is locked,
     * dimmed and shows a loading icon.
     */
    private fun setPreparation() {
        binding.apply {
            preparationContainer.visibility = View.VISIBLE
            numbersAreSelectedTextView.visibility = View.INVISIBLE
            nNumbersAreSelectedTextView.visibility = View.INVISIBLE
            selectNumbersTextView.visibility = View.INVISIBLE
            clickToWatchVideoTextView.visibility = View.INVISIBLE
            clickToWatchVideoImageView.visibility = View.INVISIBLE
            suggestionsContainer.visibility = View.GONE
            submitButton.apply {
                setBackgroundResource(R.drawable.button_left_to_right_positive)
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.loading_outline, 0)
                text = getString(R.string.generating_numbers)
                isClickable = false
                isEnabled = false
                background.alpha = 153
            }
        }
    }

    /**
     * Chooses which labels sit above the board. An empty winningNumbers list, the default used by
     * timer ticks, makes matchedNumbers empty, so the match branch is not taken.
     */
    private fun setSelectedNumbersVisibility(winningNumbers: List<Int> = emptyList()) {
        if (gameState is GameState.Preparing) {
            setPreparation()
        } else {
            val playerNumbers = game.playerNumbers()
            if (playerNumbers.isNullOrEmpty()) {
                binding.suggestionsContainer.visibility = View.VISIBLE
                // The "last numbers" shortcut appears only after registerPlayer has set the prefs
                // flag in an earlier submission.
                if (AppServices.prefs()?.lastNumbersAvailable() == true) {
                    binding.selectLastNumbers.visibility = View.VISIBLE
                }
            } else {
                binding.suggestionsContainer.visibility = View.GONE
            }
            val matchedNumbers =
                playerNumbers?.filter {
                    winningNumbers.contains(it)
                }

            // The selected-count or match-count view is used only when numbers were submitted and
            // the game is not video-gated. Otherwise the remaining-picks label is shown.
            if (!(playerNumbers.isNullOrEmpty() || game.isVideoGated())) {
                val itemsCount = matchedNumbers?.size
                if (game.isDrawn() && itemsCount != null && itemsCount != 0) {
                    showMatchNumbersContainer()
                    binding.matchTextView.text =
                        getString(
                            if (itemsCount == 1) R.string.match_and_no else R.string.match_and_number,
                            itemsCount,
                        )
                } else {
                    binding.numbersAreSelectedTextView.visibility = View.VISIBLE
                    binding.nNumbersAreSelectedTextView.visibility = View.VISIBLE
                    binding.nNumbersAreSelectedTextView.text = (playerNumbers?.size ?: 0).toString()
                    binding.selectNumbersTextView.visibility = View.INVISIBLE
                    binding.matchContainer.visibility = View.INVISIBLE
                }
            } else {
                binding.selectNumbersTextView.visibility = View.VISIBLE
                binding.numbersAreSelectedTextView.visibility = View.INVISIBLE
                binding.nNumbersAreSelectedTextView.visibility = View.INVISIBLE
                binding.matchContainer.visibility = View.INVISIBLE
            }
            binding.preparationContainer.visibility = View.GONE
            binding.clickToWatchVideoImageView.visibility = View.GONE
            binding.clickToWatchVideoTextView.visibility = View.GONE
        }
    }

    /**
     * Shows the match label and hides every label that shares its space.
     */
    private fun showMatchNumbersContainer() {
        binding.matchContainer.visibility = View.VISIBLE
        binding.selectNumbersTextView.visibility = View.INVISIBLE
        binding.numbersAreSelectedTextView.visibility = View.INVISIBLE
        binding.nNumbersAreSelectedTextView.visibility = View.INVISIBLE
        binding.preparationContainer.visibility = View.INVISIBLE
    }

    private fun showOurAppOfferDialogIfPresent() {
        // The offer dialog opens only on the registration whose count equals the threshold, 2 by
        // default, so at most once per fragment instance.
        val offerDialogJoins = AppServices.config()?.offerDialogJoins() ?: 2
        if (++joinsCount == offerDialogJoins) {
            activity?.let {
                val packageName = it.applicationContext.packageName
                AdsManager.instance.showOfferwallDialog(
                    it,
                    packageName,
                    R.color.givvy_blue_gradient_01,
                    R.color.withdraw_button_start_gradient,
                    android.R.color.white,
                    R.color.circularProgressBarColor,
                    R.drawable.gradient_dialog,
                )
            }
        }
    }

    /**
     * Styles the progress ring and heading for the current state and then starts a one-second
     * countdown from timeLeft. It does nothing while the fragment is detached.
     */
    private fun startTimer() {
        if (context == null) {
            return
        }
        // Detecting the current state of the game for next or last draw time.
        when {
            gameState is GameState.Open -> {
                binding.timeProgressIndicator.indicatorColor =
                    ContextCompat.getColor(requireContext(), R.color.circularProgressBarColor)
                binding.nextDrawInTextView.text = getString(R.string.next_draw_in)
            }
            gameState is GameState.Preparing -> {
                setSelectedNumbersVisibility()
                setPreparation()
                binding.timeProgressIndicator.indicatorColor =
                    ContextCompat.getColor(requireContext(), R.color.figma_pastel_blue)
                binding.nextDrawInTextView.text = getString(R.string.generating_numbers)
            }
            gameState is GameState.Drawing -> {
                binding.timeProgressIndicator.indicatorColor =
                    ContextCompat.getColor(requireContext(), R.color.figma_red)
                binding.nextDrawInTextView.text = getString(R.string.draw_in_progress)
            }
            else -> Unit
        }
        // A running countdown is cancelled first so two timers never tick together.
        timer?.cancel()
        timer =
            object : CountDownTimer(timeLeft, 1000L) {
                override fun onFinish() {}

                override fun onTick(millisUntilFinished: Long) {
                    timeLeft = millisUntilFinished
                    // Each tick adds 1000 ms, so the player count is refreshed every 30 ticks.
                    lastTimeUpdatedPlayersCount += 1000
                    // Every 30 seconds update players count.
                    if (lastTimeUpdatedPlayersCount >= 30000) {
                        lastTimeUpdatedPlayersCount = 0
                        getPlayersForGame()
                    }
                    if (gameState is GameState.Drawing) {
                        setDrawState(millisUntilFinished)
                    }
                    if (gameState is GameState.Open) {
                        // The ring turns to the ending colour once time left falls below full
                        // duration minus the video offset.
                        if (timeLeft < (game.fullDurationMs() - game.videoOffsetMs())) {
                            binding.timeProgressIndicator.indicatorColor =
                                ContextCompat.getColor(requireContext(), R.color.timer_indicator_ending)
                        }
                        // Checked every tick, so the video prompt appears or disappears as time
                        // and the game's flags change.
                        if (canWatchVideo()) {
                            setClickToWatchVideoState()
                        } else {
                            setSelectedNumbersVisibility()
                        }
                    }
                    // Set time
                    binding.timerTextView.text = TimeFormatter.format(millisUntilFinished)
                    // Progress is elapsed time as a percentage of the state's duration: with 60000
                    // ms and 45000 ms left it is 25.
                    binding.timeProgressIndicator.setProgress(
                        ((gameState.durationMs() - millisUntilFinished) / gameState.durationMs().toDouble() * 100).toInt()
                        ,
                    )
                }
            }.also {
                it.start()
            }
    }

    private fun winningNumbersToSelect(winningNumbersSize : Int): List<Int> {
        // Before the draw, or while more seconds remain than there are winning numbers, nothing is
        // revealed yet.
        if (!game.isDrawn() || timeLeft >= winningNumbersSize * 1000) {
            return emptyList()
        }
        // The winning numbers before the one that the timer's first tick reveals in setDrawState,
        // so none is shown twice. With 5 winning numbers and 2500 ms left, 5 - 1 - 2 = 2, so the
        // first two are returned and the tick reveals the third.
        val numberOfNumbersToSelectLeft = (winningNumbersSize - 1 - (timeLeft / 1000).toInt())
        return game.winningNumbers()?.subList(
            0,
            numberOfNumbersToSelectLeft,
        ) ?: emptyList()
    }

    /**
     * Registers with both managers, reads the current game, state and time from GameManager,
     * renders once, and wires the click handlers.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        defaultActivity.setBackState()
        GameManager.addListener(this)
        AdsManager.instance.addObserver(this)

        // The animation is attached here and replayed by initGame after the grid's adapter is set.
        val animation = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation)
        binding.numbersRecyclerView.layoutAnimation = animation
        binding.numbersRecyclerView.setHasFixedSize(true)
        game = GameManager.currentGame()
        gameState = GameManager.currentState()
        timeLeft = GameManager.currentTimeLeft()
        if (context != null) {
            initGame()
        }

        // The tag set by setButtonState decides whether a tap plays an ad or submits the
        // selection.
        binding.submitButton.setOnSafeClickListener {
            // Handle submit action.
            if (binding.submitButton.tag == SUBMIT_PERFORM_VIDEO_TAG) {
                playAdIfPresent()
            } else {
                enabledSubmitButtonAction()
            }
        }

        binding.clickToWatchVideoImageView.setOnSafeClickListener {
            playAdIfPresent()
        }
        binding.clickToWatchVideoTextView.setOnClickListener {
            playAdIfPresent()
        }
        binding.gameRulesCard.setOnClickListener {
            hide(binding.gameRulesCard)
            hide(binding.gameRulesImageView)
            fragmentNavigator?.navigate(IntroFragment.newInstance(), R.id.gameHostFragment)
        }
        binding.detailsButton.setOnSafeClickListener {
            // Open the game intro.
            fragmentNavigator?.navigate(IntroFragment.newInstance(), R.id.gameHostFragment)
        }
        binding.awardsRecyclerView.setOnClickListener {
            // Both award views open the prizes dialog through ActionGate.
            ActionGate.run {
            WinDialogs.showPrizesInfo(PrizesInfoDialogFragment.newInstance(game), parentFragmentManager)
            }
        }
        binding.awardsCard.setOnClickListener {
            ActionGate.run {
            WinDialogs.showPrizesInfo(PrizesInfoDialogFragment.newInstance(game), parentFragmentManager)
            }
        }
        binding.selectRandomNumbers.setOnSafeClickListener {
            // Draws numbers until pickCount distinct ones are collected, since repeated draws are
            // skipped.
            val numbers = mutableListOf<Int>()
            while (numbers.size < game.pickCount()) {
                val number = RandomProvider.instance.nextNumber(1, game.maxNumber())
                if (!numbers.contains(number)) {
                    numbers.add(number)
                }
            }
            selectNumbers(numbers)
        }
        binding.selectLastNumbers.setOnSafeClickListener {
            // The previous selection is fetched from the view model once, then cached in
            // lastSelectedNumbers, which initGame clears for each new game.
            if (lastSelectedNumbers.isEmpty()) {
                viewModel.getLatestSelectedNumbers()
                    .observe(this, newObserver(onSuccess = { latestSelections ->
                        lastSelectedNumbers = latestSelections.numbers()
                        selectNumbers(latestSelections.numbers())
                    }))
            } else {
                selectNumbers(lastSelectedNumbers)
            }
        }
        // The player count is loaded right away instead of waiting for the first 30-second
        // refresh.
        getPlayersForGame()
    }

    /**
     * Records the video-for-more-numbers reward before showing the ad, so onRewarded applies that
     * bonus. Without privacy consent nothing is shown.
     */
    fun playAdIfPresent() {
        val ads = AdsManager.instance
        if (ads.isPrivacyConsentGranted()) {
            RewardManager.setReward(RewardType.VIDEO_FOR_MORE_NUMBERS)
            ads.showRewardedAd()
        }
    }

    companion object {
        fun newInstance() = GameDetailsFragment()
    }
}
