@file:JvmName("StateProducerSimpleKt")

package ru.melvovio.jutils.producer

fun StateProducerSimple<Boolean>.invert() {
    val current = getCurrentState() ?: false
    updateState(!current)
}
