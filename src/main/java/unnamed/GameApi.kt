/*
 * Describes the game server's HTTP calls for Retrofit. Each method returns a Call, which callers
 * send with asLiveData, or with ApiCallback for the history lists. The user id travels as a query
 * parameter or inside a JSON body.
 */
package unnamed

import com.dalrorix.game.model.entities.BiggestWinner
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The game server's calls.
 */
interface GameApi {
    /**
     * Sends the device id, an optional referrer id and whether terms were accepted.
     */
    @POST("users/login")
    fun login(@Body request: LoginRequest): Call<LoginResult>

    @GET("users/credits")
    fun userCredits(@Query("userId") userId: String?): Call<ApiResponse>

    /**
     * This and the next three posts take a free-form string map as a JSON body, with keys chosen
     * by the caller.
     */
    @POST("users/referrer")
    fun setReferrer(@Body request: Map<String, String?>): Call<ApiResponse>

    @POST("users/pair")
    fun setPair(@Body request: Map<String, String?>): Call<ApiResponse>

    @POST("users/aaid")
    fun sendAAID(@Body request: Map<String, String?>): Call<ApiResponse>

    @POST("users/photo")
    fun updatePhoto(@Body request: Map<String, String?>): Call<ApiResponse>

    @POST("users/present-reward")
    fun claimPresentReward(@Body request: Map<String, String?>): Call<PresentReward>

    /**
     * GameManager also refetches this once the Drawing phase starts and the stored game has no
     * winning numbers.
     */
    @GET("games/current")
    fun currentGame(@Query("userId") userId: String?): Call<Game>

    @POST("games/register")
    fun registerPlayer(@Body request: RegisterRequest): Call<Game>

    /**
     * Counts players by game id alone, without a user id.
     */
    @GET("games/players")
    fun playersForGame(@Query("gameId") gameId: Long): Call<PlayersCount>

    @GET("games/check-win")
    fun checkIfUserWon(@Query("userId") userId: String?, @Query("gameId") gameId: Long): Call<WinGameDialogData>

    @GET("games/latest-selection")
    fun latestSelection(@Query("userId") userId: String?): Call<LatestSelections>

    @GET("games/biggest-winners")
    fun biggestWinners(): Call<List<BiggestWinner>>

    /**
     * Both history calls are paged by the startPosition in GameHistoryRequest and return lists of
     * the same type.
     */
    @POST("games/history")
    fun fetchGameHistory(@Body request: GameHistoryRequest): Call<List<GameHistory>>

    @POST("games/user-history")
    fun fetchGameUserHistory(@Body request: GameHistoryRequest): Call<List<GameHistory>>
}

data class LoginRequest(val deviceId: String, val referrerId: String?, val acceptedTerms: Boolean)

/**
 * Carries the chosen numbers for a game together with the afterVideo flag.
 */
data class RegisterRequest(val userId: String?, val gameId: Long, val numbers: List<Int>, val afterVideo: Boolean)
