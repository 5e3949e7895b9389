package unnamed

/**
 * The offerwall's state: whether an offer is there, the observers of the rewarded ad, and the
 * user's privacy consent.
 */
object OfferwallState {
    private val observers = mutableListOf<OfferwallObserver>()

    var privacyConsentGranted = false

    fun isOfferwallAvailable() = !AdsManager.offer?.id.isNullOrEmpty()

    fun addObserver(observer: OfferwallObserver) {
        observers += observer
    }

    fun removeObserver(observer: OfferwallObserver) {
        observers -= observer
    }

    fun observers() = observers.toList()

    fun isPrivacyConsentGranted() = privacyConsentGranted
}
