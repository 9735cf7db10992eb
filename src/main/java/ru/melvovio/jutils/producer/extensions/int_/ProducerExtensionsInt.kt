package ru.melvovio.jutils.producer.extensions.int_

import ru.melvovio.jutils.producer.Producer
import ru.melvovio.jutils.producer.extensions.filter
import ru.melvovio.jutils.toBoolean

/**
 * Вызывает listener, если значение равно 0 (см. [callIf])
 */
fun Producer<Int>.callIfZero(): Producer<Unit> = callIf { it == 0 }

/**
 * Предоставляет значение, только если оно положительное (больше 0)
 */
fun Producer<Int>.filterPositive(): Producer<Int> = filter { it > 0 }

/**
 * Предоставляет значение, только если оно отрицательное (меньше 0)
 */
fun Producer<Int>.filterNegative(): Producer<Int> = filter { it < 0 }

/**
 * Предоставляет значение, только если оно не положительное (меньше или равно 0)
 */
fun Producer<Int>.filterNotPositive(): Producer<Int> = filter { it <= 0 }

/**
 * Предоставляет значение, только если оно не отрицательное (больше или равно 0)
 */
fun Producer<Int>.filterNotNegative(): Producer<Int> = filter { it >= 0 }

/**
 * Корректирует значение, чтобы оно не было меньше, чем [minimumValue] (см. [map])
 */
fun Producer<Int>.coerceAtLeast(minimumValue: Int): Producer<Int> =
    map { it.coerceAtLeast(minimumValue) }

/**
 * Корректирует значение, чтобы оно не было больше, чем [maximumValue] (см. [map])
 */
fun Producer<Int>.coerceAtMost(maximumValue: Int): Producer<Int> =
    map { it.coerceAtMost(maximumValue) }

/**
 * Корректирует значение, чтобы оно попало в диапазон [range] (см. [map])
 */
fun Producer<Int>.coerceIn(range: ClosedFloatingPointRange<Int>): Producer<Int> =
    map { it.coerceIn(range) }

/**
 * Корректирует значение, чтобы оно попало в диапазон [range] (см. [map])
 */
fun Producer<Int>.coerceIn(range: ClosedRange<Int>): Producer<Int> =
    map { it.coerceIn(range) }

/**
 * Корректирует значение, чтобы оно попало в диапазон, ограниченный значениями [minimumValue] и [maximumValue] (см. [map])
 */
fun Producer<Int>.coerceIn(minimumValue: Int, maximumValue: Int): Producer<Int> =
    map { it.coerceIn(minimumValue, maximumValue) }

/**
 * Преобразует в логическое значение (см. [Int.toBoolean])
 */
fun Producer<Int>.toBoolean(): Producer<Boolean> = map { it.toBoolean() }

/**
 * @return this
 */
fun Producer<Int>.toInt(): Producer<Int> = map { it.toInt() }

/**
 * @return это же значение, но к Long, а не к Int (см. [Int.toLong])
 */
fun Producer<Int>.toLong(): Producer<Long> = map { it.toLong() }

/**
 * @return это же значение, но к Byte, а не к Int (см. [Int.toByte])
 */
fun Producer<Int>.toByte(): Producer<Byte> = map { it.toByte() }

/**
 * @return это же значение, но к Short, а не к Int (см. [Int.toShort])
 */
fun Producer<Int>.toShort(): Producer<Short> = map { it.toShort() }

/**
 * @return это же значение, но к Float, а не к Int (см. [Int.toFloat])
 */
fun Producer<Int>.toFloat(): Producer<Float> = map { it.toFloat() }

/**
 * @return это же значение, но к Double, а не к Int (см. [Int.toDouble])
 */
fun Producer<Int>.toDouble(): Producer<Double> = map { it.toDouble() }

/**
 * @return this
 */
operator fun Producer<Int>.unaryPlus(): Producer<Int> = map { +it }

/**
 * @return -это значение
 */
operator fun Producer<Int>.unaryMinus(): Producer<Int> = map { -it }

/**
 * Увеличивает это значение на единицу
 * @return это значение, увеличенное на единицу
 */
operator fun Producer<Int>.inc(): Producer<Int> = map { it.inc() }
