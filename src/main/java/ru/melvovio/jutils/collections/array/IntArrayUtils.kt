/*
 * Gives IntArray the helpers defined for the other array types. It finds positions and first
 * non-null conversions, reads elements by wrapped or fallback index, and folds each Int through a
 * selector into Byte, Short, Long, floating-point or string totals.
 */
package ru.melvovio.jutils.collections.array

/**
 * Returns the index of the first Int satisfying the predicate, or null.
 */
inline fun IntArray.findPos(predicate: (Int) -> Boolean) = withIndex()
    .find { (_, value) -> predicate(value) }
    ?.let { (index, _) -> index }

inline fun <R> IntArray.convertFirstNotNull(
    converter: (Int) -> R?
): R? {

    // This return exits the enclosing function, so later ints are never converted.
    forEach { item ->
        val convertionResult = converter(item)
        if (convertionResult != null) {
            return convertionResult
        }
    }

    return null
}

fun IntArray.circledGet(pos: Int): Int {
    // Because only the remainder is taken, even Int.MIN_VALUE works. With size 3 it gives -2,
    // which is then shifted to 1.
    val normalizedPos = pos % size
    val fixedNormalizedPos = if (normalizedPos < 0) normalizedPos + size else normalizedPos
    return get(fixedNormalizedPos)
}

/**
 * Checks emptiness before circledGet to avoid a remainder by zero.
 */
fun IntArray.circledGetOrNull(pos: Int): Int? = if (isEmpty()) null else circledGet(pos)

/**
 * An out-of-range pos falls back to the first element, which throws on an empty array.
 */
fun IntArray.getOrFirst(pos: Int): Int = getOrNull(pos) ?: get(0)
fun IntArray.getOrFirstOrNull(pos: Int): Int? = getOrNull(pos) ?: firstOrNull()

inline fun IntArray.sumByByte(selector: (Int) -> Byte): Byte {
    var sum: Byte = 0
    for (element in this)
        // Each step is truncated to Byte, so a running total of 128 becomes -128.
        sum = (sum + selector(element)).toByte()
    return sum
}

inline fun IntArray.sumByShort(selector: (Int) -> Short): Short {
    var sum: Short = 0
    for (element in this)
        sum = (sum + selector(element)).toShort()
    return sum
}

inline fun IntArray.sumByLong(selector: (Int) -> Long): Long {
    var sum: Long = 0
    for (element in this)
        sum = (sum + selector(element))
    return sum
}

inline fun IntArray.sumByDouble(selector: (Int) -> Double): Double {
    var sum: Double = 0.0
    for (element in this)
        sum = (sum + selector(element))
    return sum
}

inline fun IntArray.sumByFloat(selector: (Int) -> Float): Float {
    var sum: Float = 0.0f
    for (element in this)
        sum = (sum + selector(element))
    return sum
}

/**
 * The selected strings are joined in order through one StringBuilder.
 */
inline fun IntArray.sumByString(selector: (Int) -> String): String = fold(StringBuilder()) { acc, item ->
    acc.append(selector(item))
    acc
}.toString()
