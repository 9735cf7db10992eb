/*
 * Gives Producer<Byte> the same operators against an Int constant or an Int producer. Byte-Int
 * arithmetic returns Int, so 100 + 100 yields 200 rather than wrapping.
 */
package ru.melvovio.jutils.producer.extensions.byte_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Byte>.plus(
    other: Int
) = map { it + other }

operator fun Producer<Byte>.minus(
    other: Int
) = map { it - other }

operator fun Producer<Byte>.times(
    other: Int
) = map { it * other }

/**
 * Division truncates toward zero (-7 / 2 is -3) and throws ArithmeticException when other is 0.
 */
operator fun Producer<Byte>.div(
    other: Int
) = map { it / other }

operator fun Producer<Byte>.rem(
    other: Int
) = map { it % other }

operator fun Producer<Byte>.plus(
    other: Producer<Int>
) = combineWith(other, Byte::plus)

operator fun Producer<Byte>.minus(
    other: Producer<Int>
) = combineWith(other, Byte::minus)

operator fun Producer<Byte>.times(
    other: Producer<Int>
) = combineWith(other, Byte::times)

operator fun Producer<Byte>.div(
    other: Producer<Int>
) = combineWith(other, Byte::div)

operator fun Producer<Byte>.rem(
    other: Producer<Int>
) = combineWith(other, Byte::rem)
