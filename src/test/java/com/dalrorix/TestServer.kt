package com.dalrorix

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ServerStandIn
import unnamed.ApiResult
import unnamed.AppContextHolder

/** Starts the server stand-in on 127.0.0.1 and points the app's server setting at it. */
fun startServer(clock: () -> Long = System::currentTimeMillis): ServerStandIn {
    val server = ServerStandIn(clock).start()
    System.setProperty("dalrorix.serverUrl", server.url)
    AppContextHolder.init(RuntimeEnvironment.getApplication())
    return server
}

/** Runs the main looper until [done] holds (the network answers on other threads). */
fun idleUntil(done: () -> Boolean) {
    repeat(1500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** The call's result, once it is no longer loading. */
fun <T> LiveData<ApiResult<T>>.await(): ApiResult<T> {
    observeForever {}
    idleUntil { value !is ApiResult.Loading }
    return value!!
}

fun <T> LiveData<ApiResult<T>>.data(): T = (await() as ApiResult.Success).data
