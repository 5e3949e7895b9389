// Stand-in for Google Play services' advertising id client: the served client reads the id from the
// Play services app, which these machines lack. This one gives the device an id of its own, made
// once and kept on the device, as Play services does.
package com.google.android.gms.ads.identifier

import android.content.Context
import java.util.UUID

object AdvertisingIdClient {
    class Info(val id: String?)

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info = context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE).run {
        Info(getString("id", null) ?: UUID.randomUUID().toString().also { edit().putString("id", it).apply() })
    }
}
