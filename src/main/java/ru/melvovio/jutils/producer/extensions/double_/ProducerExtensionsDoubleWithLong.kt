/*
 * Adds +, -, *, / and % between a Producer<Double> and a Long constant or a Producer<Long>; each
 * result is a Double.
 */
package ru.melvovio.jutils.producer.extensions.double_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Double>.plus(other: Long) =
    map { it + other }

operator fun Producer<Double>.minus(other: Long) =
    map { it - other }

operator fun Producer<Double>.times(other: Long) =
    map { it * other }

/**
 * Division is floating-point, so a zero divisor yields Infinity or NaN instead of throwing.
 */
operator fun Producer<Double>.div(other: Long) =
    map { it / other }

operator fun Producer<Double>.rem(other: Long) =
    map { it % other }


/**
 * Long converts to Double first, so 9007199254740993L acts as 9007199254740992.0.
 */
operator fun Producer<Double>.plus(other: Producer<Long>) =
    combineWith(other) { a, b -> a + b }

operator fun Producer<Double>.minus(other: Producer<Long>) =
    combineWith(other) { a, b -> a - b }

operator fun Producer<Double>.times(other: Producer<Long>) =
    combineWith(other) { a, b -> a * b }

operator fun Producer<Double>.div(other: Producer<Long>) =
    combineWith(other) { a, b -> a / b }

operator fun Producer<Double>.rem(other: Producer<Long>) =
    combineWith(other) { a, b -> a % b }
