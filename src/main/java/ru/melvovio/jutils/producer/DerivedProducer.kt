package ru.melvovio.jutils.producer

import ru.melvovio.jutils.helpers.Box
import ru.melvovio.jutils.helpers.toBox
import ru.melvovio.jutils.producer.detacher.ProducerDetachers

/**
 * Producer made from the values of [source], attached to it while it is listened
 * @param handle hands what it makes of a source value to the given listener
 */
internal class DerivedProducer<S, R>(
    private val source: Producer<S>,
    private val handle: (S, ProducerListener<R>) -> Unit,
) : Producer<R>() {

    private val detachers = ProducerDetachers()

    private var lastSourceValue: Box<S>? = null

    override fun onFirstAttached() {
        super.onFirstAttached()
        source.attach(detachers) { value ->
            lastSourceValue = value.toBox()
            // While the first listener attaches there is nobody to call yet: onAttached hands it this value
            if (isListened()) handle(value, ::call)
        }
    }

    override fun onAttached(listener: ProducerListener<R>) {
        super.onAttached(listener)
        lastSourceValue?.let { handle(it.value, listener) }
    }

    override fun onLastDetached() {
        super.onLastDetached()
        detachers.detachAllAndClear()
        lastSourceValue = null
    }
}
