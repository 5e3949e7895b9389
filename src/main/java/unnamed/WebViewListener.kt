/*
 * Receives from an ad's web view what the showing screen must act on. Several calls mirror a
 * WebViewEvent case one to one, such as JsCallback to onJsCallback and PageState to
 * onPageStateChanged.
 */
package unnamed

import android.webkit.JsResult

/**
 * Receives what an ad's web view asks of the screen that shows it.
 */
interface WebViewListener {
    fun onOpenExternalUrl(url: String, body: String?)
    fun onCrash()
    fun onPageReady()
    /**
     * The receiver owns jsResult and has to confirm or cancel it before the page can go on.
     */
    fun onJsAlert(showCancel: Boolean, message: String, jsResult: JsResult)
    fun onLoadUrl(url: String)
    fun onJsCallback(name: String, arg1: String?, arg2: String?, arg3: String?)
    fun onRefresh()
    fun onReset()
    fun onBack()
    fun onShow()
    fun onHide()
    fun onClose()
    fun onPageStateChanged(
        p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?,
        p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, p14: Any?
    )
}
