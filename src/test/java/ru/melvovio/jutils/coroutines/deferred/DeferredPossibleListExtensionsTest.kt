/*
 * Checks the list helpers for Deferred Possible values: results keep list order whatever order
 * they arrive in, allSuccess answers at the first failure without waiting for the rest, and
 * firstSuccess waits for a success or for every item to fail.
 */
package ru.melvovio.jutils.coroutines.deferred

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import ru.melvovio.jutils.possible.Possible
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertSame

class DeferredPossibleListExtensionsTest {

    private val exception = IllegalStateException("e")

    /**
     * Completes only when the test completes it, so a result coming back proves the helper did not
     * wait for it.
     */
    private fun <T> pending() = CompletableDeferred<Possible<T>>()

    private fun <T> done(possible: Possible<T>): Deferred<Possible<T>> = deferred(possible)

    @Test
    fun listsOfDeferredPossibles() = runBlocking {
        val first = pending<Int>()
        val second = pending<Int>()
        val all = listOf(first, second).allSuccess()
        second.complete(Possible.success(2))
        // The pause lets the second result arrive well before the first; the data still come out
        // as 1, 2.
        delay(100) // the second result comes in first
        first.complete(Possible.success(1))
        assertEquals(listOf(1, 2), all.await().data)

        assertEquals(listOf(1), listOf(done(Possible.success(1)), done(Possible.undefined())).awaitOnlySuccess())

        val lists = listOf(done(Possible.success(listOf(1, 2))), done(Possible.success(listOf(3))))
        assertEquals(listOf(1, 2, 3), lists.awaitFlattenIfAllSuccess().data)
        assertEquals(listOf(1, 2, 3), lists.awaitFlattenOfSuccess())
    }

    @Test
    fun allSuccessStopsAtAFailure() = runBlocking {
        val never = pending<Int>()
        assertSame(exception, listOf(never, done(Possible.error(exception))).allSuccess().await().error)
        // An undefined item fails the whole list as undefined, with neither data nor error.
        listOf(never, done(Possible.undefined<Int>())).allSuccess().await().let {
            assertNull(it.data)
            assertNull(it.error)
        }
        // An empty list counts as all successes and gives an empty list.
        assertEquals(emptyList(), emptyList<Deferred<Possible<Int>>>().allSuccess().await().data)
        assertSame(exception, listOf(done(Possible.error<List<Int>>(exception))).awaitFlattenIfAllSuccess().error)
    }

    @Test
    fun firstSuccessWaitsForASuccessOrAllFailures() = runBlocking {
        val later = pending<Int>()
        // The error at the front does not end the wait; the later success, 7, wins.
        val first = listOf(done(Possible.error(exception)), later).firstSuccess()
        later.complete(Possible.success(7))
        assertEquals(7, first.await().data)

        // With no success the error is returned, not the undefined before it; an empty list gives
        // no data.
        val failures = listOf(done(Possible.undefined()), done(Possible.error<Int>(exception))).firstSuccess()
        assertSame(exception, failures.await().error)
        assertNull(emptyList<Deferred<Possible<Int>>>().firstSuccess().await().data)
    }
}
