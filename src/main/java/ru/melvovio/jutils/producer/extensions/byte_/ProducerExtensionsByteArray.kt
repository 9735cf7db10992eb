/*
 * Extensions on Producer of byte arrays that turn emptiness checks into callIf, filter and map
 * steps.
 */
package ru.melvovio.jutils.producer.extensions.byte_

import ru.melvovio.jutils.producer.Producer
import ru.melvovio.jutils.producer.extensions.filter

fun Producer<ByteArray>.callIfEmpty(): Producer<Unit> = this
    .callIf { it.isEmpty() }

/**
 * Null counts as empty; the short-circuit || means isEmpty runs only on a non-null array.
 */
fun Producer<ByteArray?>.callIfNullOrEmpty(): Producer<Unit> = this
    .callIf { it == null || it.isEmpty() }

fun Producer<ByteArray>.filterNotEmpty(): Producer<ByteArray> = this
    .filter { it.isNotEmpty() }

fun Producer<ByteArray>.mapIsEmpty(): Producer<Boolean> = this
    .map { it.isEmpty() }
