/*
 * Extension functions for producers of Short values, each built from map, filter or callIf with a
 * per-value lambda. The filters and coerce functions keep Short, while most conversions and both
 * unary operators change the element type.
 */
package ru.melvovio.jutils.producer.extensions.short_

import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.ClosedRange
import ru.melvovio.jutils.toBoolean
import ru.melvovio.jutils.producer.Producer
import ru.melvovio.jutils.producer.extensions.filter

fun Producer<Short>.callIfZero(): Producer<Unit> =
    callIf { it == 0.toShort() }

/**
 * Zero is dropped here and by filterNegative, while the NotPositive and NotNegative variants keep
 * it.
 */
fun Producer<Short>.filterPositive(): Producer<Short> =
    filter { it > 0 }

fun Producer<Short>.filterNegative(): Producer<Short> =
    filter { it < 0 }

fun Producer<Short>.filterNotPositive(): Producer<Short> =
    filter { it <= 0 }

fun Producer<Short>.filterNotNegative(): Producer<Short> =
    filter { it >= 0 }

fun Producer<Short>.coerceAtLeast(
    minimumValue: Short
): Producer<Short> = map { it.coerceAtLeast(minimumValue) }

fun Producer<Short>.coerceAtMost(
    maximumValue: Short
) = map { it.coerceAtMost(maximumValue) }

fun Producer<Short>.coerceIn(
    range: ClosedFloatingPointRange<Short>
) = map { it.coerceIn(range) }

fun Producer<Short>.coerceIn(
    range: ClosedRange<Short>
) = map { it.coerceIn(range) }

fun Producer<Short>.coerceIn(
    minimumValue: Short, maximumValue: Short
) = map { it.coerceIn(minimumValue, maximumValue) }

fun Producer<Short>.toBoolean() =
    map { it.toBoolean() }

fun Producer<Short>.toInt() =
    map { it.toInt() }

fun Producer<Short>.toLong() =
    map { it.toLong() }

/**
 * toByte keeps only the low eight bits, so 300 becomes 44.
 */
fun Producer<Short>.toByte() =
    map { it.toByte() }

fun Producer<Short>.toShort() =
    map { it }

fun Producer<Short>.toFloat() =
    map { it.toFloat() }

fun Producer<Short>.toDouble() =
    map { it.toDouble() }

/**
 * Kotlin's unary plus and minus on Short both return Int, so these give Producer<Int>, and
 * -(-32768) yields 32768 without wrapping.
 */
operator fun Producer<Short>.unaryPlus() =
    map { +it }

operator fun Producer<Short>.unaryMinus() =
    map { -it }

/**
 * Adding 1 promotes to Int, then toShort wraps, so 32767 becomes -32768.
 */
operator fun Producer<Short>.inc() =
    map { (it + 1).toShort() }
