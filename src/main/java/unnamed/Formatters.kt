/*
 * Prepares values and tabs for display. Amounts go through AmountFormatter, and dates use a fixed
 * US-locale pattern. Tabs are marked with a background colour and unmarked by removing it.
 */
package unnamed

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalrorix.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Formatters {
    fun formatAmount(amount: Long) = AmountFormatter.format(amount)

    /**
     * epochMs is milliseconds since the epoch, shown in the device's default time zone.
     */
    fun formatDate(epochMs: Long): String = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US).format(Date(epochMs))

    /** Marks a tab as the selected one. */
    fun highlight(textView: TextView) {
        textView.setBackgroundColor(ContextCompat.getColor(textView.context, R.color.givvy_blue_gradient_01))
    }

    fun clearHighlight(textView: TextView) {
        // Removes the whole background, not only the highlight colour.
        textView.background = null
    }
}
