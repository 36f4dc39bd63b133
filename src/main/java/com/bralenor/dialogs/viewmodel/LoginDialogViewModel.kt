package com.bralenor.dialogs.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.loader.ProfileLoader
import com.bralenor.utils.CustomerUtil
import com.bralenor.utils.OAuthUtil
import kotlinx.coroutines.launch

/**
 * loginCustomerStatus carries an untyped value. Observers receive the status, and on completion a
 * Pair of SUCCESS and the auth response.
 */
class LoginDialogViewModel : BaseViewModel() {

    // ***** region: MutableLiveData
    private val _loginCustomerStatus = MutableLiveData<Any>()
    private val _logOutCustomerStatus = MutableLiveData<LoadingDataStatus>()
    // ***** endregion

    // ***** region: LiveData
    val loginCustomerStatus: LiveData<Any> = _loginCustomerStatus
    val logOutCustomerStatus: LiveData<LoadingDataStatus> = _logOutCustomerStatus
    // ***** endregion

    // ***** region: Public Functions
    /**
     * Logs the customer out via [CustomerUtil.logOutCustomer] so they can continue as a guest.
     * @see [CustomerUtil]
     */
    fun handleContinueAsGuest(session: MobileAppSession) = bgViewModelScope.launch {
        _logOutCustomerStatus.postValue(LoadingDataStatus.IN_PROGRESS)
        // The logout event is sent before the session is cleared.
        Analytics.trackFirebaseEvent(Analytics.Builder("Firebase").eventName("logout").build()) // force logout our user
        CustomerUtil.logOutCustomer(session)
        // SUCCESS is posted whatever logOutCustomer did, because no outcome is checked.
        _logOutCustomerStatus.postValue(LoadingDataStatus.SUCCESS)
    }

    /**
     * Logs the customer in with [password] and [email], falling back to the session customer's email.
     * @param session
     * @param password
     * @param email
     */
    fun loginCustomer(session: MobileAppSession, password: String, email: String?) = bgViewModelScope.launch {
        _loginCustomerStatus.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
        val customer = CustomerAgent.getCustomer(session)

        val loader = ProfileLoader(session)
        // A null email falls back to the session customer's email.
        val authResponse = loader.loginCustomer(OAuthUtil.createOAuthCredentialsRequest(email ?: customer.email, password))
        // SUCCESS is posted even when authResponse is null, so observers must check the second
        // element of the Pair.
        _loginCustomerStatus.postValue(Pair(LoadingDataStatus.SUCCESS, authResponse))
    }
    // ***** endregion
}
