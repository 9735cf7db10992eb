/*
 * Exposes a setter for the locked state and passes each value through updateIfChanged.
 */
package ru.melvovio.jutils.producer.locked_producer

class SimpleLockedProducer : LockedProducer() {

    fun setIsLocked(isLocked: Boolean) = updateIfChanged(isLocked)
}
