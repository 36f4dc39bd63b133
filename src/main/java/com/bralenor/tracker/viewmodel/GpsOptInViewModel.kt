/*
 * Sends a GPS opt-in request for push or SMS off the main thread and reports its progress through
 * optedInStatus. Observers see IN_PROGRESS, then FAILED or SUCCESS. A minutes string is kept apart
 * in its own LiveData.
 */
package com.bralenor.tracker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.models.tracker.OptInGpsPushSmsRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GpsOptInViewModel : BaseViewModel() {

    private val _minutes = MutableLiveData<String>()
    val minutes: LiveData<String> get() = _minutes

    private val _optedInStatus = MutableLiveData<LoadingDataStatus>()
    val optedInStatus: LiveData<LoadingDataStatus>
    get() = _optedInStatus

    /**
     * Returns the launched Job so the caller can cancel or wait on it.
     */
    fun registerGpsOptIn(gpsOptInRequest: OptInGpsPushSmsRequest, session: MobileAppSession): Job {
        return bgViewModelScope.launch {
            // postValue keeps only the latest pending value, so a fast result can replace
            // IN_PROGRESS before observers see it.
            _optedInStatus.postValue(LoadingDataStatus.IN_PROGRESS)
            val result = DominosSDK.getManagerFactory().getTrackerManager(session).optInGpsToPushOrSms(gpsOptInRequest)
            // a status of -1 marks a failed opt-in
            if(result.status==-1) {
                _optedInStatus.postValue(LoadingDataStatus.FAILED)
            } else{
                _optedInStatus.postValue(LoadingDataStatus.SUCCESS)
            }
        }
    }
     /**
      * Stores the string as given, without parsing it.
      */
     fun saveMinute(minutes: String) {
         _minutes.postValue(minutes)
    }
}
