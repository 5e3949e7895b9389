/*
 * Keeps per-device values in one private SharedPreferences file: the signed-in and referring user
 * ids, the terms and referral flags, which info pop-ups were shown, whether last numbers are
 * available, and the last win's game id, prize id and title. Each getter reads straight from the
 * file with a default of null or false. Each setter writes through apply(), so the new value reads
 * back at once while the disk write finishes later.
 */
package unnamed

import android.content.Context

/**
 * What the app keeps on the device: the user id and its flags.
 */
class LocalDataSource(context: Context) {
    private val prefs = context.getSharedPreferences("dalrorix", Context.MODE_PRIVATE)

    /**
     * Setting null removes the key, which makes isFirstSession true again.
     */
    var userId: String?
        get() = prefs.getString("userId", null)
        set(value) = prefs.edit().putString("userId", value).apply()

    var referrerId: String?
        get() = prefs.getString("referrerId", null)
        set(value) = prefs.edit().putString("referrerId", value).apply()

    var acceptedTerms: Boolean
        get() = prefs.getBoolean("acceptedTerms", false)
        set(value) = prefs.edit().putBoolean("acceptedTerms", value).apply()

    var shouldShowReferralVerifyNumber: Boolean
        get() = prefs.getBoolean("shouldShowReferralVerifyNumber", false)
        set(value) = prefs.edit().putBoolean("shouldShowReferralVerifyNumber", value).apply()

    /** The first session is the one before any user has signed in on this device. */
    fun isFirstSession() = userId == null

    /**
     * Each pop-up has its own key, so id "rules" is stored under "infoPopUp.rules"; an id that was
     * never marked reads false.
     */
    fun isInfoPopUpShown(id: String) = prefs.getBoolean("infoPopUp.$id", false)

    fun setInfoPopUpShown(id: String) = prefs.edit().putBoolean("infoPopUp.$id", true).apply()

    fun lastNumbersAvailable() = prefs.getBoolean("lastNumbersAvailable", false)

    fun setLastNumbersAvailable(available: Boolean) = prefs.edit().putBoolean("lastNumbersAvailable", available).apply()

    /**
     * The last win's three values share the "lastWin." prefix and are written separately, so each
     * apply() is a separate write.
     */
    fun setGameId(gameId: Long) = prefs.edit().putLong("lastWin.gameId", gameId).apply()

    fun setPrizeId(prizeId: String) = prefs.edit().putString("lastWin.prizeId", prizeId).apply()

    fun setPrizeTitle(prizeTitle: String) = prefs.edit().putString("lastWin.prizeTitle", prizeTitle).apply()
}
