/*
 * Arithmetic operators let a Producer<Int> take a Byte constant, applied through map, or a
 * Producer<Byte>, paired through combineWith; each operation yields Int values.
 */
package ru.melvovio.jutils.producer.extensions.int_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Int>.plus(other: Byte) = map { value -> value + other }
operator fun Producer<Int>.minus(other: Byte) = map { value -> value - other }
operator fun Producer<Int>.times(other: Byte) = map { value -> value * other }
/**
 * Integer division truncates toward zero, so 7 / 2 gives 3, and a zero Byte throws
 * ArithmeticException.
 */
operator fun Producer<Int>.div(other: Byte) = map { value -> value / other }
operator fun Producer<Int>.rem(other: Byte) = map { value -> value % other }

/**
 * Int::plus resolves to the Int.plus(Byte) overload here.
 */
operator fun Producer<Int>.plus(other: Producer<Byte>) = combineWith(other, Int::plus)
operator fun Producer<Int>.minus(other: Producer<Byte>) = combineWith(other, Int::minus)
operator fun Producer<Int>.times(other: Producer<Byte>) = combineWith(other, Int::times)
operator fun Producer<Int>.div(other: Producer<Byte>) = combineWith(other, Int::div)
operator fun Producer<Int>.rem(other: Producer<Byte>) = combineWith(other, Int::rem)
