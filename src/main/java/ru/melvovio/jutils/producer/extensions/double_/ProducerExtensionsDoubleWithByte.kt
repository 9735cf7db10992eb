/*
 * Gives Producer<Double> the arithmetic operators +, -, *, / and % with a Byte on the right. A
 * fixed Byte goes through map, and a Producer<Byte> is merged through combineWith. Kotlin widens
 * each Byte to Double before the operation, so every result is Double.
 */
package ru.melvovio.jutils.producer.extensions.double_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Double>.plus(other: Byte): Producer<Double> =
    map { it + other }

operator fun Producer<Double>.minus(other: Byte): Producer<Double> =
    map { it - other }

operator fun Producer<Double>.times(other: Byte): Producer<Double> =
    map { it * other }

/**
 * This is floating-point division, so a zero Byte throws nothing: 3.0 / 0 gives Infinity and 0.0 /
 * 0 gives NaN.
 */
operator fun Producer<Double>.div(other: Byte): Producer<Double> =
    map { it / other }

/**
 * A zero Byte yields NaN here.
 */
operator fun Producer<Double>.rem(other: Byte): Producer<Double> =
    map { it % other }

operator fun Producer<Double>.plus(other: Producer<Byte>): Producer<Double> =
    combineWith(other) { thisValue, otherValue -> thisValue + otherValue }

/**
 * The receiver's value is always the left operand, so a - b and b - a differ.
 */
operator fun Producer<Double>.minus(other: Producer<Byte>): Producer<Double> =
    combineWith(other) { thisValue, otherValue -> thisValue - otherValue }

operator fun Producer<Double>.times(other: Producer<Byte>): Producer<Double> =
    combineWith(other) { thisValue, otherValue -> thisValue * otherValue }

operator fun Producer<Double>.div(other: Producer<Byte>): Producer<Double> =
    combineWith(other) { thisValue, otherValue -> thisValue / otherValue }

operator fun Producer<Double>.rem(other: Producer<Byte>): Producer<Double> =
    combineWith(other) { thisValue, otherValue -> thisValue % otherValue }
