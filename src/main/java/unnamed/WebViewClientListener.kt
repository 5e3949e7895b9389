/*
 * Declares the callbacks an ad's web view forwards. They cover URL loading and request
 * interception, page start, finish and errors, loss of the renderer, downloads, size changes,
 * JavaScript messages and alerts, new windows, history, permission and file chooser requests, and
 * rebinding to another ad. Methods that return a value let the implementer decide what the web
 * view does next.
 */
package unnamed

import android.net.Uri
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * The callbacks of an ad's WebView and WebChromeClient, as the web view hands them on.
 */
interface WebViewClientListener {
    /**
     * True means the implementer took the URL over and the web view does not load it, as in
     * WebViewClient.shouldOverrideUrlLoading.
     */
    fun shouldOverrideUrlLoading(url: String, useDefaultBehaviour: Boolean): Boolean
    /**
     * Returning null lets the web view fetch the request itself, as in
     * WebViewClient.shouldInterceptRequest.
     */
    fun shouldInterceptRequest(url: String, scheme: String?, isMainFrame: Boolean): WebResourceResponse?
    fun onRenderProcessGone()
    fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long)
    fun onReceivedError(description: String, errorCode: String, url: String)
    fun onSizeChanged(width: Float, height: Float)
    fun onJSMessage(methodName: String, data: String?)
    fun onCreateWindow(url: String)
    fun onPageStarted(url: String)
    fun onPageFinished(url: String)
    /**
     * Returning true means the implementer will confirm or cancel jsResult itself, and the page
     * waits until then.
     */
    fun onJsAlert(showCancel: Boolean, url: String, message: String, jsResult: JsResult): Boolean
    fun onHistoryChanged(
        canNavigateBack: Boolean,
        canNavigateForward: Boolean,
        currentIndex: Int,
        currentUrl: String?,
        currentHost: String?,
        currentTitle: String?,
        history: List<String>
    )
    fun onPermissionRequest(request: PermissionRequest)
    /**
     * Returning true means filePathCallback will be called later, with null to cancel, as
     * WebChromeClient.onShowFileChooser requires.
     */
    fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean
    fun onRebound(baseAdIdentifier: String)
    fun destroy()
}
