/*
 * Describes an ad's media file: its url, type, width and height, empty or zero by default.
 */
package unnamed

data class MediaFile(val url: String = "", val type: String = "", val width: Long = 0L, val height: Long = 0L)
