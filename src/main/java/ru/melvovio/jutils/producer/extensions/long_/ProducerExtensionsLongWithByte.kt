/*
 * Lifts Long arithmetic with a Byte onto Producer<Long>. A fixed Byte goes through map, and a
 * Producer<Byte> goes through combineWith. Kotlin widens the Byte, so each result is a Long.
 */
package ru.melvovio.jutils.producer.extensions.long_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Long>.plus(other: Byte): Producer<Long> =
    map { it + other }

operator fun Producer<Long>.minus(other: Byte): Producer<Long> =
    map { it - other }

operator fun Producer<Long>.times(other: Byte): Producer<Long> =
    map { it * other }

operator fun Producer<Long>.div(other: Byte): Producer<Long> =
    map { it / other }

operator fun Producer<Long>.rem(other: Byte): Producer<Long> =
    map { it % other }

operator fun Producer<Long>.plus(other: Producer<Byte>): Producer<Long> =
    combineWith(other) { a, b -> a + b }

operator fun Producer<Long>.minus(other: Producer<Byte>): Producer<Long> =
    combineWith(other) { a, b -> a - b }

operator fun Producer<Long>.times(other: Producer<Byte>): Producer<Long> =
    combineWith(other) { a, b -> a * b }

/**
 * Division truncates toward zero and the remainder keeps the Long's sign, so -7 and 2 give -3 and
 * -1; a zero Byte throws ArithmeticException.
 */
operator fun Producer<Long>.div(other: Producer<Byte>): Producer<Long> =
    combineWith(other) { a, b -> a / b }

operator fun Producer<Long>.rem(other: Producer<Byte>): Producer<Long> =
    combineWith(other) { a, b -> a % b }
