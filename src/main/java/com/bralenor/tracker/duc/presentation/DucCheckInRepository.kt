package com.bralenor.tracker.duc.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.factory.DataSourceFactory
import com.bralenor.storecheckin.duc.dto.DucGeofenceCheckInStatusDto

/**
 * Drive-up carryout check-in made when the store geofence trips (GeofenceCheckInService). The fence id is
 * the order's pulse order GUID; the tracker (TrackerDucViewModel.autoCheckInLiveData) reads the outcome.
 */
class DucCheckInRepository {

    private val _geofenceCheckedInLiveData = MutableLiveData<DucGeofenceCheckInStatusDto?>()

    val geofenceCheckedInLiveData: LiveData<DucGeofenceCheckInStatusDto?> = _geofenceCheckedInLiveData

    suspend fun autoCheckIn(orderId: String) {
        val response = DataSourceFactory.storeCheckInDataSource.ducCheckInAlertAsync(orderId)
        LogUtil.i(TAG, "Auto check in for $orderId: ${response.successful}")
        _geofenceCheckedInLiveData.postValue(DucGeofenceCheckInStatusDto(orderId, response.successful))
    }

    companion object {
        private const val TAG = "DucCheckInRepository"
    }
}
