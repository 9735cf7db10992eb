/*
 * The same operators pair a Producer<Short> with an Int or a Producer<Int>. Each Short widens to
 * Int, so results are Int and can wrap silently on overflow.
 */
package ru.melvovio.jutils.producer.extensions.short_

import ru.melvovio.jutils.producer.Producer

infix operator fun Producer<Short>.plus(other: Int) =
    map { it + other }

infix operator fun Producer<Short>.minus(other: Int) =
    map { it - other }

infix operator fun Producer<Short>.times(other: Int) =
    map { it * other }

/**
 * Integer division truncates toward zero, so 7 / 2 gives 3 and -7 / 2 gives -3. An Int zero
 * divisor throws ArithmeticException.
 */
infix operator fun Producer<Short>.div(other: Int) =
    map { it / other }

/**
 * The remainder keeps the dividend's sign, so -7 % 2 gives -1.
 */
infix operator fun Producer<Short>.rem(other: Int) =
    map { it % other }

infix operator fun Producer<Short>.plus(other: Producer<Int>) =
    combineWith(other) { a, b -> a + b }

infix operator fun Producer<Short>.minus(other: Producer<Int>) =
    combineWith(other) { a, b -> a - b }

infix operator fun Producer<Short>.times(other: Producer<Int>) =
    combineWith(other) { a, b -> a * b }

infix operator fun Producer<Short>.div(other: Producer<Int>) =
    combineWith(other) { a, b -> a / b }

infix operator fun Producer<Short>.rem(other: Producer<Int>) =
    combineWith(other) { a, b -> a % b }
