// Stand-in for the Branch deep-link SDK (served, but it needs Branch's link service, which these
// machines cannot reach): the parameters of the link the app was opened with, which a test or the
// start sets as an opened link would, handed to the session's listener on the main thread.
package io.branch.referral

import android.os.Handler
import android.os.Looper
import org.json.JSONObject

fun interface BranchUniversalReferralInitListener {
    fun onInitFinished(branchUniversalObject: Any?, linkProperties: Any?, error: Any?)
}

class Branch private constructor() {
    var latestReferringParams = JSONObject()

    fun initSession(listener: BranchUniversalReferralInitListener): Boolean {
        Handler(Looper.getMainLooper()).post { listener.onInitFinished(null, null, null) }
        return true
    }

    companion object {
        private val instance = Branch()

        @JvmStatic
        fun getInstance() = instance
    }
}
