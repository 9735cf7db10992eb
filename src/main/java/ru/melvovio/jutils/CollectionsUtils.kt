/*
 * Extension helpers that look up list items with wrap-around or first-element fallback, resize a
 * mutable list in place, and find an element's position or remove it by predicate; the functions
 * share no state.
 */
package ru.melvovio.jutils

fun <T> List<T>.circledGet(pos: Int): T {
    // Wraps the position around, so negative values count from the end
    val newPos = pos.rem(size).let {
        // For size 4, pos -5 gives rem -1, which is shifted to 3.
        if (it >= 0) it else it + size
    }
    return get(newPos)
}

fun <T> List<T>.circledGetOrNull(pos: Int): T? {
    // Guards the empty case, where rem by a zero size would throw ArithmeticException.
    if (isEmpty()) return null
    val newPos = pos.rem(size).let {
        if (it >= 0) it else it + size
    }
    return getOrNull(newPos)
}

/**
 * Throws if pos is out of range and the list is empty.
 */
fun <T> List<T>.getOrFirst(pos: Int): T = getOrNull(pos) ?: get(0)

fun <T> List<T>.getOrFirstOrNull(pos: Int): T? = getOrNull(pos) ?: firstOrNull()

fun <T> MutableList<T>.setSize(newSize: Int, emptyElement: T) {
    val oldSize = size
    val countDelta = newSize - oldSize

    when {
        countDelta > 0 -> repeat(countDelta) { add(emptyElement) }
        // A negative newSize clears the whole list.
        countDelta < 0 -> subList(newSize.coerceAtLeast(0), oldSize).clear()
    }
}

fun <T> Iterable<T>.findPos(predicate: (T) -> Boolean): Int? {
    var pos = 0
    forEach {
        if (predicate(it)) return pos
        pos++
    }
    return null
}

fun <T> Array<T>.findPos(predicate: (T) -> Boolean): Int? {
    var pos = 0
    forEach {
        if (predicate(it)) return pos
        pos++
    }
    return null
}

fun <T> MutableCollection<T>.findAndRemove(predicate: (T) -> Boolean): T? {
    forEach {
        if (predicate(it)) {
            // Returning right after remove means the changed collection is never iterated again.
            remove(it)
            return it
        }
    }
    return null
}
