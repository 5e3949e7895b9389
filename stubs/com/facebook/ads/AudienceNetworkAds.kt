// Stand-in for Meta's Audience Network SDK. The served one (com.facebook.android:audience-network-sdk
// 5.8.0) builds here, but cannot initialize under Robolectric: it loads its implementation from
// assets/audience_network.dex into an in-memory dex class loader, which the JVM cannot run. The app
// only starts it; this one takes the call and starts nothing.
package com.facebook.ads

import android.content.Context

object AudienceNetworkAds {
    @JvmStatic
    fun initialize(context: Context) {
    }
}
