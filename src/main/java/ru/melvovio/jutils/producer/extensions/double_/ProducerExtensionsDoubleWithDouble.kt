/*
 * Gives Producer<Double> the operators +, -, *, / and % with a Double on the right. A constant is
 * applied to each value through map. Another Producer<Double> is paired with this one through
 * combineWith, and its value becomes the right operand.
 */
package ru.melvovio.jutils.producer.extensions.double_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Double>.plus(other: Double): Producer<Double> =
    map { it + other }

operator fun Producer<Double>.minus(other: Double): Producer<Double> =
    map { it - other }

operator fun Producer<Double>.times(other: Double): Producer<Double> =
    map { it * other }

/**
 * Follows IEEE 754: 1.0 / 0.0 is Infinity, -1.0 / 0.0 is -Infinity, and 0.0 / 0.0 is NaN.
 */
operator fun Producer<Double>.div(other: Double): Producer<Double> =
    map { it / other }

/**
 * Kotlin's % takes the sign of the dividend, so -7.5 % 2.0 is -1.5, and % 0.0 yields NaN.
 */
operator fun Producer<Double>.rem(other: Double): Producer<Double> =
    map { it % other }

operator fun Producer<Double>.plus(other: Producer<Double>): Producer<Double> =
    combineWith(other) { thisValue, otherValue -> thisValue + otherValue }

operator fun Producer<Double>.minus(other: Producer<Double>): Producer<Double> =
    combineWith(other) { thisValue, otherValue -> thisValue - otherValue }

operator fun Producer<Double>.times(other: Producer<Double>): Producer<Double> =
    combineWith(other) { thisValue, otherValue -> thisValue * otherValue }

/**
 * The same zero rules as the constant division above apply to each pair of values.
 */
operator fun Producer<Double>.div(other: Producer<Double>): Producer<Double> =
    combineWith(other) { thisValue, otherValue -> thisValue / otherValue }

operator fun Producer<Double>.rem(other: Producer<Double>): Producer<Double> =
    combineWith(other) { thisValue, otherValue -> thisValue % otherValue }
