package ru.melvovio.jutils.producer.extensions

import ru.melvovio.jutils.producer.DerivedProducer
import ru.melvovio.jutils.producer.Producer

/**
 * Hands on only the values for which [predicate] holds
 */
fun <T> Producer<T>.filter(predicate: (T) -> Boolean): Producer<T> = DerivedProducer(this) { value, listener ->
    if (predicate(value)) listener(value)
}

fun <T> Producer<List<List<T>>>.flatten(): Producer<List<T>> = map { it.flatten() }
