/*
 * Wraps the standard takeIf and takeUnless in named tests, so each call returns its own receiver
 * when the test holds and null otherwise. Callers can then chain with ?. or ?: instead of writing
 * if blocks. All functions are inline and independent, sharing no state and needing no call order.
 */
package ru.melvovio.jutils

/**
 * The check goes through compareTo, so a generic Double follows its total order, where NaN is
 * larger than every value: Double.NaN.takeIfLargeThan(1.0) returns NaN.
 */
inline fun <T : Comparable<T>> T.takeIfLargeThan(other: T): T? =
    takeIf { this > other }

inline fun <T : Comparable<T>> T.takeIfLessThan(other: T): T? =
    takeIf { this < other }

/**
 * Equal values separate the strict and non-strict forms: 5.takeIfLargeThan(5) is null, while
 * 5.takeIfNotLessThan(5) returns 5.
 */
inline fun <T : Comparable<T>> T.takeIfNotLessThan(other: T): T? =
    takeIf { this >= other }

inline fun <T : Comparable<T>> T.takeIfNotLargeThan(other: T): T? =
    takeIf { this <= other }

/**
 * Zero passes only the NotNegative and NotPositive forms of each numeric type, never the strict
 * ones.
 */
inline fun Byte.takeIfPositive(): Byte? =
    takeIf { it > 0 }

inline fun Byte.takeIfNegative(): Byte? =
    takeIf { it < 0 }

inline fun Byte.takeIfNotNegative(): Byte? =
    takeIf { it >= 0 }

inline fun Byte.takeIfNotPositive(): Byte? =
    takeIf { it <= 0 }

inline fun Int.takeIfPositive(): Int? =
    takeIf { it > 0 }

inline fun Int.takeIfNegative(): Int? =
    takeIf { it < 0 }

inline fun Int.takeIfNotNegative(): Int? =
    takeIf { it >= 0 }

inline fun Int.takeIfNotPositive(): Int? =
    takeIf { it <= 0 }

inline fun Long.takeIfPositive(): Long? =
    takeIf { it > 0L }

inline fun Long.takeIfNegative(): Long? =
    takeIf { it < 0L }

inline fun Long.takeIfNotNegative(): Long? =
    takeIf { it >= 0L }

inline fun Long.takeIfNotPositive(): Long? =
    takeIf { it <= 0L }

/**
 * A primitive Float uses IEEE comparison, so NaN fails every test and all four Float and Double
 * sign checks return null for it.
 */
inline fun Float.takeIfPositive(): Float? =
    takeIf { it > 0f }

inline fun Float.takeIfNegative(): Float? =
    takeIf { it < 0f }

inline fun Float.takeIfNotNegative(): Float? =
    takeIf { it >= 0f }

inline fun Float.takeIfNotPositive(): Float? =
    takeIf { it <= 0f }

inline fun Double.takeIfPositive(): Double? =
    takeIf { it > 0.0 }

inline fun Double.takeIfNegative(): Double? =
    takeIf { it < 0.0 }

inline fun Double.takeIfNotNegative(): Double? =
    takeIf { it >= 0.0 }

inline fun Double.takeIfNotPositive(): Double? =
    takeIf { it <= 0.0 }

/**
 * The same collection instance is returned.
 */
inline fun <T, C : Collection<T>> C.takeIfEmpty(): C? =
    takeIf { isEmpty() }

inline fun <T, C : Collection<T>> C.takeIfNotEmpty(): C? =
    takeUnless { isEmpty() }

inline fun <T> Array<T>.takeIfEmpty(): Array<T>? =
    takeIf { isEmpty() }

inline fun <T> Array<T>.takeIfNotEmpty(): Array<T>? =
    takeUnless { isEmpty() }

inline fun IntArray.takeIfEmpty(): IntArray? =
    takeIf { isEmpty() }

inline fun IntArray.takeIfNotEmpty(): IntArray? =
    takeUnless { isEmpty() }

inline fun FloatArray.takeIfEmpty(): FloatArray? =
    takeIf { isEmpty() }

inline fun FloatArray.takeIfNotEmpty(): FloatArray? =
    takeUnless { isEmpty() }

inline fun DoubleArray.takeIfEmpty(): DoubleArray? =
    takeIf { isEmpty() }

inline fun DoubleArray.takeIfNotEmpty(): DoubleArray? =
    takeUnless { isEmpty() }

inline fun ShortArray.takeIfEmpty(): ShortArray? =
    takeIf { isEmpty() }

inline fun ShortArray.takeIfNotEmpty(): ShortArray? =
    takeUnless { isEmpty() }

inline fun ByteArray.takeIfEmpty(): ByteArray? =
    takeIf { isEmpty() }

inline fun ByteArray.takeIfNotEmpty(): ByteArray? =
    takeUnless { isEmpty() }

/**
 * A string of spaces is not empty, so "  ".takeIfNotEmpty() returns it while "  ".takeIfNotBlank()
 * returns null.
 */
inline fun String.takeIfEmpty(): String? =
    takeIf { isEmpty() }

inline fun String.takeIfNotEmpty(): String? =
    takeUnless { isEmpty() }

inline fun String.takeIfBlank(): String? =
    takeIf { isBlank() }

inline fun String.takeIfNotBlank(): String? =
    takeUnless { isBlank() }

/**
 * Returns true or null, and takeIfFalse returns false or null, so callers test the result against
 * null rather than its value.
 */
inline fun Boolean.takeIfTrue(): Boolean? =
    takeIf { this }

inline fun Boolean.takeIfFalse(): Boolean? =
    takeUnless { this }
