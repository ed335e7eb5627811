/*
 * Counts down from time to 0 in the fragment's lifecycleScope, passing each value to next and
 * calling end unless the countdown is cancelled.
 */
package com.fenmero.baselibrary.common.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

fun Fragment.countDownTimer(
    time: Int,
    start: CoroutineScope.() -> Unit,
    next: (Int) -> Unit,
    end: () -> Unit
) {
    // lifecycleScope 在Fragment退出的时候会销毁 , 只影响当前页面的逻辑
    lifecycleScope.launch {
        flow {
            ((time downTo 0)).forEach {
                // The delay runs before each emit, so with time = 3 next(3) arrives after one
                // second and next(0) after four seconds.
                delay(1000)
                emit(it)
            }
        }.onStart { start() }
            .onCompletion { if (it !is CancellationException) end() }
            .catch {
                // Errors stop here, and because onCompletion is upstream, end has already run for
                // them.
                it.message
            }.collect {
                next(it)
            }
    }
}
