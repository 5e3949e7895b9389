package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    fun getMainDispatcher(): CoroutineContext = Dispatchers.Main
}
