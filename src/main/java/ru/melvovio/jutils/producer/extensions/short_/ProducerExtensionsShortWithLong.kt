/*
 * Lifts Short-with-Long arithmetic onto producers: a Long constant is applied to each value
 * through map, and a Long producer is merged through combineWith using the matching Short
 * operator.
 */
package ru.melvovio.jutils.producer.extensions.short_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Short>.plus(other: Long) =
    map { it + other }

operator fun Producer<Short>.minus(other: Long) =
    map { it - other }

operator fun Producer<Short>.times(other: Long) =
    map { it * other }

/**
 * Each Short is widened to Long, so results are Long; -7 / 2 truncates to -3, and a zero divisor
 * throws ArithmeticException.
 */
operator fun Producer<Short>.div(other: Long) =
    map { it / other }

operator fun Producer<Short>.rem(other: Long) =
    map { it % other }

operator fun Producer<Short>.plus(other: Producer<Long>) =
    combineWith(other, Short::plus)

operator fun Producer<Short>.minus(other: Producer<Long>) =
    combineWith(other, Short::minus)

operator fun Producer<Short>.times(other: Producer<Long>) =
    combineWith(other, Short::times)

operator fun Producer<Short>.div(other: Producer<Long>) =
    combineWith(other, Short::div)

operator fun Producer<Short>.rem(other: Producer<Long>) =
    combineWith(other, Short::rem)
