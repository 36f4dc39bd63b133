/*
 * A view model that runs hotspot lookups, hotspot delivery order creation and travel-distance
 * estimates on bgViewModelScope, and publishes each result through its own LiveData. Each public
 * method launches one coroutine that does the blocking call and then uses postValue, so observers
 * get the result on the main thread. Only the travel-distance work keeps its Job in a field, so it
 * can be cancelled later.
 */
package com.bralenor.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.Result
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.LocateHotspotCallback
import com.bralenor.ecommerce.order.manager.callback.NewHotspotDeliveryOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.customer.CustomerAddress
import com.bralenor.ecommerce.order.models.storelocator.DeliverToMeSpot
import com.bralenor.ecommerce.order.models.storelocator.Hotspot
import com.bralenor.geocoder.GeocodeManager
import com.bralenor.utils.FormatUtil
import com.bralenor.utils.OrderHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class HotspotLocatorViewModel : BaseViewModel() {
    /**
     * The latitude and longitude are posted along with the response, so observers can tell which
     * origin the hotspot result belongs to.
     */
    private val _loadHotspot =
        MutableLiveData<Triple<Response<LocateHotspotCallback>, Double, Double>>()
    val loadHotspot: LiveData<Triple<Response<LocateHotspotCallback>, Double, Double>> =
        _loadHotspot
    private val _newHotspotDeliveryOrderCallback = MutableLiveData<Response<NewHotspotDeliveryOrderCallback>>()
    val newHotspotDeliveryOrderCallback: LiveData<Response<NewHotspotDeliveryOrderCallback>> = _newHotspotDeliveryOrderCallback
    private val _travelDistance = MutableLiveData<Result<List<String>>>()
    val travelDistance: LiveData<Result<List<String>>> = _travelDistance
    /**
     * Holds only the most recent loadTravelDistance job, so cancelLoadTravelDistance reaches only
     * that one.
     */
    private var distanceJob: Job? = null

    fun cancelLoadTravelDistance() {
        distanceJob?.cancel()
    }

    /**
     * Returns the launched Job, so the caller can cancel or join it; the order result arrives only
     * through newHotspotDeliveryOrderCallback.
     */
    fun createOrderForHotspotDelivery(session: MobileAppSession, address: CustomerAddress, selectedHotspot: Hotspot, newValidation: Boolean): Job {
        return bgViewModelScope.launch {
            _newHotspotDeliveryOrderCallback.postValue(OrderHandler.createOrderForHotspotDelivery(session, address, selectedHotspot, newValidation))
        }
    }

    fun loadHotspot(session: MobileAppSession, latitude: Double, longitude: Double, distLatitude: Double, distLongitude: Double): Job {
        return bgViewModelScope.launch {
            val callback =
                DominosSDK.getManagerFactory().getStoreLocatorManager(session).locateHotspotByLatLng(latitude, longitude, 0.0, 0, distLatitude, distLongitude)
            _loadHotspot.postValue(Triple(callback, latitude, longitude))
        }
    }

    /**
     * Posts InProgress first, then a single OnSuccess whose list, in order, holds the mode-1
     * duration, the mode-0 duration and the distance entry.
     */
    fun loadTravelDistance(latitude: Double, longitude: Double, distLatitude: Double, distLongitude: Double, deliverToMeSpot: DeliverToMeSpot?, apiKey: String?) {
        distanceJob = bgViewModelScope.launch {

            _travelDistance.postValue(Result.InProgress)
            val result:ArrayList<String> = ArrayList()
            // The first argument of getTravelDuration selects the travel mode
            listOf(
                async {
                    GeocodeManager.getInstance().getTravelDuration(1, latitude, longitude, distLatitude, distLongitude, apiKey)
                },
                async {
                    GeocodeManager.getInstance().getTravelDuration(0, latitude, longitude, distLatitude, distLongitude, apiKey)
                },
                async {
                    // When there is no deliverToMeSpot, the third entry is an empty string, not
                    // null, so it is still added to the list.
                    if (deliverToMeSpot != null) {
                        FormatUtil.roundOfDouble(GeocodeManager.getInstance().getTravelDistanceInMile(latitude, longitude, distLatitude, distLongitude, apiKey), 4).toString()
                    } else {
                        ""
                    }
                }).awaitAll().forEach {
                // Null results are dropped, so a missing duration moves the later entries to lower
                // indices; for example, if mode 1 returns null, the list holds the mode-0 duration
                // and then the distance.
                it?.run {
                    result.add(this)
                }
            }
            // Not reached if the job is cancelled, because awaitAll throws on cancellation, so no
            // OnSuccess follows a cancel.
            _travelDistance.postValue(Result.OnSuccess(result))
        }

    }
}
