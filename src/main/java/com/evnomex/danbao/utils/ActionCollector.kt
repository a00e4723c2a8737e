/*
 * Wraps a plain callback as a flow collector: each value goes to the callback, and any Exception
 * it throws is printed and swallowed, so collection goes on.
 */
package com.evnomex.danbao.utils

import kotlinx.coroutines.flow.FlowCollector

internal class ActionCollector<T>(private val action: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        try {
            action(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
