/*
 * Gives DoubleArray the helpers already defined for the other array types. Predicates and
 * converters see raw double values, and positions wrap modulo the array size or fall back to the
 * first element. The sums convert each double through the selector and accumulate in the
 * selector's numeric type.
 */
package ru.melvovio.jutils.collections.array

/**
 * Returns the position of the first matching double, or null when none matches.
 */
inline fun DoubleArray.findPos(predicate: (Double) -> Boolean) = withIndex()
    .find { (_, value) -> predicate(value) }
    ?.let { (index, _) -> index }

inline fun <R> DoubleArray.convertFirstNotNull(
    converter: (Double) -> R?
): R? {

    // Because the function is inline, this return leaves convertFirstNotNull at the first non-null
    // conversion.
    forEach { item ->
        val convertionResult = converter(item)
        if (convertionResult != null) {
            return convertionResult
        }
    }

    return null
}

fun DoubleArray.circledGet(pos: Int): Double {
    // For size 3, pos 10 gives 1 and pos -4 gives -1, which is adjusted to 2.
    val normalizedPos = pos % size
    val fixedNormalizedPos = if (normalizedPos < 0) normalizedPos + size else normalizedPos
    return get(fixedNormalizedPos)
}

/**
 * Returns null for an empty array instead of dividing by zero.
 */
fun DoubleArray.circledGetOrNull(pos: Int): Double? = if (isEmpty()) null else circledGet(pos)

/**
 * An empty array makes get(0) throw here.
 */
fun DoubleArray.getOrFirst(pos: Int): Double = getOrNull(pos) ?: get(0)
fun DoubleArray.getOrFirstOrNull(pos: Int): Double? = getOrNull(pos) ?: firstOrNull()

inline fun DoubleArray.sumByByte(selector: (Double) -> Byte): Byte {
    var sum: Byte = 0
    for (element in this)
        // The Int intermediate is cut back to Byte after each element, so the total wraps within
        // the Byte range.
        sum = (sum + selector(element)).toByte()
    return sum
}

inline fun DoubleArray.sumByShort(selector: (Double) -> Short): Short {
    var sum: Short = 0
    for (element in this)
        sum = (sum + selector(element)).toShort()
    return sum
}

inline fun DoubleArray.sumByLong(selector: (Double) -> Long): Long {
    var sum: Long = 0
    for (element in this)
        sum = (sum + selector(element))
    return sum
}

inline fun DoubleArray.sumByDouble(selector: (Double) -> Double): Double {
    var sum: Double = 0.0
    for (element in this)
        sum = (sum + selector(element))
    return sum
}

/**
 * Every addition happens in Float precision, so fractional selector results are rounded at each
 * step.
 */
inline fun DoubleArray.sumByFloat(selector: (Double) -> Float): Float {
    var sum: Float = 0.0f
    for (element in this)
        sum = (sum + selector(element))
    return sum
}

inline fun DoubleArray.sumByString(selector: (Double) -> String): String = fold(StringBuilder()) { acc, item ->
    acc.append(selector(item))
    acc
}.toString()
