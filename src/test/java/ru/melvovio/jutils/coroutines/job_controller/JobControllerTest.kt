/*
 * Checks JobController through a subclass that runs blocks at once on the calling thread: work
 * launched before start is queued and runs on start, stop cancels running work and the produced
 * job, a queued block that throws fails its deferred, and a second start does not run queued work
 * again even when that work finished on other threads.
 */
package ru.melvovio.jutils.coroutines.job_controller

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class JobControllerTest {

    /** Runs each block at once, on the calling thread */
    private class UnconfinedJobController : JobController() {

        /**
         * Dispatchers.Unconfined starts each block at once in the caller's thread, so the asserts
         * right after launch or start see its effects without waiting; the given job becomes the
         * parent of each coroutine.
         */
        override fun launchWithJob(job: Job, block: suspend CoroutineScope.() -> Unit): Job =
            CoroutineScope(job + Dispatchers.Unconfined).launch(block = block)

        override fun <T> asyncWithJob(job: Job, block: suspend CoroutineScope.() -> T): Deferred<T> =
            CoroutineScope(job + Dispatchers.Unconfined).async(block = block)
    }

    @Test
    fun queuedWorkRunsOnStartAndStopCancels() = runBlocking {
        val controller = UnconfinedJobController()
        val ran = mutableListOf<String>()
        controller.launch { ran.add("first") }
        val second = controller.async { ran.add("second"); 2 }
        // Nothing runs before start.
        assertEquals(emptyList(), ran)

        controller.start()
        assertEquals(listOf("first", "second"), ran)
        assertEquals(2, second.await())

        // The job set by start reaches the listener on attach; launching more work does not
        // produce another job, so the list holds one.
        val jobs = mutableListOf<Job>()
        controller.jobProducer.attach { jobs.add(it) }
        val running = controller.launch { awaitCancellation() }
        assertEquals(1, jobs.size)
        // Stop cancels the running coroutine and leaves the produced job inactive.
        controller.stop()
        assertTrue(running.isCancelled)
        assertFalse(jobs.single().isActive)
    }

    @Test
    fun queuedWorkThatThrowsFailsItsDeferred() = runBlocking {
        val controller = UnconfinedJobController()
        // error throws IllegalStateException inside the queued block; after start the deferred is
        // completed with it and await rethrows it with its message.
        val failing = controller.async<Int> { error("queued") }
        controller.start()
        assertTrue(failing.isCompleted)
        assertEquals("queued", assertFailsWith<IllegalStateException> { failing.await() }.message)
    }

    @Test
    fun queuedWorkFinishingOnWorkerThreadsLeavesTheQueue() = runBlocking {
        // Five rounds of 5000 blocks each make it likely that blocks finish on worker threads
        // while start is still going through the queue.
        repeat(5) {
            val controller = UnconfinedJobController()
            val runs = AtomicInteger()
            val release = CompletableDeferred<Unit>()
            val queued = List(5000) {
                controller.launch {
                    runs.incrementAndGet()
                    withContext(Dispatchers.Default) { release.await() } // finishes on worker threads at once
                }
            }
            controller.start()
            release.complete(Unit)
            queued.joinAll()
            controller.start() // runs again only what is still queued
            // Every block ran exactly once, so the second start found none of them still queued.
            assertEquals(queued.size, runs.get())
            // Work launched after the starts runs under a job that is not cancelled.
            assertFalse(controller.launch {}.isCancelled)
        }
    }
}
