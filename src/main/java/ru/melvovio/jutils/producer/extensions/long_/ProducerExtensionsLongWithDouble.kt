/*
 * Lifts Long-with-Double arithmetic onto producers. A fixed Double goes through map, and a
 * Producer<Double> goes through combineWith. Mixing a Long with a Double yields a Double, so every
 * operator returns Producer<Double>.
 */
package ru.melvovio.jutils.producer.extensions.long_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Long>.plus(other: Double): Producer<Double> =
    map { it + other }

operator fun Producer<Long>.minus(other: Double): Producer<Double> =
    map { it - other }

operator fun Producer<Long>.times(other: Double): Producer<Double> =
    map { it * other }

/**
 * Division by 0.0 gives Infinity or NaN instead of throwing, and Longs beyond 2^53 lose precision
 * once converted to Double.
 */
operator fun Producer<Long>.div(other: Double): Producer<Double> =
    map { it / other }

operator fun Producer<Long>.rem(other: Double): Producer<Double> =
    map { it % other }

operator fun Producer<Long>.plus(other: Producer<Double>): Producer<Double> =
    combineWith(other) { a, b -> a + b }

operator fun Producer<Long>.minus(other: Producer<Double>): Producer<Double> =
    combineWith(other) { a, b -> a - b }

operator fun Producer<Long>.times(other: Producer<Double>): Producer<Double> =
    combineWith(other) { a, b -> a * b }

operator fun Producer<Long>.div(other: Producer<Double>): Producer<Double> =
    combineWith(other) { a, b -> a / b }

/**
 * The remainder keeps the Long's sign, so -7 and 2.5 give -2.0, and a zero divisor gives NaN.
 */
operator fun Producer<Long>.rem(other: Producer<Double>): Producer<Double> =
    combineWith(other) { a, b -> a % b }
