/*
 * Supplies in-memory implementations of the presenter's event publisher, URL filter, event
 * collector and listener, plus a factory that wires them into a HyprMXWebViewPresenter. The
 * publisher logs each outgoing event and answers from a map keyed by event name. The collector
 * keeps the presenter's listener so events can be pushed back in, and the listener proxy logs
 * every call as a string. The example sets Main to an unconfined dispatcher first, drives a few
 * web view callbacks and one event of each kind, prints both logs and resets Main.
 */
package unnamed

import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host's event bus: records what is published and answers from [answers]. */
class HostPublisher(override val identifier: String = "webview-1") : EventPublisher {
    val published = mutableListOf<String>()
    val answers = mutableMapOf<String, Any?>()

    /**
     * Logs the name followed by the params map's string form, e.g.
     * "getWebViewConfigurationString{}". Names with no answer get null.
     */
    override fun publishEvent(name: String, params: Map<String, Any?>): Any? {
        published += "$name$params"
        return answers[name]
    }

    /**
     * The suspending path goes through publishEvent, so both paths are logged and answered the
     * same way.
     */
    override suspend fun publishEventSuspend(name: String, params: Map<String, Any?>) = publishEvent(name, params)

    override suspend fun awaitReady() {}
}

class HostUrlFilter : UrlFilter {
    /**
     * Both URL checks return this one decision, whatever the URL or MIME type.
     */
    var decision: UrlDecision = UrlDecision.Allow
    val loaded = mutableListOf<String>()

    override fun checkUrlForMainFrame(url: String, useDefaultBehaviour: Boolean) = decision
    override fun checkUrl(url: String, mimeType: String) = decision
    override fun onLoadUrl(url: String) {
        loaded += url
    }
}

class HostCollector : EventCollector<WebViewEvent> {
    /**
     * Keyed by identifier, so a second registration under the same identifier replaces the first.
     */
    val listeners = mutableMapOf<String, EventListener<WebViewEvent>>()

    override fun addListener(listener: EventListener<WebViewEvent>, identifier: String) {
        listeners[identifier] = listener
    }

    /**
     * Clears every listener; the destroy test checks the map is empty afterwards.
     */
    override fun cleanup() = listeners.clear()
}

/** A listener that writes each call it gets into [calls]. */
fun recordingListener(calls: MutableList<String>): WebViewListener =
    Proxy.newProxyInstance(WebViewListener::class.java.classLoader, arrayOf(WebViewListener::class.java)) { _, method, args ->
        calls += "${method.name}(${args.orEmpty().joinToString()})"
        null
    } as WebViewListener

/**
 * Passes "placement" and "ad-1" as the presenter's names along with an empty flow. The JsEngine
 * appends each evaluated script to scripts, and the lifecycle handler ignores every event.
 */
internal fun hostPresenter(
    listener: WebViewListener,
    publisher: EventPublisher,
    filter: UrlFilter,
    collector: EventCollector<WebViewEvent>,
    scripts: MutableList<String>,
    scope: CoroutineScope
) = HyprMXWebViewPresenter(
    listener, "placement", "ad-1", emptyFlow(),
    object : JsEngine {
        override fun evaluate(script: String) {
            scripts += script
        }
    },
    scope, publisher, filter,
    object : LifecycleHandler {
        override fun onLifecycleEvent(event: String) {}
    },
    collector
)

/** Example: the host creates a presenter, drives some web view callbacks and one event of each kind. */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class WebViewPresenterExample {
    @Test
    fun run() {
        val dispatcher = UnconfinedTestDispatcher()
        Dispatchers.setMain(dispatcher)
        val calls = mutableListOf<String>()
        val publisher = HostPublisher()
        // A configuration whose event is Show, so the listener hears it during construction.
        publisher.answers["getWebViewConfigurationString"] = """{"event":"Show"}"""
        publisher.answers["javaScriptAlertAttempt"] = true
        val collector = HostCollector()
        val presenter = hostPresenter(recordingListener(calls), publisher, HostUrlFilter(), collector, mutableListOf(), CoroutineScope(dispatcher))
        presenter.onPageStarted("https://ad.example/page")
        presenter.onJSMessage("pageReady", null)
        presenter.onSizeChanged(320f, 480f)
        // Registered by the presenter at construction under the publisher's identifier.
        val bus = collector.listeners.getValue(publisher.identifier)
        listOf(
            WebViewEvent.LoadUrls(listOf("https://ad.example/next")), WebViewEvent.JsCallback("cb", "1", null, null),
            WebViewEvent.JsMessage("https://ad.example/store", "{}"), WebViewEvent.Refresh, WebViewEvent.Reset,
            WebViewEvent.PermissionResult(0, true), WebViewEvent.Back, WebViewEvent.Show, WebViewEvent.Hide, WebViewEvent.Close,
            WebViewEvent.FileChooserResult(""), WebViewEvent.PageState(true, false, 1, "u", null, null, null, null, null, null, null, null, null, null),
            WebViewEvent.EmptyEvent
        ).forEach(bus::onEvent)
        // The run prints both logs for inspection and asserts nothing.
        println("listener saw:\n  " + calls.joinToString("\n  "))
        println("publisher saw:\n  " + publisher.published.joinToString("\n  "))
        Dispatchers.resetMain()
    }
}
