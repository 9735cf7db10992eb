package ru.melvovio.jutils.getter

/**
 * Lazy value container
 */
open class LazyValue<V>(
        getter: () -> V
) : CachedGetter<Unit, V>({ _ ->
    getter()
})
