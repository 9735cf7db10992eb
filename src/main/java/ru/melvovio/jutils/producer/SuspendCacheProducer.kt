/*
 * Caches a suspend lambda for listeners, wrapping each non-null value in an Outdatable with the
 * configured lifetime before passing it to call. A listener that attaches gets the cached lambda
 * replayed, or triggers a fresh newValue when nothing is cached. The attached flag is set on first
 * attach and cleared on last detach, and it decides whether invalidate rebuilds the value or just
 * clears it.
 */
package ru.melvovio.jutils.producer

import ru.melvovio.jutils.TimeValue
import ru.melvovio.jutils.helpers.Outdatable

sealed class SuspendCacheProducer<T>(
    private val lifetime: TimeValue? = null,
) : Producer<suspend () -> T>() {

    protected abstract val newValue: suspend () -> T

    private var cachedValue: Outdatable<suspend () -> T>? = null

    private var attached: Boolean = false

    fun invalidate() = synchronized(this) {
        if (attached) {
            forceInvalidate()
        } else {
            clear()
        }
    }

    fun forceInvalidate() {
        update(newValue)
    }

    fun clear() = update(null)

    /**
     * A null value only resets the cache and calls no listener.
     */
    fun update(value: (suspend () -> T)?): Unit = synchronized(this) {
        cachedValue = value?.let {
            Outdatable(
                value = value,
                lifetime = lifetime,
            )
        }
        value?.also { call(it) }
    }

    override fun onAttached(listener: (suspend () -> T) -> Unit) {
        super.onAttached(listener)
        synchronized(this) {
            cachedValue?.value
                ?.also { listener(it) }
                ?: forceInvalidate()
        }
    }

    override fun onFirstAttached() {
        super.onFirstAttached()
        attached = true
    }

    override fun onLastDetached() {
        attached = false
        super.onLastDetached()
    }
}
