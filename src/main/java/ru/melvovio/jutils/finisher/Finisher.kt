package ru.melvovio.jutils.finisher

import ru.melvovio.jutils.helpers.Box
import ru.melvovio.jutils.helpers.toBox

/**
 * Result of [action], which hands one result to the listener it gets
 * The action starts on the first [await] only
 */
class Finisher<T>(
    private val action: ((T) -> Unit) -> Unit
) {

    private var result: Box<T>? = null

    private val listeners = ArrayList<(T) -> Unit>()

    /**
     * Hands the result to [listener], at once if it is already there
     */
    fun await(listener: (T) -> Unit) {
        var start = false
        val finished = synchronized(this) {
            result ?: run {
                // Listeners wait only until the result, so the first of them starts the action
                start = listeners.isEmpty()
                listeners.add(listener)
                null
            }
        }
        finished?.let { listener(it.value) }
        if (start) {
            action(::finish)
        }
    }

    private fun finish(value: T) {
        val toCall = synchronized(this) {
            if (result != null) {
                return
            }
            result = value.toBox()
            listeners.toList().also { listeners.clear() }
        }
        toCall.forEach { it(value) }
    }

    fun <R> map(converter: (T) -> R): Finisher<R> = Finisher { onFinished ->
        await { onFinished(converter(it)) }
    }
}
