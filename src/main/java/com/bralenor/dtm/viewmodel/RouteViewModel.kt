/*
 * Exposes route results from a RouteServiceController as LiveData. setUpRoutePolling must run
 * first to build the controller, and only then do startRoutePolling and stopRoutePolling toggle
 * polling. Results reach the inner listener and are posted to routeLiveData, with null meaning a
 * failure.
 */
package com.bralenor.dtm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.common.BaseViewModel
import com.bralenor.dtm.RouteServiceController
import com.bralenor.dtm.api.model.CustomerRoute
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng

class RouteViewModel : BaseViewModel() {

    private var routeServiceController: RouteServiceController? = null

    private val _routeLiveData = MutableLiveData<CustomerRoute?>()
    /**
     * Set true only after startPolling has actually been called on a non-null controller, so
     * repeated start or stop calls do nothing.
     */
    private var running = false
    val routeLiveData : LiveData<CustomerRoute?>
        get() = _routeLiveData

    /**
     * If this has not been called, the controller is null, so startRoutePolling does nothing and
     * running stays false.
     */
    fun setUpRoutePolling(locationClient : FusedLocationProviderClient, destination : LatLng, locationPermissionGranted : Boolean) {
        routeServiceController = RouteServiceController(
            locationClient,
            destination,
            locationPermissionGranted,
            bgViewModelScope
        )

    }

    fun startRoutePolling() {
        if (!running) {
            // guard against double calls
            routeServiceController?.let {
                it.startPolling(RouteStatusListener())
                running = true
            }
        }
    }

    fun stopRoutePolling() {
        if (running) {
            routeServiceController?.let {
                it.stopPolling()
                running = false
            }
        }
    }

    inner class RouteStatusListener : RouteServiceController.RouteListener {
        override fun onFailure() {
            // postValue, unlike setValue, may be called off the main thread. Observers read null
            // as the failure signal.
            _routeLiveData.postValue(null)
        }

        override fun onRouteSuccess(customerRoute: CustomerRoute) {
            _routeLiveData.postValue(customerRoute)
        }

    }
}
