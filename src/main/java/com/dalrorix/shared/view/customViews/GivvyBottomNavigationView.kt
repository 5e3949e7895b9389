package com.dalrorix.shared.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalrorix.R
import unnamed.BottomNavigationEventsListener

/**
 * The bottom tabs: a tap on another tab changes to it, a tap on the current one is told as such.
 */
class GivvyBottomNavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    enum class Tab(val title: Int) {
        GAME(R.string.game),
        INVITE_FRIEND(R.string.invite_friends)
    }

    private var current = Tab.GAME
    private var listener: BottomNavigationEventsListener? = null
    private val buttons = Tab.values().associateWith { tab ->
        TextView(context).apply {
            setText(tab.title)
            gravity = Gravity.CENTER
            setPadding(0, 24, 0, 24)
            setOnClickListener {
                if (tab == current) {
                    listener?.onSameTabPress(tab)
                } else {
                    // The bar marks the tab it switches to itself, whatever the listener does.
                    handleImageState(tab)
                    listener?.onTabChange(tab)
                }
            }
            this@GivvyBottomNavigationView.addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    init {
        handleImageState(current)
    }

    fun setOnBottomNavigationEventsListener(listener: BottomNavigationEventsListener) {
        this.listener = listener
    }

    /** Marks [tab] as the current one. */
    fun handleImageState(tab: Tab) {
        current = tab
        buttons.forEach { (buttonTab, button) ->
            button.isSelected = buttonTab == tab
            button.setTextColor(ContextCompat.getColor(context, if (buttonTab == tab) R.color.givvy_blue_gradient_01 else R.color.tab_unselected))
        }
    }
}
