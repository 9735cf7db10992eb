/*
 * Extension functions for a Producer that emits Possible values. They route each value to
 * callbacks, or build new producers with map and mapNotNull that pass data through a converter and
 * rewrap errors or undefined states. Data is checked before error, so a value carrying data never
 * reaches the error branch. List variants apply the onlySuccess, allSuccess and firstSuccess
 * reducers to each emitted list.
 */
package ru.melvovio.jutils.producer

import ru.melvovio.jutils.possible.Possible
import ru.melvovio.jutils.possible.allSuccess
import ru.melvovio.jutils.possible.firstSuccess
import ru.melvovio.jutils.possible.onlySuccess
import ru.melvovio.jutils.producer.detacher.ProducerDetacher
import ru.melvovio.jutils.producer.extensions.flatten

/**
 * Each let returns Unit, which is non-null, so the elvis chain stops after the first callback that
 * runs. Undefined is used only when both data and error are null.
 */
fun <T> Producer<Possible<T>>.attach(
    onSuccess: (T) -> Unit,
    onError: (Exception) -> Unit,
    onUndefined: () -> Unit,
): ProducerDetacher<Possible<T>> = attach { possible ->
    possible.data?.let(onSuccess)
        ?: possible.error?.let(onError)
        ?: onUndefined()
}

fun <T> Producer<Possible<T>>.attach(
    onSuccess: (T) -> Unit,
    onError: (Exception) -> Unit,
): ProducerDetacher<Possible<T>> = attach { possible ->
    possible.handle(onSuccess, onError)
}

/**
 * Exceptions thrown by converter are not caught here, unlike in tryMapPossible.
 */
fun <T, O> Producer<Possible<T>>.mapPossible(
    converter: (T) -> O,
): Producer<Possible<O>> = map { possible ->
    possible
        .data?.let {
            Possible.success(converter(it))
        }
        ?: possible.error?.let(Possible.Companion::error)
        ?: Possible.undefined()
}

fun <T, O> Producer<Possible<T>>.mapToPossible(
    converter: (T) -> Possible<O>,
): Producer<Possible<O>> = map { possible ->
    possible
        .data?.let(converter)
        ?: possible.error?.let(Possible.Companion::error)
        ?: Possible.undefined()
}

fun <T, O> Producer<Possible<T>>.tryMapPossible(
    throwsConverter: (T) -> O,
): Producer<Possible<O>> = map { possible ->
    possible
        .data?.let {
            // Any Throwable from the converter, not only an Exception, becomes an error Possible
            // instead of escaping from the map step.
            try {
                Possible.success(throwsConverter(it))
            } catch (th: Throwable) {
                Possible.error<O>(th)
            }
        }
        ?: possible.error?.let(Possible.Companion::error)
        ?: Possible.undefined()
}

fun <T, O> Producer<Possible<T>>.tryMapToPossible(
    throwsConverter: (T) -> Possible<O>,
): Producer<Possible<O>> = map { possible ->
    possible
        .data?.let {
            try {
                throwsConverter(it)
            } catch (th: Throwable) {
                Possible.error<O>(th)
            }
        }
        ?: possible.error?.let(Possible.Companion::error)
        ?: Possible.undefined()
}

/**
 * Error and undefined values are dropped, so downstream sees only data.
 */
fun <T> Producer<Possible<T>>.filterSuccess() = mapNotNull { it.data }

fun <T> Producer<Possible<T>>.filterError() = mapNotNull { it.error }

fun <T> Producer<List<Possible<T>>>.onlySuccess() = map { it.onlySuccess() }

fun <T> Producer<List<Possible<T>>>.allSuccess() = map { it.allSuccess() }

fun <T> Producer<List<Possible<T>>>.firstSuccess() = map { it.firstSuccess() }

fun <T> Producer<List<Possible<List<T>>>>.flattenOnlySuccess() =
    onlySuccess().flatten()

/**
 * The inner lists of the combined success are concatenated, so [[1, 2], [3]] becomes a success of
 * [1, 2, 3].
 */
fun <T> Producer<List<Possible<List<T>>>>.flattenAllSuccess(): Producer<Possible<List<T>>> =
    allSuccess().mapPossible { it.flatten() }
