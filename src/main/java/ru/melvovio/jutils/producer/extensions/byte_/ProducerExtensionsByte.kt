/*
 * Builds new Producers from a Producer of Byte values, mostly by wrapping each value in map or
 * filter so one standard Byte operation is applied to whatever the source yields.
 */
package ru.melvovio.jutils.producer.extensions.byte_

import ru.melvovio.jutils.producer.Producer
import ru.melvovio.jutils.producer.extensions.filter
import ru.melvovio.jutils.toBoolean
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.ClosedRange

fun Producer<Byte>.callIfZero(): Producer<Unit> = callIf { it == 0.toByte() }

/**
 * Zero passes neither filterPositive nor filterNegative, while filterNotPositive and
 * filterNotNegative both keep it.
 */
fun Producer<Byte>.filterPositive(): Producer<Byte> = filter { it > 0 }

fun Producer<Byte>.filterNegative(): Producer<Byte> = filter { it < 0 }

fun Producer<Byte>.filterNotPositive(): Producer<Byte> = filter { it <= 0 }

fun Producer<Byte>.filterNotNegative(): Producer<Byte> = filter { it >= 0 }

fun Producer<Byte>.coerceAtLeast(minimumValue: Byte): Producer<Byte> = map { it.coerceAtLeast(minimumValue) }

fun Producer<Byte>.coerceAtMost(maximumValue: Byte): Producer<Byte> = map { it.coerceAtMost(maximumValue) }

/**
 * The standard coerceIn range check runs inside the map lambda, so an empty range, or a minimum
 * above the maximum, throws IllegalArgumentException only when a value is mapped.
 */
fun Producer<Byte>.coerceIn(range: ClosedFloatingPointRange<Byte>): Producer<Byte> = map { it.coerceIn(range) }

fun Producer<Byte>.coerceIn(range: ClosedRange<Byte>): Producer<Byte> = map { it.coerceIn(range) }

fun Producer<Byte>.coerceIn(minimumValue: Byte, maximumValue: Byte): Producer<Byte> = map { it.coerceIn(minimumValue, maximumValue) }

fun Producer<Byte>.toBoolean(): Producer<Boolean> = map(Byte::toBoolean)

fun Producer<Byte>.toInt(): Producer<Int> = map(Byte::toInt)

fun Producer<Byte>.toLong(): Producer<Long> = map(Byte::toLong)

fun Producer<Byte>.toByte(): Producer<Byte> = map(Byte::toByte)

fun Producer<Byte>.toShort(): Producer<Short> = map(Byte::toShort)

fun Producer<Byte>.toFloat(): Producer<Float> = map(Byte::toFloat)

fun Producer<Byte>.toDouble(): Producer<Double> = map(Byte::toDouble)

operator fun Producer<Byte>.unaryPlus(): Producer<Int> = map(Byte::unaryPlus)

/**
 * Byte.unaryMinus widens to Int, so -128 becomes 128 instead of overflowing.
 */
operator fun Producer<Byte>.unaryMinus(): Producer<Int> = map(Byte::unaryMinus)

/**
 * Byte.inc wraps around: 127 becomes -128.
 */
operator fun Producer<Byte>.inc(): Producer<Byte> = map(Byte::inc)
