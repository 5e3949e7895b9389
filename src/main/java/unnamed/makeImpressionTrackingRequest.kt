package unnamed

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import kotlinx.coroutines.CoroutineScope

// Coroutine body that sends the impression tracking request for the given url.
fun makeImpressionTrackingRequest(
    controller: HyprMXWebTrafficViewController,
    url: String
): suspend CoroutineScope.() -> Unit = {
    controller.R_2.trackImpression(url)
}
