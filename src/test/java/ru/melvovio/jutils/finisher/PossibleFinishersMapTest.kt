/*
 * Checks the Finisher mapping helpers for Possible results, and that a Finisher runs its action
 * once and hands the one result to every listener, whether it waited or came late.
 */
package ru.melvovio.jutils.finisher

import ru.melvovio.jutils.possible.Possible
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs

class PossibleFinishersMapTest {

    /**
     * Each finisher built in the first test finishes inside its action, so the listener has run by
     * the time await returns.
     */
    private fun <T> Finisher<T>.result(): T {
        val results = mutableListOf<T>()
        await { results.add(it) }
        return results.single()
    }

    @Test
    fun finishersOfPossible() {
        val success = Finisher<Possible<Int>> { it(Possible.success(4)) }
        val error = Finisher<Possible<Int>> { it(Possible.error(IllegalStateException("e"))) }
        // mapPossible converts only a success; the error passes through with its message e.
        assertEquals(40, success.mapPossible { it * 10 }.result().data)
        assertEquals("e", error.mapPossible { it * 10 }.result().error?.message)
        assertEquals("ok", success.map("ok", "fail").result())
        assertEquals("fail e", error.map({ "ok $it" }, { "fail ${it.message}" }).result())
        assertEquals("none", Finisher<Possible<Int>> { it(Possible.undefined()) }.map({ "ok" }, { "fail" }, { "none" }).result())
        // Dividing by zero inside tryMapPossible becomes an error Possible instead of a throw, as
        // does the exception thrown by the async mapper below.
        assertIs<ArithmeticException>(success.tryMapPossible { it / 0 }.result().error)
        assertEquals(Unit, success.mapPossibleToUnit().result().data)
        assertEquals(5, success.mapPossibleAsync<Int, Int> { value, done -> done(value + 1) }.result().data)
        val thrown = success.tryMapPossibleOrErrorAsync<Int, Int> { _, _ -> throw IllegalStateException() }
        assertIs<IllegalStateException>(thrown.result().error)
        assertEquals(2, success.mapPossibleOrError<Int, Int> { Possible.success(it / 2) }.result().data)
    }

    @Test
    fun actionRunsOnceAndResultReachesLateListeners() {
        var runs = 0
        var finish: ((Possible<Int>) -> Unit)? = null
        // The action keeps the finish callback instead of calling it, so the first two listeners
        // wait; runs counts how often the action starts.
        val finisher = Finisher<Possible<Int>> { runs++; finish = it }
        val results = mutableListOf<Int?>()
        finisher.await { results.add(it.data) }
        finisher.await { results.add(it.data) }
        finish?.invoke(Possible.success(1))
        finisher.await { results.add(it.data) }
        assertEquals(1, runs)
        // Both waiting listeners and the late one get 1, and the action started only once.
        assertEquals(listOf<Int?>(1, 1, 1), results)
    }
}
