/*
 * Launches block in GlobalScope with context, so it has no parent unless context holds a Job.
 */
package ru.melvovio.jutils.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun launch(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = GlobalScope.launch(context, block = block)
