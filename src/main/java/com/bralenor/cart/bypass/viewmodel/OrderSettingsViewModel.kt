package com.bralenor.cart.bypass.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.manager.callback.NewCarryoutOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.utils.OrderHandler
import kotlinx.coroutines.launch

/**
 * The order settings bypass (SAM): a delivery order switched to a carryout method gets a new carryout
 * order at the session's store. The result carries the SDK's answer and the method that was tapped.
 */
class OrderSettingsViewModel : BaseViewModel() {
    private val _createOrderStatus =
        MutableLiveData<Pair<LoadingDataStatus, Pair<Response<NewCarryoutOrderCallback>?, ServiceMethod>>>()
    val createOrderStatus: LiveData<Pair<LoadingDataStatus, Pair<Response<NewCarryoutOrderCallback>?, ServiceMethod>>>
        get() = _createOrderStatus

    fun createOrderForCarryout(session: MobileAppSession, method: ServiceMethod) = bgViewModelScope.launch {
        _createOrderStatus.postValue(LoadingDataStatus.IN_PROGRESS to (null to method))
        val response = OrderHandler.createOrderForCarryout(session, session.storeProfile.storeId)
        _createOrderStatus.postValue(LoadingDataStatus.SUCCESS to (response to method))
    }
}
