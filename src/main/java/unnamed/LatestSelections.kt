/*
 * Wraps a list of picked numbers, empty by default, read through numbers().
 */
package unnamed

class LatestSelections(private val numbers: List<Int> = emptyList()) {
    fun numbers() = numbers
}
