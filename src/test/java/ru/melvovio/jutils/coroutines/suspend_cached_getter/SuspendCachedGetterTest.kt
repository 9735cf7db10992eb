/*
 * Checks SuspendCachedGetter with a subclass that counts loads: a loaded value is cached,
 * invalidate drops the current value but keeps the last success, a new listener gets the old value
 * and then a fresh load, values past their lifetime load again, and a failed load is kept as an
 * error.
 */
package ru.melvovio.jutils.coroutines.suspend_cached_getter

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import ru.melvovio.jutils.TimeValue
import ru.melvovio.jutils.possible.Possible
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class SuspendCachedGetterTest {

    /**
     * Each load returns one more than the last, so the number returned tells how many loads ran;
     * lockedStates records every locked value from the attach on.
     */
    private class CountingGetter(lifetime: TimeValue? = null) : SuspendCachedGetter<Int>(lifetime) {
        var loads = 0
        var fail = false
        val lockedStates = mutableListOf<Boolean>()

        init {
            lockedProducer.attach { lockedStates.add(it) }
        }

        override suspend fun getNewValue(): Int {
            if (fail) throw IllegalStateException("load failed")
            return ++loads
        }
    }

    @Test
    fun cachesAndInvalidates() = runBlocking {
        val getter = CountingGetter()
        assertEquals(1, getter.get())
        assertEquals(1, getter.get())
        // The first false comes from attaching, then true while the first get loads and false when
        // it ends; the second get loads nothing.
        assertEquals(listOf(false, true, false), getter.lockedStates)

        getter.invalidate()
        assertNull(getter.actual.data)
        assertEquals(1, getter.lastSuccess.data)

        val received = mutableListOf<Possible<Int>>()
        val second = CompletableDeferred<Unit>()
        getter.attach {
            received.add(it)
            if (it.data == 2) second.complete(Unit)
        }
        // The value 2 comes from a load no get call started, so it is awaited with a time limit.
        withTimeout(1000) { second.await() }
        assertEquals(listOf(1, 2), received.map { it.data })
        assertEquals(2, getter.actual.data)
    }

    @Test
    fun valuePastItsLifetimeIsLoadedAgain() = runBlocking {
        val getter = CountingGetter(TimeValue(30))
        assertEquals(1, getter.get())
        // Twice the 30 ms lifetime, so the cached value is out of date.
        delay(60)
        assertNull(getter.actual.data)
        assertEquals(2, getter.get())
    }

    @Test
    fun failedLoadIsCachedAsErrorAndKeepsLastSuccess() = runBlocking {
        val getter = CountingGetter()
        // setValue caches 5 without a load, which makes it the last success kept through the
        // failure.
        getter.setValue(5)
        getter.invalidate()
        getter.fail = true
        assertFailsWith<IllegalStateException> { getter.get() }
        assertEquals("load failed", getter.actual.error?.message)
        assertEquals(5, getter.lastSuccess.data)
        // The locked state goes back to false after the failed load.
        assertEquals(false, getter.lockedStates.last())
    }
}
