package unnamed

import androidx.fragment.app.FragmentActivity

/** Where the monetization SDK's app events are listened to. */
object AppEventDispatcher {
    fun addListener(listener: AppEventListener) {
    }
}

/** What the monetization SDK is told of the app. */
object AppInfoProvider {
    fun initialize(activity: FragmentActivity, lang: String, versionName: String, packageName: String) {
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
