/*
 * Checks how producers of Possible states route success, error and undefined to their handlers,
 * and how derived producers map, filter and flatten them. The first test attaches every listener
 * while the source holds success 2. It then drives the source through error, success 0 and
 * undefined. The second test reduces fixed lists of Possible values.
 */
package ru.melvovio.jutils.producer

import ru.melvovio.jutils.possible.Possible
import kotlin.test.Test
import kotlin.test.assertEquals

class PossibleProducerTest {

    private val exception = IllegalStateException("e")

    /**
     * Collects every value the producer delivers; because attach hands over the current state at
     * once, the returned list already holds it.
     */
    private fun <T> Producer<T>.values() = mutableListOf<T>().also { values -> attach { values.add(it) } }

    @Test
    fun possibleProducers() {
        val source = StateProducerSimple(Possible.success(2))
        val events = mutableListOf<String>()
        source.attach({ events.add("success $it") }, { events.add("error ${it.message}") }, { events.add("undefined") })
        val twoBranch = mutableListOf<String>()
        // With only two handlers, undefined reaches the error branch, which is why the fourth
        // expected entry is "error".
        source.attach({ twoBranch.add("success $it") }, { twoBranch.add("error") })
        val mapped = source.mapPossible { it * 10 }.filterSuccess().values()
        // When the state becomes success 0, the division throws ArithmeticException and
        // tryMapPossible turns it into an error; the incoming error passes through as its own
        // exception.
        val tried = source.tryMapPossible { 10 / it }.filterError().values()
        // Success 0 fails the "> 1" check and becomes undefined, while the incoming error keeps
        // its exception, as the data and error lists below show.
        val toPossible = source.mapToPossible { if (it > 1) Possible.success(it) else Possible.undefined() }.values()

        source.updateState(Possible.error(exception))
        source.updateState(Possible.success(0))
        source.updateState(Possible.undefined())

        assertEquals(listOf("success 2", "error e", "success 0", "undefined"), events)
        assertEquals(listOf("success 2", "error", "success 0", "error"), twoBranch)
        assertEquals(listOf(20, 0), mapped)
        assertEquals(listOf(exception::class, ArithmeticException::class), tried.map { it::class })
        assertEquals(listOf(2, null, null, null), toPossible.map { it.data })
        assertEquals(listOf(null, exception, null, null), toPossible.map { it.error })
    }

    @Test
    fun possibleListProducers() {
        val lists = StateProducerSimple(listOf(Possible.success(listOf(1)), Possible.error(exception), Possible.success(listOf(2, 3))))
        // The error is skipped and the successful lists are joined in order: [1] then [2, 3] gives
        // [1, 2, 3].
        assertEquals(listOf(listOf(1, 2, 3)), lists.flattenOnlySuccess().values())
        // One error among the elements is enough for flattenAllSuccess to yield that error instead
        // of data.
        assertEquals(listOf(exception), lists.flattenAllSuccess().values().map { it.error })
        assertEquals(listOf(listOf(1)), lists.firstSuccess().values().map { it.data })
        lists.updateState(listOf(Possible.success(listOf(1)), Possible.success(listOf(2))))
        assertEquals(listOf(listOf(1, 2)), lists.flattenAllSuccess().values().map { it.data })
        assertEquals(listOf(listOf(listOf(1), listOf(2))), lists.onlySuccess().values())
        assertEquals(listOf(listOf(listOf(1), listOf(2))), lists.allSuccess().values().map { it.data })
    }
}
