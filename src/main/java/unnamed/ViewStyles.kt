/*
 * Styles number cells as picked or unpicked by switching their activated state and background
 * color, and formats amounts through AmountFormatter.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalrorix.R

object ViewStyles {
    /** A picked number looks picked. */
    fun applyStyle(view: ConstraintLayout) {
        // Setting activated on a ViewGroup also reaches its child views.
        view.isActivated = true
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.number_picked))
    }

    /**
     * The reverse of applyStyle, for a number taken back out of the picks.
     */
    fun resetStyle(view: ConstraintLayout) {
        view.isActivated = false
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.number_unpicked))
    }

    fun formatAmount(amount: Long) = AmountFormatter.format(amount)
}
