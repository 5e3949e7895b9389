package unnamed

import android.content.Context
import android.provider.Settings
import java.util.UUID

object DeviceIdProvider {
    /** The device's Android id, or else an id made once for this install. */
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: context.getSharedPreferences("device", Context.MODE_PRIVATE).run {
                getString("id", null) ?: UUID.randomUUID().toString().also { edit().putString("id", it).apply() }
            }
}
