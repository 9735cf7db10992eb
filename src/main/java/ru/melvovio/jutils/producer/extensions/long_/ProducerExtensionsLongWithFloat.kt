/*
 * Adds infix arithmetic between a Long producer and a Float, either a fixed Float through map or a
 * Float producer through combineWith. Kotlin widens the Long to Float, so every result is a Float.
 */
package ru.melvovio.jutils.producer.extensions.long_

import ru.melvovio.jutils.producer.Producer

infix fun Producer<Long>.plus(
    other: Float
) = map { it + other }

infix fun Producer<Long>.minus(
    other: Float
) = map { it - other }

infix fun Producer<Long>.times(
    other: Float
) = map { it * other }

/**
 * Division by zero gives Infinity or NaN instead of throwing. Large Long values lose precision
 * when widened, for example 16777217 becomes 16777216.
 */
infix fun Producer<Long>.div(
    other: Float
) = map { it / other }

infix fun Producer<Long>.rem(
    other: Float
) = map { it % other }

infix fun Producer<Long>.plus(
    other: Producer<Float>
) = combineWith(other) { a, b -> a + b }

infix fun Producer<Long>.minus(
    other: Producer<Float>
) = combineWith(other) { a, b -> a - b }

infix fun Producer<Long>.times(
    other: Producer<Float>
) = combineWith(other) { a, b -> a * b }

infix fun Producer<Long>.div(
    other: Producer<Float>
) = combineWith(other) { a, b -> a / b }

infix fun Producer<Long>.rem(
    other: Producer<Float>
) = combineWith(other) { a, b -> a % b }
