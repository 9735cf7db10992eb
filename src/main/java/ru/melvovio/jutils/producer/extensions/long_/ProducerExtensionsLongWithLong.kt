/*
 * Lets arithmetic operators apply to Producer<Long> values. A Long constant is applied to each
 * value through map, while another Producer<Long> is paired with this one through combineWith
 * using the matching Long operator.
 */
package ru.melvovio.jutils.producer.extensions.long_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Long>.plus(other: Long): Producer<Long> =
    map { it + other }

operator fun Producer<Long>.minus(other: Long): Producer<Long> =
    map { it - other }

operator fun Producer<Long>.times(other: Long): Producer<Long> =
    map { it * other }

/**
 * Integer division truncates toward zero, so 7 divided by 2 gives 3, and a zero divisor throws
 * ArithmeticException when the division runs.
 */
operator fun Producer<Long>.div(other: Long): Producer<Long> =
    map { it / other }

operator fun Producer<Long>.rem(other: Long): Producer<Long> =
    map { it % other }

operator fun Producer<Long>.plus(other: Producer<Long>): Producer<Long> =
    combineWith(other, Long::plus)

operator fun Producer<Long>.minus(other: Producer<Long>): Producer<Long> =
    combineWith(other, Long::minus)

operator fun Producer<Long>.times(other: Producer<Long>): Producer<Long> =
    combineWith(other, Long::times)

operator fun Producer<Long>.div(other: Producer<Long>): Producer<Long> =
    combineWith(other, Long::div)

operator fun Producer<Long>.rem(other: Producer<Long>): Producer<Long> =
    combineWith(other, Long::rem)
