package unnamed

/**
 * The answer of the check-if-user-won call: the matched numbers, how many people matched as many,
 * the coins won and the award table's amount, and the prize.
 */
class WinGameDialogData(
    val winningNumbers: List<Int> = emptyList(),
    val totalCount: Int = 0,
    val reward: Long = 0,
    val award: Long = 0,
    private val gameId: Long = 0,
    private val prizeId: String = "",
    private val prizeTitle: String = "",
    private val showAd: Boolean = false
) {
    fun gameId() = gameId

    fun prizeId() = prizeId

    fun prizeTitle() = prizeTitle

    fun prizeAmount() = reward

    fun isShowAd() = showAd
}

typealias CheckIfUserWonResponse = WinGameDialogData
