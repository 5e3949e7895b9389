package unnamed

/**
 * Settings read by [convertToSetForSetOperationWith] and [isLargeArrayList]: whether collections
 * are converted to hash sets.
 */
object CollectionSettings {
    @JvmField
    var hashSetConversionEnabled: Boolean = false
}
