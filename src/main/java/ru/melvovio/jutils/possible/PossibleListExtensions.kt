package ru.melvovio.jutils.possible

/**
 * Data of the successes, in order
 */
fun <T> List<Possible<T>>.onlySuccess(): List<T> = mapNotNull(Possible<T>::data)

/**
 * Success of all the data if every item succeeded, else the first failure's error (undefined if it has none)
 */
fun <T> List<Possible<T>>.allSuccess(): Possible<List<T>> = firstOrNull { it.data == null }
    ?.let { Possible.error(it.error) }
    ?: Possible.success(onlySuccess())

/**
 * The first success, else the first error, else undefined
 */
fun <T> List<Possible<T>>.firstSuccess(): Possible<T> = firstOrNull { it.data != null }
    ?: firstOrNull { it.error != null }
    ?: Possible.undefined()
