/*
 * Holds a linear ad's duration, skip offset, media file, trackings and clicks, each with a default
 * value.
 */
package unnamed

data class Linear(
    val duration: Long = 0L,
    val skipOffset: Long = 0L,
    val mediaFile: MediaFile = MediaFile(),
    val trackings: List<Tracking> = emptyList(),
    val videoClicks: List<VideoClick> = emptyList()
)
