/*
 * Lifts Int-with-Float arithmetic onto Producer<Int>, combining each Int with a fixed Float
 * through map or with another Float producer through combineWith, so every result is a Float.
 */
package ru.melvovio.jutils.producer.extensions.int_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Int>.plus(other: Float) = map { it + other }

operator fun Producer<Int>.minus(other: Float) = map { it - other }

operator fun Producer<Int>.times(other: Float) = map { it * other }

/**
 * Float division never throws: 7 / 2f gives 3.5f, and a zero divisor gives Infinity or NaN.
 */
operator fun Producer<Int>.div(other: Float) = map { it / other }

operator fun Producer<Int>.rem(other: Float) = map { it % other }

operator fun Producer<Int>.plus(other: Producer<Float>) = combineWith(other) { a, b -> a + b }

operator fun Producer<Int>.minus(other: Producer<Float>) = combineWith(other) { a, b -> a - b }

operator fun Producer<Int>.times(other: Producer<Float>) = combineWith(other) { a, b -> a * b }

operator fun Producer<Int>.div(other: Producer<Float>) = combineWith(other) { a, b -> a / b }

operator fun Producer<Int>.rem(other: Producer<Float>) = combineWith(other) { a, b -> a % b }
