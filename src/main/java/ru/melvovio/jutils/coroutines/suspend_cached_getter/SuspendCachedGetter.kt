package ru.melvovio.jutils.coroutines.suspend_cached_getter

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.melvovio.jutils.TimeValue
import ru.melvovio.jutils.tryCatchSuspend
import ru.melvovio.jutils.tryOrElseSuspend
import ru.melvovio.jutils.coroutines.launch
import ru.melvovio.jutils.possible.Possible
import ru.melvovio.jutils.producer.Producer
import ru.melvovio.jutils.producer.locked_producer.LockedProducer
import ru.melvovio.jutils.producer.locked_producer.SimpleLockedProducer
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Producer that caches a suspend-loaded value
 * Can return cached data (including a cached loading error)
 * Can invalidate (clear) the cache
 * @param dataLifetime [TimeValue] - lifetime of data
 * @param invalidateCoroutineContext coroutine context in which
 * the reload after invalidation is launched
 */
abstract class SuspendCachedGetter<T>(
    dataLifetime: TimeValue? = null,
    private val invalidateCoroutineContext: CoroutineContext = EmptyCoroutineContext
) : Producer<Possible<T>>() {

    private val lockedProducerInner = SimpleLockedProducer()
    val lockedProducer: LockedProducer
        get() = lockedProducerInner

    private val actualData = SuspendCachedGetterActualData<T>(
        dataLifetime,
        this::call
    )

    /**
     * Get last success data (ignoring [ru.melvovio.jutils.possible.Possible.error])
     */
    val lastSuccess: Possible<T>
        get() = actualData.lastSuccessData

    /**
     * Get actual data
     */
    val actual: Possible<T>
        get() = actualData.actualData

    /**
     * Serializes get() so concurrent callers wait for one load instead of each calling
     * getNewValue().
     */
    private val mutex = Mutex()

    /**
     * Get data. If it is already exists in cache - return from cache
     * @return new or cached data
     */
    suspend fun get(): T = mutex.withLock {
        // Loads only when actual has no data; a cached null value is treated as missing and
        // reloads.
        actual.data
            ?: tryOrElseSuspend(
                tryFun = {
                    lockedProducerInner.setIsLocked(true)
                    getNewValue()
                },
                onError = { error: Throwable ->
                    actualData.setNewData(Possible.error(error))
                    throw error
                },
                finally = {
                    lockedProducerInner.setIsLocked(false)
                }
            ).also(::setValue)
    }

    /**
     * Set new value to cache
     */
    fun setValue(newValue: T) {
        actualData.setNewData(
            data = Possible.success(newValue)
        )
    }

    /**
     * Clear cached data and, if there are listeners, load new data
     */
    fun invalidate() {
        // Cleared before the reload is launched, so the get() inside it cannot return the stale
        // value.
        actualData.clear()
        // Without listeners nothing loads here; the next get() loads on demand.
        if (isListened()) {
            launch(invalidateCoroutineContext) {
                // Failures go to onErrorWhileInvalidation instead of escaping the launched
                // coroutine.
                tryCatchSuspend(
                    tryFun = this@SuspendCachedGetter::get,
                    onCatch = this@SuspendCachedGetter::onErrorWhileInvalidation
                )
            }
        }
    }

    /**
     * Side effect called when invalidation ends with error (by default does nothing)
     */
    protected open suspend fun onErrorWhileInvalidation(th: Throwable) {}

    /**
     * Load new value
     */
    protected abstract suspend fun getNewValue(): T

    override fun onAttached(listener: (Possible<T>) -> Unit) {
        super.onAttached(listener)
        // A new listener gets the last successful value at once, before any reload.
        listener(lastSuccess)
        // Starts a load when nothing usable is cached yet.
        if (actual.data == null) {
            invalidate()
        }
    }
}
