/*
 * Gives view models a coroutine launcher that reports failures. Each block runs in viewModelScope,
 * and cancellation is ignored. Any other throwable clears loading, is turned into a message by
 * ExceptionHandle and goes to an error callback on the main thread. By default that callback sets
 * the error LiveData, and the toast helpers post messages from any thread.
 */
package com.fenmero.rice.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenmero.baselibrary.utils.ExceptionHandle
import com.fenmero.baselibrary.utils.GSLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {
    val className: String = javaClass.simpleName
    /**
     * Reset to false on every non-cancellation failure, so a loading indicator does not stay up
     * after an error.
     */
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val toast = MutableLiveData<String>()
    val error = MutableLiveData<String>()

    fun launch(
        block: suspend () -> Unit,
        error: suspend (String) -> Unit = {
            this.error.value = it
        },
    ): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                // Cancellation is normal scope teardown, so the job ends quietly instead of
                // reporting it as an error.
                if (e is CancellationException) return@launch
                // NonCancellable lets this cleanup finish even while the scope is cancelling. Main
                // makes the default callback's direct value assignment legal.
                withContext(NonCancellable + Dispatchers.Main) {
                    loading.emit(false)
                    val errResult = ExceptionHandle.toResponseThrowable(e)
                    // Here error is the callback parameter, not the field; a null message falls
                    // back to a fixed text.
                    error.invoke(errResult.message ?: "发生未知错误")
                    GSLog.logInfoTagged("BaseViewModel", errResult.message ?: "发生错误")
                }
            }
        }
    }

    fun launch(block: suspend () -> Unit): Job = launch(block, { this.error.value = it })

    /** launch with an extra step on failure, after the error message is shown. */
    fun launchWithError(block: suspend () -> Unit, onError: suspend (String) -> Unit): Job =
        launch(block, { this.error.value = it; onError(it) })

    /**
     * Same path as launch, so failures also reach error.
     */
    fun launchTask(block: suspend () -> Unit): Job = launch(block)

    // The toast names the view models use; posted, since some run on the IO dispatcher.
    fun MutableLiveData<String>.i(msg: String?) = postValue(msg)
    fun MutableLiveData<String>.show(msg: String?) = postValue(msg)
    fun MutableLiveData<String>.showMessage(msg: String?) = postValue(msg)
    fun MutableLiveData<String>.showError(msg: String?) = error.postValue(msg)
}
