// Stand-in for the AppLovin MAX banner view (the served SDK needs AppLovin's ad network, which these
// machines cannot reach): a plain view that, when loaded, reports its placeholder ad as loaded on
// the main thread.
package com.applovin.mediation.ads

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener

class MaxAdView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    private var listener: MaxAdViewAdListener? = null

    init {
        text = "Ad"
        gravity = Gravity.CENTER
        setBackgroundColor(Color.LTGRAY)
    }

    fun setListener(listener: MaxAdViewAdListener) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener) = Unit

    fun loadAd() {
        val ad = object : MaxAd {
            override val adUnitId = "banner"
        }
        Handler(Looper.getMainLooper()).post { listener?.onAdLoaded(ad) }
    }

    fun startAutoRefresh() {
    }
}
