/*
 * Same type as FinisherAction, so the compiler lets either alias stand for the other.
 */
package ru.melvovio.jutils.finisher

typealias FinisherListener = () -> Unit
