package com.bralenor.activities.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.manager.CustomerManager
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyEnrollCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.loader.ProfileLoader
import com.bralenor.utils.CustomerUtil
import com.bralenor.utils.OAuthUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This view model is associated with the Login Activity lifecycle.
 */
class LoginViewModel : BaseViewModel() {

    /**
     * The second element stays null while the request is in progress and when login fails; only
     * SUCCESS carries the login response.
     */
    private val _loginCustomerStatus = MutableLiveData<Pair<LoadingDataStatus, Response<CustomerLoginCallback>?>>()
    private val _enrollCustomerInLoyalty = MutableLiveData<Response<CustomerLoyaltyEnrollCallback>>()

    /**
     * Status of the customer logout.
     */
    private val _logoutCustomerStatus = MutableLiveData<LoadingDataStatus>()

    /**
     * Returns the loginCustomerStatus from the login request.
     */
    val loginCustomerStatus: LiveData<Pair<LoadingDataStatus, Response<CustomerLoginCallback>?>>
        get() = _loginCustomerStatus

    /**
     * Returns the _enrollCustomerInLoyalty which indicates whether the current customer is successfully enrolled in the loyalty.
     */
    val enrollCustomerInLoyalty: LiveData<Response<CustomerLoyaltyEnrollCallback>>
        get() = _enrollCustomerInLoyalty

    /**
     * Returns the logoutCustomerStatus from the logout request.
     */
    val logoutCustomerStatus: LiveData<LoadingDataStatus>
        get() = _logoutCustomerStatus

    /**
     * Method is used for user Logout.
     */
    fun logoutCustomerAndFinishActivity(session: MobileAppSession): Job {
        // Work runs on the background scope, so every status update uses postValue rather than
        // setValue; observers receive it on the main thread.
        return bgViewModelScope.launch {
            _logoutCustomerStatus.postValue(LoadingDataStatus.IN_PROGRESS)
            // The logout event is tracked before the session is cleared.
            val analytics = Analytics.Builder("Firebase")
                .eventName("logout")
                .build()
            Analytics.trackFirebaseEvent(analytics)
            // SUCCESS is posted only after the session has been logged out, so an observer
            // finishing the activity never sees a half-cleared session.
            CustomerUtil.logOutCustomer(session)
            _logoutCustomerStatus.postValue(LoadingDataStatus.SUCCESS)
        }
    }

    /**
     * Process the customer login.
     */
    fun processLogin(session: MobileAppSession, email: String, password: String): Job {
        return bgViewModelScope.launch {
            _loginCustomerStatus.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
            val customerLoginCallback = ProfileLoader(session)
                .loginCustomer(OAuthUtil.createOAuthCredentialsRequest(email, password))
            // A null login result is the only case reported as FAILED; any non-null response
            // counts as SUCCESS, even if it holds an error.
            customerLoginCallback?.let {
                _loginCustomerStatus.postValue(Pair(LoadingDataStatus.SUCCESS, customerLoginCallback))
            } ?: _loginCustomerStatus.postValue(Pair(LoadingDataStatus.FAILED, null))
        }
    }

    /**
     * Enrolls the current customer in the loyalty program and posts the enrollment response.
     */
    fun saveCustomerWithLoyalty(session: MobileAppSession, customerManager: CustomerManager): Job {
        return bgViewModelScope.launch {
            // No status is posted before this request, so observers see only the final enrollment
            // response.
            val currentCustomer = CustomerAgent.getAuthorizedCustomer(session)
            val resp = customerManager.enrollCustomerInLoyalty(currentCustomer)
            _enrollCustomerInLoyalty.postValue(resp)
        }
    }
}
