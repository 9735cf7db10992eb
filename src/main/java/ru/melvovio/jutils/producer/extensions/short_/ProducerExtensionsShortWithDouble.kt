/*
 * Short values meet a Double constant via map or a Producer of Double via combineWith; the Short
 * widens, so each lambda yields a Double.
 */
package ru.melvovio.jutils.producer.extensions.short_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Short>.plus(
    other: Double
) = map { it + other }

operator fun Producer<Short>.minus(
    other: Double
) = map { it - other }

operator fun Producer<Short>.times(
    other: Double
) = map { it * other }

/**
 * Floating division never throws: 5 / 0.0 gives Infinity and 0 / 0.0 gives NaN.
 */
operator fun Producer<Short>.div(
    other: Double
) = map { it / other }

operator fun Producer<Short>.rem(
    other: Double
) = map { it % other }

operator fun Producer<Short>.plus(
    other: Producer<Double>
) = this.combineWith(other) { a, b -> a + b }

operator fun Producer<Short>.minus(
    other: Producer<Double>
) = this.combineWith(other) { a, b -> a - b }

operator fun Producer<Short>.times(
    other: Producer<Double>
) = this.combineWith(other) { a, b -> a * b }

operator fun Producer<Short>.div(
    other: Producer<Double>
) = this.combineWith(other) { a, b -> a / b }

/**
 * The result keeps the sign of the Short, so -7 % 2.0 gives -1.0.
 */
operator fun Producer<Short>.rem(
    other: Producer<Double>
) = this.combineWith(other) { a, b -> a % b }
