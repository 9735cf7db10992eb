/*
 * Adapts Producer's callIf, filter and map to ShortArray emptiness checks.
 */
package ru.melvovio.jutils.producer.extensions.short_

import ru.melvovio.jutils.producer.Producer
import ru.melvovio.jutils.producer.extensions.filter

fun Producer<ShortArray>.callIfEmpty() =
    callIf(ShortArray::isEmpty)

/**
 * Null counts as empty; the || short-circuits, so isEmpty is never called on null.
 */
fun Producer<ShortArray?>.callIfNullOrEmpty() =
    callIf { array -> array == null || array.isEmpty() }

fun Producer<ShortArray>.filterNotEmpty() =
    filter { array -> array.isNotEmpty() }

fun Producer<ShortArray>.mapIsEmpty() =
    map(ShortArray::isEmpty)
