/*
 * Declares the callback interfaces that screens and list items use to report taps on tabs, toolbar
 * buttons, awards, numbers, biggest winners, history rows and offers, and to finish a sign-in. It
 * also holds the offer types with their title resources and the award table's row.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import com.dalrorix.R
import com.dalrorix.game.model.entities.BiggestWinner
import com.dalrorix.shared.view.customViews.GivvyBottomNavigationView

/**
 * onTabChange reports a move to another tab; onSameTabPress reports a tap on the tab already
 * shown.
 */
interface BottomNavigationEventsListener {
    fun onTabChange(currentTab: GivvyBottomNavigationView.Tab)

    fun onSameTabPress(currentTab: GivvyBottomNavigationView.Tab)
}

interface ToolbarEventsListener {
    fun onNotificationsClick()

    fun onProfileClick()

    fun onBackClick()

    fun onGiftClick()
}

/**
 * Receives the LoginResult once a sign-in completes.
 */
interface LoginFinalizeListener {
    fun onFinalize(login: LoginResult)
}

interface AwardListener {
    fun onAwardClick()
}

/**
 * The tapped cell is passed along with the number, so the receiver can restyle it through
 * ViewStyles.
 */
interface NumberClickListener {
    /** [number] is the number itself, 1 for the first position. */
    fun onNumberClick(number: Int, view: ConstraintLayout)
}

interface BiggestWinnerClickListener {
    fun onBiggestWinnerClick(biggestWinner: BiggestWinner)
}

interface GameHistoryClickListener {
    fun onGameHistoryClick(game: GameHistoryResponse)
}

interface OfferClickListener {
    fun onOfferClick(type: OfferType)
}

/**
 * title is a string resource id and needs a Context to become text.
 */
enum class OfferType(val title: Int) {
    SURVEY(R.string.surveys),
    OFFERWALL(R.string.offerwall),
    SESSION(R.string.offers_session)
}

/**
 * number is kept as text, while amount stays a Long.
 */
data class AwardItem(val number: String, val amount: Long)
