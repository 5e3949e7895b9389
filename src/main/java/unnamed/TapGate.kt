package unnamed

import android.os.SystemClock

/**
 * Lets one action through and drops the ones that follow within [windowMs], such as a double tap.
 */
open class TapGate(private val windowMs: Long = 1000L) {
    private var last = -windowMs

    fun run(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= windowMs) {
            last = now
            action()
        }
    }
}

object ActionGate : TapGate()
