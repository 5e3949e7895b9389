package unnamed

/**
 * Returns the receiver as a collection to look up elements of [source] in,
 * converted to a hash set or a list where the settings call for it.
 */
public fun <T> Iterable<T>.convertToSetForSetOperationWith(source: Iterable<T>): Collection<T> {
    // Sets are returned as they are, with no copy.
    if (this is Set) return this
    if (this is Collection) {
        // A source of fewer than two elements leaves the receiver unchanged.
        if (source is Collection && source.size < 2) return this as Collection<T>
        else return (if (isLargeArrayList(this as Collection<T>)) this.toHashSet() else this as Collection<T>)
    }
    return if (CollectionSettings.hashSetConversionEnabled) this.toHashSet() else this.toList()
}

fun <T> isLargeArrayList(collection: Collection<T>): Boolean {
    // True only when conversion is enabled and the list is an ArrayList of three or more elements.
    return CollectionSettings.hashSetConversionEnabled && collection.size > 2 && collection is ArrayList<*>
}
