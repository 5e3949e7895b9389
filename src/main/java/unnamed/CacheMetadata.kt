package unnamed

/**
 * Metadata kept for a cached item, by key.
 */
open class CacheMetadata : HashMap<String, Any>()
