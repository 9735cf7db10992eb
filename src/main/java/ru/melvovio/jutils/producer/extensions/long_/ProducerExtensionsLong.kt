/*
 * Extension functions that turn a Producer<Long> into a new producer, using filter for sign
 * checks, callIf for a zero trigger, and map for clamping, conversions and unary operators.
 */
package ru.melvovio.jutils.producer.extensions.long_

import ru.melvovio.jutils.producer.Producer
import ru.melvovio.jutils.producer.extensions.filter
import ru.melvovio.jutils.toBoolean

/**
 * The Long itself is not passed on; the result only signals, as Unit, that a zero arrived.
 */
fun Producer<Long>.callIfZero(): Producer<Unit> =
    callIf { value -> value == 0L }

fun Producer<Long>.filterPositive(): Producer<Long> =
    filter { value -> value > 0L }

fun Producer<Long>.filterNegative(): Producer<Long> =
    filter { value -> value < 0L }


/**
 * Zero passes here but not in filterNegative: 0 and -3 are kept, 5 is dropped.
 */
fun Producer<Long>.filterNotPositive(): Producer<Long> =
    filter { value -> value <= 0L }

fun Producer<Long>.filterNotNegative(): Producer<Long> =
    filter { value -> value >= 0L }

fun Producer<Long>.coerceAtLeast(
    minimumValue: Long
): Producer<Long> = map { value ->
    value.coerceAtLeast(minimumValue)
}

fun Producer<Long>.coerceAtMost(
    maximumValue: Long
): Producer<Long> = map { value ->
    value.coerceAtMost(maximumValue)
}

fun Producer<Long>.coerceIn(
    range: ClosedFloatingPointRange<Long>
): Producer<Long> = map { value ->
    value.coerceIn(range)
}

fun Producer<Long>.coerceIn(
    range: ClosedRange<Long>
): Producer<Long> = map { value ->
    value.coerceIn(range)
}

/**
 * The standard coerceIn throws IllegalArgumentException when minimumValue exceeds maximumValue,
 * and it does so only when a value is mapped.
 */
fun Producer<Long>.coerceIn(
    minimumValue: Long,
    maximumValue: Long
): Producer<Long> = map { value ->
    value.coerceIn(minimumValue, maximumValue)
}

fun Producer<Long>.toBoolean(): Producer<Boolean> =
    map { it.toBoolean() }

/**
 * The value is narrowed to its low 32 bits: 4294967297L becomes 1.
 */
fun Producer<Long>.toInt(): Producer<Int> =
    map { it.toInt() }

fun Producer<Long>.toLong(): Producer<Long> =
    map { it.toLong() }

/**
 * Only the low 8 bits remain: 300L becomes 44.
 */
fun Producer<Long>.toByte(): Producer<Byte> =
    map { it.toByte() }

fun Producer<Long>.toShort(): Producer<Short> =
    map { it.toShort() }

fun Producer<Long>.toFloat(): Producer<Float> =
    map { it.toFloat() }

fun Producer<Long>.toDouble(): Producer<Double> =
    map { it.toDouble() }

operator fun Producer<Long>.unaryPlus(): Producer<Long> =
    map { +it }

/**
 * Long.MIN_VALUE overflows and stays Long.MIN_VALUE.
 */
operator fun Producer<Long>.unaryMinus(): Producer<Long> =
    map { -it }

/**
 * Long.MAX_VALUE wraps around to Long.MIN_VALUE.
 */
operator fun Producer<Long>.inc(): Producer<Long> =
    map { it.inc() }
