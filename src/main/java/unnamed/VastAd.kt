/*
 * Turns a JSON form of a VAST ad into impressions, a linear part, viewable impressions and
 * verifications, and derives URL lists and groupings from them. parse reads the JSON with opt*
 * calls, so absent fields become empty strings, 0, false, empty lists or default objects instead
 * of errors. Every computed property re-runs its filtering or grouping on each access, so no
 * result is cached. Grouped properties keep values in the order they appear in the source lists.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

class VastAd(
    val impressions: List<Impression>,
    val linear: Linear,
    val viewableImpressions: List<ViewableImpression>,
    val adVerifications: List<Verification>
) {

    /**
     * Picks the first ClickThrough entry with a non-blank URL; null when there is none.
     */
    val clickThroughUrl: String?
        get() = linear.videoClicks.firstOrNull { it.type == "ClickThrough" && it.url.isBlank().not() }?.url

    val clickTrackingUrls: List<String>
        get() = linear.videoClicks
            .filter { it.type == "ClickTracking" && it.url.isBlank().not() }
            .map { it.url }

    /**
     * Groups every non-progress tracking by its event name, e.g. start a, start b, complete c
     * gives {start=[a, b], complete=[c]}; entries with blank values are dropped.
     */
    val progressTrackingUrls: Map<String, List<String>>
        get() {
            val groups = hashMapOf<String, List<String>>()

            linear.trackings
                .filter { it.event != "progress" && it.value.isBlank().not() }
                .forEach {
                    // Copies the current list for the key, or an empty one, appends the value and
                    // stores the copy back under the key.
                    groups[it.event] = (groups[it.event] ?: listOf()).toMutableList().also { list -> list.add(it.value) }
                }

            return groups
        }

    val impressionUrls: List<String> get() = impressions.map { it.url }

    /**
     * Keeps a verification when at least one of its scripts has a non-empty URL, apiFramework
     * exactly "omid" and browserOptional set; isNotEmpty lets a whitespace-only URL through,
     * unlike the isBlank checks above.
     */
    val omidVerifications: List<Verification>
        get() = adVerifications.filter {
            it.javaScriptResources.any { js ->
                js.url.isNotEmpty() && js.apiFramework == "omid" && js.browserOptional
            }
        }

    val progressTrackingUrlsByOffsetSeconds: Map<Long, List<String>>
        get() {
            val groups = hashMapOf<Long, List<String>>()

            linear.trackings
                .filter { it.event == "progress" && it.value.isBlank().not() }
                .forEach {
                    // Integer division truncates, so offsets 2500 and 2999 both land under key 2,
                    // and anything below 1000 lands under 0.
                    val offsetSeconds = it.offset / 1000
                    groups[offsetSeconds] = (groups[offsetSeconds] ?: listOf()).toMutableList().also { list -> list.add(it.value) }
                }

            return groups
        }

    val viewableImpressionUrls: Map<String, List<String>>
        get() {
            val groups = hashMapOf<String, List<String>>()

            viewableImpressions.forEach {
                groups[it.type] = (groups[it.type] ?: listOf()).toMutableList().also { list -> list.add(it.url) }
            }

            return groups
        }

    val isSkippable: Boolean get() {

        // A skipOffset of 0, which is what parse stores when skipoffset is absent, means not
        // skippable; e.g. skipOffset 5000 with duration 30000 is skippable.
        return linear.skipOffset != 0L && linear.skipOffset < linear.duration
    }

    companion object {
        /**
         * Throws when "Ad" is missing or not an object, when an array entry is not an object, or
         * when an impression entry lacks "value"; all other fields fall back to defaults.
         */
        @Throws(JSONException::class)
        fun parse(json: JSONObject): VastAd {
            val ad = json.getJSONObject("Ad")

            val impressionsArray = ad.optJSONArray("Impressions")
            val impressions = ArrayList<Impression>()
            // A missing array yields a count of 0, so the loop body and its !! run only when the
            // array exists.
            val impressionsCount = impressionsArray?.length() ?: 0
            for (index in 0 until impressionsCount) {
                val url = impressionsArray!!.getJSONObject(index).getString("value")
                impressions.add(Impression(url))
            }

            // A "Linear" value that is present but not a JSONObject makes this cast throw
            // ClassCastException; an absent one falls through to Linear().
            val linearJson = ad.opt("Linear") as JSONObject?
            val linear = linearJson?.let { linearItem ->
                val duration = linearItem.optLong("Duration")
                // The key is lowercase "skipoffset", unlike the capitalised keys around it.
                val skipOffset = linearItem.optLong("skipoffset")
                val mediaFile = (linearItem.opt("MediaFile") as JSONObject?)?.let {
                    MediaFile(
                        it.optString("value"),
                        it.optString("type"),
                        it.optLong("width"),
                        it.optLong("height")
                    )
                } ?: MediaFile()

                val trackingsArray = linearItem.optJSONArray("Trackings")
                val trackings = ArrayList<Tracking>()
                val trackingsCount = trackingsArray?.length() ?: 0
                for (index in 0 until trackingsCount) {
                    val item = trackingsArray!!.getJSONObject(index)
                    trackings.add(Tracking(item.optString("value"), item.optString("event"), item.optLong("offset")))
                }

                val videoClicksArray = linearItem.optJSONArray("VideoClicks")
                val videoClicks = ArrayList<VideoClick>()
                val videoClicksCount = videoClicksArray?.length() ?: 0
                for (index in 0 until videoClicksCount) {
                    val item = videoClicksArray!!.getJSONObject(index)
                    videoClicks.add(VideoClick(item.optString("name"), item.optString("value")))
                }

                // Trackings here come from the linear node; the Trackings read inside each
                // verification below are kept separately on that Verification.
                Linear(duration, skipOffset, mediaFile, trackings, videoClicks)
            } ?: Linear()

            val viewableArray = ad.optJSONArray("ViewableImpression")
            val viewableImpressions = ArrayList<ViewableImpression>()
            val viewableCount = viewableArray?.length() ?: 0
            for (index in 0 until viewableCount) {
                val item = viewableArray!!.getJSONObject(index)
                viewableImpressions.add(ViewableImpression(item.optString("name"), item.optString("value")))
            }

            val verificationsArray = ad.optJSONArray("AdVerifications")
            val adVerifications = ArrayList<Verification>()
            val verificationsCount = verificationsArray?.length() ?: 0
            for (index in 0 until verificationsCount) {
                val item = verificationsArray!!.getJSONObject(index)
                val vendor = item.optString("vendor")

                val resourcesArray = item.optJSONArray("JavaScriptResources")
                val resources = ArrayList<JavaScriptResource>()
                val resourcesCount = resourcesArray?.length() ?: 0
                for (resourceIndex in 0 until resourcesCount) {
                    val resource = resourcesArray!!.getJSONObject(resourceIndex)
                    resources.add(
                        JavaScriptResource(
                            resource.optString("value"),
                            resource.optString("apiFramework"),
                            resource.optBoolean("browserOptional")
                        )
                    )
                }

                val trackingsArray = item.optJSONArray("Trackings")
                val trackings = ArrayList<Tracking>()
                val trackingsCount = trackingsArray?.length() ?: 0
                for (trackingIndex in 0 until trackingsCount) {
                    val tracking = trackingsArray!!.getJSONObject(trackingIndex)
                    trackings.add(Tracking(tracking.optString("value"), tracking.optString("event"), tracking.optLong("offset")))
                }

                val parametersJson = item.optJSONObject("VerificationParameters")
                // Parameters are null when VerificationParameters is absent; otherwise
                // JsonUtils.optStringOrNull reads its "value" entry.
                val parameters = if (parametersJson == null) null else JsonUtils.optStringOrNull(parametersJson, "value")
                adVerifications.add(Verification(vendor, resources, trackings, parameters))
            }

            return VastAd(impressions, linear, viewableImpressions, adVerifications)
        }
    }
}
