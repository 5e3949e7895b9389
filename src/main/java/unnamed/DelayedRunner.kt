package unnamed

import android.os.Handler
import android.os.Looper

object DelayedRunner {
    /** Runs [task] on the main thread after [delayMs]. */
    fun schedule(task: Runnable, delayMs: Long) {
        Handler(Looper.getMainLooper()).postDelayed(task, delayMs)
    }
}
