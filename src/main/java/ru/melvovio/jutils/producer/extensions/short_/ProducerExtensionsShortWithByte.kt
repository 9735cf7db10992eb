/*
 * Arithmetic operators apply a Byte constant through map, or a Producer of Byte through
 * combineWith, to each Short value. Both operands widen to Int, so 300 + 100 gives 400 without
 * Short overflow.
 */
package ru.melvovio.jutils.producer.extensions.short_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Short>.plus(
    other: Byte
) = map { it + other }

operator fun Producer<Short>.minus(
    other: Byte
) = map { it - other }

operator fun Producer<Short>.times(
    other: Byte
) = map { it * other }

operator fun Producer<Short>.div(
    other: Byte
) = map { it / other }

operator fun Producer<Short>.rem(
    other: Byte
) = map { it % other }

operator fun Producer<Short>.plus(
    other: Producer<Byte>
) = this.combineWith(other) { a, b -> a + b }

operator fun Producer<Short>.minus(
    other: Producer<Byte>
) = this.combineWith(other) { a, b -> a - b }

operator fun Producer<Short>.times(
    other: Producer<Byte>
) = this.combineWith(other) { a, b -> a * b }

/**
 * Division truncates toward zero, so 7 / 2 gives 3, and a zero Byte divisor throws
 * ArithmeticException when the lambda runs.
 */
operator fun Producer<Short>.div(
    other: Producer<Byte>
) = this.combineWith(other) { a, b -> a / b }

operator fun Producer<Short>.rem(
    other: Producer<Byte>
) = this.combineWith(other) { a, b -> a % b }
