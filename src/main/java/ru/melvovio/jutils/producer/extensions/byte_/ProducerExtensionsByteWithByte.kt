/*
 * Lifts Kotlin's Byte arithmetic onto Producer<Byte>, either against a fixed Byte through map or
 * against a second Producer<Byte> through combineWith. Byte operators widen to Int, so each lambda
 * returns Int, and a sum such as 100 + 100 gives 200 rather than wrapping past 127.
 */
package ru.melvovio.jutils.producer.extensions.byte_

import ru.melvovio.jutils.producer.Producer

infix fun Producer<Byte>.plus(other: Byte) = map { it + other }
infix fun Producer<Byte>.minus(other: Byte) = map { it - other }
infix fun Producer<Byte>.times(other: Byte) = map { it * other }
/**
 * This is integer division that truncates toward zero, so 7 / 2 is 3 and -7 / 2 is -3. A zero
 * divisor throws ArithmeticException when the lambda runs.
 */
infix fun Producer<Byte>.div(other: Byte) = map { it / other }
infix fun Producer<Byte>.rem(other: Byte) = map { it % other }

infix fun Producer<Byte>.plus(other: Producer<Byte>) = combineWith(other) { a, b -> a + b }
infix fun Producer<Byte>.minus(other: Producer<Byte>) = combineWith(other) { a, b -> a - b }
infix fun Producer<Byte>.times(other: Producer<Byte>) = combineWith(other) { a, b -> a * b }
infix fun Producer<Byte>.div(other: Producer<Byte>) = combineWith(other) { a, b -> a / b }
infix fun Producer<Byte>.rem(other: Producer<Byte>) = combineWith(other) { a, b -> a % b }
