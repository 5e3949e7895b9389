// Stand-in for the HyprMX SDK's logger (the SDK is not served): logs through android.util.Log.
package com.hyprmx.android.sdk.utility

import android.util.Log

object HyprMXLog {
    private const val TAG = "HyprMX"

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }
}
