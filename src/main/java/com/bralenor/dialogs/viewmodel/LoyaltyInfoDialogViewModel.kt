/*
 * Enrolls a customer in the loyalty program on a coroutine and reports progress through LiveData.
 * Observers first see IN_PROGRESS with no response, then SUCCESS paired with the enrollment
 * response.
 */
package com.bralenor.dialogs.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyEnrollCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.Customer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoyaltyInfoDialogViewModel : BaseViewModel() {

	private val _saveCustomerWithLoyaltyStatus =
		MutableLiveData<Pair<LoadingDataStatus, Response<CustomerLoyaltyEnrollCallback>?>>()
	val saveCustomerWithLoyaltyStatus: LiveData<Pair<LoadingDataStatus, Response<CustomerLoyaltyEnrollCallback>?>>
		get() = _saveCustomerWithLoyaltyStatus

	/**
	 * Returns the launched Job so the caller can cancel or join it. The customer must be an
	 * AuthorizedCustomer, otherwise the cast throws ClassCastException inside the coroutine.
	 */
	fun saveCustomerWithLoyalty(session: MobileAppSession, customer: Customer): Job {
		return bgViewModelScope.launch {
			// postValue may be called from a non-main thread, which the coroutine body can run on.
			// The null second element means that no response exists yet.
			_saveCustomerWithLoyaltyStatus.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
			val modifyCustomer = DominosSDK.getManagerFactory().getCustomerManager(session)
				.enrollCustomerInLoyalty(customer as AuthorizedCustomer)
			_saveCustomerWithLoyaltyStatus.postValue(Pair(LoadingDataStatus.SUCCESS, modifyCustomer))
		}
	}
}
