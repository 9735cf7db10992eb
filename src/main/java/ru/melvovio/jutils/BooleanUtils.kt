/*
 * Number-to-Boolean conversions where zero is false and any other value is true.
 */
package ru.melvovio.jutils

fun Byte.toBoolean(): Boolean = this != 0.toByte()

fun Short.toBoolean(): Boolean = this != 0.toShort()

fun Int.toBoolean(): Boolean = this != 0

fun Long.toBoolean(): Boolean = this != 0L

fun Double.toBoolean(): Boolean = this != 0.0
