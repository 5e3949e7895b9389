/*
 * An impression held as a single URL string.
 */
package unnamed

data class Impression(val url: String)
