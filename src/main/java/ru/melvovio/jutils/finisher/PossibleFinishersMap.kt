/*
 * Turns finishers that deliver a Possible into finishers of a new type. Each function waits on the
 * source with await and passes a converted result to the new finisher's onFinished. Data is
 * checked first, then error, and undefined is reported only when both are null, so a source with
 * data set never reaches the error branch. Caller code runs only on the data branch, while error
 * and undefined keep their kind. The variants differ in whether caller code returns a plain value
 * or a Possible, whether it replies now or later through a callback, and whether its throws become
 * an error.
 */
package ru.melvovio.jutils.finisher

import ru.melvovio.jutils.possible.Possible
import ru.melvovio.jutils.possible.error
import ru.melvovio.jutils.possible.undefined

/**
 * Builds the result with an elvis chain: data is converted and wrapped as success, a null data
 * falls through to the error re-typed to O, and with neither it reports undefined. For example,
 * data 3 with converter { it * 2 } finishes with success 6.
 */
inline fun <T, O> Finisher<Possible<T>>.mapPossible(
    crossinline converter: (T) -> O
): Finisher<Possible<O>> = Finisher { onFinished ->

    await { data ->

        val converted: Possible<O> = data
            .data
            ?.let { Possible.success(converter(it)) }
            ?: data
                .error
                ?.let { error -> Possible.error<O>(error) }
            ?: Possible.undefined()

        onFinished(converted)

    }

}

/**
 * Discards the source value and puts in the given constant, so any success becomes success(data)
 * while error and undefined pass through.
 */
fun <T, O> Finisher<Possible<T>>.mapPossible(data: O): Finisher<Possible<O>> =
    mapPossible { data }

/**
 * Collapses all three outcomes into one plain O by delegating to Possible.handle inside the plain
 * map, so the result no longer carries an error state.
 */
inline fun <T, O> Finisher<Possible<T>>.map(
    crossinline ifSuccess: (T) -> O,
    crossinline ifError: (Exception) -> O,
    crossinline ifUndefined: () -> O
): Finisher<O> = map { possibleData ->
    possibleData.handle(ifSuccess, ifError, ifUndefined)
}

inline fun <T, O> Finisher<Possible<T>>.map(
    crossinline ifSuccess: (T) -> O,
    crossinline ifError: (Exception) -> O
): Finisher<O> = map { possibleData ->
    possibleData.handle(ifSuccess, ifError)
}

/**
 * Constant forms of the lambda overloads: only which outcome occurred picks the value returned,
 * and the source value is ignored.
 */
fun <T, O> Finisher<Possible<T>>.map(
    forSuccess: O,
    forError: O,
    forUndefined: O
): Finisher<O> = map { possibleData ->
    possibleData.handle(forSuccess, forError, forUndefined)
}

fun <T, O> Finisher<Possible<T>>.map(
    forSuccess: O,
    forError: O
): Finisher<O> = map { possibleData ->
    possibleData.handle(forSuccess, forError)
}

/**
 * Any success becomes success(Unit), keeping only whether it succeeded, failed or stayed
 * undefined.
 */
fun <T> Finisher<Possible<T>>.mapPossibleToUnit(): Finisher<Possible<Unit>> =
    mapPossible(Unit)

/**
 * Same chain as mapPossible, but a Throwable from the converter becomes an error result instead of
 * escaping await. onFinished is outside the try, so a throw from it is not caught.
 */
inline fun <T, O> Finisher<Possible<T>>.tryMapPossible(
    crossinline throwableConverter: (T) -> O
): Finisher<Possible<O>> = Finisher { onFinished ->

    await { data ->

        val converted: Possible<O> = data
            .data
            ?.let { value ->
                try {
                    Possible.success(throwableConverter(value))
                } catch (t: Throwable) {
                    Possible.error<O>(t)
                }
            }
            ?: data
                .error
                ?.let { error -> Possible.error<O>(error) }
            ?: Possible.undefined()

        onFinished(converted)

    }

}

/**
 * The action gets the value and a callback, and onFinished runs only when the action calls that
 * callback, which wraps its argument as success.
 */
inline fun <T, O> Finisher<Possible<T>>.mapPossibleAsync(
    crossinline additionalAction: (T, (O) -> Unit) -> Unit
): Finisher<Possible<O>> = Finisher { onFinished ->

    await { finisherResult ->
        val data = finisherResult.data
        val error = finisherResult.error

        when {

            data != null -> additionalAction(
                data,
                { result -> onFinished(Possible.success(result)) }
            )

            // error and undefined here are imported extensions on onFinished that finish with the
            // matching Possible.
            error != null -> onFinished.error(error)

            else -> onFinished.undefined()
        }
    }

}

/**
 * Unlike mapPossibleAsync, a throw during the synchronous run of the action reports an error.
 * Throws after the action returns, such as from a later callback, are outside this try.
 */
inline fun <T, O> Finisher<Possible<T>>.tryMapPossibleAsync(
    crossinline throwsAdditionalAction: (T, (O) -> Unit) -> Unit
): Finisher<Possible<O>> = Finisher { onFinished ->

    await { finisherResult ->
        val data = finisherResult.data
        val error = finisherResult.error

        when {

            data != null -> {

                try {

                    throwsAdditionalAction(
                        data,
                        { result -> onFinished(Possible.success(result)) }
                    )

                } catch (t: Throwable) {
                    onFinished.error(t)
                }

            }

            error != null -> onFinished.error(error)

            else -> onFinished.undefined()
        }
    }

}

/**
 * The converter picks the outcome itself, so it can turn valid data into an error or undefined
 * result.
 */
inline fun <T, O> Finisher<Possible<T>>.mapPossibleOrError(
    crossinline converter: (T) -> Possible<O>
): Finisher<Possible<O>> = Finisher { onFinished ->

    await { data ->

        val converted: Possible<O> = data
            .data
            ?.let { converter(it) }
            ?: data
                .error
                ?.let { error -> Possible.error<O>(error) }
            ?: Possible.undefined()

        onFinished(converted)

    }

}

/**
 * Whenever the source has data, finishes with the given Possible whatever that data was.
 */
fun <T, O> Finisher<Possible<T>>.mapPossibleOrError(possibleData: Possible<O>): Finisher<Possible<O>> =
    mapPossibleOrError { possibleData }

inline fun <T, O> Finisher<Possible<T>>.tryMapPossibleOrError(
    crossinline throwsConverter: (T) -> Possible<O>
): Finisher<Possible<O>> = Finisher { onFinished ->

    await { data ->

        val converted: Possible<O> = data
            .data
            ?.let { value ->
                try {
                    throwsConverter(value)
                } catch (t: Throwable) {
                    Possible.error<O>(t)
                }
            }
            ?: data
                .error
                ?.let { error -> Possible.error<O>(error) }
            ?: Possible.undefined()

        onFinished(converted)

    }

}

/**
 * onFinished is handed straight to the action, so the action alone decides the final Possible and
 * when it arrives.
 */
inline fun <T, O> Finisher<Possible<T>>.mapPossibleOrErrorAsync(
    crossinline additionalAction: (T, (Possible<O>) -> Unit) -> Unit
): Finisher<Possible<O>> = Finisher { onFinished ->

    await { finisherResult ->
        val data = finisherResult.data
        val error = finisherResult.error

        when {

            data != null -> additionalAction(
                data,
                onFinished
            )

            error != null -> onFinished.error(error)

            else -> onFinished.undefined()
        }
    }

}

/**
 * Catches throws from the synchronous part of the action and reports them through
 * onFinished.error.
 */
inline fun <T, O> Finisher<Possible<T>>.tryMapPossibleOrErrorAsync(
    crossinline throwsAdditionalAction: (T, (Possible<O>) -> Unit) -> Unit
): Finisher<Possible<O>> = Finisher { onFinished ->

    await { finisherResult ->
        val data = finisherResult.data
        val error = finisherResult.error

        when {

            data != null -> {

                try {

                    throwsAdditionalAction(
                        data,
                        onFinished
                    )

                } catch (t: Throwable) {
                    onFinished.error(t)
                }

            }

            error != null -> onFinished.error(error)

            else -> onFinished.undefined()
        }
    }

}
