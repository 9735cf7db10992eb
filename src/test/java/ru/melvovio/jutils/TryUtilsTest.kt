/*
 * Checks the try helpers and their suspend twins: the fallback value and finally block on failure,
 * the catch callback, a false result from tryCatch on failure, and how a Throwable becomes an
 * Exception.
 */
package ru.melvovio.jutils

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlin.test.assertSame

class TryUtilsTest {

    private fun fail(): Int = throw IllegalStateException("fail")

    @Test
    fun tryHelpers() {
        var finished = false
        // tryOrElse returns the onError value, -1, and still runs its third block.
        assertEquals(-1, tryOrElse({ fail() }, { -1 }, { finished = true }))
        assertEquals(true, finished)
        var caught: Throwable? = null
        assertNull(tryCatch({ fail() }, { caught = it }))
        assertIs<IllegalStateException>(caught)
        assertEquals(1, tryOrNull { 1 })
        assertFalse(tryCatch { fail() })

        // An Error is wrapped as the cause of a new exception, an Exception is returned as the
        // same instance, and null stays null.
        val error = OutOfMemoryError()
        assertSame(error, error.asException.cause)
        val exception = RuntimeException()
        assertSame(exception, exception.asException)
        assertNull((null as Throwable?).asExceptionOrNull)
    }

    @Test
    fun suspendTwins() = runBlocking {
        var finished = false
        // The delay suspends first, so the failure comes after a suspension point and is still
        // caught with the finally block run.
        val value = tryOrElseSuspend(
            tryFun = { delay(1); fail() },
            onError = { -1 },
            finally = { finished = true },
        )
        assertEquals(-1, value)
        assertEquals(true, finished)
        var caught: Throwable? = null
        assertNull(tryCatchSuspend({ fail() }, { caught = it }))
        assertIs<IllegalStateException>(caught)
    }
}
