/*
 * Names a generic function type that takes one value of type T and returns Unit.
 */
package ru.melvovio.jutils.producer

typealias ProducerListener<T> = (T) -> Unit
