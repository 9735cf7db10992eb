/*
 * Gives a name to the function type that takes no arguments and returns Unit.
 */
package ru.melvovio.jutils.finisher

typealias FinisherAction = () -> Unit
