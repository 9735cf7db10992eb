package ru.melvovio.jutils.helpers

/**
 * Holds a value that may itself be null
 */
data class Box<T>(val value: T)

fun <T> T.toBox() = Box(this)
