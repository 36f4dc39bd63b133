/*
 * Tracks a verification code typed by the user and submits it to the repository. Each assignment
 * to verificationCode re-publishes whether its length is valid. verifyUserCode sends the current
 * email, code and requestId, so those fields should be set before it is called.
 * verifyUserCodeResponse reports IN_PROGRESS, then either SUCCESS or FAILED.
 */
package com.bralenor.ccpa.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.ccpa.model.CustomerPrivacyRepository
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.utils.AlertType
import kotlinx.coroutines.launch

class OptOut2FAViewModel : BaseViewModel() {
    companion object {
        private const val VERIFICATION_CODE_LENGTH = 6
    }
    private val _repo = CustomerPrivacyRepository()
    private val _validVerificationCode = MutableLiveData<Boolean>()
    private val _verifyUserCodeResponse = MutableLiveData<Pair<LoadingDataStatus, AlertType?>>()

    val validVerificationCode: LiveData<Boolean>
        get() = _validVerificationCode

    val verifyUserCodeResponse: LiveData<Pair<LoadingDataStatus, AlertType?>>
        get() = _verifyUserCodeResponse

    var email: String = ""
    var requestId: String = ""
    var verificationCode: String = ""
        set(value) {
            field = value
            // Uses setValue, so assignments must run on the main thread. Only length is checked,
            // so "12345" gives false, while "123456" or "abcdef" gives true.
            _validVerificationCode.value = value.length == VERIFICATION_CODE_LENGTH
        }

    /**
     * Runs in bgViewModelScope and publishes with postValue. A null alert from validateUserCode
     * means success, and a non-null one is passed on with FAILED. The code is sent whether or not
     * it passed the length check.
     */
    fun verifyUserCode() = bgViewModelScope.launch {
        _verifyUserCodeResponse.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
        val errorAlertType = _repo.validateUserCode(email, verificationCode, requestId)
        if (errorAlertType == null) {
            _verifyUserCodeResponse.postValue(Pair(LoadingDataStatus.SUCCESS, null))
        } else {
            _verifyUserCodeResponse.postValue(
                Pair(
                    LoadingDataStatus.FAILED,
                    errorAlertType
                )
            )
        }
    }
}
