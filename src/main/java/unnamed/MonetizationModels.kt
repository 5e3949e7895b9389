/*
 * Holds the data classes of the monetization server's answers: AppConfig with its ad units,
 * tracker and survey settings, plus the offerwall offer and the result of starting an offer. Every
 * field is nullable or has a default, so each class can be built with no arguments.
 */
package unnamed

/**
 * The monetization server's configuration for the app: ad units, tracker and survey settings.
 */
data class AppConfig(
    val trackerAppId: String? = null,
    val trackerAppKey: String? = null,
    val surveyOptions: Map<String, SurveyOption>? = null,
    val locale: String? = null,
    val surveysEnabled: Boolean = false,
    val disableAds: Boolean? = null,
    val adConfig: AdConfig = AdConfig(),
    val surveyAppId: String? = null,
    val surveyApiKey: String? = null,
    val surveySecretKey: String? = null,
    val surveyUserGroup: String? = null,
    val surveyRewardRate: Double? = null,
    val surveyRewardName: String? = null,
    val surveyMinReward: Int? = null,
    val surveyMaxReward: Int? = null,
    val surveyPlacementId: String? = null,
    val surveyTheme: String? = null,
    val surveyLanguage: String? = null,
    val surveyCountry: String? = null,
    val surveyTimeout: Long? = null,
    val surveyPrimaryColor: String? = null,
    val surveySecondaryColor: String? = null,
    val surveyTextColor: String? = null,
    val surveyBackgroundColor: String? = null,
    val surveyTestMode: Boolean? = null,
    val surveyDebugMode: Boolean? = null,
    val surveyOfferMode: Boolean? = null,
    val surveyRefreshInterval: Long? = null
)

/**
 * Unlike the classes around it, AdConfig is a plain class, so two instances compare by identity.
 * Its four tier ids are var and can be changed after it is built, while defaultAdUnitId stays
 * fixed.
 */
class AdConfig(
    var tierOneAdUnitId: String? = null,
    var tierTwoAdUnitId: String? = null,
    var tierThreeAdUnitId: String? = null,
    var tierFourAdUnitId: String? = null,
    val defaultAdUnitId: String? = null
)

/**
 * A survey choice's name and its reward, empty and zero by default.
 */
data class SurveyOption(val name: String = "", val reward: Long = 0)

/**
 * OfferwallState.isOfferwallAvailable treats an offer as present only when id is neither null nor
 * empty.
 */
data class OfferwallOffer(val id: String? = null)

/**
 * The url that starting an offer returns, null when none came back.
 */
data class OfferStartResult(val url: String? = null)
