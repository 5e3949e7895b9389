package unnamed

/**
 * The answer of a sign-in: the user, what the app still has to show them, and the configuration.
 */
data class LoginResult(
    val user: User = User(),
    val settings: LoginSettings = LoginSettings(),
    val configuration: AppConfiguration = AppConfiguration()
)

data class LoginSettings(
    val acceptedTerms: Boolean? = null,
    val hasPendingScreen: Boolean = false,
    val pendingScreen: String? = null
)
