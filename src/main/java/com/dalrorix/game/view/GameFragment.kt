/*
 * Shows the current draw of a game with its prize, countdown and join status, and sends taps on to
 * the history, winners, invite, offers and details screens. getGame observes the view model and
 * stores each emitted game in newGame. setGameData copies newGame into game, fills the texts and
 * starts startTimer. startTimer derives gameState from timeLeft and runs one CountDownTimer per
 * state; onFinish either moves to the next state or reloads the game. GameNotifier shares the
 * game, state and time with other listeners, and the timer is cancelled in onStop and rebuilt in
 * onStart.
 */
package com.dalrorix.game.view

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalrorix.R
import com.dalrorix.base.view.BaseViewModelFragment
import com.dalrorix.databinding.FragmentGameBinding
import com.dalrorix.game.viewModel.GameViewModel
import com.dalrorix.inviteFriend.view.InviteFriendFragment
import com.dalrorix.shared.view.customViews.GivvyBottomNavigationView

import unnamed.AdsManager
import unnamed.CoinFormatter
import unnamed.CoinsConfig
import unnamed.Game
import unnamed.GameListeners
import unnamed.GameNotifier
import unnamed.GameState
import unnamed.TimeFormatter
import unnamed.hideView
import unnamed.setSafeClickListener

class GameFragment : BaseViewModelFragment<GameViewModel, FragmentGameBinding>(), GameListeners.Listener, GameNotifier.Listener {

    private lateinit var game: Game
    /**
     * Derived from game and timeLeft in startTimer, and replaced there each time a state's
     * countdown ends.
     */
    private lateinit var gameState: GameState
    /**
     * Becomes true in the first startTimer call; until then game and gameState are unset lateinit
     * fields and must not be read.
     */
    private var isInitialized = false
    /**
     * Latest game from the view model, applied to game only when setGameData runs.
     */
    private var newGame: Game? = null
    /**
     * Milliseconds left in the current state, updated on every tick and handed to GameNotifier
     * when the details screen opens.
     */
    private var timeLeft = 0L
    private var timer: CountDownTimer? = null
    /**
     * Makes sure the near-end reload in onTick fires only once per finished game; onFinish sets it
     * back to true.
     */
    private var shouldLoadNewGame = true


    override fun getViewModelClass(): Class<GameViewModel> = GameViewModel::class.java

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup) =
        FragmentGameBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        GameListeners.register(this)
        GameNotifier.register(this)
        // Passes true so that the first game emitted fills the screen at once.
        getGame(true)
        setStartGameListeners()
        setPastDrawListeners()
        setBiggestWinnersListeners()
        setupInviteAndOfferCells()

        binding.inviteFriendCard.setSafeClickListener {
            toInviteFriend()
        }
        binding.copyButton.setSafeClickListener {
            InviteFriendFragment.copyInvite(requireContext())
        }
        binding.shareButton.setSafeClickListener {
            InviteFriendFragment.shareInvite(requireContext())
        }
        binding.infoButton.setSafeClickListener { toInviteFriend() }

        binding.offersCard.setSafeClickListener {
            fragmentNavigator?.navigateTo(AdsManager.createOffersHolderFragment(), R.id.gameHostFragment, true)
            defaultActivity.setBackState()
        }

        binding.seeAllOffersButton.setSafeClickListener {
            fragmentNavigator?.navigateTo(OffersFragment.newInstance(), R.id.gameHostFragment, true)
            defaultActivity.setBackState()
        }
    }

    override fun onStart() {
        super.onStart()
        // On the first start the fetch in onViewCreated already ran; on later starts the timer
        // stopped in onStop is dropped and the data fetched again.
        if (isInitialized) {
            timer?.cancel()
            getGame(true)
        }
    }

    override fun onStop() {
        super.onStop()
        timer?.cancel()
    }

    override fun onDestroyView() {
        GameListeners.unregister(this)
        GameNotifier.unregister(this)
        super.onDestroyView()
    }

    private fun setStartGameListeners() {
        binding.gamePromptContainer.setSafeClickListener {
            startGame()
        }
        binding.startGameButton.setSafeClickListener {
            startGame()
        }
    }

    private fun setPastDrawListeners() {
        binding.pastDrawsCard.setOnClickListener {
            it.hideView()
            binding.pastDrawsCardImage.hideView()
            pastDraws()
        }

        binding.pastDrawsCardImage.setOnClickListener {
            binding.pastDrawsCard.hideView()
            it.hideView()
            pastDraws()
        }

        binding.gameHistoryButton.setSafeClickListener {
            pastDraws()
        }
    }

    private fun setBiggestWinnersListeners() {
        binding.biggestWinnersCard.setOnClickListener {
            it.hideView()
            binding.biggestWinnersCardImage.hideView()
            biggestWinners()
        }

        binding.biggestWinnersCardImage.setOnClickListener {
            binding.biggestWinnersCard.hideView()
            it.hideView()
            biggestWinners()
        }

        binding.biggestWinnersButton.setSafeClickListener {
            biggestWinners()
        }
    }

    /**
     * A null config leaves both coin texts as they were.
     */
    private fun setupInviteAndOfferCells(config: CoinsConfig? = GameListeners.defaultConfig()) {
        config?.run {
            // Comparing with true treats a null flag like false, which shows the regular invite
            // coins.
            if (isAltInviteEnabled == true) {
                binding.coinsInviteFriendTextView.setText(CoinFormatter.format(altInviteCoins))
            } else {
                binding.coinsInviteFriendTextView.setText(CoinFormatter.format(inviteCoins))
            }
            binding.coinsOffersTextView.setText(CoinFormatter.format(offerCoins))
        }
    }

    private fun pastDraws() {
        fragmentNavigator?.navigateTo(GamesHistoryFragment.newInstance(), R.id.gameHostFragment)
    }

    private fun biggestWinners() {
        fragmentNavigator?.navigateTo(BiggestWinnersFragment.newInstance(), R.id.gameHostFragment)
    }

    private fun getGame(onResumed: Boolean = false) {
        // viewLifecycleOwner is only available while a view exists, so no observer is added
        // without one.
        if (view == null) return
        viewModel.gameStarted.observe(viewLifecycleOwner, newObserver({
            newGame = it
            // With false, as in the near-end reload from onTick, the game is only stored and waits
            // for onFinish to apply it.
            if (onResumed) {
                setGameData()
            }
        }, onResumed = onResumed))
    }

    private fun setGameData() {
        newGame?.run { game = this }
        binding.drawNumberTextView.text = getString(R.string.draw_number, game.drawNumber().toString())
        // Shows the previous draw number, e.g. draw 42 shows 41.
        binding.latestDraw.text = (game.drawNumber() - 1).toString()
        // Shows the first prize value in the map; an empty map leaves the text null.
        binding.coinsTextView.text = game.prizes().values.firstOrNull()?.let { CoinFormatter.format(it) }
        timeLeft = game.remainingTime()
        startTimer()

        GameNotifier.setGame(game, this)
        if (!game.participants().isNullOrEmpty()) {
            binding.run {
                startGameButton.text = getString(R.string.joined)
                userSignedForGameImageView.visibility = View.VISIBLE
            }
        } else {
            binding.run {
                startGameButton.text = getString(R.string.next_draw_in)
                userSignedForGameImageView.visibility = View.INVISIBLE
            }
        }
    }

    private fun startGame() {
        // Guards the lateinit game and gameState, which would throw if read before startTimer ran.
        if (isInitialized) {
            GameNotifier.setGame(game, this)
            GameNotifier.setGameState(gameState)
            GameNotifier.setTimeLeft(timeLeft)
            fragmentNavigator?.navigateTo(GameDetailsFragment.newInstance(), R.id.gameHostFragment)
        }
    }

    private fun startTimer() {
        isInitialized = true
        gameState = game.stateAt(timeLeft)
        when (gameState) {
            is GameState.Open -> binding.nextDrawInTextView.text = getString(R.string.next_draw_in)
            is GameState.Preparing -> binding.nextDrawInTextView.text = getString(R.string.generating_numbers)
            is GameState.Drawing -> binding.nextDrawInTextView.text = getString(R.string.draw_in_progress)
        }
        timer?.cancel()
        // Counts down only the current state's remaining time, ticking once per second.
        timer = object : CountDownTimer(gameState.remainingMillis(), 1000L) {
            override fun onTick(millisLeft: Long) {
                timeLeft = millisLeft
                binding.timerTextView.text = TimeFormatter.format(millisLeft)
                // Percent of the state already elapsed, e.g. totalDuration 60000 and millisLeft
                // 15000 give 45000 / 60000 * 100 = 75.
                binding.timeProgressIndicator.progress = (((gameState.totalDuration() - millisLeft).toDouble() / gameState.totalDuration()) * 100).toInt()

                // When 3500 ms or less remain in a finished game's state, the next game is fetched
                // early, so newGame is ready by the time onFinish calls setGameData.
                if (timeLeft <= 3500L && gameState.isOver() && shouldLoadNewGame) {
                    shouldLoadNewGame = false
                    getGame()
                }
            }

            override fun onFinish() {
                timer?.cancel()
                // A finished game loads new data; otherwise timeLeft moves to the next state and
                // the timer starts again for it.
                if (gameState.isOver()) {
                    shouldLoadNewGame = true
                    setGameData()
                } else {
                    timeLeft = gameState.nextTimeLeft()
                    GameNotifier.setGameState(game.stateAt(timeLeft))
                    // startTimer calls getString, which needs an attached fragment, so the chain
                    // stops once the context is gone.
                    if (context != null) {
                        startTimer()
                    }
                }
            }
        }.apply { start() }
    }

    private fun toInviteFriend() {
        defaultActivity.onTabChange(GivvyBottomNavigationView.Tab.INVITE_FRIEND)
    }

    override fun onConfigChanged(config: CoinsConfig?) {
        super.onConfigChanged(config)
        setupInviteAndOfferCells(config)
    }

    override fun onGameChange(game: Game, notifier: GameNotifier.Listener) {
        // Ignores changes whose notifier is a GameFragment, such as the ones this fragment passes
        // as itself in setGameData and startGame; others replace the game and restart the
        // countdown.
        if (notifier !is GameFragment) {
            this.game = game
            newGame = game
            timer?.cancel()
            setGameData()
        }
    }

    override fun onGameStateChange(gameState: GameState) {
        //Nothing to do.
    }

    companion object
}
