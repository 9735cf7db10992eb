/*
 * Gives the same operators for Int operands, fixed or produced, so results stay Int and follow Int
 * arithmetic.
 */
package ru.melvovio.jutils.producer.extensions.int_

import ru.melvovio.jutils.producer.Producer

/**
 * Overflow wraps without error: Int.MAX_VALUE + 1 gives Int.MIN_VALUE.
 */
operator fun Producer<Int>.plus(other: Int) = map { it + other }

operator fun Producer<Int>.minus(other: Int) = map { it - other }

operator fun Producer<Int>.times(other: Int) = map { it * other }

/**
 * Division truncates toward zero, so -7 / 2 is -3; a zero divisor throws ArithmeticException when
 * the lambda runs.
 */
operator fun Producer<Int>.div(other: Int) = map { it / other }

operator fun Producer<Int>.rem(other: Int) = map { it % other }

operator fun Producer<Int>.plus(other: Producer<Int>) = combineWith(other) { a, b -> a + b }

operator fun Producer<Int>.minus(other: Producer<Int>) = combineWith(other) { a, b -> a - b }

operator fun Producer<Int>.times(other: Producer<Int>) = combineWith(other) { a, b -> a * b }

operator fun Producer<Int>.div(other: Producer<Int>) = combineWith(other) { a, b -> a / b }

operator fun Producer<Int>.rem(other: Producer<Int>) = combineWith(other) { a, b -> a % b }
