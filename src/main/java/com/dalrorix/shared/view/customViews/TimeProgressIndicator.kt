/*
 * A horizontal ProgressBar for the countdown, tinted in indicatorColor. Setting indicatorColor
 * applies it as the progress tint straight away.
 */
package com.dalrorix.shared.view.customViews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The countdown's progress bar, drawn in a single [indicatorColor].
 */
class TimeProgressIndicator(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    /**
     * Until this is set, no tint is applied and the style's own colour shows; a value of 0 makes
     * the progress transparent.
     */
    var indicatorColor: Int = 0
        set(value) {
            field = value
            progressTintList = ColorStateList.valueOf(value)
        }
}
