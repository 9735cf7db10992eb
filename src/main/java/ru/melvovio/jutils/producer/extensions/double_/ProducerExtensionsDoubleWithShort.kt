/*
 * Adds +, -, *, / and % between a Producer<Double> and a Short constant or a Producer<Short>; each
 * result is a Double.
 */
package ru.melvovio.jutils.producer.extensions.double_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Double>.plus(other: Short) =
    map { it + other }

operator fun Producer<Double>.minus(other: Short) =
    map { it - other }

operator fun Producer<Double>.times(other: Short) =
    map { it * other }

operator fun Producer<Double>.div(other: Short) =
    map { it / other }

/**
 * Double remainder keeps the dividend's sign, so -5.5 % 2 gives -1.5, and a zero Short divisor
 * gives NaN.
 */
operator fun Producer<Double>.rem(other: Short) =
    map { it % other }


/**
 * Every Short converts to Double exactly, so no rounding occurs before the arithmetic.
 */
operator fun Producer<Double>.plus(other: Producer<Short>) =
    combineWith(other) { a, b -> a + b }

operator fun Producer<Double>.minus(other: Producer<Short>) =
    combineWith(other) { a, b -> a - b }

operator fun Producer<Double>.times(other: Producer<Short>) =
    combineWith(other) { a, b -> a * b }

operator fun Producer<Double>.div(other: Producer<Short>) =
    combineWith(other) { a, b -> a / b }

operator fun Producer<Double>.rem(other: Producer<Short>) =
    combineWith(other) { a, b -> a % b }
