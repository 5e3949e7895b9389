package unnamed

import androidx.fragment.app.FragmentActivity

/** Keeps the listeners of the monetization SDK's app events. */
object AppEventDispatcher {
    val listeners = mutableListOf<AppEventListener>()

    fun addListener(listener: AppEventListener) {
        listeners += listener
    }
}

/** What the monetization SDK is told of the app. */
object AppInfoProvider {
    var info: Map<String, String> = emptyMap()
        private set

    fun initialize(activity: FragmentActivity, lang: String, versionName: String, packageName: String) {
        info = mapOf("lang" to lang, "versionName" to versionName, "packageName" to packageName)
    }
}

interface AdSlot {
    fun onDestroy()
}

/** The ad slots, A to D; none is filled until an ad is placed in it. */
object AdSlots {
    val slots = arrayOfNulls<AdSlot>(4)

    fun slotA() = slots[0]

    fun slotB() = slots[1]

    fun slotC() = slots[2]

    fun slotD() = slots[3]
}
