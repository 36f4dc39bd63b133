/*
 * Sends the user's push opt-in or opt-out choice to DinnerBellManager on a background coroutine
 * and reports progress through dinnerBellUpdateStatus, which moves from IN_PROGRESS to SUCCESS.
 */
package com.bralenor.activities.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.dinnerbell.manager.DinnerBellHelper
import com.bralenor.dinnerbell.manager.DinnerBellManager
import com.bralenor.dinnerbell.model.PushPreferenceDTO
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.factory.Factory
import kotlinx.coroutines.launch

class SettingsViewModel : BaseViewModel() {

    private val _dinnerBellUpdateStatus = MutableLiveData<LoadingDataStatus>()
    val dinnerBellUpdateStatus: LiveData<LoadingDataStatus> get() = _dinnerBellUpdateStatus

    /**
     * Returns the launched Job; postValue is used because the body runs in bgViewModelScope rather
     * than on the main thread.
     */
    fun updateDinnerBellNotificationStatus(session: MobileAppSession, isEnabled: Boolean) = bgViewModelScope.launch {
        _dinnerBellUpdateStatus.postValue(LoadingDataStatus.IN_PROGRESS)

        val pushPreferenceDTO = PushPreferenceDTO()
        pushPreferenceDTO.advertisementId = DinnerBellHelper.getInstance().getAdvertisingId()
        pushPreferenceDTO.customerId = CustomerAgent.getCustomer(session).customerId
        pushPreferenceDTO.pushToken = Factory.appManager.pushToken
        // true maps to OPT_IN and false to OPT_OUT; the other fields are filled the same way in
        // both cases.
        pushPreferenceDTO.status =
            if (isEnabled) PushPreferenceDTO.Status.OPT_IN
            else PushPreferenceDTO.Status.OPT_OUT
        DinnerBellManager.getInstance().updatePushPreference(session, pushPreferenceDTO)

        // Reached only after updatePushPreference returns without throwing.
        _dinnerBellUpdateStatus.postValue(LoadingDataStatus.SUCCESS)
    }
}
