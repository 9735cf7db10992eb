/*
 * Checks arithmetic, filtering and conversion extensions on numeric producers. Each derived
 * producer is attached while number is 2, then sees 0 and -4. The product also sees factor drop to
 * 0.5.
 */
package ru.melvovio.jutils.producer.extensions

import ru.melvovio.jutils.producer.Producer
import ru.melvovio.jutils.producer.StateProducerSimple
import ru.melvovio.jutils.producer.extensions.int_.callIfZero
import ru.melvovio.jutils.producer.extensions.int_.coerceIn
import ru.melvovio.jutils.producer.extensions.int_.filterPositive
import ru.melvovio.jutils.producer.extensions.int_.plus
import ru.melvovio.jutils.producer.extensions.int_.times
import ru.melvovio.jutils.producer.extensions.int_.toBoolean
import ru.melvovio.jutils.producer.extensions.long_.callIfNullOrEmpty
import ru.melvovio.jutils.producer.extensions.double_.div
import ru.melvovio.jutils.producer.extensions.byte_.toDouble
import kotlin.test.Test
import kotlin.test.assertEquals

class NumberProducersTest {

    /**
     * Collects every delivered value, starting with the current one handed over on attach.
     */
    private fun <T> Producer<T>.values() = mutableListOf<T>().also { values -> attach { values.add(it) } }

    @Test
    fun numberProducers() {
        val number = StateProducerSimple(2)
        val factor = StateProducerSimple(3.0)
        val shifted = (number + 1).values()
        // Recomputed when either side changes: 2*3=6, 0*3=0, -4*3=-12, then -4*0.5=-2.
        val product = (number * factor).values()
        val positive = number.filterPositive().values()
        // Both 0 and -4 clamp to 0, and the repeated 0 is still delivered.
        val coerced = number.coerceIn(0, 5).values()
        // 2 and -4 map to true and only 0 maps to false.
        val booleans = number.toBoolean().values()
        // Emits once, for the state 0.
        val zeros = number.callIfZero().values()

        number.updateState(0)
        number.updateState(-4)
        factor.updateState(0.5)

        assertEquals(listOf(3, 1, -3), shifted)
        assertEquals(listOf(6.0, 0.0, -12.0, -2.0), product)
        assertEquals(listOf(2), positive)
        assertEquals(listOf(2, 0, 0), coerced)
        assertEquals(listOf(true, false, true), booleans)
        assertEquals(1, zeros.size)

        // The byte 3 converts to 3.0 and divides to 1.5.
        val half = (StateProducerSimple<Byte>(3).toDouble() / 2.0).values()
        assertEquals(listOf(1.5), half)

        val array = StateProducerSimple<LongArray?>(longArrayOf(1))
        // The non-empty initial array emits nothing; the empty array set next emits once.
        val emptied = array.callIfNullOrEmpty().values()
        array.updateState(LongArray(0))
        assertEquals(1, emptied.size)
    }
}
