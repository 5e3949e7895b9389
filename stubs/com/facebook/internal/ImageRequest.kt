// Stand-in for facebook-core's ImageRequest (see Profile): the address of a profile's picture.
package com.facebook.internal

import android.net.Uri

object ImageRequest {
    @JvmStatic
    fun getProfilePictureUri(userId: String?, width: Int, height: Int): Uri = Uri.Builder().scheme("https")
        .authority("graph.facebook.com").appendPath(userId).appendPath("picture")
        .appendQueryParameter("width", width.toString()).appendQueryParameter("height", height.toString()).build()
}
