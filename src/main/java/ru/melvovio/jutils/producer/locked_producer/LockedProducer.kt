package ru.melvovio.jutils.producer.locked_producer

import ru.melvovio.jutils.producer.StateProducer

/**
 * Produces whether a load is under way
 */
abstract class LockedProducer : StateProducer<Boolean>(initialState = false)
