/*
 * A script's URL, its API framework name and the browserOptional flag.
 */
package unnamed

data class JavaScriptResource(val url: String, val apiFramework: String, val browserOptional: Boolean)
