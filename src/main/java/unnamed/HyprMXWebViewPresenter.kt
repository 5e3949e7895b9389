/*
 * Bridges an Android WebView and a JavaScript-side event channel. WebView callbacks arrive as
 * WebViewClientListener methods, and most of them are published as named events with map payloads,
 * launched on the injected coroutine scope. Replies come back as WebViewEvent values into onEvent,
 * which passes them to the listener. The publisher, URL filter, lifecycle handler and collector
 * interfaces are met by class delegation, and a few overrides call the same delegates explicitly.
 * The request and reply paths share two stores: pending permission requests keyed by an increasing
 * id, and a single file chooser callback. At construction the presenter registers itself and
 * requests a configuration string, whose parsed event goes through onEvent on the main thread.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.RequiresApi
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Passes WebView callbacks on to the event publisher and hands events received from the
 * collector to the [listener].
 *
 * @param webviewFlow Not read by this class.
 */
@RequiresApi(21)
internal class HyprMXWebViewPresenter(
    var listener: WebViewListener?,
    val placementName: String,
    var baseViewModelIdentifier: String,
    webviewFlow: Flow<WebViewEvent>,
    private val jsEngine: JsEngine,
    private val scope: CoroutineScope,
    private val eventPublisher: EventPublisher,
    private val urlFilter: UrlFilter,
    private val lifecycleHandler: LifecycleHandler,
    private val filteredCollector: EventCollector<WebViewEvent>
) : WebViewClientListener,
    EventPublisher by eventPublisher,
    UrlFilter by urlFilter,
    LifecycleHandler by lifecycleHandler,
    EventCollector<WebViewEvent> by filteredCollector,
    EventListener<WebViewEvent>,
    CoroutineScope by scope {
    /**
     * Next id for a permission request. It starts at 0 and rises by one per request, so ids stay
     * distinct within one presenter.
     */
    private var permissionIdCounter = 0
    /**
     * Holds the WebView's chooser callback between onShowFileChooser and the FileChooserResult
     * event. At most one is kept, and it is cleared once it has received a value.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Maps the filter's main-frame decision to the WebView's override flag. Only Ignore yields
     * false, which lets the WebView load the URL itself; Allow, Block and Open all yield true. For
     * Open, the listener gets the decision's URL, which need not be the one passed in.
     */
    override fun shouldOverrideUrlLoading(url: String, useDefaultBehaviour: Boolean): Boolean {
        return when (val decision = (urlFilter.checkUrlForMainFrame(url, useDefaultBehaviour))) {
            UrlDecision.Allow -> true
            UrlDecision.Block -> true
            UrlDecision.Ignore -> false
            is UrlDecision.Open -> {
                listener?.onOpenExternalUrl(decision.url, null)
                true
            }
        }
    }

    override fun shouldInterceptRequest(
        url: String,
        scheme: String?,
        isMainFrame: Boolean
    ): WebResourceResponse? {
        // Publishing is launched so the WebView's request thread does not wait on it. The request
        // itself is never intercepted, because null is returned at once.
        launch {
            publishEvent(
                "shouldInterceptRequest", mapOf(
                    "url" to url, "isMainFrame" to isMainFrame, "scheme" to scheme
                )
            )
        }
        return null
    }

    override fun onRenderProcessGone() {
        HyprMXLog.e("onRenderProcessGone - The webview has reported a crash")
        // The crash event is sent asynchronously while the listener is told synchronously, so
        // onCrash can run before the event goes out.
        launch {
            publishEventSuspend("onWebViewCrash")
        }
        listener?.onCrash()
    }

    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        HyprMXLog.d("onDownloadStart $url with type $mimetype")
        // Only an Open decision acts on a download; every other decision ends the download here
        // without effect.
        when (val decision = urlFilter.checkUrl(url = url, mimeType = mimetype)) {
            is UrlDecision.Open -> listener?.onOpenExternalUrl(decision.url, null)
            else -> {}
        }
    }

    override fun onReceivedError(description: String, errorCode: String, url: String) {
        launch {
            publishEventSuspend(
                "onReceivedError",
                mapOf("errorMessage" to description, "errorCode" to errorCode, "url" to url)
            )
        }
    }

    override fun onSizeChanged(width: Float, height: Float) {
        launch {
            publishEventSuspend("webViewSizeChange", mapOf("height" to height, "width" to width))
        }
    }

    override fun onJSMessage(methodName: String, data: String?) {
        HyprMXLog.d("onJSMessage($methodName, $data")
        launch {
            val mapOfEvent = mapOf("name" to methodName, "body" to data)
            publishEventSuspend("onJSMessage", mapOfEvent)
        }
        // pageReady is acted on locally as well as published, so the listener is called in the
        // same callback.
        if (methodName == "pageReady") {
            listener?.onPageReady()
        }
    }

    override fun onCreateWindow(url: String) {
        HyprMXLog.d("onCreateWindow $url")
        // A new-window request opens no window. Its URL goes to the filter's onLoadUrl, the same
        // path the onLoadUrl override uses.
        urlFilter.onLoadUrl(url)
    }

    override fun onPageStarted(url: String) {
        launch {
            publishEventSuspend("onPageStarted", mapOf("url" to url))
        }
    }

    override fun onPageFinished(url: String) {
        launch {
            publishEventSuspend("onPageFinished", mapOf("url" to url))
        }
    }

    override fun onJsAlert(showCancel: Boolean, url: String, message: String, jsResult: JsResult): Boolean {
        // The blocking publishEvent is used because the WebView needs the answer before this
        // method returns. The reply must be a Boolean, or the cast throws ClassCastException.
        val shouldShowAlert = publishEvent(
            "javaScriptAlertAttempt", mapOf("url" to url, "message" to message, "showCancel" to showCancel)
        ) as Boolean

        if (shouldShowAlert) {
            listener?.onJsAlert(showCancel, message, jsResult)
        } else {
            // An alert that is not shown is still settled so the page's script is not left
            // waiting: a dialog with cancel is cancelled, a plain alert is confirmed. Returning
            // true tells the WebView the dialog was handled here.
            if (showCancel) {
                jsResult.cancel()
            } else {
                jsResult.confirm()
            }
        }
        return true
    }

    override fun onHistoryChanged(
        canNavigateBack: Boolean,
        canNavigateForward: Boolean,
        currentIndex: Int,
        currentUrl: String?,
        currentHost: String?,
        currentTitle: String?,
        history: List<String>
    ) {
        launch {
            publishEventSuspend(
                "onHistoryChanged",
                mapOf(
                    "canNavigateBack" to canNavigateBack,
                    "canNavigateForward" to canNavigateForward,
                    "currentIndex" to currentIndex,
                    "currentUrl" to currentUrl,
                    "currentHost" to currentHost,
                    "currentTitle" to currentTitle,
                    "history" to history.toTypedArray()
                )
            )
        }
    }

    init {
        // Registers this presenter under the publisher's identifier before the configuration
        // request is launched.
        addListener(this, identifier)

        launch {
            // The reply must be a String, or the cast throws. It is parsed with the current
            // baseViewModelIdentifier, and onEvent runs on Dispatchers.Main so listener calls
            // happen on the main thread, whatever dispatcher the scope uses.
            val json = publishEventSuspend("getWebViewConfigurationString") as String
            val event = EventParser.parse(this@HyprMXWebViewPresenter.baseViewModelIdentifier, json)
            withContext(Dispatchers.Main) {
                onEvent(event)
            }
        }
    }

    // Created after the configuration request has been launched
    private var pendingPermissionRequests = mutableMapOf<Int, PermissionRequest>()

    override suspend fun awaitReady() {
        // Forwards explicitly to the same publisher the class delegation uses.
        eventPublisher.awaitReady()
    }

    /**
     * Handles an event delivered to this listener.
     *
     *@param event The event that occurred.
     */
    override fun onEvent(event: WebViewEvent) {
        when (event) {
            is WebViewEvent.LoadUrls -> {
                // Each URL goes to the listener in list order; an empty list does nothing.
                event.urls.forEach { url -> listener?.onLoadUrl(url) }
            }
            is WebViewEvent.JsCallback -> {
                listener?.onJsCallback(event.name, event.arg1, event.arg2, event.arg3)
                // onLoadData is published only after the listener has run the callback, and it
                // does not block the event handling.
                launch {
                    publishEventSuspend("onLoadData")
                }
            }
            is WebViewEvent.JsMessage -> {
                // The event's name is passed as the URL and its body as the second argument.
                listener?.onOpenExternalUrl(event.name, event.body)
            }
            is WebViewEvent.Refresh -> {
                listener?.onRefresh()
            }
            is WebViewEvent.Reset -> {
                listener?.onReset()
            }
            is WebViewEvent.PermissionResult -> {
                // Removing before acting means a repeated result for the same id, or an unknown
                // id, finds null and the ?. calls skip it. Failures from grant or deny are caught
                // as both Exception and Error and only logged.
                val pendingRequest = pendingPermissionRequests.remove(event.permissionId)
                try {
                    if (event.granted) {
                        // Grants every resource the page asked for; partial grants are not made.
                        pendingRequest?.grant(pendingRequest.resources)
                    } else {
                        pendingRequest?.deny()
                    }
                } catch (e: Exception) {
                    HyprMXLog.e("Exception while adjusting permissions: ${e.localizedMessage}")
                } catch (e: Error) {
                    HyprMXLog.e("Error while adjusting permissions: ${e.localizedMessage}")
                }
            }
            is WebViewEvent.Back -> {
                listener?.onBack()
            }
            is WebViewEvent.Show -> {
                listener?.onShow()
            }
            is WebViewEvent.Hide -> {
                listener?.onHide()
            }
            is WebViewEvent.Close -> {
                listener?.onClose()
            }
            is WebViewEvent.FileChooserResult -> {
                // A blank path answers the WebView with null; otherwise the path is parsed into a
                // single Uri. Clearing the field afterwards makes a later result without a new
                // chooser do nothing.
                if (event.path.isBlank()) {
                    HyprMXLog.d("Image capture returned with empty path.")
                    fileChooserCallback?.onReceiveValue(null)
                } else {
                    fileChooserCallback?.onReceiveValue(arrayOf(Uri.parse(event.path)))
                }
                fileChooserCallback = null
            }
            is WebViewEvent.PageState -> {
                // The fourteen page-state values are passed through in the same positional order.
                listener?.onPageStateChanged(
                    event.p1,
                    event.p2,
                    event.p3,
                    event.p4,
                    event.p5,
                    event.p6,
                    event.p7,
                    event.p8,
                    event.p9,
                    event.p10,
                    event.p11,
                    event.p12,
                    event.p13,
                    event.p14
                )
            }
            is WebViewEvent.EmptyEvent -> {
                // Do nothing
            }
        }
    }

    override fun destroy() {
        // Stops collection and drops the listener, so any later event or callback that reaches
        // listener?. does nothing.
        filteredCollector.cleanup()
        launch {
            eventPublisher.awaitReady()
        }
        listener = null
    }

    @RequiresApi(21)
    override fun onPermissionRequest(request: PermissionRequest) {
        launch {
            // The request is stored under the same id that is sent as permissionId, so the
            // PermissionResult that comes back can find it. The counter moves on before publishing,
            // so a request made while this one is published gets an id of its own.
            val permissionId = permissionIdCounter++
            pendingPermissionRequests[permissionId] = request
            publishEventSuspend(
                "permissionRequest", mapOf(
                    "permissions" to request.resources, "permissionId" to permissionId
                )
            )
        }
    }

    /**
     * Explicit override forwarding to the same filter that class delegation would use.
     */
    override fun onLoadUrl(url: String) {
        urlFilter.onLoadUrl(url)
    }

    @SuppressLint("NewApi")
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        HyprMXLog.d("onShowFileChooser")
        // A chooser callback still held from an earlier call is answered with null before it is
        // replaced, so no callback is left unanswered. The return value comes from the blocking
        // publishEvent and must be a Boolean.
        fileChooserCallback?.onReceiveValue(null)
        fileChooserCallback = filePathCallback

        return publishEvent(
            "openFileChooser", mapOf("acceptTypes" to fileChooserParams.acceptTypes)
        ) as Boolean
    }

    override fun onLifecycleEvent(event: String) {
        lifecycleHandler.onLifecycleEvent(event)
    }

    override val identifier: String
        get() = eventPublisher.identifier

    override fun checkUrl(url: String, mimeType: String): UrlDecision {
        return urlFilter.checkUrl(url, mimeType)
    }

    override fun checkUrlForMainFrame(url: String, useDefaultBehaviour: Boolean): UrlDecision {
        return urlFilter.checkUrlForMainFrame(url, useDefaultBehaviour)
    }

    override fun onRebound(baseAdIdentifier: String) {
        HyprMXLog.d("HyprMXWebVIew rebound from $baseViewModelIdentifier to $baseAdIdentifier")
        // Later uses of baseViewModelIdentifier see the new value. The JS engine then evaluates a
        // message built from the placement name, the new identifier and this presenter's
        // identifier.
        baseViewModelIdentifier = baseAdIdentifier
        jsEngine.evaluate(
            JsMessageBuilder.build(
                placementName, baseAdIdentifier, identifier
            )
        )
    }

    override fun cleanup() {
        // Same collector cleanup as the first step of destroy, but the listener is kept.
        filteredCollector.cleanup()
    }
}
