// Stand-in for the Tapjoy SDK (not served): keeps the connection key and the started activity.
package com.tapjoy

import android.app.Activity
import android.content.Context

object Tapjoy {
    var sdkKey: String? = null
        private set
    var startedActivity: Activity? = null
        private set

    @JvmStatic
    fun connect(context: Context, sdkKey: String) {
        this.sdkKey = sdkKey
    }

    @JvmStatic
    fun onActivityStart(activity: Activity) {
        startedActivity = activity
    }

    @JvmStatic
    fun onActivityStop(activity: Activity) {
        if (startedActivity == activity) startedActivity = null
    }
}
