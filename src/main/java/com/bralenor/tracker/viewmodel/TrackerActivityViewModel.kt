package com.bralenor.tracker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.common.BaseViewModel
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.manager.impl.Session
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import kotlinx.coroutines.launch

class TrackerActivityViewModel: BaseViewModel() {

    private val storeProfileLiveData = MutableLiveData<StoreProfile>()
    private val _trackerStatusChangedLiveData = MutableLiveData<TrackerOrderStatus>()
    private val _trackerStatusLiveData = MutableLiveData<TrackerOrderStatus>()
    val trackerStatusChangedData: LiveData<TrackerOrderStatus> get() = _trackerStatusChangedLiveData
    val trackerStatusData: LiveData<TrackerOrderStatus> get() = _trackerStatusLiveData
    val storeProfileData: LiveData<StoreProfile> = storeProfileLiveData

    /**
     * updateTrackerStatusChanged and updateTrackerStatus post with postValue, which hands the value to the
     * main thread, so they may be called from a background thread.
     */
    fun updateTrackerStatusChanged(trackerOrderStatus: TrackerOrderStatus) = _trackerStatusChangedLiveData.postValue(trackerOrderStatus)

    fun updateTrackerStatus(trackerOrderStatus: TrackerOrderStatus) = _trackerStatusLiveData.postValue(trackerOrderStatus)

    fun loadStoreProfile(session: Session, storeId: String) {
        // Runs on the background scope; a null store profile is dropped, leaving any earlier value
        // in storeProfileData unchanged.
        bgViewModelScope.launch {
            DataProvider.getPowerDataSource().loadStoreProfile(
                    session.market,
                    session.locale,
                    storeId
            )?.let {
                // Posted: this runs on the background scope, where setValue is not allowed.
                storeProfileLiveData.postValue(it)
            }
        }
    }

}
