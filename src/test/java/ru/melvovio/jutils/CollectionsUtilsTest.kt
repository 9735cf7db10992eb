/*
 * Checks the list helpers on a three-item list: index access that wraps around or falls back to
 * the first item, position search, and resizing and removal on a mutable list.
 */
package ru.melvovio.jutils

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class CollectionsUtilsTest {

    @Test
    fun listHelpers() {
        val list = listOf("a", "b", "c")
        // Indexes wrap around the size: -1 on three items reads index 2, 4 reads index 1, and an
        // empty list gives null.
        assertEquals("c", list.circledGet(-1))
        assertEquals("b", list.circledGetOrNull(4))
        assertNull(emptyList<String>().circledGetOrNull(1))
        assertEquals("a", list.getOrFirst(7))
        assertEquals("a", list.getOrFirstOrNull(7))
        assertEquals(2, list.findPos { it == "c" })
        assertNull(list.findPos { it == "z" })

        val mutable = mutableListOf(1, 2, 3)
        mutable.setSize(5, 0)
        assertEquals(listOf(1, 2, 3, 0, 0), mutable)
        mutable.setSize(2, 0)
        assertEquals(listOf(1, 2), mutable)
        assertEquals(2, mutable.findAndRemove { it > 1 })
        assertEquals(listOf(1), mutable)
    }
}
