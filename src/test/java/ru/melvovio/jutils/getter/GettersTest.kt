/*
 * Checks the cached getters: CachedGetter keeps its first value whatever the argument until
 * cleared, LazyValue computes once, and SuspendMutableGetter loads again after its lifetime and
 * returns a value set on it.
 */
package ru.melvovio.jutils.getter

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import ru.melvovio.jutils.TimeValue
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class GettersTest {

    @Test
    fun cachedGetterAndLazyValue() {
        var calls = 0
        val getter = CachedGetter<Int, Int> { calls++; it * 2 }
        assertNull(getter.getExistence())
        assertEquals(4, getter.get(2))
        // The argument 3 is ignored: the cached 4 from argument 2 comes back without a call.
        assertEquals(4, getter.get(3))
        getter.clear()
        assertEquals(6, getter.get(3))
        assertEquals(2, calls)

        // calls is 2 after the getter, so the first get returns 3 and the second reuses it.
        val lazy = LazyValue { ++calls }
        assertEquals(3, lazy.get(Unit))
        assertEquals(3, lazy.get(Unit))
    }

    @Test
    fun suspendMutableGetterKeepsValueForItsLifetime() = runBlocking {
        var loads = 0
        val getter = SuspendMutableGetter.simple(TimeValue(30)) { ++loads }
        assertEquals(1, getter.get(Unit))
        assertEquals(1, getter.get(Unit))
        // Twice the 30 ms lifetime, after which no value exists until the next get loads 2.
        delay(60)
        assertNull(getter.getExistence())
        assertEquals(2, getter.get(Unit))
        getter.setValue(7)
        assertEquals(7, getter.get(Unit))
        assertEquals("x", "x".toSuspendMutableGetter().get(Unit))
    }
}
