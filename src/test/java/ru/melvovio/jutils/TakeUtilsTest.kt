/*
 * Checks the takeIf helpers, which return the receiver when their condition holds and null
 * otherwise.
 */
package ru.melvovio.jutils

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class TakeUtilsTest {

    @Test
    fun conditionalTakes() {
        // The size checks are strict on one side: 3 is not larger than 3, so takeIfLargeThan gives
        // null while takeIfNotLargeThan keeps it.
        assertEquals(5, 5.takeIfLargeThan(3))
        assertNull(3.takeIfLargeThan(3))
        assertEquals(3, 3.takeIfNotLargeThan(3))
        assertNull((-1).takeIfPositive())
        assertEquals(-2L, (-2L).takeIfNotPositive())
        assertEquals(listOf(1), listOf(1).takeIfNotEmpty())
        assertNull(emptyList<Int>().takeIfNotEmpty())
        assertEquals(" ", " ".takeIfBlank())
        assertNull("a".takeIfBlank())
        assertEquals(true, true.takeIfTrue())
        assertNull(true.takeIfFalse())
    }
}
