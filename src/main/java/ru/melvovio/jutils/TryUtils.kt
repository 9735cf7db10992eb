/*
 * These helpers run a block inside try/catch and turn any Throwable into a fallback value, a null
 * or a Boolean, with an optional finally hook that runs after the handler. The suspend variants
 * rethrow CancellationException so that coroutine cancellation still propagates.
 */
package ru.melvovio.jutils

import kotlinx.coroutines.CancellationException

inline fun <R> tryOrElse(
    throwsAction: () -> R,
    onThrow: (Throwable) -> R,
    `finally`: () -> Unit = {}
) = try {
    throwsAction()
} catch (th: Throwable) {
    // Whatever onThrow returns becomes the result, so the handler must produce an R.
    onThrow(th)
} finally {
    `finally`()
}

inline fun <R> tryCatch(
    throwsAction: () -> R,
    onThrow: (Throwable) -> Unit,
    `finally`: () -> Unit = {}
): R? = try {
    throwsAction()
} catch (it: Throwable) {
    onThrow(it)
    // A null result is ambiguous when throwsAction itself can return null.
    null
} finally {
    `finally`()
}

inline fun <R> tryOrNull(
    throwsAction: () -> R,
): R? = try {
    throwsAction()
} catch (e: Throwable) {
    null
}

@Suppress("NOTHING_TO_INLINE")
inline fun tryCatch(
    throwsAction: () -> Unit
): Boolean = try {
    throwsAction()
    true
} catch (e: Throwable) {
    false
}

/**
 * A non-Exception Throwable, such as an Error, is wrapped as the cause of a new Exception.
 */
val Throwable.asException: Exception
    get() = this as? Exception ?: Exception(this)

val Throwable?.asExceptionOrNull: Exception?
    get() = this?.asException

suspend fun <R> tryOrElseSuspend(
    tryFun: suspend () -> R,
    onError: suspend (Throwable) -> R,
    `finally`: suspend () -> Unit = {}
): R = try {
    tryFun()
} catch (e: CancellationException) {
    throw e
} catch (th: Throwable) {
    onError(th)
} finally {
    `finally`()
}

suspend fun <R> tryCatchSuspend(
    tryFun: suspend () -> R,
    onCatch: suspend (Throwable) -> Unit
): R? = try {
    tryFun()
} catch (e: CancellationException) {
    throw e
} catch (th: Throwable) {
    onCatch(th)
    null
}
