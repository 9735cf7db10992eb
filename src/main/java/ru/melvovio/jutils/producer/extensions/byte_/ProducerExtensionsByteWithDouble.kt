/*
 * Applies Double arithmetic to Producer<Byte> values, either against a fixed Double through map or
 * against a Producer<Double> through combineWith. Each Byte widens to Double, so every lambda
 * returns Double.
 */
package ru.melvovio.jutils.producer.extensions.byte_

import ru.melvovio.jutils.producer.Producer

infix fun Producer<Byte>.plus(other: Double) = map { it + other }
infix fun Producer<Byte>.minus(other: Double) = map { it - other }
infix fun Producer<Byte>.times(other: Double) = map { it * other }
/**
 * Floating-point division never throws, so dividing by 0.0 gives Infinity or NaN, and 7 / 2.0 is
 * 3.5.
 */
infix fun Producer<Byte>.div(other: Double) = map { it / other }
/**
 * The result takes the sign of the dividend, so -7 % 2.0 is -1.0.
 */
infix fun Producer<Byte>.rem(other: Double) = map { it % other }

infix fun Producer<Byte>.plus(other: Producer<Double>) = combineWith(other) { a, b -> a + b }
infix fun Producer<Byte>.minus(other: Producer<Double>) = combineWith(other) { a, b -> a - b }
infix fun Producer<Byte>.times(other: Producer<Double>) = combineWith(other) { a, b -> a * b }
infix fun Producer<Byte>.div(other: Producer<Double>) = combineWith(other) { a, b -> a / b }
infix fun Producer<Byte>.rem(other: Producer<Double>) = combineWith(other) { a, b -> a % b }
