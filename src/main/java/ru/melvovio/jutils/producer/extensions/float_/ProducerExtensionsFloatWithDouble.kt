/*
 * Gives Float producers the five arithmetic operators against a Double constant, through map, or
 * against a Double producer, through combineWith; Kotlin widens each Float, so every lambda yields
 * a Double, not a Float.
 */
package ru.melvovio.jutils.producer.extensions.float_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Float>.plus(other: Double) = map { it + other }

operator fun Producer<Float>.minus(other: Double) = map { it - other }

operator fun Producer<Float>.times(other: Double) = map { it * other }

operator fun Producer<Float>.div(other: Double) = map { it / other }

/**
 * The remainder keeps the sign of the dividend: -5.5f % 2.0 gives -1.5. A zero divisor gives NaN.
 */
operator fun Producer<Float>.rem(other: Double) = map { it % other }

operator fun Producer<Float>.plus(other: Producer<Double>) = combineWith(other) { a, b -> a + b }

operator fun Producer<Float>.minus(other: Producer<Double>) = combineWith(other) { a, b -> a - b }

operator fun Producer<Float>.times(other: Producer<Double>) = combineWith(other) { a, b -> a * b }

operator fun Producer<Float>.div(other: Producer<Double>) = combineWith(other) { a, b -> a / b }

operator fun Producer<Float>.rem(other: Producer<Double>) = combineWith(other) { a, b -> a % b }
