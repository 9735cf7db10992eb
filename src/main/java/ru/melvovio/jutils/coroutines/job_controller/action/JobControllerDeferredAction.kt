package ru.melvovio.jutils.coroutines.job_controller.action

import java.util.LinkedList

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
    ) = synchronized(this) {
        if (actionDeferred.isCompleted) {
            return@synchronized
        }
        launchQueue.add(this)
        actionDeferred.invokeOnCompletion { launchQueue.remove(this) }
    }

    suspend fun finish(scope: CoroutineScope): Boolean =
        actionDeferred.complete(block.invoke(scope))

}
