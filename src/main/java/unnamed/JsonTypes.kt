package unnamed

/** The JSON types the ad parsers read: Android's own org.json classes. */
typealias JsonObject = org.json.JSONObject

typealias JsonException = org.json.JSONException
