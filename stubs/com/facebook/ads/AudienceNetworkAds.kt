// Stand-in for Meta's Audience Network SDK (not on Maven Central): remembers that it was initialized.
package com.facebook.ads

import android.content.Context

object AudienceNetworkAds {
    var initialized = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        initialized = true
    }
}
