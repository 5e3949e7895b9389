// Stand-in for the consent SDK's privacy forms (primary and secondary), which need that SDK's
// service: a form loads at once, and showing one grants the privacy consent, as a user's yes would.
package unnamed

open class ConsentForm {
    private var loaded = false

    fun isLoaded() = loaded

    fun show() {
        OfferwallState.privacyConsentGranted = true
    }

    internal fun markLoaded(success: () -> Unit) {
        loaded = true
        success()
    }
}

class PrimaryConsentForm : ConsentForm() {
    companion object {
        private var instance: PrimaryConsentForm? = null

        fun getInstance() = instance

        fun load(success: () -> Unit) = (instance ?: PrimaryConsentForm().also { instance = it }).markLoaded(success)
    }
}

class SecondaryConsentForm : ConsentForm() {
    companion object {
        private var instance: SecondaryConsentForm? = null

        fun getInstance() = instance

        fun load(success: () -> Unit) = (instance ?: SecondaryConsentForm().also { instance = it }).markLoaded(success)
    }
}
