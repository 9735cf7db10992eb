/*
 * Lifts the five arithmetic operators to Producer<Double> with a Float operand: a constant is
 * applied through map, and a Float producer is joined through combineWith. Kotlin widens the Float
 * to Double before each operation, so every result stays Double.
 */
package ru.melvovio.jutils.producer.extensions.double_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Double>.plus(other: Float): Producer<Double> =
    map { it + other }

operator fun Producer<Double>.minus(other: Float): Producer<Double> =
    map { it - other }

operator fun Producer<Double>.times(other: Float): Producer<Double> =
    map { it * other }

/**
 * Floating-point division never throws: dividing by 0f yields Infinity, or NaN when the value is
 * also zero.
 */
operator fun Producer<Double>.div(other: Float): Producer<Double> =
    map { it / other }

operator fun Producer<Double>.rem(other: Float): Producer<Double> =
    map { it % other }

operator fun Producer<Double>.plus(other: Producer<Float>): Producer<Double> =
    combineWith(other) { a, b -> a + b }

operator fun Producer<Double>.minus(other: Producer<Float>): Producer<Double> =
    combineWith(other) { a, b -> a - b }

operator fun Producer<Double>.times(other: Producer<Float>): Producer<Double> =
    combineWith(other) { a, b -> a * b }

operator fun Producer<Double>.div(other: Producer<Float>): Producer<Double> =
    combineWith(other) { a, b -> a / b }

operator fun Producer<Double>.rem(other: Producer<Float>): Producer<Double> =
    combineWith(other) { a, b -> a % b }
