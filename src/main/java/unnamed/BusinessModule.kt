package unnamed

/**
 * The business module that a view model reads its data through; [T] is the data source it wraps.
 */
interface BusinessModule<T>
