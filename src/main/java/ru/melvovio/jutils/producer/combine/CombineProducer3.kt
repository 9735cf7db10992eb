/*
 * Applies the same scheme as the two-source combiner to three producers. Nothing is published
 * until all three have delivered. After that, any single new value triggers combine with the
 * latest two others, and the result is published through update. Subscriptions to the three
 * sources are made on first attach and dropped together on last detach.
 */
package ru.melvovio.jutils.producer.combine

import ru.melvovio.jutils.helpers.Box
import ru.melvovio.jutils.helpers.toBox
import ru.melvovio.jutils.producer.Producer
import ru.melvovio.jutils.producer.StateProducer
import ru.melvovio.jutils.producer.detacher.ProducerDetachers

abstract class CombineProducer3<P1, P2, P3, R>(
    private val producer1: Producer<P1>,
    private val producer2: Producer<P2>,
    private val producer3: Producer<P3>,
) : StateProducer<R>() {

    companion object {

        /**
         * Wraps combiner in an anonymous subclass. For example, with (a, b, c) -> a * b + c and
         * inputs 2, 3 and 4, the published state is 10.
         */
        fun <P1, P2, P3, R> create(
            producer1: Producer<P1>,
            producer2: Producer<P2>,
            producer3: Producer<P3>,
            combiner: (P1, P2, P3) -> R
        ): Producer<R> = object : CombineProducer3<P1, P2, P3, R>(producer1, producer2, producer3) {

            override fun combine(
                param1: P1,
                param2: P2,
                param3: P3
            ): R = combiner(param1, param2, param3)

        }

    }

    /**
     * Each param stays null until its producer first delivers, and the Box keeps a nullable value
     * distinct from not received.
     */
    private var param1: Box<P1>? = null

    private fun setParam1(value: Box<P1>) {
        param1 = value
        onParamReceived()
    }

    private var param2: Box<P2>? = null

    private fun setParam2(value: Box<P2>) {
        param2 = value
        onParamReceived()
    }

    private var param3: Box<P3>? = null

    private fun setParam3(value: Box<P3>) {
        param3 = value
        onParamReceived()
    }

    private val detachers = ProducerDetachers()

    /**
     * Values from sources that are ready early are only stored until the last source arrives. For
     * example, values from producer1 and producer2 alone publish nothing.
     */
    private fun onParamReceived(): Unit = synchronized(this) {
        // Combines only after all three producers have delivered a value
        val box1 = param1 ?: return
        val box2 = param2 ?: return
        val box3 = param3 ?: return
        val result = combine(
            param1 = box1.value,
            param2 = box2.value,
            param3 = box3.value,
        )
        update(result)
    }

    protected abstract fun combine(
        param1: P1,
        param2: P2,
        param3: P3,
    ): R

    override fun onFirstAttached() {
        super.onFirstAttached()
        producer1.attach(detachers) { setParam1(it.toBox()) }
        producer2.attach(detachers) { setParam2(it.toBox()) }
        producer3.attach(detachers) { setParam3(it.toBox()) }
    }

    override fun onLastDetached() {
        super.onLastDetached()
        detachers.detachAllAndClear()
    }

}
