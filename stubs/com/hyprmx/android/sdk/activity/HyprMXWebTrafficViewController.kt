// Stand-in for the HyprMX SDK's web traffic controller (the SDK is not served): only its
// impression tracker, which sends a GET to the tracking URL.
package com.hyprmx.android.sdk.activity

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HyprMXWebTrafficViewController {
    @JvmField
    val R_2 = ImpressionTracker()

    class ImpressionTracker {
        /** Sends a GET to [url] and gives the HTTP status. */
        suspend fun trackImpression(url: String): Int = withContext(Dispatchers.IO) {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.responseCode
            } finally {
                connection.disconnect()
            }
        }
    }
}
