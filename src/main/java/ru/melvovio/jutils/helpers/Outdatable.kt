package ru.melvovio.jutils.helpers

import ru.melvovio.jutils.TimeValue

/**
 * Value that is outdated once [lifetime] has passed since it was made (never for a null [lifetime])
 */
class Outdatable<T>(
    value: T,
    private val lifetime: TimeValue?,
) {

    private val storedValue = value

    private val createdTime = TimeValue.now()

    /**
     * The value, or null once it is outdated
     */
    val value: T?
        get() = if (createdTime.isActual(lifetime)) storedValue else null
}

fun <T> T.toOutdatable(lifetime: TimeValue?) = Outdatable(this, lifetime)
