/*
 * Checks the array helpers for object and primitive arrays: position search, first non-null
 * conversion, index access that wraps or falls back to the first item, and sums.
 */
package ru.melvovio.jutils.collections.array

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class ArrayUtilsTest {

    @Test
    fun arrayHelpers() {
        val array = arrayOf("a", "bb", "ccc")
        assertEquals(1, array.findPos { it == "bb" })
        // The first length above one is 2, from "bb", so "a" is skipped.
        assertEquals(2, array.convertFirstNotNull { it.length.takeIf { length -> length > 1 } })
        assertEquals("ccc", array.circledGet(-1))
        assertEquals("a", array.getOrFirstOrNull(5))
        assertEquals(6L, array.sumByLong { it.length.toLong() })
        assertEquals("abbccc", array.sumByString { it })
        assertEquals("x", arrayOf(null, "x").firstNotNull())

        // Primitive arrays follow the same rules: index 3 on three items and -1 on two items fall
        // back to the first item, and empty arrays give null.
        val ints = intArrayOf(5, 6, 7)
        assertEquals(7, ints.circledGetOrNull(-1))
        assertEquals(5, ints.getOrFirstOrNull(3))
        assertNull(IntArray(0).getOrFirstOrNull(0))
        assertNull(IntArray(0).circledGetOrNull(0))
        assertEquals(1, byteArrayOf(1, 2).getOrFirstOrNull(-1))
        assertEquals(1.5, doubleArrayOf(1.5).getOrFirstOrNull(1))
        assertEquals(3.0, doubleArrayOf(1.5, 1.5).sumByDouble { it })
    }
}
