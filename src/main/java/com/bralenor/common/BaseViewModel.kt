package com.bralenor.common

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseViewModel : ViewModel() {
    private val viewModelJob: CompletableJob by lazy { createViewModelJob() }

    companion object {
        private fun createViewModelJob(): CompletableJob = Job()

        private fun createBgViewModelScope(model: BaseViewModel): CoroutineScope = CoroutineScope(Dispatchers.IO + model.viewModelJob)
    }

    val bgViewModelScope: CoroutineScope by lazy { createBgViewModelScope(this) }

    /**
     * Cancel the view model's scope.
     */
    override fun onCleared() {
        super.onCleared()

        // Cancelling this job also cancels every coroutine started in bgViewModelScope, because
        // the job is part of that scope's context.
        viewModelJob.cancel()
    }
}
