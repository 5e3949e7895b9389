package unnamed

import java.io.Serializable

/**
 * One past draw, and how the user did in it when they played.
 */
data class GameHistoryResponse(
    val gameId: Long = 0,
    val drawNumber: Int = 0,
    val drawDate: Long = 0,
    val winningNumbers: List<Int>? = null,
    val numbersCount: Int = 0,
    val rewards: Map<String, Long> = emptyMap(),
    val playerResult: PlayerResult? = null
) : Serializable

/**
 * The user's part in a draw: the numbers they matched, how many people matched as many, and what
 * it paid.
 */
data class PlayerResult(
    val numbers: List<Int>? = null,
    val winnersCount: Int = 0,
    val coinsWon: Long? = null,
    val award: Long? = null,
    val yourNumbers: List<Int>? = null
) : Serializable

typealias GameHistory = GameHistoryResponse
