/*
 * Declares a suspending lookup of a value of type V for a parameter of type P.
 */
package ru.melvovio.jutils.getter.base

interface GetterAsync<P, V> {

    suspend fun get(param: P): V
}
