/*
 * Checks the timeout helpers on Deferred values: a finished value passes through, while one still
 * pending after 50 ms ends in a fallback, a thrown TimeoutCancellationException or a Possible
 * error, depending on the helper.
 */
package ru.melvovio.jutils.coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import ru.melvovio.jutils.TimeValue
import ru.melvovio.jutils.possible.Possible
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertTrue

class DeferredExtensionsTest {

    private val time = TimeValue(50)

    /**
     * Never completes on its own, so only the timeout can end the wait.
     */
    private fun slow() = GlobalScope.async<Int> { awaitCancellation() }

    @Test
    fun timeouts() = runBlocking {
        assertEquals("2", CompletableDeferred(2).awaitWithTimeout(time, converter = { it.toString() }))
        val tooSlow = slow()
        // After the fallback the timed-out deferred is cancelled rather than left running.
        assertEquals(-1, tooSlow.awaitWithTimeout(time) { -1 })
        assertTrue(tooSlow.isCancelled)
        assertFailsWith<TimeoutCancellationException> { slow().awaitWithTimeoutOrThrow(time) }
        assertFailsWith<TimeoutCancellationException> { slow().fitInTimeOrThrow(time).await() }
        assertEquals(3, CompletableDeferred(3).fitInTime(time).await())

        assertEquals(4, CompletableDeferred(4).awaitWithTimeoutOrPossibleError(time).data)
        assertIs<TimeoutCancellationException>(slow().fitInTimeOrPossibleError(time).await().error)

        // With a Possible result the timeout shows up as the Possible's error instead of being
        // thrown.
        val slowPossible = GlobalScope.async<Possible<Int>> { awaitCancellation() }
        assertIs<TimeoutCancellationException>(slowPossible.awaitWithTimeoutOrError(time).error)
        assertEquals(5, CompletableDeferred(Possible.success(5)).fitInTimeOrError(time).await().data)
    }
}
