/*
 * Adds LongArray emptiness helpers to Producer, each handing an isEmpty test to callIf, filter or
 * map.
 */
package ru.melvovio.jutils.producer.extensions.long_

import ru.melvovio.jutils.producer.Producer
import ru.melvovio.jutils.producer.extensions.filter

fun Producer<LongArray>.callIfEmpty() =
    callIf { it.isEmpty() }

/**
 * Null counts as empty, and the short-circuiting || keeps isEmpty from ever running on null.
 */
fun Producer<LongArray?>.callIfNullOrEmpty() =
    callIf { it == null || it.isEmpty() }

fun Producer<LongArray>.filterNotEmpty() =
    filter { it.isNotEmpty() }

fun Producer<LongArray>.mapIsEmpty() =
    map { it.isEmpty() }
