/*
 * Runs the loyalty opt-out for the session's customer inside a coroutine and publishes the
 * resulting Response through LiveData that the FAQ fragment observes.
 */
package com.bralenor.fragments.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyOptOutCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.Customer

import kotlinx.coroutines.launch

class LoyaltyFAQViewModel : BaseViewModel() {

    /**
     * The fragment reads only the read-only view below; this mutable field is written from the
     * coroutine.
     */
    val _customerLoyaltyCallback: MutableLiveData<Response<CustomerLoyaltyOptOutCallback>> = MutableLiveData<Response<CustomerLoyaltyOptOutCallback>>()
    val customerLoyaltyCallback: LiveData<Response<CustomerLoyaltyOptOutCallback>> get() = _customerLoyaltyCallback

    fun optOutConfirm(mSession: MobileAppSession) {
        // The customer is read on the calling thread before the coroutine starts.
        val customer : Customer? = CustomerAgent.getCustomer(mSession)
        bgViewModelScope.launch {
            val manager = DominosSDK.getManagerFactory().getCustomerManager(mSession)
            // postValue may be called from any thread, and the observer receives the value on the
            // main thread.
            _customerLoyaltyCallback.postValue(manager.optOutCustomerOfLoyalty(customer as AuthorizedCustomer))
        }
    }

}
