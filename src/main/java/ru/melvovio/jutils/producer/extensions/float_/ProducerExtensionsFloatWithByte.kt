/*
 * Gives Float producers the five arithmetic operators against a Byte constant, through map, or
 * against a Byte producer, through combineWith; Kotlin widens each Byte, so every lambda yields a
 * Float.
 */
package ru.melvovio.jutils.producer.extensions.float_

import ru.melvovio.jutils.producer.Producer

operator fun Producer<Float>.plus(other: Byte) = map { it + other }

operator fun Producer<Float>.minus(other: Byte) = map { it - other }

operator fun Producer<Float>.times(other: Byte) = map { it * other }

/**
 * Dividing by a zero Byte gives Infinity, or NaN when the value is 0f, instead of throwing,
 * because the division happens in Float.
 */
operator fun Producer<Float>.div(other: Byte) = map { it / other }

operator fun Producer<Float>.rem(other: Byte) = map { it % other }

operator fun Producer<Float>.plus(other: Producer<Byte>) = combineWith(other) { a, b -> a + b }

operator fun Producer<Float>.minus(other: Producer<Byte>) = combineWith(other) { a, b -> a - b }

operator fun Producer<Float>.times(other: Producer<Byte>) = combineWith(other) { a, b -> a * b }

operator fun Producer<Float>.div(other: Producer<Byte>) = combineWith(other) { a, b -> a / b }

operator fun Producer<Float>.rem(other: Producer<Byte>) = combineWith(other) { a, b -> a % b }
