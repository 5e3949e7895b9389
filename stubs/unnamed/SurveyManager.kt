// Stand-in for the survey SDK (its manager and defaults), which needs the survey service: it takes
// the settings the app starts it with and starts nothing; the surveys screen shows the server's
// survey options.
package unnamed

import androidx.fragment.app.FragmentActivity

object SurveyDefaults

object SurveyManager {
    fun initialize(
        appId: String?, apiKey: String?, secretKey: String, userGroup: String?, rewardRate: Double?, rewardName: String?,
        minReward: Int?, maxReward: Int?, placementId: String?, theme: String?, language: String?, country: String?,
        timeout: Long?, defaults: SurveyDefaults, primaryColor: String?, secondaryColor: String?, textColor: String?,
        backgroundColor: String?, testMode: Boolean?, debugMode: Boolean?, offerMode: Boolean?, refreshInterval: Long?,
        userId: String, activity: FragmentActivity
    ) {
    }
}
