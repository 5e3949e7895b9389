/*
 * Checks how VastAd.parse reads an ad object and derives its URL lists and maps. Blank entries are
 * dropped in most lists, but the viewable list keeps empty values. Progress offsets are grouped
 * into whole seconds, and only some verifications count as OMID ones. The second test checks the
 * defaults when parts are missing and when a skip offset is not below the duration.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class VastAdTest {
    /**
     * Builds one tracking entry. The offset defaults to 0 and is written as a bare number.
     */
    private fun tracking(event: String, value: String, offset: Long = 0) =
        """{"event":"$event","value":"$value","offset":$offset}"""

    @Test
    fun parseDerivesEveryUrl() {
        val ad = VastAd.parse(JSONObject("""{"Ad":{
            "Impressions":[{"value":"https://i/1"},{"value":"https://i/2"}],
            "Linear":{"Duration":30000,"skipoffset":5000,
                "MediaFile":{"value":"https://m.mp4","type":"video/mp4","width":640,"height":360},
                "Trackings":[${tracking("start", "https://t/start")},${tracking("start", "https://t/start2")},
                    ${tracking("complete", " ")},${tracking("progress", "https://p/999", 999)},
                    ${tracking("progress", "https://p/1500", 1500)},${tracking("progress", "https://p/1999", 1999)}],
                "VideoClicks":[{"name":"ClickThrough","value":""},{"name":"ClickThrough","value":"https://click"},
                    {"name":"ClickTracking","value":"https://ct"},{"name":"ClickTracking","value":" "}]},
            "ViewableImpression":[{"name":"Viewable","value":"https://v"},{"name":"Viewable","value":""}],
            "AdVerifications":[{"vendor":"iab","JavaScriptResources":[{"value":"https://omid.js","apiFramework":"omid","browserOptional":true}],
                "Trackings":[${tracking("verificationNotExecuted", "https://vne")}],"VerificationParameters":{"value":"params"}},
                {"vendor":"other","JavaScriptResources":[{"value":"https://x.js","apiFramework":"omid","browserOptional":false}]}]}}"""))

        assertEquals(MediaFile("https://m.mp4", "video/mp4", 640, 360), ad.linear.mediaFile)
        // The empty ClickThrough is skipped, so the first non-empty one wins.
        assertEquals("https://click", ad.clickThroughUrl)
        // The blank ClickTracking value is dropped.
        assertEquals(listOf("https://ct"), ad.clickTrackingUrls)
        // This map holds only the start URLs. The blank complete entry is dropped and progress
        // entries go to the offset map instead.
        assertEquals(mapOf("start" to listOf("https://t/start", "https://t/start2")), ad.progressTrackingUrls)
        // Offsets are truncated to whole seconds: 999 ms gives 0, while 1,500 and 1,999 ms both
        // give 1.
        assertEquals(mapOf(0L to listOf("https://p/999"), 1L to listOf("https://p/1500", "https://p/1999")), ad.progressTrackingUrlsByOffsetSeconds)
        assertEquals(listOf("https://i/1", "https://i/2"), ad.impressionUrls)
        // Unlike the click and tracking lists, the viewable list keeps the empty value.
        assertEquals(mapOf("Viewable" to listOf("https://v", "")), ad.viewableImpressionUrls)
        // Only the first verification counts. The second, whose only resource has browserOptional
        // false and which has no parameters or trackings, is left out.
        assertEquals(listOf("iab"), ad.omidVerifications.map { it.vendor })
        assertEquals("params", ad.omidVerifications.single().parameters)
        assertEquals(listOf(Tracking("https://vne", "verificationNotExecuted", 0)), ad.omidVerifications.single().trackings)
        // Skippable because the skip offset of 5,000 ms is below the 30,000 ms duration.
        assertTrue(ad.isSkippable)
    }

    @Test
    fun missingPartsFallBack() {
        try {
            // A document without "Ad" must throw JSONException.
            VastAd.parse(JSONObject("{}"))
            throw AssertionError("no Ad must throw")
        } catch (expected: JSONException) {
        }
        // Two verifications with no resources, one without parameters and one whose parameter
        // value is null.
        val empty = VastAd.parse(JSONObject("""{"Ad":{"AdVerifications":[{"vendor":"v"},{"vendor":"w","VerificationParameters":{"value":null}}]}}"""))
        assertEquals(Linear(), empty.linear)
        assertEquals(MediaFile(), empty.linear.mediaFile)
        assertNull(empty.clickThroughUrl)
        assertTrue(empty.impressionUrls.isEmpty() && empty.viewableImpressionUrls.isEmpty() && empty.progressTrackingUrls.isEmpty())
        assertTrue(empty.omidVerifications.isEmpty())
        // Both verifications are kept in adVerifications, both with null parameters, even though
        // neither counts as an OMID verification.
        assertEquals(listOf(null, null), empty.adVerifications.map { it.parameters })
        assertFalse(empty.isSkippable)
        // A skip offset equal to the duration does not make the ad skippable.
        val unskippable = VastAd.parse(JSONObject("""{"Ad":{"Linear":{"Duration":5000,"skipoffset":5000}}}"""))
        assertFalse(unskippable.isSkippable)
    }
}
