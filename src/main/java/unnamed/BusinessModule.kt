package unnamed

/**
 * The business module that a view model reads its data through: the server API [T] and the data
 * kept on the device.
 */
open class BusinessModule<T>(val api: T, val localDataSource: LocalDataSource)
