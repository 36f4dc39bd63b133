/*
 * Sends the opt-out request for email and reports through optOutResponse: IN_PROGRESS before the
 * call, then FAILED with the repository's non-null return as payload, or SUCCESS with a null
 * payload. email defaults to "", so callers set it before optOutUser.
 */
package com.bralenor.ccpa.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.ccpa.model.CustomerPrivacyRepository
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import kotlinx.coroutines.launch

class OptOutSubmissionViewModel : BaseViewModel() {
    private val repo = CustomerPrivacyRepository()
    var email: String = ""

    val optOutResponse: LiveData<Pair<LoadingDataStatus, Any?>> get() = _optOutResponse
    private val _optOutResponse = MutableLiveData<Pair<LoadingDataStatus, Any?>>()

    fun optOutUser() = bgViewModelScope.launch {
        _optOutResponse.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
        // A null return means success; any non-null value is the error.
        val error = repo.optOutUser(email)
        val response = error?.let {
            Pair(
                first = LoadingDataStatus.FAILED,
                second = it,
            )
        } ?: Pair(LoadingDataStatus.SUCCESS, null)
        _optOutResponse.postValue(response)
    }
}
