package ru.melvovio.jutils.producer

import java.util.concurrent.CopyOnWriteArrayList

import ru.melvovio.jutils.producer.combine.CombineProducer
import ru.melvovio.jutils.producer.detacher.ProducerDetacher
import ru.melvovio.jutils.producer.detacher.ProducerDetachers

/**
 * Observable value: hands each value it produces to the attached listeners
 */
abstract class Producer<T> {

    private val listeners = CopyOnWriteArrayList<ProducerListener<T>>()

    /**
     * Attaches [listener]: it gets the current value, if there is one, then every later value
     * @return detacher that detaches [listener]
     */
    fun attach(listener: ProducerListener<T>): ProducerDetacher<T> {
        synchronized(this) {
            // Before the listener is added, so that a value made while attaching to sources reaches it once
            if (listeners.isEmpty()) {
                onFirstAttached()
            }
            listeners.add(listener)
            onAttached(listener)
        }
        return ProducerDetacher(this, listener)
    }

    /**
     * Attaches [listener] and adds its detacher to [detachers]
     */
    fun attach(
        detachers: ProducerDetachers,
        listener: ProducerListener<T>,
    ): ProducerDetacher<T> = attach(listener).also(detachers::add)

    internal fun detach(listener: ProducerListener<T>) = synchronized(this) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            onLastDetached()
        }
    }

    fun isListened(): Boolean = listeners.isNotEmpty()

    /**
     * Hands [value] to every attached listener
     */
    protected fun call(value: T) {
        listeners.forEach { it(value) }
    }

    /**
     * Called for each new [listener], after it is attached
     */
    protected open fun onAttached(listener: ProducerListener<T>) {}

    protected open fun onFirstAttached() {}

    protected open fun onLastDetached() {}

    fun <R> map(mapper: (T) -> R): Producer<R> = DerivedProducer(this) { value, listener ->
        listener(mapper(value))
    }

    fun <R : Any> mapNotNull(mapper: (T) -> R?): Producer<R> = DerivedProducer(this) { value, listener ->
        mapper(value)?.let(listener)
    }

    /**
     * Fires whenever [predicate] holds for the value
     */
    fun callIf(predicate: (T) -> Boolean): Producer<Unit> = DerivedProducer(this) { value, listener ->
        if (predicate(value)) listener(Unit)
    }

    fun <O, R> combineWith(
        other: Producer<O>,
        combiner: (T, O) -> R,
    ): Producer<R> = CombineProducer.create(this, other, combiner)
}
