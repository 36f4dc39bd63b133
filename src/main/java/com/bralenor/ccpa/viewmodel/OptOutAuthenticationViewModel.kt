/*
 * Backs the opt-out authentication step. The email and confirmation setters each recompute
 * emailsMatchingAndValidCaptcha. onClickAuthenticateUser posts IN_PROGRESS, then posts FAILED with
 * an AlertType for mismatched or malformed emails; otherwise it starts authenticateUser. That call
 * gets a reCAPTCHA token, falling back to a remote-config value, asks the repository, and posts
 * SUCCESS or FAILED. All results are (status, payload) pairs.
 */
package com.bralenor.ccpa.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.utils.ReCaptchaAction
import com.bralenor.analytics.recaptcha.getReCaptchaTokenHeader
import com.bralenor.ccpa.model.CustomerPrivacyRepository
import com.bralenor.ccpa.view.fragments.trackCCPAAnalyticsEvent
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ConfigKey
import com.bralenor.factory.Factory
import com.bralenor.utils.AlertType
import com.bralenor.utils.EmailValidator
import kotlinx.coroutines.launch

class OptOutAuthenticationViewModel : BaseViewModel() {
    private val repo = CustomerPrivacyRepository()

    var email: String = ""
        set(value) {
            field = value
            checkNonEmptyEmailsAndValidateCaptcha()
        }
    var emailConfirmation: String = ""
        set(value) {
            field = value
            checkNonEmptyEmailsAndValidateCaptcha()
        }

    private fun checkNonEmptyEmailsAndValidateCaptcha() {
        _emailsMatchingAndValidCaptcha.value = email.isNotBlank() && emailConfirmation.isNotBlank()
    }

    val emailsMatchingAndValidCaptcha: LiveData<Boolean> get() = _emailsMatchingAndValidCaptcha
    private val _emailsMatchingAndValidCaptcha = MutableLiveData<Boolean>()

    val authenticateUserResponse: LiveData<Pair<LoadingDataStatus, Any?>> get() = _authenticateUserResponse
    private val _authenticateUserResponse = MutableLiveData<Pair<LoadingDataStatus, Any?>>()

    /**
     * Returns the launched Job; the result is posted with postValue.
     */
    fun authenticateUser() = bgViewModelScope.launch {
        val reCaptchaToken = getReCaptchaTokenHeader(ReCaptchaAction.CCPA_OPT_OUT, false)
            ?: Factory.remoteConfiguration.getStringValue(ConfigKey.BOT_DETECTION_TOKEN)
        // Throws if neither the reCAPTCHA call nor remote config yields a token.
        val result = repo.authenticateUser(email, reCaptchaToken!!)
        // A non-null first element means success and becomes the payload; otherwise the second
        // element is passed on as the failure payload.
        val response =
            result.first?.let { Pair(LoadingDataStatus.SUCCESS, it) }
                ?: let {
                    Pair(
                        first = LoadingDataStatus.FAILED,
                        second = result.second,
                    )
                }
        _authenticateUserResponse.postValue(response)
    }

    fun onClickAuthenticateUser() {
        trackCCPAAnalyticsEvent("CCPA - Authentication", "Next")
        _authenticateUserResponse.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
        if (email != emailConfirmation) {
            _authenticateUserResponse.postValue(
                Pair(
                    first = LoadingDataStatus.FAILED,
                    second = AlertType.CCPA_EMAILS_MISMATCH,
                ),
            )
        } else if (!EmailValidator.isValidEmail(email)) {
            _authenticateUserResponse.postValue(
                Pair(
                    first = LoadingDataStatus.FAILED,
                    second = AlertType.INVALID_EMAIL,
                ),
            )
        } else {
            // Runs only for matching, well-formed emails.
            authenticateUser()
        }
    }
}
