/*
 * Lifts Int producers into Long arithmetic, pairing each Int with a fixed Long via map or with
 * another producer's values via combineWith; the Int is always the left operand.
 */
package ru.melvovio.jutils.producer.extensions.int_

import ru.melvovio.jutils.producer.Producer

/**
 * The Int widens to Long first, so 2147483647 plus 1L gives 2147483648 and does not wrap.
 */
fun Producer<Int>.plus(other: Long): Producer<Long> =
    map { it + other }

fun Producer<Int>.minus(other: Long): Producer<Long> =
    map { it - other }

fun Producer<Int>.times(other: Long): Producer<Long> =
    map { it * other }

fun Producer<Int>.div(other: Long): Producer<Long> =
    map { it / other }

fun Producer<Int>.rem(other: Long): Producer<Long> =
    map { it % other }

fun Producer<Int>.plus(other: Producer<Long>): Producer<Long> =
    combineWith(other) { a, b -> a + b }

fun Producer<Int>.minus(other: Producer<Long>): Producer<Long> =
    combineWith(other) { a, b -> a - b }

fun Producer<Int>.times(other: Producer<Long>): Producer<Long> =
    combineWith(other) { a, b -> a * b }

/**
 * Integer division truncates toward zero, so -7 divided by 2L gives -3; a zero divisor throws
 * ArithmeticException.
 */
fun Producer<Int>.div(other: Producer<Long>): Producer<Long> =
    combineWith(other) { a, b -> a / b }

fun Producer<Int>.rem(other: Producer<Long>): Producer<Long> =
    combineWith(other) { a, b -> a % b }
