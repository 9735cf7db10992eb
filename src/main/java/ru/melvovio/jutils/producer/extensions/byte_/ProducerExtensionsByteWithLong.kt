/*
 * Lets a Byte producer use + - * / % with a Long constant through map, or with a Long producer
 * through combineWith; each byte widens to Long, so every result is Long.
 */
package ru.melvovio.jutils.producer.extensions.byte_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Byte>.plus(other: Long) =
    map { it + other }

operator fun Producer<Byte>.minus(other: Long) =
    map { it - other }

operator fun Producer<Byte>.times(other: Long) =
    map { it * other }

/**
 * Division truncates toward zero, so -7 / 2L gives -3, and a zero divisor throws
 * ArithmeticException when the lambda runs.
 */
operator fun Producer<Byte>.div(other: Long) =
    map { it / other }

operator fun Producer<Byte>.rem(other: Long) =
    map { it % other }

operator fun Producer<Byte>.plus(other: Producer<Long>) =
    combineWith(other) { a, b -> a + b }

operator fun Producer<Byte>.minus(other: Producer<Long>) =
    combineWith(other) { a, b -> a - b }

operator fun Producer<Byte>.times(other: Producer<Long>) =
    combineWith(other) { a, b -> a * b }

operator fun Producer<Byte>.div(other: Producer<Long>) =
    combineWith(other) { a, b -> a / b }

operator fun Producer<Byte>.rem(other: Producer<Long>) =
    combineWith(other) { a, b -> a % b }
