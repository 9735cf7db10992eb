/*
 * Gives Producer<Float> the five arithmetic operators, either against a fixed Float through map or
 * against a second Producer<Float> through combineWith, so an expression such as p * 2f builds a
 * new producer.
 */
package ru.melvovio.jutils.producer.extensions.float_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Float>.plus(other: Float): Producer<Float> =
    map { it + other }

operator fun Producer<Float>.minus(other: Float): Producer<Float> =
    map { it - other }

operator fun Producer<Float>.times(other: Float): Producer<Float> =
    map { it * other }

/**
 * Float division does not throw: x / 0f gives Infinity or -Infinity, and 0f / 0f gives NaN.
 */
operator fun Producer<Float>.div(other: Float): Producer<Float> =
    map { it / other }

/**
 * The result takes the sign of the dividend, so -5.5f % 2f is -1.5f.
 */
operator fun Producer<Float>.rem(other: Float): Producer<Float> =
    map { it % other }

operator fun Producer<Float>.plus(other: Producer<Float>): Producer<Float> =
    combineWith(other) { a, b -> a + b }

operator fun Producer<Float>.minus(other: Producer<Float>): Producer<Float> =
    combineWith(other) { a, b -> a - b }

operator fun Producer<Float>.times(other: Producer<Float>): Producer<Float> =
    combineWith(other) { a, b -> a * b }

operator fun Producer<Float>.div(other: Producer<Float>): Producer<Float> =
    combineWith(other) { a, b -> a / b }

operator fun Producer<Float>.rem(other: Producer<Float>): Producer<Float> =
    combineWith(other) { a, b -> a % b }
