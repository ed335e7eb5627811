/*
 * Wraps a plain callback as a flow collector so that each emitted value runs the callback, and any
 * exception it throws is reported to ApmManager and caught rather than ending the collection.
 */
package com.fenmero.baselibrary.common.flow_bus

import com.fenmero.baselibrary.common.manager.apm.ApmManager
import com.fenmero.baselibrary.utils.ExceptionHandle
import kotlinx.coroutines.flow.FlowCollector

class ActionCollector<T>(private val action: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        try {
            action(value)
        } catch (e: Exception) {
            ApmManager.reportError(e, "")
            ExceptionHandle.toResponseThrowable(e).message
        }
    }
}
