/*
 * Operator overloads let a Float producer be shifted, scaled, divided or reduced by a Long, either
 * a fixed Long through map or a Long producer through combineWith. Each result is Float, since
 * Kotlin converts the Long to Float first, so a Long above 2^24 may round.
 */
package ru.melvovio.jutils.producer.extensions.float_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Float>.plus(other: Long): Producer<Float> = map { it + other }
operator fun Producer<Float>.minus(other: Long): Producer<Float> = map { it - other }
operator fun Producer<Float>.times(other: Long): Producer<Float> = map { it * other }
/**
 * Float division: a zero divisor gives Infinity or NaN, not an exception.
 */
operator fun Producer<Float>.div(other: Long): Producer<Float> = map { it / other }
operator fun Producer<Float>.rem(other: Long): Producer<Float> = map { it % other }

operator fun Producer<Float>.plus(other: Producer<Long>): Producer<Float> = combineWith(other) { a, b -> a + b }
operator fun Producer<Float>.minus(other: Producer<Long>): Producer<Float> = combineWith(other) { a, b -> a - b }
operator fun Producer<Float>.times(other: Producer<Long>): Producer<Float> = combineWith(other) { a, b -> a * b }
operator fun Producer<Float>.div(other: Producer<Long>): Producer<Float> = combineWith(other) { a, b -> a / b }
/**
 * Remainder by 0L gives NaN rather than throwing.
 */
operator fun Producer<Float>.rem(other: Producer<Long>): Producer<Float> = combineWith(other) { a, b -> a % b }
