/*
 * TimeValue wraps a millisecond count as an inline value class, so it is stored as a bare Long
 * wherever it is used without boxing. It can be built from a Calendar, a Date, the system clock or
 * coarser nano and micro units, and converted back. Whole-unit getters divide step by step, and
 * the Digits getters take the remainder at each level. These feed the string formatters and the
 * operators, and every arithmetic result is a new TimeValue.
 */
package ru.melvovio.jutils

import java.util.Calendar
import java.util.Date

@JvmInline
value class TimeValue(
    val milliseconds: Long,
) : Comparable<TimeValue> {

    constructor(calendar: Calendar) : this(calendar.timeInMillis)

    constructor(date: Date) : this(date.time)

    companion object {

        val ZERO = TimeValue(0)

        val MILLISECOND = TimeValue(1)

        // Each larger unit is built by multiplying the one before it, so DAY ends up as 86400000
        // ms.
        val SECOND = MILLISECOND * 1000

        val MINUTE = SECOND * 60

        val HOUR = MINUTE * 60

        val DAY = HOUR * 24

        val WEEK = DAY * 7

        fun now() = TimeValue(System.currentTimeMillis())

        // Dividing twice truncates at each step, so 1999999 ns becomes 1999 µs and then 1 ms.
        fun fromNanoseconds(nanoseconds: Long) = fromMicroseconds(nanoseconds / 1000)

        fun fromMicroseconds(microseconds: Long) = TimeValue(microseconds / 1000)

        // The comparison is strict, so at exactly previousTime + pause neither isAfterPause nor
        // isInPause is true.
        fun isAfterPause(previousTime: TimeValue, pause: TimeValue): Boolean =
            now() > (previousTime + pause)

        fun isInPause(previousTime: TimeValue, pause: TimeValue): Boolean =
            now() < (previousTime + pause)
    }

    /**
     * Long division truncates toward zero, so 1999 ms gives 1 second.
     */
    val seconds
        get() = milliseconds / 1000

    val minutes
        get() = seconds / 60

    val hours
        get() = minutes / 60

    val days
        get() = hours / 24

    /**
     * The remainder below one second: 61500 ms gives seconds = 61 and digits = 500.
     */
    val millisecondsDigits: Int
        get() = (milliseconds - seconds * 1000).toInt()

    val secondsDigits: Int
        get() = (seconds - minutes * 60).toInt()

    val minutesDigits: Int
        get() = (minutes - hours * 60).toInt()

    val hoursDigits: Int
        get() = (hours - days * 24).toInt()

    /**
     * Days have no upper bound, so the value is only narrowed to Int here.
     */
    val daysDigits: Int
        get() = days.toInt()

    fun toCalendar(): Calendar = Calendar.getInstance().apply {
        timeInMillis = milliseconds
    }

    fun toDate() = Date(milliseconds)

    fun toMillisecondsString() = "${milliseconds}ms"

    fun toSecondsString() = "${seconds}s"

    fun toMinutesString() = "${minutes}m"

    fun toHoursString() = "${hours}h"

    fun toDaysString() = "${days}d"

    /**
     * With 90061001 ms the digits are 1d, 1h, 1m, 1s and 1ms, and levels = 3 gives "1d1h1m". Only
     * leading zero-or-negative parts are dropped, so 3605000 ms gives "1h0m5s". If takeIfNotEmpty
     * returns null, the result falls back to "0ms".
     */
    fun toLevelsString(
        levels: Int = 3,
    ): String = listOf(
            daysDigits to "d",
            hoursDigits to "h",
            minutesDigits to "m",
            secondsDigits to "s",
            millisecondsDigits to "ms",
        )
            .dropWhile { it.first <= 0 }
            .take(levels)
            .takeIfNotEmpty()
            ?.joinToString(
                separator = "",
            ) { (value, letter) ->
                "$value$letter"
            } ?: "0ms"

    /**
     * A null lifetime counts as never expiring, and the bound is inclusive at the current moment.
     */
    fun isActual(lifetime: TimeValue?): Boolean = lifetime == null || plus(lifetime) >= now()

    fun sleep() {
        Thread.sleep(milliseconds)
    }

    operator fun plus(other: TimeValue): TimeValue = TimeValue(milliseconds + other.milliseconds)

    operator fun minus(other: TimeValue): TimeValue = TimeValue(milliseconds - other.milliseconds)

    operator fun times(count: Byte): TimeValue = TimeValue(milliseconds * count)
    operator fun times(count: Int): TimeValue = TimeValue(milliseconds * count)
    operator fun times(count: Long): TimeValue = TimeValue(milliseconds * count)
    /**
     * The Float and Double overloads truncate the product toward zero when converting back to
     * Long.
     */
    operator fun times(count: Float): TimeValue = TimeValue((milliseconds * count).toLong())
    operator fun times(count: Double): TimeValue = TimeValue((milliseconds * count).toLong())

    operator fun div(count: Byte): TimeValue = TimeValue(milliseconds / count)
    operator fun div(count: Int): TimeValue = TimeValue(milliseconds / count)
    operator fun div(count: Long): TimeValue = TimeValue(milliseconds / count)
    operator fun div(count: Float): TimeValue = TimeValue((milliseconds / count).toLong())
    operator fun div(count: Double): TimeValue = TimeValue((milliseconds / count).toLong())

    /**
     * Dividing by another TimeValue gives a unitless ratio rather than a time, for example MINUTE
     * / SECOND = 60.0.
     */
    operator fun div(other: TimeValue): Double = milliseconds.toDouble() / other.milliseconds

    override fun compareTo(other: TimeValue): Int = when {
        milliseconds < other.milliseconds -> -1
        milliseconds == other.milliseconds -> 0
        else -> 1
    }
}
