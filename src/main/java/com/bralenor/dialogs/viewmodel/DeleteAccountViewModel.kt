/*
 * Drives the account-deletion flow for a dialog through three LiveData streams, one per request.
 * Each public method launches a coroutine on bgViewModelScope, posts InProgress, and then posts a
 * terminal state when the call returns. postValue is used because it may be called from any
 * thread. validateToken and deleteAccount both send a reCAPTCHA header and fall back to a
 * remote-config token when the header is null. checkPassword verifies the credentials through
 * ProfileLoader. The class itself does not enforce any order between the three calls.
 */
package com.bralenor.dialogs.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.utils.ReCaptchaAction
import com.bralenor.analytics.recaptcha.getReCaptchaTokenHeader
import com.bralenor.ccpa.model.datasource.api.CustomerPrivacyDataSource
import com.bralenor.ccpa.model.datasource.dto.PrivacyActionTypes
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.Result
import com.bralenor.config.ConfigKey
import com.bralenor.factory.DataSourceFactory
import com.bralenor.factory.Factory
import com.bralenor.loader.ProfileLoader
import com.bralenor.utils.OAuthUtil
import kotlinx.coroutines.launch

class DeleteAccountViewModel : BaseViewModel() {

    // ***** region: MutableLiveData State
    private val _deleteAccountRequest = MutableLiveData<Result<Any>>()
    /**
     * This stream holds the outcome of checkPassword, which is OnSuccess with the login response
     * or OnFailure.
     */
    private val _passwordCheck = MutableLiveData<Result<Any>>()
    /**
     * This stream holds the outcome of validateToken, which is OnSuccess with the returned data or
     * OnFailure.
     */
    private val _tokenValidation = MutableLiveData<Result<Any>>()
    // ***** endregion

    // ***** region: LiveData
    val deleteAccountRequest: LiveData<Result<Any>> = _deleteAccountRequest
    val passwordCheck: LiveData<Result<Any>> = _passwordCheck
    val tokenValidation: LiveData<Result<Any>> = _tokenValidation
    // ***** endregion

    // ***** region: Public Functions
    /**
     * Validates a user's Bot Token for deleting an account.
     *
     * @param customerEmail
     * @see [CustomerPrivacyDataSource.authenticateUserAsync]
     */
    fun validateToken(customerEmail: String) = bgViewModelScope.launch {
        _tokenValidation.postValue(Result.InProgress)

        // Passes false as the second argument, while deleteAccount omits it. If no header is
        // produced, the configured BOT_DETECTION_TOKEN is sent instead.
        val token = getReCaptchaTokenHeader(ReCaptchaAction.ACCOUNT_DELETE, false)
            ?: Factory.remoteConfiguration.getStringValue(ConfigKey.BOT_DETECTION_TOKEN)

        try {
            val data = DataSourceFactory.customerPrivacyDataSource.authenticateUserAsync(customerEmail, token)
            // A null response and a thrown exception both become OnFailure, so observers cannot
            // tell the two cases apart.
            if (data != null) {
                _tokenValidation.postValue(Result.OnSuccess(data))
            } else {
                _tokenValidation.postValue(Result.OnFailure)
            }
        } catch (e: Exception) {
            _tokenValidation.postValue(Result.OnFailure)
        }
    }

    /**
     * Checks to see if the credentials are valid via the Profile API
     *
     * @param session
     * @param password
     * @param customerEmail
     */
    fun checkPassword(session: MobileAppSession, password: String, customerEmail: String) = bgViewModelScope.launch {
        _passwordCheck.postValue(Result.InProgress)

        val credentials = OAuthUtil.createOAuthCredentialsRequest(customerEmail, password)
        val authResponse = ProfileLoader(session).loginCustomer(credentials)

        // Only a null response maps to OnFailure here, because there is no try/catch around the
        // login call.
        if (authResponse != null) {
            _passwordCheck.postValue(Result.OnSuccess(authResponse))
        } else {
            _passwordCheck.postValue(Result.OnFailure)
        }
    }

    /**
     * Deletes a user's account
     * @see [CustomerPrivacyDataSource.deleteAccount]
     * @param requestId
     * @param customerEmail
     */
    fun deleteAccount(requestId: String, customerEmail: String) = bgViewModelScope.launch {
        _deleteAccountRequest.postValue(Result.InProgress)

        val token = getReCaptchaTokenHeader(ReCaptchaAction.ACCOUNT_DELETE)
            ?: Factory.remoteConfiguration.getStringValue(ConfigKey.BOT_DETECTION_TOKEN)

        try {
            DataSourceFactory.customerPrivacyDataSource.deleteAccount(
                customerEmail,
                requestId,
                PrivacyActionTypes.DELETE,
                token
            )
            // The call's return value is ignored, so success is reported as OnFinish with no
            // payload rather than OnSuccess.
            _deleteAccountRequest.postValue(Result.OnFinish)
        } catch (e: Exception) {
            _deleteAccountRequest.postValue(Result.OnFailure)
        }
    }
    // ***** endregion
}
