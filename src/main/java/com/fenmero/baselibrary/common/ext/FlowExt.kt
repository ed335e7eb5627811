/*
 * Wraps a flow so that a shared loading flag becomes true when collection starts and false when it
 * ends, whether it ends normally, by error or by cancellation.
 */
package com.fenmero.baselibrary.common.ext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.CoroutineContext

/**
 *  统一规范的  扩展函数
 */
fun <T> Flow<T>.startExecuteOn(
    loadingFlow: MutableSharedFlow<Boolean>,
    thread: CoroutineContext = Dispatchers.IO
):Flow<T>{
    // flowOn also moves the loading emits upstream onto thread, while downstream collection stays
    // in the caller's context.
    return startExecute(loadingFlow).flowOn(thread)
}

// 开始时发送 true, 结束时发送 false
fun <T> Flow<T>.startExecute(loadingFlow: MutableSharedFlow<Boolean>):Flow<T>{
    return this.onStart {
        loadingFlow.emit(true)
    }.onCompletion {
        loadingFlow.emit(false)
    }
}
