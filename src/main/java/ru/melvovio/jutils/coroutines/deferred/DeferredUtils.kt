package ru.melvovio.jutils.coroutines.deferred

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Already completed [Deferred] of [value]
 */
fun <T> deferred(value: T): Deferred<T> = CompletableDeferred(value)

/**
 * [CompletableDeferred] with [parent]; [block] completes it
 */
fun <T> deferred(
    parent: Job?,
    block: CompletableDeferred<T>.() -> Unit
): Deferred<T> = CompletableDeferred<T>(parent).apply(block)

/**
 * Awaits each [Deferred] in a coroutine of [job] and hands each result to [handler] as it comes
 */
fun <T> List<Deferred<T>>.handleAllResults(
    job: Job,
    handler: (T) -> Unit
) = forEach { deferred ->
    GlobalScope.launch(job) { handler(deferred.await()) }
}
