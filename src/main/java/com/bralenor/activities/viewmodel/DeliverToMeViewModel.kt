/*
 * Looks up a deliver-to-me spot for a coordinate on a background coroutine and publishes (status,
 * model) pairs: first (IN_PROGRESS, null), then (SUCCESS, model). The model bundles the locator
 * result with a LatLng built from the queried latitude and longitude and the caller's
 * isNewLocation and mapType. Observers therefore get those inputs back alongside the result.
 */
package com.bralenor.activities.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.model.DeliverToMeHandleModel
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

class DeliverToMeViewModel : BaseViewModel() {

  /**
   * Only this class writes the value, through postValue because writes happen off the main thread.
   * Observers read it via deliverToMeStatusLiveData.
   */
  private val _deliverToMeStatusLiveData: MutableLiveData<Pair<LoadingDataStatus,
    DeliverToMeHandleModel?>> =
    MutableLiveData<Pair<LoadingDataStatus, DeliverToMeHandleModel?>>()

  val deliverToMeStatusLiveData: LiveData<Pair<LoadingDataStatus,
    DeliverToMeHandleModel?>>
    get() = _deliverToMeStatusLiveData

  fun loadDeliverToMeSpot(
    session: MobileAppSession,
    latitude: Double,
    longitude: Double,
    isNewLocation: Boolean,
    mapType: Int?,
    dtmValidation: Boolean,
    dtmSessionId: String
  ) = bgViewModelScope.launch {
    _deliverToMeStatusLiveData.run { postValue(Pair(LoadingDataStatus.IN_PROGRESS, null)) }
    // dtmValidation and dtmSessionId are passed straight through to the store locator.
    val deliverToMe =
      DominosSDK.getManagerFactory().getStoreLocatorManager(session).locateDeliverToMeByLatLng(
        latitude, longitude, dtmValidation, dtmSessionId
      )
    val model = DeliverToMeHandleModel(deliverToMe, LatLng(latitude, longitude), isNewLocation, mapType)
    _deliverToMeStatusLiveData.postValue(Pair(LoadingDataStatus.SUCCESS, model))
  }
}
