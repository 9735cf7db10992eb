/*
 * Pairs a producer with one listener, and detach removes that listener. The producer calls
 * onLastDetached once no listeners remain.
 */
package ru.melvovio.jutils.producer.detacher

import ru.melvovio.jutils.producer.Producer
import ru.melvovio.jutils.producer.ProducerListener

/**
 * Detaches [listener] from [producer]
 */
class ProducerDetacher<T>(
    private val producer: Producer<T>,
    private val listener: ProducerListener<T>,
) {

    fun detach() = producer.detach(listener)
}
