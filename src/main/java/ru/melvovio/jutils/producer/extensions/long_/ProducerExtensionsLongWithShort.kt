/*
 * Provides the same operators for a Producer<Long> with Short operands. Kotlin widens each Short
 * to Long, so every result is still a Producer<Long>.
 */
package ru.melvovio.jutils.producer.extensions.long_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Long>.plus(other: Short): Producer<Long> =
    map { it + other }

operator fun Producer<Long>.minus(other: Short): Producer<Long> =
    map { it - other }

operator fun Producer<Long>.times(other: Short): Producer<Long> =
    map { it * other }

operator fun Producer<Long>.div(other: Short): Producer<Long> =
    map { it / other }

/**
 * The remainder takes the sign of the Long dividend, so -7 rem 2 gives -1, and a zero divisor
 * throws ArithmeticException.
 */
operator fun Producer<Long>.rem(other: Short): Producer<Long> =
    map { it % other }

/**
 * Long::plus has an overload for each operand type, and the Short one returns Long, so 5L plus a
 * Short 3 gives 8L.
 */
operator fun Producer<Long>.plus(other: Producer<Short>): Producer<Long> =
    combineWith(other, Long::plus)

operator fun Producer<Long>.minus(other: Producer<Short>): Producer<Long> =
    combineWith(other, Long::minus)

operator fun Producer<Long>.times(other: Producer<Short>): Producer<Long> =
    combineWith(other, Long::times)

operator fun Producer<Long>.div(other: Producer<Short>): Producer<Long> =
    combineWith(other, Long::div)

operator fun Producer<Long>.rem(other: Producer<Short>): Producer<Long> =
    combineWith(other, Long::rem)
