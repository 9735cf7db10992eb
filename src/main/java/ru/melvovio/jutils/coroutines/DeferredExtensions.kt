/*
 * Extensions that wait on a Deferred for a bounded time: every suspend awaitWithTimeout variant
 * funnels into the first one, and each fitInTime variant runs its matching suspend variant in
 * GlobalScope.async, returning a new Deferred instead of suspending.
 */
package ru.melvovio.jutils.coroutines

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout
import ru.melvovio.jutils.TimeValue
import ru.melvovio.jutils.possible.Possible

/**
 * The converter runs inside withTimeout, so its time counts toward the limit; on timeout the
 * source Deferred is cancelled before timeoutAction runs, and the default action rethrows.
 */
suspend fun <T, R> Deferred<T>.awaitWithTimeout(
    time: TimeValue,
    converter: suspend (T) -> R,
    timeoutAction: suspend (TimeoutCancellationException) -> R = { throw it }
) = try {
    withTimeout(time.milliseconds) {
        converter(await())
    }
} catch (e: TimeoutCancellationException) {
    cancel()
    timeoutAction(e)
}

suspend fun <T> Deferred<T>.awaitWithTimeout(
    time: TimeValue,
    timeoutAction: suspend (TimeoutCancellationException) -> T = { throw it }
) = awaitWithTimeout(time, { it }, timeoutAction)

fun <T, R> Deferred<T>.fitInTime(
    time: TimeValue,
    converter: suspend (T) -> R,
    timeoutAction: suspend (TimeoutCancellationException) -> R = { throw it }
) = GlobalScope.async {
    awaitWithTimeout(time, converter, timeoutAction)
}

fun <T> Deferred<T>.fitInTime(
    time: TimeValue,
    timeoutAction: suspend (TimeoutCancellationException) -> T = { throw it }
) = GlobalScope.async {
    awaitWithTimeout(time, timeoutAction)
}

suspend fun <T> Deferred<T>.awaitWithTimeoutOrThrow(
    time: TimeValue
) = awaitWithTimeout(time)

fun <T> Deferred<T>.fitInTimeOrThrow(
    time: TimeValue
) = GlobalScope.async {
    awaitWithTimeoutOrThrow(time)
}

/**
 * A completed value becomes Possible.success and a timeout becomes Possible.error, so expiry is
 * returned rather than thrown.
 */
suspend fun <T> Deferred<T>.awaitWithTimeoutOrPossibleError(
    time: TimeValue
) = awaitWithTimeout(time, { Possible.success(it) }, { Possible.error<T>(it) })

fun <T> Deferred<T>.fitInTimeOrPossibleError(
    time: TimeValue
) = GlobalScope.async {
    awaitWithTimeoutOrPossibleError(time)
}

/**
 * The source already yields Possible, so only the timeout path is converted.
 */
suspend fun <T> Deferred<Possible<T>>.awaitWithTimeoutOrError(
    time: TimeValue
) = awaitWithTimeout(time, timeoutAction = { Possible.error<T>(it) })

fun <T> Deferred<Possible<T>>.fitInTimeOrError(
    time: TimeValue
) = GlobalScope.async {
    awaitWithTimeoutOrError(time)
}
