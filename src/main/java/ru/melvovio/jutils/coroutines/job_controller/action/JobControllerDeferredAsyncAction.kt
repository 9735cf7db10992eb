/*
 * Queued action for async: its CompletableDeferred is handed out as a read-only Deferred, so only
 * finish can complete it with the block's result.
 */
package ru.melvovio.jutils.coroutines.job_controller.action

import java.util.LinkedList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

class JobControllerDeferredAsyncAction<T>(
    parentJob: Job?,
    launchQueue: LinkedList<JobControllerDeferredAction<*>>,
    block: suspend CoroutineScope.() -> T
) : JobControllerDeferredAction<T>(parentJob, launchQueue, block) {

    val deferred: Deferred<T>
        get() = actionDeferred

}
