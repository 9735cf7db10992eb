/*
 * Checks that SuspendCacheProducerSimple hands listeners a suspend loader function rather than a
 * value. A new loader is pushed when the cache is invalidated or has outlived its lifetime.
 */
package ru.melvovio.jutils.producer

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import ru.melvovio.jutils.TimeValue
import kotlin.test.Test
import kotlin.test.assertEquals

class SuspendCacheProducerTest {

    @Test
    fun handsLoaderRenewedOnInvalidate() = runBlocking {
        var loads = 0
        // The counter records how often the load block runs, so each loader call returns the next
        // number.
        val producer = SuspendCacheProducerSimple { ++loads }
        val loaders = mutableListOf<suspend () -> Int>()
        val detacher = producer.attach { loaders.add(it) }
        assertEquals(1, loaders.size)
        assertEquals(1, loaders.last()())

        // Invalidation pushes a fresh loader to the attached listener, and calling it runs the
        // block again, giving 2.
        producer.invalidate()
        assertEquals(2, loaders.size)
        assertEquals(2, loaders.last()())

        // A new listener on a still valid cache gets the current loader at once.
        producer.attach { loaders.add(it) }
        assertEquals(3, loaders.size)
        detacher.detach()
    }

    @Test
    fun loaderPastItsLifetimeIsRenewedForANewListener() = runBlocking {
        // The TimeValue(30) lifetime has passed by the time the delay(60) ends.
        val producer = SuspendCacheProducerSimple(TimeValue(30)) { 1 }
        val loaders = mutableListOf<suspend () -> Int>()
        producer.attach { loaders.add(it) }
        delay(60)
        // Attaching after expiry renews the loader, and the first listener receives it too, so
        // loaders reaches 2.
        producer.attach {}
        assertEquals(2, loaders.size)
    }
}
