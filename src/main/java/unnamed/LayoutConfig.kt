package unnamed

/**
 * Describes a layout: its size, its grid of columns and rows, and its padding.
 */
abstract class LayoutConfig {
    abstract fun size(): LayoutSize

    abstract fun columns(): Int

    abstract fun padding(): Int

    abstract fun rows(): Int
}
