/*
 * Extensions that test each produced DoubleArray for zero elements and turn that test into a Unit
 * producer, a filter or a Boolean mapping.
 */
package ru.melvovio.jutils.producer.extensions.double_

import ru.melvovio.jutils.producer.Producer
import ru.melvovio.jutils.producer.extensions.filter

fun Producer<DoubleArray>.callIfEmpty(): Producer<Unit> = callIf { it.size == 0 }

/**
 * A null array counts as empty; the null check comes first so size is never read on null.
 */
fun Producer<DoubleArray?>.callIfNullOrEmpty(): Producer<Unit> = callIf { it == null || it.size == 0 }

fun Producer<DoubleArray>.filterNotEmpty(): Producer<DoubleArray> = filter { it.size != 0 }

fun Producer<DoubleArray>.mapIsEmpty(): Producer<Boolean> = map { it.size == 0 }
