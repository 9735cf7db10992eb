/*
 * Gives primitive ByteArray the same helpers as object arrays: predicate search, first non-null
 * conversion, wrap-around and fallback indexing, and selector-based totals. Each helper reads Byte
 * values straight from the array, and the sums keep the result type of the chosen variant.
 */
package ru.melvovio.jutils.collections.array

inline fun ByteArray.findPos(predicate: (Byte) -> Boolean) = withIndex()
    .find { (_, value) -> predicate(value) }
    ?.let { (index, _) -> index }

inline fun <R> ByteArray.convertFirstNotNull(
    converter: (Byte) -> R?
): R? {

    // Returning from inside forEach ends the whole function, so the scan stops at the first byte
    // whose conversion is non-null.
    forEach { item ->
        val convertionResult = converter(item)
        if (convertionResult != null) {
            return convertionResult
        }
    }

    return null
}

fun ByteArray.circledGet(pos: Int): Byte {
    // A negative remainder is moved into range by adding size. For example, pos -1 on a 4-byte
    // array gives -1 and then 3, the last byte.
    val normalizedPos = pos % size
    val fixedNormalizedPos = if (normalizedPos < 0) normalizedPos + size else normalizedPos
    return get(fixedNormalizedPos)
}

/**
 * The guard prevents the remainder by zero that circledGet would hit on an empty array.
 */
fun ByteArray.circledGetOrNull(pos: Int): Byte? = if (isEmpty()) null else circledGet(pos)

/**
 * Requires a non-empty array, because get(0) throws when the array is empty.
 */
fun ByteArray.getOrFirst(pos: Int): Byte = getOrNull(pos) ?: get(0)
fun ByteArray.getOrFirstOrNull(pos: Int): Byte? = getOrNull(pos) ?: firstOrNull()

inline fun ByteArray.sumByByte(selector: (Byte) -> Byte): Byte {
    var sum: Byte = 0
    for (element in this)
        // Byte plus Byte yields Int, hence the toByte. Summing 127 and 1 wraps to -128.
        sum = (sum + selector(element)).toByte()
    return sum
}

inline fun ByteArray.sumByShort(selector: (Byte) -> Short): Short {
    var sum: Short = 0
    for (element in this)
        // The total is truncated to Short after each step, so totals above 32767 wrap to negative
        // values.
        sum = (sum + selector(element)).toShort()
    return sum
}

inline fun ByteArray.sumByLong(selector: (Byte) -> Long): Long {
    var sum: Long = 0
    for (element in this)
        sum = (sum + selector(element))
    return sum
}

inline fun ByteArray.sumByDouble(selector: (Byte) -> Double): Double {
    var sum: Double = 0.0
    for (element in this)
        sum = (sum + selector(element))
    return sum
}

inline fun ByteArray.sumByFloat(selector: (Byte) -> Float): Float {
    var sum: Float = 0.0f
    for (element in this)
        sum = (sum + selector(element))
    return sum
}

/**
 * The strings produced by the selector are concatenated in element order.
 */
inline fun ByteArray.sumByString(selector: (Byte) -> String): String = fold(StringBuilder()) { acc, item ->
    acc.append(selector(item))
    acc
}.toString()
