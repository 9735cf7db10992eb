package ru.melvovio.jutils.getter

/**
 * Cache for result of function
 */
open class CachedGetter<P, V>(private val getter: (P) -> V) {

    /**
     * Cached value
     */
    private var value: V? = null

    /**
     * Clears cache
     */
    fun clear() {
        value = null
    }

    /**
     * Returns value for parameter from cache is exist
     * If value not present in cache, getter will be called
     */
    fun get(param: P): V = synchronized(this) {
        // One cached value serves every param, and a null result is never kept, so getter runs
        // again next call.
        return value ?: getter(param).apply {
            value = this
        }
    }

    /**
     * Returns cached value OR null if value not present in cache
     */
    fun getExistence() = value


}
