/*
 * Drives the delivery-address screen: it finds the device's location, turns it into an address,
 * creates a delivery order and saves addresses to the user's profile. fetchLocationAndLoadAddress
 * creates the shared location client and then calls the two suspend location helpers, so that
 * client must be set before either helper runs. Each background job posts an IN_PROGRESS state to
 * its LiveData and later a final state that observers must unpack. The address-confirm methods
 * only post events for the screen to act on.
 */
package com.bralenor.activities.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.analytics.FirebaseLogger
import com.bralenor.android.sdk.core.models.UserAddress
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.common.kt.model.LoadingDataStatus.FAILED
import com.bralenor.common.kt.model.LoadingDataStatus.IN_PROGRESS
import com.bralenor.common.kt.model.LoadingDataStatus.SUCCESS
import com.bralenor.config.ConfigKey
import com.bralenor.config.model.GoogleApi
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.CustomerSaveAddressCallback
import com.bralenor.ecommerce.order.manager.callback.NewDeliveryOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.customer.CustomerAddress
import com.bralenor.factory.Factory
import com.bralenor.geocoder.GeocodeManager
import com.bralenor.utils.OrderHandler
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

class DeliveryActivityViewModel : BaseViewModel() {
    /**
     * Set only inside fetchLocationAndLoadAddress; both location helpers dereference it with !!.
     */
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * The address is null for IN_PROGRESS and FAILED and holds the geocoded result only with
     * SUCCESS.
     */
    private val _addressLoadLiveData =
        MutableLiveData<Pair<LoadingDataStatus, UserAddress?>>()
    val addressLoadData: LiveData<Pair<LoadingDataStatus, UserAddress?>> get() = _addressLoadLiveData
    private val _addressConformContinue = MutableLiveData<CustomerAddress>()
    val addressConformContinueLiveData: LiveData<CustomerAddress> = _addressConformContinue
    private val _addressConfirmEdit = MutableLiveData<Boolean>()
    val addressConfirmEditLiveData: LiveData<Boolean> = _addressConfirmEdit
    /**
     * The outer second element is null while in progress; on SUCCESS it holds the address and the
     * list [saveNewAddressToProfile, defaultAddress] in that order.
     */
    private val _createOrderForDeliveryStatus =
        MutableLiveData<Pair<Pair<LoadingDataStatus, Response<NewDeliveryOrderCallback>?>, Pair<CustomerAddress, List<Boolean>>?>>()
    val createOrderForDeliveryStatus: LiveData<Pair<Pair<LoadingDataStatus, Response<NewDeliveryOrderCallback>?>, Pair<CustomerAddress, List<Boolean>>?>> = _createOrderForDeliveryStatus
    /**
     * Kept in a field so fetchLocationAndLoadAddress can stop the updates that
     * getUpdatedCurrentLocation starts.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * The Any is the navigationEvent Int when the save returned status 0, and the makeDefault
     * Boolean otherwise, so observers must check its type.
     */
    private val _addAddressToUserProfileStatus = MutableLiveData<Pair<Pair<LoadingDataStatus, Response<CustomerSaveAddressCallback>?>, Pair<CustomerAddress, Any>?>>()
    val addAddressToUserProfileStatus: LiveData<Pair<Pair<LoadingDataStatus, Response<CustomerSaveAddressCallback>?>, Pair<CustomerAddress, Any>?>> = _addAddressToUserProfileStatus

    /**
     * Resumes with null when the task fails, so callers never see an exception, and task.result
     * may itself be null when no location is cached.
     */
    @SuppressLint("MissingPermission")
    suspend fun getLastKnownLocation() = suspendCancellableCoroutine<Location?> { continuation ->
        fusedLocationProviderClient!!.lastLocation
            .addOnCompleteListener{ task->
                if(task.isSuccessful){
                    continuation.resume(task.result)
                }else{
                    continuation.resume(null)
                }
            }
    }

    /**
     * Asks for high-accuracy updates, every 13 s with 5 s at the fastest, on the main looper, and
     * resumes with the first result; updates keep coming until the caller removes
     * locationCallback.
     */
    @SuppressLint("MissingPermission")
    suspend fun getUpdatedCurrentLocation() = suspendCancellableCoroutine<Location?> { continuation ->
        val locationRequest = LocationRequest.create().apply {
            interval = TimeUnit.SECONDS.toMillis(13L)
            fastestInterval = TimeUnit.SECONDS.toMillis(5L)
            priority = Priority.PRIORITY_HIGH_ACCURACY
        }
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Later updates arrive after the continuation has resumed, and resuming it twice
                // would throw, so they are dropped here.
                if (continuation.isCompleted)return
                if (locationResult.lastLocation != null) {
                    continuation.resume(locationResult.lastLocation)
                } else {
                    continuation.resume(null)
                }
            }
        }
        fusedLocationProviderClient!!.requestLocationUpdates(locationRequest, locationCallback!!, Looper.getMainLooper())
    }

    fun onAddressConfirmContinue(address: CustomerAddress) {
        _addressConformContinue.postValue(address)
    }

    fun onAddressConfirmEdit() {
        _addressConfirmEdit.postValue(true)
    }

    fun fetchLocationAndLoadAddress(context: Context) = bgViewModelScope.launch {
        _addressLoadLiveData.postValue(IN_PROGRESS to null)
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        // If no fix arrives within 15 s the result is null and the last-known lookup gets up to 5
        // s more, so FAILED can take about 20 s to appear.
        val location = withTimeoutOrNull(TimeUnit.SECONDS.toMillis(15L)) {
            withContext(Dispatchers.IO) {
                getUpdatedCurrentLocation()
            }
        }
        // Runs on both success and timeout, so the high-accuracy request never outlives this job.
        fusedLocationProviderClient!!.removeLocationUpdates(locationCallback!!)
        // No fresh fix arrived in time, so fall back to the last known location
        val finalLocation = if (location == null) {
            withTimeoutOrNull(TimeUnit.SECONDS.toMillis(5L)) {
                withContext(Dispatchers.IO) {
                    getLastKnownLocation()
                }
            }
        }else{
            location
        }
        if(finalLocation == null){
            _addressLoadLiveData.postValue(FAILED to null)
            return@launch
        }
        // A missing config entry or a blank key is logged under "google_geo_coder_api" and ends as
        // FAILED without geocoding.
        val geoCoderKey = Factory.remoteConfiguration.getJsonValue(ConfigKey.API_CONFIG, GoogleApi::class.java)?.geoCoder
        if(geoCoderKey.isNullOrBlank()){
            FirebaseLogger.logError(context, "google_geo_coder_api")
            _addressLoadLiveData.postValue(FAILED to null)
        }else{
            val address = GeocodeManager.getInstance().getAddressForLatLong(
                finalLocation.latitude, finalLocation.longitude, geoCoderKey)
            if(address == null){
                _addressLoadLiveData.postValue(FAILED to null)
            }else{
                _addressLoadLiveData.postValue(SUCCESS to address)
            }
        }
    }


    /**
     * SUCCESS only means the call returned; observers must inspect the response itself to learn
     * whether the order was created.
     */
    fun createOrderForDelivery(session: MobileAppSession, deliveryAddress: CustomerAddress, saveNewAddressToProfile: Boolean, defaultAddress: Boolean) = bgViewModelScope.launch {
        _createOrderForDeliveryStatus.postValue((IN_PROGRESS to null) to null)
        val response = OrderHandler.createOrderForDelivery(session, deliveryAddress)
        _createOrderForDeliveryStatus.postValue(SUCCESS to response to (deliveryAddress to listOf(saveNewAddressToProfile, defaultAddress)))
    }

    fun addAddressToUserProfile(session: MobileAppSession, savedAddress: CustomerAddress, makeDefault: Boolean, navigationEvent: Int) = bgViewModelScope.launch {
        _addAddressToUserProfileStatus.postValue((IN_PROGRESS to null) to null)
        val response = DominosSDK.getManagerFactory().getCustomerManager(session).addAddress(savedAddress, makeDefault)
        // Example: a response with status 0 and navigationEvent 2 posts (address, 2); any other
        // status with makeDefault true posts (address, true).
        val nextThing = if(response.status == 0)
            savedAddress to navigationEvent
        else
            savedAddress to makeDefault
        _addAddressToUserProfileStatus.postValue(SUCCESS to response to nextThing)
    }

}
