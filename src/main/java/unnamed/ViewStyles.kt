package unnamed

import androidx.constraintlayout.widget.ConstraintLayout

object ViewStyles {
    /** A picked number looks picked. */
    fun applyStyle(view: ConstraintLayout) {
        view.isActivated = true
        view.setBackgroundColor(PICKED)
    }

    fun resetStyle(view: ConstraintLayout) {
        view.isActivated = false
        view.setBackgroundColor(UNPICKED)
    }

    fun formatAmount(amount: Long) = AmountFormatter.format(amount)

    private const val PICKED = 0xFF1E88E5.toInt()
    private const val UNPICKED = 0xFFEEEEEE.toInt()
}
