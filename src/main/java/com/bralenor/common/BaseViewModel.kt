/*
 * Gives view models a background coroutine scope on the IO dispatcher that is bound to a single
 * job, and cancels that job when the view model is cleared. Subclasses launch their work in
 * bgViewModelScope and report results through postStatus.
 */
package com.bralenor.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseViewModel : ViewModel() {
    /**
     * The job is created lazily on first use, but onCleared also reads it, so a model that never
     * launched work still creates a job there and cancels it.
     */
    private val viewModelJob: CompletableJob by lazy { createViewModelJob() }

    companion object {
        private fun createViewModelJob(): CompletableJob = Job()

        private fun createBgViewModelScope(model: BaseViewModel): CoroutineScope = CoroutineScope(Dispatchers.IO + model.viewModelJob)
    }

    val bgViewModelScope: CoroutineScope by lazy { createBgViewModelScope(this) }

    /**
     * Posts the status with its data (null while loading or on failure) to the given live data.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> postStatus(status: LoadingDataStatus, data: T?, liveData: MutableLiveData<Pair<LoadingDataStatus, T>>) {
        // The unchecked cast lets a null data value travel in a pair typed with a non-null T, so
        // observers must check the status before they read the second value.
        liveData.postValue(Pair(status, data) as Pair<LoadingDataStatus, T>)
    }

    /**
     * Cancel the view model's scope.
     */
    override fun onCleared() {
        super.onCleared()

        viewModelJob.cancel()
    }
}
