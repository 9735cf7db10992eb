/*
 * Arithmetic operators let a Producer<Short> be combined with a Float constant, through map, or
 * with a Producer<Float>, through combineWith. Kotlin widens each Short operand to Float, so every
 * result is Float rather than Short.
 */
package ru.melvovio.jutils.producer.extensions.short_

import ru.melvovio.jutils.producer.Producer

infix operator fun Producer<Short>.plus(other: Float) =
    map { it + other }

infix operator fun Producer<Short>.minus(other: Float) =
    map { it - other }

infix operator fun Producer<Short>.times(other: Float) =
    map { it * other }

/**
 * Float division by zero does not throw: 7 / 0f gives Infinity and 0 / 0f gives NaN.
 */
infix operator fun Producer<Short>.div(other: Float) =
    map { it / other }

infix operator fun Producer<Short>.rem(other: Float) =
    map { it % other }

infix operator fun Producer<Short>.plus(other: Producer<Float>) =
    combineWith(other) { a, b -> a + b }

infix operator fun Producer<Short>.minus(other: Producer<Float>) =
    combineWith(other) { a, b -> a - b }

infix operator fun Producer<Short>.times(other: Producer<Float>) =
    combineWith(other) { a, b -> a * b }

infix operator fun Producer<Short>.div(other: Producer<Float>) =
    combineWith(other) { a, b -> a / b }

infix operator fun Producer<Short>.rem(other: Producer<Float>) =
    combineWith(other) { a, b -> a % b }
