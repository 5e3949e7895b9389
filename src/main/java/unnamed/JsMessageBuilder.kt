package unnamed

import org.json.JSONObject

object JsMessageBuilder {
    /**
     * The JavaScript call that binds the web view of [identifier] to the ad [baseAdIdentifier] of
     * [placementName].
     */
    fun build(placementName: String, baseAdIdentifier: String, identifier: String): String =
        "rebindWebView(${JSONObject.quote(placementName)}, ${JSONObject.quote(baseAdIdentifier)}, ${JSONObject.quote(identifier)});"
}
