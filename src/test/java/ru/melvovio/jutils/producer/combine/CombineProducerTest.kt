/*
 * Checks that combine producers emit from the latest value of each source. They emit only once
 * every source has a state, and emit again whenever any source changes.
 */
package ru.melvovio.jutils.producer.combine

import ru.melvovio.jutils.producer.StateProducerSimple
import kotlin.test.Test
import kotlin.test.assertEquals

class CombineProducerTest {

    @Test
    fun latestValuesCombined() {
        // Created without a state, so neither combination emits until name gets one; pairs stays
        // empty after attach.
        val name = StateProducerSimple<String>()
        val count = StateProducerSimple(1)
        val flag = StateProducerSimple(true)
        val pairs = mutableListOf<String>()
        val triples = mutableListOf<String>()
        CombineProducer.create(name, count) { n, c -> "$n$c" }.attach { pairs.add(it) }
        CombineProducer3.create(name, count, flag) { n, c, f -> "$n$c$f" }.attach { triples.add(it) }
        assertEquals(emptyList(), pairs)

        name.updateState("a")
        count.updateState(2)
        flag.updateState(false)
        // The flag change does not touch pairs, which only combine name and count.
        assertEquals(listOf("a1", "a2"), pairs)
        assertEquals(listOf("a1true", "a2true", "a2false"), triples)
    }

    @Test
    fun listenerOverTwoStatesGetsCombinedValueOnce() {
        // Both sources already hold states when the listeners attach.
        val combined = CombineProducer.create(StateProducerSimple(1), StateProducerSimple(2)) { a, b -> a + b }
        val first = mutableListOf<Int>()
        val second = mutableListOf<Int>()
        combined.attach { first.add(it) }
        combined.attach { second.add(it) }
        // Each listener receives the combined 3 exactly once, not once per source.
        assertEquals(listOf(3), first)
        assertEquals(listOf(3), second)
    }
}
