/*
 * Caches the result of a suspending loader: get returns the stored value when there is one,
 * otherwise calls the loader under a mutex and stores its result with the configured lifetime.
 */
package ru.melvovio.jutils.getter

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.melvovio.jutils.TimeValue
import ru.melvovio.jutils.getter.base.GetterAsync
import ru.melvovio.jutils.helpers.Outdatable
import ru.melvovio.jutils.helpers.toOutdatable

open class SuspendMutableGetter<P, V : Any> private constructor(
    private val valueLifetime: TimeValue? = null,
    private val getter: suspend (P) -> V
) : GetterAsync<P, V> {

    companion object {

        fun <V : Any> simple(
            valueLifetime: TimeValue? = null,
            getter: suspend () -> V
        ): SuspendMutableGetter<Unit, V> = SuspendMutableGetter(
            valueLifetime = valueLifetime,
            getter = { getter() }
        )

        /**
         * Uses the fixed value as the loader with no lifetime, so every load yields that same
         * instance.
         */
        fun <V : Any> simple(value: V): SuspendMutableGetter<Unit, V> = simple(
            getter = { value }
        )

    }

    private var value: Outdatable<V>? = null
    /**
     * Makes concurrent get callers wait their turn instead of each running the loader; clear and
     * setValue do not take it.
     */
    private val mutex = Mutex()

    fun getExistence(): V? = value?.value

    fun clear() {
        value = null
    }

    fun setValue(value: V) {
        this.value = value.toOutdatable(
            valueLifetime
        )
    }

    // Returns the cached value if still present, otherwise loads and caches a new one
    override suspend fun get(param: P): V = mutex.withLock {
        // The loader runs while the lock is held; if it throws, nothing is stored.
        getExistence() ?: getter(param).also {
            setValue(it)
        }
    }
}

fun <V : Any> V.toSuspendMutableGetter() = SuspendMutableGetter.simple(this)
