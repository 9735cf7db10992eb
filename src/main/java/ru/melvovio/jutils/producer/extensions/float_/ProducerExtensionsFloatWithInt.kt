/*
 * Gives Producer<Float> the same operators with an Int right operand, either fixed or from a
 * Producer<Int>; each lambda converts the Int to Float, so every result stays a Producer<Float>.
 */
package ru.melvovio.jutils.producer.extensions.float_

import ru.melvovio.jutils.producer.Producer

/**
 * Converting a large Int to Float can round it: 16777217 becomes 16777216f before the addition.
 */
operator fun Producer<Float>.plus(other: Int): Producer<Float> =
    map { it + other }

operator fun Producer<Float>.minus(other: Int): Producer<Float> =
    map { it - other }

operator fun Producer<Float>.times(other: Int): Producer<Float> =
    map { it * other }

/**
 * Dividing by an Int 0 is still Float division, so it gives Infinity or NaN rather than an
 * ArithmeticException.
 */
operator fun Producer<Float>.div(other: Int): Producer<Float> =
    map { it / other }

operator fun Producer<Float>.rem(other: Int): Producer<Float> =
    map { it % other }

operator fun Producer<Float>.plus(other: Producer<Int>): Producer<Float> =
    combineWith(other) { a, b -> a + b }

operator fun Producer<Float>.minus(other: Producer<Int>): Producer<Float> =
    combineWith(other) { a, b -> a - b }

operator fun Producer<Float>.times(other: Producer<Int>): Producer<Float> =
    combineWith(other) { a, b -> a * b }

operator fun Producer<Float>.div(other: Producer<Int>): Producer<Float> =
    combineWith(other) { a, b -> a / b }

operator fun Producer<Float>.rem(other: Producer<Int>): Producer<Float> =
    combineWith(other) { a, b -> a % b }
