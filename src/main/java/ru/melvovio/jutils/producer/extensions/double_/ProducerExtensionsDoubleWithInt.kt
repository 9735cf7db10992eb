/*
 * Gives Producer<Double> the five arithmetic operators against an Int constant, through map, or an
 * Int producer, through combineWith; Kotlin converts the Int to Double, so division stays
 * fractional, e.g. 7.0 / 2 gives 3.5.
 */
package ru.melvovio.jutils.producer.extensions.double_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Double>.plus(other: Int): Producer<Double> =
    map { it + other }

operator fun Producer<Double>.minus(other: Int): Producer<Double> =
    map { it - other }

operator fun Producer<Double>.times(other: Int): Producer<Double> =
    map { it * other }

operator fun Producer<Double>.div(other: Int): Producer<Double> =
    map { it / other }

/**
 * The remainder takes the sign of the dividend, e.g. -7.5 % 2 gives -1.5; a zero divisor gives NaN
 * rather than an exception.
 */
operator fun Producer<Double>.rem(other: Int): Producer<Double> =
    map { it % other }

operator fun Producer<Double>.plus(other: Producer<Int>): Producer<Double> =
    combineWith(other) { a, b -> a + b }

operator fun Producer<Double>.minus(other: Producer<Int>): Producer<Double> =
    combineWith(other) { a, b -> a - b }

operator fun Producer<Double>.times(other: Producer<Int>): Producer<Double> =
    combineWith(other) { a, b -> a * b }

operator fun Producer<Double>.div(other: Producer<Int>): Producer<Double> =
    combineWith(other) { a, b -> a / b }

operator fun Producer<Double>.rem(other: Producer<Int>): Producer<Double> =
    combineWith(other) { a, b -> a % b }
