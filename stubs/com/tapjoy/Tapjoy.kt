// Stand-in for the Tapjoy SDK (not served): takes the app's calls and connects to nothing.
package com.tapjoy

import android.app.Activity
import android.content.Context

object Tapjoy {
    @JvmStatic
    fun connect(context: Context, sdkKey: String) {
    }

    @JvmStatic
    fun onActivityStart(activity: Activity) {
    }

    @JvmStatic
    fun onActivityStop(activity: Activity) {
    }
}
