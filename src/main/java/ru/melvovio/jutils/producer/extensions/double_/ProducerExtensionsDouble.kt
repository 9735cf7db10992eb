/*
 * Adapts a Producer<Double> into a new producer that handles each value: the filters keep values
 * by sign, the coerce functions clamp, and the conversions and operators map each value. Each call
 * returns a new producer, so calls chain left to right.
 */
package ru.melvovio.jutils.producer.extensions.double_

import ru.melvovio.jutils.producer.Producer
import ru.melvovio.jutils.producer.extensions.filter
import ru.melvovio.jutils.toBoolean
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.ClosedRange

/**
 * Double comparison here counts -0.0 as zero and never counts NaN.
 */
fun Producer<Double>.callIfZero(): Producer<Unit> =
    callIf { it == 0.0 }

/**
 * NaN fails every sign comparison, so all four sign filters drop it.
 */
fun Producer<Double>.filterPositive(): Producer<Double> =
    filter { it > 0 }

fun Producer<Double>.filterNegative(): Producer<Double> =
    filter { it < 0 }

fun Producer<Double>.filterNotPositive(): Producer<Double> =
    filter { it <= 0 }

fun Producer<Double>.filterNotNegative(): Producer<Double> =
    filter { it >= 0 }

fun Producer<Double>.coerceAtLeast(minimumValue: Double): Producer<Double> =
    map { it.coerceAtLeast(minimumValue) }

fun Producer<Double>.coerceAtMost(maximumValue: Double): Producer<Double> =
    map { it.coerceAtMost(maximumValue) }

fun Producer<Double>.coerceIn(range: ClosedFloatingPointRange<Double>): Producer<Double> =
    map { it.coerceIn(range) }

fun Producer<Double>.coerceIn(range: ClosedRange<Double>): Producer<Double> =
    map { it.coerceIn(range) }

/**
 * The bounds are checked inside the lambda, so minimumValue greater than maximumValue throws
 * IllegalArgumentException when a value is mapped.
 */
fun Producer<Double>.coerceIn(minimumValue: Double, maximumValue: Double): Producer<Double> =
    map { it.coerceIn(minimumValue, maximumValue) }

fun Producer<Double>.toBoolean(): Producer<Boolean> =
    map { it.toBoolean() }

/**
 * Truncates toward zero and saturates: -2.9 gives -2, 1e20 gives Int.MAX_VALUE, and NaN gives 0.
 */
fun Producer<Double>.toInt(): Producer<Int> =
    map { it.toInt() }

fun Producer<Double>.toLong(): Producer<Long> =
    map { it.toLong() }

/**
 * Narrows through Int and keeps the low eight bits: 300.7 becomes 300, then 44.
 */
fun Producer<Double>.toByte(): Producer<Byte> =
    map { it.toInt().toByte() }

fun Producer<Double>.toShort(): Producer<Short> =
    map { it.toInt().toShort() }

fun Producer<Double>.toFloat(): Producer<Float> =
    map { it.toFloat() }

fun Producer<Double>.toDouble(): Producer<Double> =
    map { it.toDouble() }

operator fun Producer<Double>.unaryPlus(): Producer<Double> =
    map { +it }

operator fun Producer<Double>.unaryMinus(): Producer<Double> =
    map { -it }

operator fun Producer<Double>.inc(): Producer<Double> =
    map { it.inc() }
