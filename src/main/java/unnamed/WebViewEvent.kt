/*
 * Lists the requests the ad SDK sends to a web view. Each request is a data class holding its
 * arguments, or a singleton object when it has none. Because the class is sealed, a when over
 * WebViewEvent can cover every case without an else branch.
 */
package unnamed

/**
 * What the ad SDK asks of a web view.
 */
sealed class WebViewEvent {
    data class LoadUrls(val urls: Iterable<String>) : WebViewEvent()
    data class JsCallback(val name: String, val arg1: String?, val arg2: String?, val arg3: String?) : WebViewEvent()
    data class JsMessage(val name: String, val body: String?) : WebViewEvent()
    object Refresh : WebViewEvent()
    object Reset : WebViewEvent()
    data class PermissionResult(val permissionId: Int, val granted: Boolean) : WebViewEvent()
    object Back : WebViewEvent()
    object Show : WebViewEvent()
    object Hide : WebViewEvent()
    object Close : WebViewEvent()
    data class FileChooserResult(val path: String) : WebViewEvent()
    /**
     * Carries fourteen untyped values in order, matching p1 to p14 of
     * WebViewListener.onPageStateChanged.
     */
    data class PageState(
        val p1: Any?, val p2: Any?, val p3: Any?, val p4: Any?, val p5: Any?, val p6: Any?, val p7: Any?,
        val p8: Any?, val p9: Any?, val p10: Any?, val p11: Any?, val p12: Any?, val p13: Any?, val p14: Any?
    ) : WebViewEvent()
    /**
     * An event with no request, for when nothing is to be done.
     */
    object EmptyEvent : WebViewEvent()
}
