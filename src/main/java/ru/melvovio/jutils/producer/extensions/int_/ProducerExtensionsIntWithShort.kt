/*
 * Adds Short arithmetic to Int producers, applying a fixed Short via map or another producer's
 * Shorts via combineWith; results stay Int producers, with the Int on the left.
 */
package ru.melvovio.jutils.producer.extensions.int_

import ru.melvovio.jutils.producer.Producer

fun Producer<Int>.plus(other: Short): Producer<Int> =
    map { it + other }

fun Producer<Int>.minus(other: Short): Producer<Int> =
    map { it - other }

/**
 * The Short widens to Int, but the product stays Int, so 100000 times 30000 wraps to a negative
 * number.
 */
fun Producer<Int>.times(other: Short): Producer<Int> =
    map { it * other }

fun Producer<Int>.div(other: Short): Producer<Int> =
    map { it / other }

fun Producer<Int>.rem(other: Short): Producer<Int> =
    map { it % other }

fun Producer<Int>.plus(other: Producer<Short>): Producer<Int> =
    combineWith(other) { a, b -> a + b }

fun Producer<Int>.minus(other: Producer<Short>): Producer<Int> =
    combineWith(other) { a, b -> a - b }

fun Producer<Int>.times(other: Producer<Short>): Producer<Int> =
    combineWith(other) { a, b -> a * b }

fun Producer<Int>.div(other: Producer<Short>): Producer<Int> =
    combineWith(other) { a, b -> a / b }

/**
 * The remainder takes the dividend's sign, so -7 rem 2 gives -1; a zero Short divisor throws
 * ArithmeticException.
 */
fun Producer<Int>.rem(other: Producer<Short>): Producer<Int> =
    combineWith(other) { a, b -> a % b }
