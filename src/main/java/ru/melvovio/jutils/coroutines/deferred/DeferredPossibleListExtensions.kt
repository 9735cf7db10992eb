/*
 * Combines lists of Deferred Possible values in four ways: keeping only the successful data,
 * resolving when all succeed, resolving on the first success, or flattening list results.
 * allSuccess and firstSuccess each build a Deferred whose handler runs with its own
 * handleAllResultsJob and counts outcomes under a per-call lock. When the returned Deferred
 * completes, that job is cancelled.
 */
package ru.melvovio.jutils.coroutines.deferred

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll

import ru.melvovio.jutils.possible.Possible

/**
 * Entries without data are dropped, so the result can be shorter than the list; awaitAll still
 * throws if a Deferred itself fails.
 */
suspend fun <T> List<Deferred<Possible<T>>>.awaitOnlySuccess(): List<T> = awaitAll()
    .mapNotNull(Possible<T>::data)

@OptIn(ExperimentalCoroutinesApi::class)
fun <T> List<Deferred<Possible<T>>>.allSuccess(
    parent: Job? = null
): Deferred<Possible<List<T>>> {
    // An empty list succeeds at once with an empty list, because no result would ever arrive to
    // reach the count.
    if (isEmpty()) {
        return deferred(Possible.success(emptyList()))
    }
    val locker = Any()
    var successCount = 0
    val handleAllResultsJob = Job()
    val deferred = deferred<Possible<List<T>>>(
        parent
    ) {
        // The first result without data completes with its error; otherwise completion waits until
        // successCount reaches size, e.g. three for three Deferreds.
        handleAllResults(handleAllResultsJob) { possibleResultOfDeferred: Possible<T> ->
            possibleResultOfDeferred.data?.let {
                synchronized(locker) {
                    successCount++
                    if (successCount >= size) {
                        // every Deferred has completed: their results in the list's order
                        complete(Possible.success(map { each -> each.getCompleted().data!! }))
                    }
                }
            } ?: complete(
                Possible.error(
                    possibleResultOfDeferred.error
                )
            )
        }
    }
    deferred.invokeOnCompletion {
        handleAllResultsJob.cancel()
    }
    return deferred
}

fun <T> List<Deferred<Possible<T>>>.firstSuccess(
    parent: Job? = null
): Deferred<Possible<T>> {
    if (isEmpty()) {
        // Empty input has neither a success nor an error to report, so it resolves to undefined.
        return deferred(Possible.undefined())
    }
    val locker = Any()
    var firstError: Exception? = null
    var errorsCount = 0
    val handleAllResultsJob = Job()
    val deferred = deferred<Possible<T>>(
        parent
    ) {
        handleAllResults(handleAllResultsJob) { result: Possible<T> ->
            result.data?.let { value: T ->
                complete(Possible.success(value))
            } ?: run {
                synchronized(locker) {
                    // Keeps the earliest error, so with two failures out of two, the first one's
                    // error is reported.
                    firstError = firstError ?: result.error
                    errorsCount++
                    if (errorsCount >= size) {
                        complete(Possible.error(firstError))
                    }
                }
            }
        }
    }
    deferred.invokeOnCompletion {
        handleAllResultsJob.cancel()
    }
    return deferred
}

suspend fun <T> List<Deferred<Possible<List<T>>>>.awaitFlattenIfAllSuccess(): Possible<List<T>> = allSuccess()
    .await()
    .let { possibleList: Possible<List<List<T>>> ->
        possibleList.data
            ?.flatten()
            ?.let {
                Possible.success(it)
            } ?: possibleList.error?.let {
                Possible.error(it)
        } ?: Possible.undefined()
    }

suspend fun <T> List<Deferred<Possible<List<T>>>>.awaitFlattenOfSuccess(): List<T> = awaitOnlySuccess()
    .flatten()
