/*
 * The same operator set with Short operands: a fixed Short goes through map, a Short producer
 * through combineWith, and every result is Float. Every Short converts to Float exactly, so only
 * the arithmetic itself rounds.
 */
package ru.melvovio.jutils.producer.extensions.float_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Float>.plus(other: Short): Producer<Float> = map { it + other }
operator fun Producer<Float>.minus(other: Short): Producer<Float> = map { it - other }
operator fun Producer<Float>.times(other: Short): Producer<Float> = map { it * other }
operator fun Producer<Float>.div(other: Short): Producer<Float> = map { it / other }
/**
 * The remainder takes the sign of the Float value, so -7.5f % 2 gives -1.5f.
 */
operator fun Producer<Float>.rem(other: Short): Producer<Float> = map { it % other }

operator fun Producer<Float>.plus(other: Producer<Short>): Producer<Float> = combineWith(other) { a, b -> a + b }
operator fun Producer<Float>.minus(other: Producer<Short>): Producer<Float> = combineWith(other) { a, b -> a - b }
operator fun Producer<Float>.times(other: Producer<Short>): Producer<Float> = combineWith(other) { a, b -> a * b }
operator fun Producer<Float>.div(other: Producer<Short>): Producer<Float> = combineWith(other) { a, b -> a / b }
operator fun Producer<Float>.rem(other: Producer<Short>): Producer<Float> = combineWith(other) { a, b -> a % b }
