package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The signed-in user and the server's configuration, with the listeners told of their changes and
 * the credits the toolbar shows.
 */
object UserManager {
    interface Listener {
        fun onUserHeartsUpdated() {}

        fun onEarnedCoins(coins: Long) {}

        fun onChange(user: User?) {}

        fun onConfigChanged(configuration: AppConfiguration) {}
    }

    private var user: User? = null
    private val listeners = mutableListOf<Listener>()
    private val credits = MutableLiveData<ApiResult<Long>>()
    private val creditsIncrease = MutableLiveData<ApiResult<Long>>()

    var configuration: AppConfiguration? = null
        private set

    fun getCurrentUser() = user

    fun isLoggedIn() = user != null

    fun addListener(listener: Listener) {
        listeners += listener
    }

    fun credits(): LiveData<ApiResult<Long>> = credits

    fun creditsIncrease(): LiveData<ApiResult<Long>> = creditsIncrease

    fun signIn(login: LoginResult) {
        user = login.user
        configuration = login.configuration
        credits.value = ApiResult.Success(login.user.credits)
        listeners.toList().forEach {
            it.onChange(login.user)
            it.onConfigChanged(login.configuration)
        }
        GameListeners.configChanged()
    }

    /** The user's credits become [update]'s: the credits and the increase by its reward are told. */
    fun updateCredits(update: CreditsUpdate) {
        user?.credits = update.credits
        credits.value = ApiResult.Success(update.credits)
        creditsIncrease.value = ApiResult.Success(update.reward)
        // An increase is shown once, when it happens: an observer that comes later sees none.
        creditsIncrease.value = ApiResult.Success(0L)
        listeners.toList().forEach { it.onEarnedCoins(update.reward) }
    }

    /** Brings the user's credits up to the server's; what they rose by is the increase. */
    fun refreshCredits() = Repositories.gameRepository().run { api.userCredits(localDataSource.userId) }.asLiveData { response ->
        val credits = response.credits ?: return@asLiveData
        updateCredits(CreditsUpdate(credits, credits - (user?.credits ?: credits)))
    }
}
