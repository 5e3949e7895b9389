/*
 * The toolbar inflates its layout, keeps the child views and forwards each tap to the
 * ToolbarEventsListener, if one is set. The credit text is set directly through setCredits or
 * counted up by onCoinsIncrease. The back button and the profile photo take turns, one visible at
 * a time.
 */
package com.dalrorix.shared.view.customViews

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.dalrorix.R
import unnamed.AmountFormatter
import unnamed.ToolbarEventsListener

/**
 * The app's toolbar: back or profile photo, the credits, the gift and the notifications.
 */
class GivvyToolbar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var listener: ToolbarEventsListener? = null
    /**
     * Holds the total last given to setCredits; onCoinsIncrease counts up to it, so the new total
     * must be set first.
     */
    private var credits = 0L
    private val backButton: View
    private val profileImage: View
    private val creditsText: TextView
    private val gift: View

    /** The url of the profile photo shown; empty until one is loaded. */
    var photo: String = ""
        private set

    init {
        // Attaches the layout's views into this toolbar and must run before the findViewById
        // lookups below.
        inflate(context, R.layout.givvy_toolbar, this)
        backButton = findViewById(R.id.backButton)
        profileImage = findViewById(R.id.profileImageView)
        creditsText = findViewById(R.id.creditsTextView)
        gift = findViewById(R.id.giftImageView)
        backButton.setOnClickListener { listener?.onBackClick() }
        profileImage.setOnClickListener { listener?.onProfileClick() }
        gift.setOnClickListener { listener?.onGiftClick() }
        findViewById<AppCompatImageView>(R.id.notificationImageView).setOnClickListener { listener?.onNotificationsClick() }
        // The toolbar starts in profile state, back button hidden.
        setProfileState()
    }

    fun setEventsListener(listener: ToolbarEventsListener) {
        this.listener = listener
    }

    fun setCredits(credits: Long) {
        this.credits = credits
        // Sets the text at once, with no animation.
        creditsText.text = AmountFormatter.format(credits)
    }

    /** Counts the credits up to the current ones, from [coins] fewer. */
    fun onCoinsIncrease(coins: Long) {
        // With credits 1000 and coins 200, the text counts from 800 to 1000 over 500 ms; credits
        // itself is not changed, and coins above credits starts the count below zero.
        ValueAnimator.ofFloat((credits - coins).toFloat(), credits.toFloat()).apply {
            duration = 500
            addUpdateListener { creditsText.text = AmountFormatter.format((it.animatedValue as Float).toLong()) }
        }.start()
    }

    fun setProfileState() {
        backButton.visibility = GONE
        profileImage.visibility = VISIBLE
    }

    fun setBackState() {
        backButton.visibility = VISIBLE
        profileImage.visibility = GONE
    }

    /** Keeps the photo's url; the placeholder stands for the picture. */
    fun loadProfileImage(url: String) {
        photo = url
        // Only the url is stored, as the photo's content description; no image is loaded.
        profileImage.contentDescription = url
    }

    fun showGift() {
        gift.visibility = VISIBLE
    }

    fun hideGift() {
        gift.visibility = GONE
    }
}
