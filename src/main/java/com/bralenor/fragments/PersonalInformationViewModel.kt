/*
 * Runs the remote customer update on a background coroutine and publishes the response through
 * LiveData for the fragment to observe. The Customer passed in is changed in place, and on failure
 * its fields are restored from the supplied old values.
 */
package com.bralenor.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.CustomerUpdateCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.customer.Customer
import kotlinx.coroutines.launch

class PersonalInformationViewModel: BaseViewModel() {
    val _saveCustomerResponse = MutableLiveData<Response<CustomerUpdateCallback>>()

    val saveCustomerResponse : LiveData<Response<CustomerUpdateCallback>>
    get() = _saveCustomerResponse

    fun saveUser(mCustomer: Customer,
                 mSession: MobileAppSession,
                 oldFirstName: String,
                 oldLastName: String,
                 oldEmail: String,
                 oldPhone: String,
                 oldPhoneExtension: String?)
    {
        // The response is delivered with postValue because this coroutine runs off the main
        // thread.
        bgViewModelScope.launch {
            val customerManager = DominosSDK.getManagerFactory().getCustomerManager(mSession);

            mCustomer.phoneAB = ("B")

            val response = customerManager.updateCustomer(mCustomer);

            // restore the previous values when the update failed
            if (response.status != 0) {
                mCustomer.firstName = oldFirstName
                mCustomer.lastName = oldLastName
                mCustomer.email = oldEmail
                mCustomer.phone = oldPhone
                mCustomer.extension = oldPhoneExtension
            }

            _saveCustomerResponse.postValue(response)
        }


    }
}
