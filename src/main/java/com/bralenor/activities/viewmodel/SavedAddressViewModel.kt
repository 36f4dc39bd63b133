package com.bralenor.activities.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.CustomerDeleteAddressCallback
import com.bralenor.ecommerce.order.manager.callback.NewDeliveryOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.customer.CustomerAddress
import com.bralenor.utils.OrderHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This view model handles the customer's saved addresses.
 * It creates a new delivery order for a selected saved address and deletes saved addresses.
 */
class SavedAddressViewModel : BaseViewModel() {

    /**
     * The pair's second element is null while IN_PROGRESS and holds the order or delete response
     * once SUCCESS is posted.
     */
    private val _createOrderForDeliveryStatus = MutableLiveData<Pair<LoadingDataStatus, Response<NewDeliveryOrderCallback>?>>()
    private val _deleteAddressStatus = MutableLiveData<Pair<LoadingDataStatus, Response<CustomerDeleteAddressCallback>?>>()

    /**
     * Returns the deleting address status, IN_PROGRESS while running and SUCCESS once its complete.
     */
    val deleteAddressStatus: LiveData<Pair<LoadingDataStatus, Response<CustomerDeleteAddressCallback>?>>
        get() = _deleteAddressStatus

    /**
     * Returns the status used to check whether the create an order for delivery is created or not.
     */
    val createOrderForDeliveryStatus: LiveData<Pair<LoadingDataStatus, Response<NewDeliveryOrderCallback>?>>
        get() = _createOrderForDeliveryStatus

    /**
     * Method is used to create an order for the selected address.
     * Method is called when user selected any saved address to create an order for delivery.
     */
    fun createOrderForDelivery(session: MobileAppSession, selectedAddress: CustomerAddress): Job {
        return bgViewModelScope.launch {
            _createOrderForDeliveryStatus.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
            // SUCCESS is posted for any response returned here, so observers must inspect the
            // response itself to tell whether the order was really created.
            val response = OrderHandler.createOrderForDelivery(session, selectedAddress)
            _createOrderForDeliveryStatus.postValue(Pair(LoadingDataStatus.SUCCESS, response))
        }
    }

    /**
     * Method is used to delete any saved address for the customers based on their choices.
     */
    fun deleteAddress(session: MobileAppSession, addressIndex: Int): Job {
        // The index refers to the customer's saved address list as the customer manager holds it;
        // a stale index after an earlier delete may remove a different address.
        return bgViewModelScope.launch {
            _deleteAddressStatus.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
            val resp = DominosSDK.getManagerFactory().getCustomerManager(session)
                .removeAddress(addressIndex)
            // SUCCESS only means the remove call returned; the outcome of the removal is carried
            // in the response.
            _deleteAddressStatus.postValue(Pair(LoadingDataStatus.SUCCESS, resp))
        }
    }
}
