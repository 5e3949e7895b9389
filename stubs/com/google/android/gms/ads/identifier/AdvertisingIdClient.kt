// Stand-in for Google Play services' advertising id client: the package is served, but it reads
// the id from the Play services app, which these machines lack, so it reports them unavailable.
package com.google.android.gms.ads.identifier

import android.content.Context
import com.google.android.gms.common.GooglePlayServicesNotAvailableException

object AdvertisingIdClient {
    class Info(val id: String?)

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info = throw GooglePlayServicesNotAvailableException(1)
}
