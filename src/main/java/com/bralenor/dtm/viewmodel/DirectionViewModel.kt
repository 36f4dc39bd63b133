/*
 * Relays route results from a DirectionServiceController to observers of routeLiveData.
 * setUpDirectionPolling must run before startDirectionPolling, because start does nothing while no
 * controller exists. The running flag makes repeated start or stop calls no-ops, and a
 * DirectionStatusListener passed at each start posts each success or failure.
 */
package com.bralenor.dtm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.common.BaseViewModel
import com.bralenor.dtm.DirectionServiceController
import com.bralenor.dtm.api.model.CustomerRoute
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng

class DirectionViewModel : BaseViewModel() {

    private val _routeLiveData: MutableLiveData<CustomerRoute?> = MutableLiveData()
    val routeLiveData: LiveData<CustomerRoute?>
        get() {
            return _routeLiveData
        }

    private var directionServiceController: DirectionServiceController? = null
    /**
     * Becomes true only once a controller exists and has started polling, so a start made before
     * setup leaves it false and a later start can still run.
     */
    private var running = false

    fun setUpDirectionPolling(
        locationClient: FusedLocationProviderClient,
        destination: LatLng,
        shouldDisablePeriodic: Boolean
    ) {
        this.directionServiceController = DirectionServiceController(
            locationClient, destination, shouldDisablePeriodic, bgViewModelScope,
        )
    }

    fun startDirectionPolling() {
        if (!running) {
            directionServiceController?.let {
                it.startPolling(
                    DirectionStatusListener()
                )
                running = true
            }
        }
    }

    fun stopDirectionPolling() {
        if (running) {
            directionServiceController?.let {
                it.stopPolling()
                running = false
            }
        }
    }

    /**
     * postValue lets results arrive off the main thread; a failure posts null, so observers must
     * read null as no route.
     */
    private inner class DirectionStatusListener : DirectionServiceController.DirectionListener {

        override fun onDirectionSuccess(
            customerRoute: CustomerRoute
        ) {
            _routeLiveData.postValue(customerRoute)
        }

        override fun onFailure() {
            _routeLiveData.postValue(null)
        }
    }
}
