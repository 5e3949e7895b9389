package unnamed

/**
 * Decides what happens to a URL that a web view is about to load.
 */
interface UrlFilter {
    fun checkUrlForMainFrame(url: String, useDefaultBehaviour: Boolean): UrlDecision
    fun checkUrl(url: String, mimeType: String): UrlDecision
    fun onLoadUrl(url: String)
}
