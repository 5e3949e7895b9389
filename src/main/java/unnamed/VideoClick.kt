/*
 * Pairs a video click's type with its url; neither has a default.
 */
package unnamed

data class VideoClick(val type: String, val url: String)
