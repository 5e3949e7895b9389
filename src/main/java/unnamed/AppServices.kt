package unnamed

/**
 * The app's shared services: the data kept on the device, the server's configuration and the last
 * win, kept for later.
 */
object AppServices {
    private var winDialogArgs: WinDialogArgs? = null

    var lastWin: WinDialogArgs? = null
        private set

    fun prefs(): LocalDataSource? = Repositories.localDataSource()

    fun config(): AppConfiguration? = UserManager.configuration

    fun setWinDialogArgs(args: WinDialogArgs) {
        winDialogArgs = args
    }

    fun commitWinDialog() {
        lastWin = winDialogArgs
        winDialogArgs = null
    }
}

data class WinDialogArgs(val gameId: Long, val prizeAmount: Long)
