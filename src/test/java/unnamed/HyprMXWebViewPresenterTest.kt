/*
 * Tests HyprMXWebViewPresenter through the host classes in WebViewPresenterExample. The publisher
 * answers the presenter's outgoing events from a map, and the filter returns a chosen URL
 * decision. Replies come back by pushing WebViewEvents into the listener the presenter registered
 * on the collector under the publisher's identifier. Main is set to an unconfined test dispatcher
 * before each test so coroutine work runs at once, and it is reset afterwards.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class HyprMXWebViewPresenterTest {
    private val dispatcher = UnconfinedTestDispatcher()
    private val calls = mutableListOf<String>()
    private val publisher = HostPublisher()
    private val filter = HostUrlFilter()
    private val collector = HostCollector()
    private val scripts = mutableListOf<String>()
    private lateinit var presenter: HyprMXWebViewPresenter

    @Before
    fun setUp() {
        Dispatchers.setMain(dispatcher)
        // At construction the presenter asks the publisher for this configuration and hands its
        // LoadUrls event to the listener.
        publisher.answers["getWebViewConfigurationString"] = """{"event":"LoadUrls","urls":["https://a"]}"""
        presenter = hostPresenter(recordingListener(calls), publisher, filter, collector, scripts, CoroutineScope(dispatcher))
        // Drops the calls made during construction, so each test starts with an empty log.
        calls.clear()
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Sends an event back to the presenter through the listener it registered at construction.
     */
    private fun event(event: WebViewEvent) = collector.listeners.getValue(publisher.identifier).onEvent(event)

    @Test
    fun initParsesTheConfigurationAndHandsItsEventToTheListener() {
        val fresh = mutableListOf<String>()
        hostPresenter(recordingListener(fresh), publisher, filter, HostCollector(), scripts, CoroutineScope(dispatcher))
        assertEquals(listOf("onLoadUrl(https://a)"), fresh)
        assertTrue(publisher.published.contains("getWebViewConfigurationString{}"))
    }

    @Test
    fun urlDecisions() {
        // Allow, Block and Open consume the URL; Ignore does not.
        val expected = mapOf(UrlDecision.Allow to true, UrlDecision.Block to true, UrlDecision.Ignore to false, UrlDecision.Open("https://ext") to true)
        expected.forEach { (decision, consumed) ->
            filter.decision = decision
            assertEquals(consumed, presenter.shouldOverrideUrlLoading("https://page", true))
            presenter.onDownloadStart("https://file", "agent", "inline", "video/mp4", 10)
        }
        // Only the Open decision reaches the listener: once from the URL check and once from the
        // download, hence two identical calls.
        assertEquals(listOf("onOpenExternalUrl(https://ext, null)", "onOpenExternalUrl(https://ext, null)"), calls)
    }

    @Test
    fun jsAlertIsShownOrAnswered() {
        val results = mutableListOf<Boolean>()
        // onJsAlert must report the alert as handled in every case; the JsResult receiver logs the
        // result whenever it is answered.
        fun alert(showCancel: Boolean) = JsResult { results += it.result }.also { assertTrue(presenter.onJsAlert(showCancel, "u", "hi", it)) }
        // When the publisher answers true, the listener is asked to show the alert and the
        // JsResult stays unanswered.
        publisher.answers["javaScriptAlertAttempt"] = true
        alert(true)
        assertEquals(1, calls.count { it.startsWith("onJsAlert(true, hi") })
        assertTrue(results.isEmpty())
        // When the publisher answers false, an alert with a cancel button is cancelled, and one
        // without is confirmed, which logs true.
        publisher.answers["javaScriptAlertAttempt"] = false
        assertTrue(shadowOf(alert(true)).wasCancelled())
        alert(false)
        assertEquals(listOf(true), results)
    }

    @Test
    fun permissionRoundTrip() {
        val answers = mutableListOf<String>()
        fun request(vararg resources: String) = object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse("https://page")
            override fun getResources() = arrayOf(*resources)
            override fun grant(granted: Array<String>) {
                answers += "grant ${granted.toList()}"
            }

            override fun deny() {
                answers += "deny"
            }
        }
        presenter.onPermissionRequest(request("camera", "mic"))
        presenter.onPermissionRequest(request("camera"))
        // Requests are numbered from 0, so the second one is published with permissionId=1.
        assertTrue(publisher.published.last().contains("permissionId=1"))
        event(WebViewEvent.PermissionResult(0, true))
        event(WebViewEvent.PermissionResult(0, false))
        // A repeated answer for id 0 and an answer for unknown id 7 are both ignored; only the
        // first answer for each known id reaches its request.
        event(WebViewEvent.PermissionResult(7, true))
        event(WebViewEvent.PermissionResult(1, false))
        assertEquals(listOf("grant [camera, mic]", "deny"), answers)
    }

    @Test
    fun fileChooserIsAnsweredOnce() {
        val answers = mutableListOf<String?>()
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        }
        val webView = WebView(RuntimeEnvironment.getApplication())
        publisher.answers["openFileChooser"] = true
        // The publisher's true answer makes the presenter take the chooser.
        assertTrue(presenter.onShowFileChooser(webView, { answers += "first ${it?.toList()}" }, params))
        // A new request while one is pending answers the pending callback with null first.
        presenter.onShowFileChooser(webView, { answers += "second ${it?.toList()}" }, params)
        // A blank result answers the pending request with null rather than a one-element array.
        event(WebViewEvent.FileChooserResult(" "))
        presenter.onShowFileChooser(webView, { answers += "third ${it?.toList()}" }, params)
        event(WebViewEvent.FileChooserResult("file:///photo.jpg"))
        // The third callback was already answered, so this second result is dropped.
        event(WebViewEvent.FileChooserResult("file:///again.jpg"))
        assertEquals(listOf("first null", "second null", "third [file:///photo.jpg]"), answers)
    }

    @Test
    fun reboundAndDestroy() {
        presenter.onRebound("ad-2")
        assertEquals("ad-2", presenter.baseViewModelIdentifier)
        // Rebinding evaluates exactly one script, built from the placement, the new id and the
        // publisher's identifier.
        assertEquals(listOf(JsMessageBuilder.build("placement", "ad-2", "webview-1")), scripts)
        presenter.destroy()
        assertNull(presenter.listener)
        assertTrue(collector.listeners.isEmpty())
        // After destroy, neither incoming events nor a lost render process reach any listener.
        presenter.onEvent(WebViewEvent.Show)
        presenter.onRenderProcessGone()
        assertTrue(calls.isEmpty())
    }

    @Test
    fun impressionTrackingRequestHitsTheUrlOnce() {
        var hits = 0
        // Port 0 lets the system pick a free port; the handler answers 204 with length −1, which
        // means no body.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/impression") { exchange ->
            hits++
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/impression"
            runBlocking { makeImpressionTrackingRequest(HyprMXWebTrafficViewController(), url).invoke(this) }
            assertEquals(1, hits)
        } finally {
            server.stop(0)
        }
        // Checked after the server has stopped, so a late second request would also be caught.
        assertFalse(hits > 1)
    }
}
