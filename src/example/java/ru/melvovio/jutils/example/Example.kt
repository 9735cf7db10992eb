/*
 * Runs a demo in one blocking call. It builds producers derived from a counter and combined with
 * it, and a getter that numbers its loads. It asks a job controller for work before starting it,
 * maps a finisher, sums time values and puts a timeout on an await that never finishes. Each step
 * prints its result.
 */
package ru.melvovio.jutils.example

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.melvovio.jutils.TimeValue
import ru.melvovio.jutils.coroutines.awaitWithTimeoutOrPossibleError
import ru.melvovio.jutils.coroutines.job_controller.JobController
import ru.melvovio.jutils.coroutines.suspend_cached_getter.SuspendCachedGetter
import ru.melvovio.jutils.finisher.Finisher
import ru.melvovio.jutils.finisher.mapPossible
import ru.melvovio.jutils.possible.Possible
import ru.melvovio.jutils.producer.StateProducerSimple
import ru.melvovio.jutils.producer.extensions.int_.times

/** Loads a greeting, counting its loads */
class GreetingGetter : SuspendCachedGetter<String>() {
    private var loads = 0
    /**
     * loads is raised before it is read, so the first value is "hello #1" and each later load gets
     * the next number.
     */
    override suspend fun getNewValue(): String = "hello #${++loads}"
}

/** Runs its work in a scope of the job it is given */
class ScopeJobController : JobController() {
    /**
     * The block runs as a child of job, so cancelling job also cancels the block.
     */
    override fun launchWithJob(job: Job, block: suspend CoroutineScope.() -> Unit) = CoroutineScope(job).launch(block = block)
    override fun <T> asyncWithJob(job: Job, block: suspend CoroutineScope.() -> T): Deferred<T> = CoroutineScope(job).async(block = block)
}

fun main() = runBlocking {
    val counter = StateProducerSimple(1)
    (counter * 10).attach { println("counter x 10: $it") }
    counter.combineWith(StateProducerSimple("apples")) { count, what -> "$count $what" }.attach { println("combined: $it") }
    counter.updateState(2)
    counter.updateState(3)

    val greeting = GreetingGetter()
    println("getter: ${greeting.get()}, again: ${greeting.get()}")
    greeting.invalidate()
    println("getter after invalidate: ${greeting.get()}")

    val controller = ScopeJobController()
    val queued = controller.async { "queued work ran" }
    // isCompleted is read before start, so this shows whether the work ran ahead of start.
    println("job controller: started before await? ${queued.isCompleted}")
    controller.start()
    println("job controller: ${queued.await()}")
    controller.stop()

    // Finisher runs this action only once it gets its first listener, and the action then finishes
    // at once with 21.
    val finisher = Finisher<Possible<Int>> { onFinished -> onFinished(Possible.success(21)) }
    finisher.mapPossible { it * 2 }.await { println("finisher: ${it.data}") }

    println("time: ${(TimeValue.HOUR + TimeValue.MINUTE * 5 + TimeValue.SECOND * 7).toLevelsString()}")

    // awaitCancellation suspends until the coroutine is cancelled, so slow never finishes with a
    // value.
    val slow = async<Int> { awaitCancellation() }
    val timedOut = slow.awaitWithTimeoutOrPossibleError(TimeValue(100))
    // error is null for a success, and the safe calls then print null.
    println("timeout: ${timedOut.error?.javaClass?.simpleName}")
}
