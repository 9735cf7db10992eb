/*
 * Exposes the inherited state through public accessors and lets the producer back a delegated
 * property: reads return the current state, and assignments go through updateIfChanged rather than
 * update.
 */
package ru.melvovio.jutils.producer

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StateProducerSimple<T>(
    initialState: T? = null
) : StateProducer<T>(initialState), ReadWriteProperty<Any, T?> {

    fun getCurrentState(): T? = state

    fun updateState(state: T?) = update(state)

    fun updateStateIfChanged(state: T?) = updateIfChanged(state)

    fun clearState() = clear()

    override fun getValue(thisRef: Any, property: KProperty<*>): T? = getCurrentState()

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        updateStateIfChanged(value)
    }

}

fun StateProducerSimple<Boolean>.invert() {
    // An unset state counts as false, so inverting it publishes true.
    val current = getCurrentState() ?: false
    updateState(!current)
}
