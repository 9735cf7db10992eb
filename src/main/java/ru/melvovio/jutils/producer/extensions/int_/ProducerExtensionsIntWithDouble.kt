/*
 * Arithmetic operators let a Producer<Int> take a Double constant, applied through map, or a
 * Producer<Double>, paired through combineWith; each Int widens to Double, so every operation
 * yields Double values.
 */
package ru.melvovio.jutils.producer.extensions.int_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Int>.plus(other: Double) = map { value -> value + other }
operator fun Producer<Int>.minus(other: Double) = map { value -> value - other }
operator fun Producer<Int>.times(other: Double) = map { value -> value * other }
/**
 * Division is floating point, so 7 / 2.0 gives 3.5, and a zero divisor yields Infinity or NaN
 * instead of throwing.
 */
operator fun Producer<Int>.div(other: Double) = map { value -> value / other }
operator fun Producer<Int>.rem(other: Double) = map { value -> value % other }

/**
 * Int::plus resolves to the Int.plus(Double) overload here.
 */
operator fun Producer<Int>.plus(other: Producer<Double>) = combineWith(other, Int::plus)
operator fun Producer<Int>.minus(other: Producer<Double>) = combineWith(other, Int::minus)
operator fun Producer<Int>.times(other: Producer<Double>) = combineWith(other, Int::times)
operator fun Producer<Int>.div(other: Producer<Double>) = combineWith(other, Int::div)
operator fun Producer<Int>.rem(other: Producer<Double>) = combineWith(other, Int::rem)
