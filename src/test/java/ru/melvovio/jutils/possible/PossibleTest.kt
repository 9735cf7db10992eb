/*
 * Checks the three states of Possible and its handle forms, the list rules onlySuccess, allSuccess
 * and firstSuccess, and the listener extensions that send an error or undefined.
 */
package ru.melvovio.jutils.possible

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertSame

class PossibleTest {

    private val exception = IllegalStateException("e")

    /**
     * Turns each state into its own string so an assert can tell the three apart.
     */
    private fun <T> Possible<T>.describe() = handle({ "success $it" }, { "error ${it.message}" }, { "undefined" })

    @Test
    fun threeStates() {
        assertEquals("success 1", Possible.success(1).describe())
        assertEquals("error e", Possible.error<Int>(exception).describe())
        // A null error gives undefined, and an Error is wrapped as the cause of the stored
        // exception.
        assertEquals("undefined", Possible.error<Int>(null).describe())
        assertEquals("undefined", Possible.undefined<Int>().describe())
        assertIs<Error>(Possible.error<Int>(Error()).error?.cause)
        assertEquals("ok", Possible.success(1).handle("ok", "fail", "none"))
        assertEquals("none", Possible.undefined<Int>().handle("ok", "fail", "none"))
    }

    @Test
    fun twoBranchHandleSendsUndefinedToError() {
        val message = Possible.undefined<Int>().handle({ "success" }, { it.message })
        assertEquals("Possible is undefined", message)
        // The two-value form answers forError for undefined too.
        assertEquals("fail", Possible.undefined<Int>().handle("ok", "fail"))
    }

    @Test
    fun listRules() {
        val success = Possible.success(1)
        val error = Possible.error<Int>(exception)
        val undefined = Possible.undefined<Int>()

        assertEquals(listOf(1, 2), listOf(success, error, Possible.success(2)).onlySuccess())
        assertEquals(listOf(1, 1), listOf(success, success).allSuccess().data)
        assertEquals(emptyList(), emptyList<Possible<Int>>().allSuccess().data)
        // allSuccess stops at the first non-success, so order decides: error before undefined
        // gives the error, undefined before error gives undefined.
        assertSame(exception, listOf(success, error, undefined).allSuccess().error)
        assertEquals("undefined", listOf(success, undefined, error).allSuccess().describe())
        // firstSuccess looks across the whole list for a success before falling back to the first
        // error, and returns that same instance.
        assertSame(success, listOf(undefined, error, success).firstSuccess())
        assertSame(error, listOf(undefined, error).firstSuccess())
        assertEquals("undefined", listOf(undefined).firstSuccess().describe())
    }

    @Test
    fun listenerExtensions() {
        val received = mutableListOf<Possible<Int>>()
        val listener: (Possible<Int>) -> Unit = { received.add(it) }
        listener.error(exception)
        listener.undefined()
        // error sends the exception as an error Possible and undefined sends an empty one, each
        // through the listener once.
        assertEquals(listOf("error e", "undefined"), received.map { it.describe() })
    }
}
