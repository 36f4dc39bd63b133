package com.bralenor.activities.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.utils.ReCaptchaAction
import com.bralenor.analytics.recaptcha.getRecaptchaV3TokenIfAny
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.Result
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This view model is associated with the ChangePassword/ResetPassword View/Activity.
 */
class PasswordViewModel : BaseViewModel() {

    /**
     * Each status first holds InProgress and then OnSuccess with the callback; a failure inside
     * the callback is still wrapped in OnSuccess.
     */
    private val _resetPasswordStatus = MutableLiveData<Result<*>>()
    private val _changePasswordStatus = MutableLiveData<Result<*>>()

    /**
     * Returns the resetPasswordStatus which will either be in progress or success.
     */
    val resetPasswordStatus: LiveData<Result<*>>
        get() = _resetPasswordStatus

    /**
     * Returns the changePasswordStatus which will either be in progress or success.
     */
    val changePasswordStatus: LiveData<Result<*>>
        get() = _changePasswordStatus

    /**
     * Method is used to reset the password for the users if user forgot their password.
     */
    fun resetPassword(email: String, session: MobileAppSession): Job {
        return bgViewModelScope.launch {
            _resetPasswordStatus.postValue(Result.InProgress)
            // The token may be absent, as the IfAny name implies, and is passed to resetPassword
            // whether present or not.
            val token = getRecaptchaV3TokenIfAny(ConfigKey.RE_CAPTCHA_V3_CHANGE_PASSWORD, ReCaptchaAction.PASSWORD_RESET)
            val passwordResetCallback = DominosSDK.getManagerFactory().getCustomerManager(session)
                .resetPassword(email, token, "android.shop.example")
            _resetPasswordStatus.postValue(Result.OnSuccess(passwordResetCallback))
        }
    }

    /**
     * Method is used to change/update the old password with the new one.
     */
    fun changePassword(session: MobileAppSession, oldPassword: String, newPassword: String): Job {
        return bgViewModelScope.launch {
            _changePasswordStatus.postValue(Result.InProgress)
            val changePasswordCallback = DominosSDK.getManagerFactory()
                .getCustomerManager(session)
                .changePassword(
                    CustomerAgent.getCustomer(session).email,
                    oldPassword,
                    newPassword
                )
            // This runs only when changePassword returns; an exception skips it and leaves the
            // status at InProgress.
            _changePasswordStatus.postValue(Result.OnSuccess(changePasswordCallback))
        }
    }
}
