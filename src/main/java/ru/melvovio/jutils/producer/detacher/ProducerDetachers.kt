/*
 * Collects detachers under a lock and later detaches them all at once.
 */
package ru.melvovio.jutils.producer.detacher

/**
 * Gathers detachers to detach them all at once
 */
class ProducerDetachers {

    private val detachers = ArrayList<ProducerDetacher<*>>()

    fun add(detacher: ProducerDetacher<*>) {
        synchronized(detachers) { detachers.add(detacher) }
    }

    fun detachAllAndClear() {
        // The list is copied and cleared under the lock, and each detach runs outside that lock.
        val toDetach = synchronized(detachers) {
            detachers.toList().also { detachers.clear() }
        }
        toDetach.forEach(ProducerDetacher<*>::detach)
    }
}
