/*
 * Adds infix arithmetic between a Long producer and an Int, either a fixed Int through map or an
 * Int producer through combineWith. The Int is widened, so each result is a Long.
 */
package ru.melvovio.jutils.producer.extensions.long_

import ru.melvovio.jutils.producer.Producer

infix fun Producer<Long>.plus(
    other: Int
) = map { it + other }

infix fun Producer<Long>.minus(
    other: Int
) = map { it - other }

/**
 * Overflow past Long.MAX_VALUE wraps around silently.
 */
infix fun Producer<Long>.times(
    other: Int
) = map { it * other }

/**
 * This division truncates toward zero, so 7 / -2 gives -3. A zero divisor throws
 * ArithmeticException.
 */
infix fun Producer<Long>.div(
    other: Int
) = map { it / other }

/**
 * The sign follows the Long, so -7 % 2 gives -1.
 */
infix fun Producer<Long>.rem(
    other: Int
) = map { it % other }

infix fun Producer<Long>.plus(
    other: Producer<Int>
) = combineWith(other) { a, b -> a + b }

infix fun Producer<Long>.minus(
    other: Producer<Int>
) = combineWith(other) { a, b -> a - b }

infix fun Producer<Long>.times(
    other: Producer<Int>
) = combineWith(other) { a, b -> a * b }

infix fun Producer<Long>.div(
    other: Producer<Int>
) = combineWith(other) { a, b -> a / b }

infix fun Producer<Long>.rem(
    other: Producer<Int>
) = combineWith(other) { a, b -> a % b }
