package ru.melvovio.jutils.producer

/**
 * Producer that keeps its last state and hands it to each new listener
 */
open class StateProducer<T>(
    initialState: T? = null,
) : Producer<T>() {

    protected var state: T? = initialState
        private set

    /**
     * Keeps [state]; a non-null state goes to the listeners
     */
    protected fun update(state: T?) {
        this.state = state
        state?.let(::call)
    }

    protected fun updateIfChanged(state: T?) {
        if (this.state != state) {
            update(state)
        }
    }

    protected fun clear() {
        state = null
    }

    override fun onAttached(listener: ProducerListener<T>) {
        super.onAttached(listener)
        state?.let(listener)
    }
}
