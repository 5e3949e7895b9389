package unnamed

import java.text.NumberFormat
import java.util.Locale

/**
 * The one amount formatter: coins with grouping, such as "50,000".
 */
object AmountFormatter {
    fun format(amount: Long): String = NumberFormat.getIntegerInstance(Locale.US).format(amount)
}

typealias CoinFormatter = AmountFormatter
