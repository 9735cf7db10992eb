/*
 * Gives Producer<Byte> the five arithmetic operators against a Float, either a constant applied
 * through map or a second Float producer paired through combineWith. Kotlin's Byte-Float operators
 * return Float, so results never narrow to Byte.
 */
package ru.melvovio.jutils.producer.extensions.byte_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Byte>.plus(
    other: Float
) = map { it + other }

operator fun Producer<Byte>.minus(
    other: Float
) = map { it - other }

operator fun Producer<Byte>.times(
    other: Float
) = map { it * other }

/**
 * Float division by zero does not throw: 7 / 0f gives Infinity and 0 / 0f gives NaN.
 */
operator fun Producer<Byte>.div(
    other: Float
) = map { it / other }

operator fun Producer<Byte>.rem(
    other: Float
) = map { it % other }

operator fun Producer<Byte>.plus(
    other: Producer<Float>
) = combineWith(other, Byte::plus)

operator fun Producer<Byte>.minus(
    other: Producer<Float>
) = combineWith(other, Byte::minus)

operator fun Producer<Byte>.times(
    other: Producer<Float>
) = combineWith(other, Byte::times)

operator fun Producer<Byte>.div(
    other: Producer<Float>
) = combineWith(other, Byte::div)

operator fun Producer<Byte>.rem(
    other: Producer<Float>
) = combineWith(other, Byte::rem)
