package ru.melvovio.jutils.coroutines.job_controller

import kotlinx.coroutines.Job
import ru.melvovio.jutils.producer.StateProducer

/**
 * Producer of the job of [JobController]
 */
class JobControllerJobProducer : StateProducer<Job>() {

    /**
     * Setting it cancels the job it replaces
     */
    var job: Job?
        get() = state
        set(value) {
            state?.cancel()
            update(value)
        }
}
