/*
 * Extension helpers that test whether a Producer's FloatArray values are empty, and use that to
 * trigger a Unit producer, filter, or map to Boolean.
 */
package ru.melvovio.jutils.producer.extensions.float_

import ru.melvovio.jutils.producer.Producer
import ru.melvovio.jutils.producer.extensions.filter

fun Producer<FloatArray>.callIfEmpty(): Producer<Unit> =
    callIf { it.isEmpty() }

/**
 * The null check runs first, so isEmpty is only called on a non-null array.
 */
fun Producer<FloatArray?>.callIfNullOrEmpty(): Producer<Unit> =
    callIf { it == null || it.isEmpty() }

fun Producer<FloatArray>.filterNotEmpty() =
    filter { it.isNotEmpty() }

fun Producer<FloatArray>.mapIsEmpty(): Producer<Boolean> =
    map { it.isEmpty() }
