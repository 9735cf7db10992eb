/*
 * Lets a Byte producer use + - * / % with a Short constant through map, or with a Short producer
 * through combineWith; Kotlin promotes both operands to Int, so 100 * 300 gives Int 30000.
 */
package ru.melvovio.jutils.producer.extensions.byte_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Byte>.plus(other: Short) =
    map { it + other }

operator fun Producer<Byte>.minus(other: Short) =
    map { it - other }

operator fun Producer<Byte>.times(other: Short) =
    map { it * other }

operator fun Producer<Byte>.div(other: Short) =
    map { it / other }

operator fun Producer<Byte>.rem(other: Short) =
    map { it % other }

operator fun Producer<Byte>.plus(other: Producer<Short>) =
    combineWith(other) { a, b -> a + b }

operator fun Producer<Byte>.minus(other: Producer<Short>) =
    combineWith(other) { a, b -> a - b }

operator fun Producer<Byte>.times(other: Producer<Short>) =
    combineWith(other) { a, b -> a * b }

operator fun Producer<Byte>.div(other: Producer<Short>) =
    combineWith(other) { a, b -> a / b }

/**
 * Remainder keeps the sign of the byte, so -7 % 3 gives -1, and a zero Short throws
 * ArithmeticException.
 */
operator fun Producer<Byte>.rem(other: Producer<Short>) =
    combineWith(other) { a, b -> a % b }
