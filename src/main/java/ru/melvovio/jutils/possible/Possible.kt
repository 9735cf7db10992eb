package ru.melvovio.jutils.possible

import ru.melvovio.jutils.asExceptionOrNull

/**
 * Result in one of three states: success with [data], error with [error] or undefined (neither)
 */
class Possible<T> private constructor(
    val data: T?,
    val error: Exception?,
) {

    companion object {

        fun <T> success(data: T): Possible<T> = Possible(data, null)

        /**
         * Error with [error] as an [Exception]; undefined when [error] is null
         */
        fun <T> error(error: Throwable?): Possible<T> = Possible(null, error.asExceptionOrNull)

        fun <T> undefined(): Possible<T> = Possible(null, null)
    }

    inline fun <R> handle(
        ifSuccess: (T) -> R,
        ifError: (Exception) -> R,
        ifUndefined: () -> R,
    ): R = when {
        data != null -> ifSuccess(data)
        error != null -> ifError(error)
        else -> ifUndefined()
    }

    /**
     * An undefined Possible goes to [ifError] with an [IllegalStateException]
     */
    inline fun <R> handle(
        ifSuccess: (T) -> R,
        ifError: (Exception) -> R,
    ): R = handle(ifSuccess, ifError) { ifError(IllegalStateException("Possible is undefined")) }

    fun <R> handle(
        forSuccess: R,
        forError: R,
        forUndefined: R,
    ): R = handle({ forSuccess }, { forError }, { forUndefined })

    fun <R> handle(
        forSuccess: R,
        forError: R,
    ): R = handle(forSuccess, forError, forError)
}

fun <T> ((Possible<T>) -> Unit).error(error: Throwable?) = invoke(Possible.error(error))

fun <T> ((Possible<T>) -> Unit).undefined() = invoke(Possible.undefined())
