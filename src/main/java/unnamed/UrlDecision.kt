/*
 * The outcomes UrlFilter can give for a URL: allow, block, ignore, or open the given url.
 */
package unnamed

sealed class UrlDecision {
    object Allow : UrlDecision()
    object Block : UrlDecision()
    object Ignore : UrlDecision()
    data class Open(val url: String) : UrlDecision()
}
