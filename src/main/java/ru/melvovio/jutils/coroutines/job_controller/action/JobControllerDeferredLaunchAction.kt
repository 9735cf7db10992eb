/*
 * Queued action for launch: its CompletableDeferred of Unit is handed out as a plain Job, which
 * completes when the block finishes.
 */
package ru.melvovio.jutils.coroutines.job_controller.action

import java.util.LinkedList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class JobControllerDeferredLaunchAction(
    parentJob: Job?,
    launchQueue: LinkedList<JobControllerDeferredAction<*>>,
    block: suspend CoroutineScope.() -> Unit
) : JobControllerDeferredAction<Unit>(parentJob, launchQueue, block) {

    val job: Job
        get() = actionDeferred

}
