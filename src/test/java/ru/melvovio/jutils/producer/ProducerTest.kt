/*
 * Checks derived producers built from a StateProducerSimple: their values on each state change,
 * delivery of the current value on attach, and unsubscription from the source. Each derived
 * producer sees the initial 1 first, then the updates 2 and 0.
 */
package ru.melvovio.jutils.producer

import ru.melvovio.jutils.producer.detacher.ProducerDetachers
import ru.melvovio.jutils.producer.extensions.filter
import ru.melvovio.jutils.producer.extensions.flatten
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class ProducerTest {

    @Test
    fun derivedProducers() {
        val source = StateProducerSimple(1)
        val mapped = mutableListOf<String>()
        val evens = mutableListOf<Int>()
        val halves = mutableListOf<Int>()
        val zeros = mutableListOf<Unit>()
        val sums = mutableListOf<Int>()
        source.map { "v$it" }.attach { mapped.add(it) }
        source.filter { it % 2 == 0 }.attach { evens.add(it) }
        // Odd values map to null and are dropped, so 1 emits nothing, 2 gives 1 and 0 gives 0.
        source.mapNotNull { if (it % 2 == 0) it / 2 else null }.attach { halves.add(it) }
        // callIf emits Unit only when the predicate holds, here once for the state 0.
        source.callIf { it == 0 }.attach { zeros.add(it) }
        // Recomputed on each source change with the fixed 10: 1+10=11, 2+10=12, 0+10=10.
        source.combineWith(StateProducerSimple(10)) { a, b -> a + b }.attach { sums.add(it) }

        source.updateState(2)
        source.updateState(0)

        assertEquals(listOf("v1", "v2", "v0"), mapped)
        assertEquals(listOf(2, 0), evens)
        assertEquals(listOf(1, 0), halves)
        assertEquals(1, zeros.size)
        assertEquals(listOf(11, 12, 10), sums)
        assertEquals(listOf(listOf(1, 2, 3)), mutableListOf<List<Int>>().also { flat ->
            StateProducerSimple(listOf(listOf(1), listOf(2, 3))).flatten().attach { flat.add(it) }
        })
    }

    @Test
    fun listenerGetsCurrentValueOnceAndDetachStopsDelivery() {
        val source = StateProducerSimple(1)
        val mapped = source.map { it * 10 }
        val first = mutableListOf<Int>()
        val second = mutableListOf<Int>()
        // The first listener gets the current mapped value 10 at once; the returned detacher later
        // stops its delivery.
        val firstDetacher = mapped.attach { first.add(it) }
        source.updateState(2)
        // A late listener gets only the current 20, not earlier values.
        mapped.attach { second.add(it) }
        assertEquals(listOf(10, 20), first)
        assertEquals(listOf(20), second)

        firstDetacher.detach()
        source.updateState(3)
        assertEquals(listOf(10, 20), first)
        assertEquals(listOf(20, 30), second)
    }

    @Test
    fun derivedProducerLeavesItsSourceAfterLastDetach() {
        val source = StateProducerSimple(1)
        val detachers = ProducerDetachers()
        // Both derived producers register their detach actions in one container. Clearing it
        // leaves the source with no listener, so derived producers release their source when their
        // last listener detaches.
        source.map { it }.attach(detachers) {}
        source.callIf { true }.attach(detachers) {}
        assertTrue(source.isListened())
        detachers.detachAllAndClear()
        assertFalse(source.isListened())
    }
}
