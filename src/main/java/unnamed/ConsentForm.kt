package unnamed

/**
 * A privacy consent form: once loaded it can be shown, and showing it grants the consent.
 */
open class ConsentForm {
    private var loaded = false

    var shown = false
        private set

    fun isLoaded() = loaded

    fun show() {
        shown = true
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
