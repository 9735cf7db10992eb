/*
 * Derives producers from a producer of int arrays by testing emptiness: mapping it to a boolean,
 * passing it to callIf, or filtering empties out.
 */
package ru.melvovio.jutils.producer.extensions.int_

import ru.melvovio.jutils.producer.Producer
import ru.melvovio.jutils.producer.extensions.filter

fun Producer<IntArray>.mapIsEmpty(): Producer<Boolean> = map { arr -> arr.isEmpty() }

/**
 * The null check runs first, so null counts as empty.
 */
fun Producer<IntArray?>.callIfNullOrEmpty(): Producer<Unit> = callIf { arr -> arr == null || arr.isEmpty() }

fun Producer<IntArray>.callIfEmpty(): Producer<Unit> = callIf { arr -> arr.isEmpty() }

fun Producer<IntArray>.filterNotEmpty(): Producer<IntArray> = filter { arr -> arr.isNotEmpty() }
