/*
 * Holds an ad verification's vendor, scripts, trackings and optional parameters string.
 */
package unnamed

data class Verification(
    val vendor: String,
    val javaScriptResources: List<JavaScriptResource>,
    val trackings: List<Tracking>,
    val parameters: String?
)
