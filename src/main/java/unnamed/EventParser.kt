/*
 * Turns a JSON string from the web view into a WebViewEvent. Malformed JSON, an unknown or missing
 * event name, or an event aimed at another view model gives EmptyEvent. Missing fields inside a
 * known event take optString's empty string, optInt's zero or optBoolean's false.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

object EventParser {
    /**
     * The event that [json] describes: an object naming it under "event" (a [WebViewEvent] name),
     * with its fields beside it. An event addressed to another view model than
     * [baseViewModelIdentifier] ("viewModelIdentifier"), or anything else, is [WebViewEvent.EmptyEvent].
     */
    fun parse(baseViewModelIdentifier: String, json: String): WebViewEvent {
        val item = try {
            JSONObject(json)
        } catch (e: JSONException) {
            return WebViewEvent.EmptyEvent
        }
        // A missing "viewModelIdentifier" defaults to the base one, so untargeted events pass. For
        // example, {"event":"Back"} parses as Back.
        if (item.optString("viewModelIdentifier", baseViewModelIdentifier) != baseViewModelIdentifier) {
            return WebViewEvent.EmptyEvent
        }
        // A missing "event" key yields an empty string here, which falls to EmptyEvent. A LoadUrls
        // event without "urls" gets an empty list.
        return when (item.optString("event")) {
            "LoadUrls" -> WebViewEvent.LoadUrls(item.optJSONArray("urls")?.let { urls -> (0 until urls.length()).map { urls.getString(it) } }.orEmpty())
            "JsCallback" -> WebViewEvent.JsCallback(
                item.optString("name"),
                JsonUtils.optStringOrNull(item, "arg1"),
                JsonUtils.optStringOrNull(item, "arg2"),
                JsonUtils.optStringOrNull(item, "arg3")
            )
            "JsMessage" -> WebViewEvent.JsMessage(item.optString("name"), JsonUtils.optStringOrNull(item, "body"))
            "Refresh" -> WebViewEvent.Refresh
            "Reset" -> WebViewEvent.Reset
            "PermissionResult" -> WebViewEvent.PermissionResult(item.optInt("permissionId"), item.optBoolean("granted"))
            "Back" -> WebViewEvent.Back
            "Show" -> WebViewEvent.Show
            "Hide" -> WebViewEvent.Hide
            "Close" -> WebViewEvent.Close
            "FileChooserResult" -> WebViewEvent.FileChooserResult(item.optString("path"))
            "PageState" -> {
                val state = item.optJSONArray("state")
                // Always yields 14 slots. A missing or short "state" array leaves the absent
                // positions null, and elements past index 13 are dropped. For example, [1,2] gives
                // p[0]=1, p[1]=2 and p[2] to p[13] null.
                val p = (0 until 14).map { state?.opt(it) }
                WebViewEvent.PageState(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13])
            }
            else -> WebViewEvent.EmptyEvent
        }
    }
}
