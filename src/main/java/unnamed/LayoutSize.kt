/*
 * Enumerates the layout sizes that LayoutConfig.size() returns; LARGE is the only one.
 */
package unnamed

enum class LayoutSize {
    LARGE
}
