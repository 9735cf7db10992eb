/*
 * Checks TimeValue arithmetic, unit fields, string forms and conversions, and the pause and
 * actuality checks against the current moment.
 */
package ru.melvovio.jutils

import java.util.Date
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class TimeValueTest {

    @Test
    fun durationsAndStrings() {
        // One day, two hours, three minutes, four seconds and five milliseconds: hours counts all
        // 26 hours, hoursDigits is the 2 left after whole days, and the level string here shows
        // only days, hours and minutes.
        val time = TimeValue.DAY + TimeValue.HOUR * 2 + TimeValue.MINUTE * 3 + TimeValue.SECOND * 4 + TimeValue(5)
        assertEquals(26L, time.hours)
        assertEquals(2, time.hoursDigits)
        assertEquals("1d2h3m", time.toLevelsString())
        assertEquals("4s5ms", (TimeValue.SECOND * 4 + TimeValue(5)).toLevelsString())
        assertEquals("0ms", TimeValue.ZERO.toLevelsString())
        // One and a half minutes prints as 90 seconds, and an hour divided by half an hour gives
        // the plain ratio 2.0.
        assertEquals("90s", (TimeValue.MINUTE * 1.5).toSecondsString())
        assertEquals(2.0, TimeValue.HOUR / (TimeValue.MINUTE * 30))
        assertTrue(TimeValue.SECOND > TimeValue.MILLISECOND * 999)
        assertEquals(TimeValue(1000), TimeValue.fromMicroseconds(1_000_000))
        assertEquals(TimeValue(Date(1234)), TimeValue(1234).toCalendar().let(::TimeValue))
    }

    @Test
    fun pausesAndActuality() {
        // Each check compares against now with margins of a second or more, and a null lifetime
        // keeps the time actual.
        val now = TimeValue.now()
        assertTrue(TimeValue.isInPause(now, TimeValue.MINUTE))
        assertTrue(TimeValue.isAfterPause(now - TimeValue.MINUTE, TimeValue.SECOND))
        assertTrue(now.isActual(null))
        assertTrue(now.isActual(TimeValue.MINUTE))
        assertFalse((now - TimeValue.MINUTE).isActual(TimeValue.SECOND))
    }
}
