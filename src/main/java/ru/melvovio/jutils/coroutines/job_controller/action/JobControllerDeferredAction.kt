/*
 * Holds one block that waits in a shared queue until a JobController runs it, and reports the
 * block's outcome through a CompletableDeferred that leaves the queue only once it completes.
 */
package ru.melvovio.jutils.coroutines.job_controller.action

import java.util.LinkedList

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

abstract class JobControllerDeferredAction<T>(
    parentJob: Job?,
    launchQueue: LinkedList<JobControllerDeferredAction<*>>,
    private val block: suspend CoroutineScope.() -> T
) {

    protected val actionDeferred = CompletableDeferred<T>(parentJob)

    init {
        addToQueue(launchQueue)
    }

    private fun addToQueue(
        launchQueue: LinkedList<JobControllerDeferredAction<*>>
    ) = synchronized(launchQueue) {
        // A deferred whose parentJob is already cancelled is complete from the start, so it is
        // never queued.
        if (actionDeferred.isCompleted) {
            return@synchronized
        }
        launchQueue.add(this)
        actionDeferred.invokeOnCompletion { synchronized(launchQueue) { launchQueue.remove(this) } }
    }

    /**
     * Returns false if the deferred was already completed, for example by cancelling parentJob;
     * any other failure also fails the launched coroutine.
     */
    suspend fun finish(scope: CoroutineScope): Boolean = try {
        actionDeferred.complete(block.invoke(scope))
    } catch (e: CancellationException) {
        throw e // a stopped action stays queued for the next start
    } catch (th: Throwable) {
        actionDeferred.completeExceptionally(th)
        throw th
    }

}
