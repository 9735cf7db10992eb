/*
 * Runs coroutine blocks under a replaceable Job. While it is started, async and launch pass blocks
 * straight to the subclass's asyncWithJob or launchWithJob. While it is stopped, each block is
 * wrapped in a queued deferred action, and that action's Deferred or Job is returned at once.
 * start installs a new Job and then launches every action still in launchQueue.
 */
package ru.melvovio.jutils.coroutines.job_controller

import java.util.LinkedList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

import ru.melvovio.jutils.coroutines.job_controller.action.JobControllerDeferredAction
import ru.melvovio.jutils.coroutines.job_controller.action.JobControllerDeferredAsyncAction
import ru.melvovio.jutils.coroutines.job_controller.action.JobControllerDeferredLaunchAction
import ru.melvovio.jutils.producer.Producer

abstract class JobController {

    private val jobProducerInner = JobControllerJobProducer()
    val jobProducer: Producer<Job>
        get() = jobProducerInner

    private val launchQueue = LinkedList<JobControllerDeferredAction<*>>()

    /**
     * Holding this lock keeps async and launch from reading a null job and then queueing after the
     * queue has already been drained.
     */
    fun start() {
        synchronized(this) {
            stop()
            val job = Job()
            jobProducerInner.job = job
            launchAllFromQueue(job)
        }
    }

    fun stop() {
        synchronized(this) {
            jobProducerInner.job = null
        }
    }

    /**
     * Each action runs finish inside a coroutine of the new job, and it stays in launchQueue until
     * its deferred completes.
     */
    private fun launchAllFromQueue(
        job: Job,
    ) = synchronized(launchQueue) {
        launchQueue.toList() // finished actions leave launchQueue while it is walked
    }.forEach { action -> launchWithJob(job) { action.finish(this) } }

    fun <T> async(
        parentJob: Job? = null,
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> = synchronized(this) {
        val job = jobProducerInner.job
        job?.let { asyncWithJob(it, block) }
            ?: JobControllerDeferredAsyncAction(parentJob, launchQueue, block).deferred
    }

    fun launch(
        parentJob: Job? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = synchronized(this) {
        val job = jobProducerInner.job
        job?.let { launchWithJob(it, block) }
            ?: JobControllerDeferredLaunchAction(parentJob, launchQueue, block).job
    }

    protected abstract fun launchWithJob(
        job: Job,
        block: suspend CoroutineScope.() -> Unit
    ): Job

    protected abstract fun <T> asyncWithJob(
        job: Job,
        block: suspend CoroutineScope.() -> T
    ): Deferred<T>

}
