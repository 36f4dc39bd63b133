/*
 * Exposes four read-only LiveData streams for map screens: the DTM map's expand state paired with
 * an order-complete flag, the GPS map's expand state, a one-time enlarge signal and a failure
 * flag. Every update uses postValue, so callers may be on any thread and observers get the value
 * later on the main thread.
 */
package com.bralenor.tracker.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.common.BaseViewModel

class GpsHotSpotTrackerViewModel : BaseViewModel() {
    enum class Map { TO_EXPAND_STATE, REMOVE_EXPAND_STATE }

    private val _dtmMapExpandLiveData = MutableLiveData<Pair<Map, Boolean>>()
    val dtmMapExpandData: LiveData<Pair<Map, Boolean>>
        get() = _dtmMapExpandLiveData

    private val _gpsMapEnlargeLiveData = MutableLiveData<Boolean>()
    val gpsMapEnlargeData: LiveData<Boolean>
        get() = _gpsMapEnlargeLiveData

    private val _gpsMapExpandLiveData = MutableLiveData<Map>()
    val gpsMapExpandData: LiveData<Map>
        get() = _gpsMapExpandLiveData

    private val _gpsMapHandleFailureLiveData = MutableLiveData<Boolean>()
    val gpsMapHandleFailureData: LiveData<Boolean>
        get() = _gpsMapHandleFailureLiveData

    fun onDtmMapExpandStateChanged(mapState: Map, isOrderComplete: Boolean) {
        _dtmMapExpandLiveData.postValue(Pair(mapState, isOrderComplete))
    }

    fun onGPSMapCannotHandleTrackerOrderStatus() {
        // Always posts true and is never reset here, so observers see the failure again after
        // re-subscribing.
        _gpsMapHandleFailureLiveData.postValue(true)
    }

    fun onGpsMapEnlarge() {
        // Posts only while no value is set, so the first call sets true for good and later calls
        // do nothing.
        if (_gpsMapEnlargeLiveData.value == null) {
            _gpsMapEnlargeLiveData.postValue(true)
        }
    }

    fun onGpsMapExpandStateChanged(mapState: Map) {
        _gpsMapExpandLiveData.postValue(mapState)
    }
}
