/*
 * Checks StateProducerSimple as a delegated property: the delegate setter skips unchanged values,
 * while updateState always delivers. It also checks that clearState leaves null and that invert
 * treats null as false.
 */
package ru.melvovio.jutils.producer

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class StateProducerSimpleTest {

    private class Settings {
        val enabledProducer = StateProducerSimple(false)
        /**
         * Reads and writes of enabled go through the producer's delegate operators.
         */
        var enabled by enabledProducer
    }

    @Test
    fun observableStateAndDelegate() {
        val settings = Settings()
        val received = mutableListOf<Boolean>()
        settings.enabledProducer.attach { received.add(it) }

        settings.enabled = true
        // Assigning the same value again delivers nothing; received holds only one true.
        settings.enabled = true
        settings.enabledProducer.invert()
        assertEquals(false, settings.enabled)
        assertEquals(listOf(false, true, false), received)

        // Unlike the delegate setter, updateState delivers false even though the state is already
        // false.
        settings.enabledProducer.updateState(false)
        assertEquals(listOf(false, true, false, false), received)
        settings.enabledProducer.clearState()
        assertNull(settings.enabled)
        // Inverting a cleared (null) state gives true.
        settings.enabledProducer.invert()
        assertEquals(true, settings.enabled)
    }
}
