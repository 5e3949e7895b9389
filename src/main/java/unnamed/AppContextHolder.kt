package unnamed

import android.content.Context

/**
 * The application context, for the parts that have no screen of their own.
 */
object AppContextHolder {
    lateinit var context: Context
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
