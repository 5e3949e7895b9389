package unnamed

/**
 * The app's shared services: the data kept on the device, the server's configuration and the win
 * whose dialog is about to show.
 */
object AppServices {
    private var winDialogArgs: WinDialogArgs? = null

    fun prefs(): LocalDataSource? = Repositories.localDataSource()

    fun config(): AppConfiguration? = UserManager.configuration

    fun setWinDialogArgs(args: WinDialogArgs) {
        winDialogArgs = args
    }

    /** The win's dialog shows: the user's credits are brought up to the server's, prize included. */
    fun commitWinDialog() {
        winDialogArgs?.let { UserManager.refreshCredits() }
        winDialogArgs = null
    }
}

data class WinDialogArgs(val gameId: Long, val prizeAmount: Long)
