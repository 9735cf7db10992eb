package ru.melvovio.jutils.coroutines.suspend_cached_getter

import ru.melvovio.jutils.TimeValue
import ru.melvovio.jutils.helpers.Outdatable
import ru.melvovio.jutils.helpers.toOutdatable
import ru.melvovio.jutils.possible.Possible

/**
 * Data of [SuspendCachedGetter] with the time it was set
 * @param onChanged gets each new data
 */
class SuspendCachedGetterActualData<T>(
    private val dataLifetime: TimeValue?,
    private val onChanged: (Possible<T>) -> Unit,
) {

    private var data: Outdatable<Possible<T>>? = null

    /**
     * Data while its lifetime lasts, else undefined
     */
    val actualData: Possible<T>
        get() = data?.value ?: Possible.undefined()

    /**
     * Last success, whatever its age, else undefined
     */
    var lastSuccessData: Possible<T> = Possible.undefined()
        private set

    fun setNewData(data: Possible<T>) {
        this.data = data.toOutdatable(dataLifetime)
        if (data.data != null) {
            lastSuccessData = data
        }
        onChanged(data)
    }

    fun clear() {
        data = null
    }
}
