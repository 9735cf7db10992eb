/*
 * Supplies the new value of a SuspendCacheProducer from a constructor lambda.
 */
package ru.melvovio.jutils.producer

import ru.melvovio.jutils.TimeValue

class SuspendCacheProducerSimple<T>(
    lifetime: TimeValue? = null,
    override val newValue: suspend () -> T,
) : SuspendCacheProducer<T>(lifetime)
