package unnamed

import androidx.fragment.app.FragmentActivity

/** The survey SDK's defaults. */
object SurveyDefaults

/**
 * Keeps the survey settings it is given, for the surveys screen.
 */
object SurveyManager {
    var settings: Map<String, Any?> = emptyMap()
        private set

    fun initialize(
        appId: String?, apiKey: String?, secretKey: String, userGroup: String?, rewardRate: Double?, rewardName: String?,
        minReward: Int?, maxReward: Int?, placementId: String?, theme: String?, language: String?, country: String?,
        timeout: Long?, defaults: SurveyDefaults, primaryColor: String?, secondaryColor: String?, textColor: String?,
        backgroundColor: String?, testMode: Boolean?, debugMode: Boolean?, offerMode: Boolean?, refreshInterval: Long?,
        userId: String, activity: FragmentActivity
    ) {
        settings = mapOf(
            "appId" to appId, "apiKey" to apiKey, "secretKey" to secretKey, "userGroup" to userGroup, "rewardRate" to rewardRate,
            "rewardName" to rewardName, "minReward" to minReward, "maxReward" to maxReward, "placementId" to placementId,
            "theme" to theme, "language" to language, "country" to country, "timeout" to timeout, "defaults" to defaults,
            "primaryColor" to primaryColor, "secondaryColor" to secondaryColor, "textColor" to textColor,
            "backgroundColor" to backgroundColor, "testMode" to testMode, "debugMode" to debugMode, "offerMode" to offerMode,
            "refreshInterval" to refreshInterval, "userId" to userId, "packageName" to activity.packageName
        )
    }
}
