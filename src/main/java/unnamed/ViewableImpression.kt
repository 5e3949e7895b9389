/*
 * Pairs a viewable-impression type with its url; neither has a default.
 */
package unnamed

data class ViewableImpression(val type: String, val url: String)
