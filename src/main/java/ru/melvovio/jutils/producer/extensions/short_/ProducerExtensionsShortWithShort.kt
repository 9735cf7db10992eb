/*
 * Lifts Short-with-Short arithmetic onto producers: a Short constant is applied to each value
 * through map, and a Short producer is merged through combineWith using the matching Short
 * operator.
 */
package ru.melvovio.jutils.producer.extensions.short_

import ru.melvovio.jutils.producer.Producer

/**
 * Short arithmetic promotes to Int, so 30000 + 30000 yields 60000 rather than wrapping within the
 * Short range.
 */
operator fun Producer<Short>.plus(other: Short) =
    map { it + other }

operator fun Producer<Short>.minus(other: Short) =
    map { it - other }

operator fun Producer<Short>.times(other: Short) =
    map { it * other }

operator fun Producer<Short>.div(other: Short) =
    map { it / other }

operator fun Producer<Short>.rem(other: Short) =
    map { it % other }

operator fun Producer<Short>.plus(other: Producer<Short>) =
    combineWith(other, Short::plus)

operator fun Producer<Short>.minus(other: Producer<Short>) =
    combineWith(other, Short::minus)

operator fun Producer<Short>.times(other: Producer<Short>) =
    combineWith(other, Short::times)

operator fun Producer<Short>.div(other: Producer<Short>) =
    combineWith(other, Short::div)

operator fun Producer<Short>.rem(other: Producer<Short>) =
    combineWith(other, Short::rem)
