/*
 * Extension helpers for object arrays. They find the first index matching a predicate, the first
 * non-null element, or the first non-null converted result. They also read by index with
 * wrap-around or with a fallback to the first element, and fold elements through a selector into a
 * typed total.
 */
package ru.melvovio.jutils.collections.array

/**
 * Yields the index of the first element matching the predicate, or null when none matches.
 */
inline fun <T> Array<T>.findPos(predicate: (T) -> Boolean) = withIndex()
    .find { (_, value) -> predicate(value) }
    ?.let { (index, _) -> index }

fun <T> Array<T?>.firstNotNull(): T? = firstOrNull { it != null }

@Suppress("LoopToCallChain")
inline fun <reified T, reified R> Array<T>.convertFirstNotNull(
    converter: (T) -> R?
): R? {

    // The return inside forEach exits convertFirstNotNull itself, so the converter is never called
    // on elements after the first non-null result.
    forEach { item ->
        val convertionResult = converter(item)
        if (convertionResult != null) {
            return convertionResult
        }
    }

    return null
}

fun <T> Array<T>.circledGet(pos: Int): T {
    // The remainder keeps the sign of pos, so a negative one is shifted up by size. With size 5,
    // pos -7 gives -2 and then 3, and pos 12 gives 2. An empty array makes this division throw.
    val normalizedPos = pos % size
    val fixedNormalizedPos = if (normalizedPos < 0) normalizedPos + size else normalizedPos
    return get(fixedNormalizedPos)
}

/**
 * The emptiness check comes first, so circledGet's remainder by zero is never reached.
 */
fun <T> Array<T>.circledGetOrNull(pos: Int): T? = if (isEmpty()) null else circledGet(pos)

/**
 * Any out-of-range pos falls back to element 0. On an empty array get(0) throws, whereas
 * getOrFirstOrNull returns null.
 */
fun <T> Array<T>.getOrFirst(pos: Int): T = getOrNull(pos) ?: get(0)
fun <T> Array<T>.getOrFirstOrNull(pos: Int): T? = getOrNull(pos) ?: firstOrNull()

inline fun <T> Array<T>.sumByByte(selector: (T) -> Byte): Byte {
    var sum: Byte = 0
    for (element in this)
        // The addition is done in Int and truncated back to Byte on every step, so the total
        // wraps: 100 plus 100 becomes -56.
        sum = (sum + selector(element)).toByte()
    return sum
}

inline fun <T> Array<T>.sumByShort(selector: (T) -> Short): Short {
    var sum: Short = 0
    for (element in this)
        sum = (sum + selector(element)).toShort()
    return sum
}

inline fun <T> Array<T>.sumByLong(selector: (T) -> Long): Long {
    var sum: Long = 0
    for (element in this)
        sum = (sum + selector(element))
    return sum
}

inline fun <T> Array<T>.sumByDouble(selector: (T) -> Double): Double {
    var sum: Double = 0.0
    for (element in this)
        sum = (sum + selector(element))
    return sum
}

inline fun <T> Array<T>.sumByFloat(selector: (T) -> Float): Float {
    var sum: Float = 0.0f
    for (element in this)
        sum = (sum + selector(element))
    return sum
}

/**
 * Each selected string is appended in array order to a single builder.
 */
inline fun <T> Array<T>.sumByString(selector: (T) -> String): String = fold(StringBuilder()) { acc, item ->
    acc.append(selector(item))
    acc
}.toString()
