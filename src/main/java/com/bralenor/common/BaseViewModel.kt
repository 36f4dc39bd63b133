package com.bralenor.common

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.f0
import kotlinx.coroutines.scheduling.e
import kotlinx.coroutines.u

abstract class BaseViewModel : ViewModel() {
    private val viewModelJob: u by lazy { createViewModelJob() }

    companion object {
        private fun createViewModelJob(): u = f0.d()

        private fun createBgViewModelScope(model: BaseViewModel): CoroutineScope = f0.c(e.f + model.viewModelJob)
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
