/*
 * ViewModel that holds the tracker screen's state and exposes it through read-only LiveData views
 * of private mutable streams: store profile, polled order status, status changes, polling failure,
 * GPS text, web theme failure, carside check-in, driver information and trip data. Loaders run on
 * bgViewModelScope and post their results, so observers get them on the main thread. The driver
 * and trip streams post IN_PROGRESS first, then SUCCESS with data or FAILED with null. Polling
 * needs setUpTrackerPolling before startTrackerPolling, and the inner listener forwards the
 * controller's callbacks into the private LiveData.
 */
package com.bralenor.tracker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.manager.impl.Session
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.ecommerce.order.models.tracker.CarsideOrder
import com.bralenor.ecommerce.order.models.tracker.DriverInformation
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.ecommerce.order.models.tracker.TripData
import com.bralenor.factory.DataSourceFactory
import com.bralenor.factory.Factory
import com.bralenor.model.TrackerInfo
import com.bralenor.tracker.service.TrackerServiceController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  Handles tracker options and live data.
 */
class TrackerViewModel : BaseViewModel() {
    companion object {
        /**
         * Caps the retries in loadTripData after the first fetch: with 3, a trip can be requested
         * up to four times.
         */
        private const val MAX_RETRY = 3
    }
    /**
     * Built by onGpsTrackerStatusTextUpdate from the status text and message, and delivered
     * through gpsTrackerStatusData.
     */
    data class TrackerStatusData(
        var gpsStatus: String,
        var multipleRunMessage: String?
    )

    /**
     * Passed to the controller by startTrackerPolling, which creates a new instance on each call;
     * being inner, it writes straight into this ViewModel's private LiveData.
     */
    inner class TrackerStatusListener : TrackerServiceController.TrackerListener {
        override fun onFailure() {
            // Always posts true, so observers get a signal on each failure rather than a state
            // that later returns to false.
            _trackerFailureLiveData.postValue(true)
        }

        /**
         * An invalid-to-poll status posts nothing, so observers keep the last status they
         * received.
         */
        override fun onStatusInvalidToPoll() {
            //NO-OP
        }

        override fun onStatusResponse(trackerOrderStatus: TrackerOrderStatus) {
            //Notify observers of the new status
            _trackerStatusLiveData.postValue(trackerOrderStatus)
        }

        override fun onStatusChangedResponse(trackerOrderStatus: TrackerOrderStatus) {
            //Notify observers of the new status change
            _trackerStatusChangedLiveData.postValue(trackerOrderStatus)
        }
    }

    //Polling Controller
    private var trackerServiceController: TrackerServiceController? = null

    /**
     * Internal rather than private, so code in the same module can post to it as well as
     * loadStoreProfile.
     */
    internal val _storeProfileLiveData: MutableLiveData<StoreProfile> = MutableLiveData()
    private val _trackerStatusChangedLiveData: MutableLiveData<TrackerOrderStatus> =
        MutableLiveData()
    private val _trackerStatusLiveData: MutableLiveData<TrackerOrderStatus> =
        MutableLiveData()
    private val _trackerFailureLiveData: MutableLiveData<Boolean> =
        MutableLiveData()
    private val _gpsTrackerStatusLiveData: MutableLiveData<TrackerStatusData> =
        MutableLiveData()
    private val _trackerWebThemeFailedToLoadLiveData: MutableLiveData<Boolean> =
        MutableLiveData()
    /**
     * Written both by checkStatus, from the service response, and by onReceivedTrackerStatus, from
     * the tracker status.
     */
    internal val _ducCheckInStatusLiveData: MutableLiveData<CarsideOrder> =
        MutableLiveData()
    /**
     * The second value is null unless the first is SUCCESS; loadDriverInformation writes it.
     */
    private val _driverInformationAndLoading: MutableLiveData<Pair<LoadingDataStatus, DriverInformation?>> =
        MutableLiveData()
    private val _tripLiveData = MutableLiveData<Pair<LoadingDataStatus, TripData?>>()

    /**
     * Only stored and read by the getter and setter below; nothing else in this class uses it.
     */
    private var driverName: String? = null

    /**
     * A null name is returned as an empty string, so callers never get null.
     */
    fun getDriverName() = driverName ?: ""

    fun setDriverName(driverName: String?) {
        this.driverName = driverName
    }

    val driverInformationAndLoading: LiveData<Pair<LoadingDataStatus, DriverInformation?>> get() =
        _driverInformationAndLoading

    val ducCheckedInStatusLiveData: LiveData<CarsideOrder> get() = _ducCheckInStatusLiveData

    /**
     * Get tracker data for text updates.
     */
    val gpsTrackerStatusData: LiveData<TrackerStatusData> get() = _gpsTrackerStatusLiveData

    /**
     *  This is specifically the tracker store location info.
     *  @return LiveData<StoreProfile>
     *  @see StoreProfile
     */
    val storeProfileData: LiveData<StoreProfile> get() = _storeProfileLiveData

    /**
     * Gets notified if the tracker has failed from the polling.
     */
    val trackerFailureData: LiveData<Boolean> get() = _trackerFailureLiveData

    /**
     * Gets notified when the tracker status changes.
     */
    val trackerStatusChangedData: LiveData<TrackerOrderStatus> get() = _trackerStatusChangedLiveData

    val trackerStatusData: LiveData<TrackerOrderStatus> get() = _trackerStatusLiveData

    /**
     * Get notified when the tracker theme fails to load.
     */
    val trackerWebThemeFailedToLoadData: LiveData<Boolean> get() =
        _trackerWebThemeFailedToLoadLiveData

    val tripData: LiveData<Pair<LoadingDataStatus, TripData?>> get() = _tripLiveData

    /**
     * If the order has a pulseOrderGuid, the delivery presentation service is called to check
     * the carside status.
     */
    private fun checkStatus(pulseOrderGuid: String?) = bgViewModelScope.launch {
        // With a null guid nothing is posted, and observers keep their previous check-in value.
        if (pulseOrderGuid != null) {
            // Posts the response body as it comes back from the delivery presentation data source.
            this@TrackerViewModel._ducCheckInStatusLiveData.postValue(
                DataSourceFactory.deliveryPresentationServiceDataSource.getDucStatusAsync(pulseOrderGuid).body
            )
        }
    }

    fun loadDriverInformation(
        session: MobileAppSession,
        storeId: String,
        driverId: String
    ) = bgViewModelScope.launch(Dispatchers.IO) {
        // IN_PROGRESS is posted before the request so the UI can show loading; the work runs on
        // Dispatchers.IO.
        _driverInformationAndLoading.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))

        val driverInfo = DataProvider.getTrackerSourceV2().getDriverInformation(
            session.market,
            session.locale,
            storeId,
            driverId
        )
        // A null result is reported as FAILED right away, with no retry, unlike loadTripData.
        if (driverInfo == null) {
            _driverInformationAndLoading.postValue(Pair(LoadingDataStatus.FAILED, null))
        } else {
            _driverInformationAndLoading.postValue(
                Pair(
                    LoadingDataStatus.SUCCESS,
                    driverInfo
                )
            )
        }
    }

    /**
     * Notify listeners of the latest order status.
     */
    fun loadInitialTrackerStatus(orderStatus: TrackerOrderStatus?) {
        if (orderStatus != null) {
            // Uses value, not postValue, so this must be called on the main thread, and observers
            // get the status at once; a null status is ignored.
            _trackerStatusLiveData.value = orderStatus
        }
    }

    /**
     * Loads the storeProfile either by the store ID, or directly from the given profile.
     */
    fun loadStoreProfile(
        session: Session,
        storeProfile: StoreProfile?,
        storeId: String?
    ) {
        // A profile that is passed in wins, and storeId is then ignored.
        if (storeProfile != null) {
            _storeProfileLiveData.postValue(storeProfile)
        } else {
            // With no profile and a null or blank id, nothing is loaded or posted.
            if (!storeId.isNullOrBlank()) {
                bgViewModelScope.launch {
                    var profile = DataProvider.getPowerDataSource().loadStoreProfile(
                        session.market,
                        session.locale,
                        storeId
                    )
                    // A null profile is requested once more, right away and without delay; if that
                    // also fails, the coroutine ends without posting.
                    if (profile == null) {
                        profile = DataProvider.getPowerDataSource().loadStoreProfile(
                            session.market,
                            session.locale,
                            storeId
                        )
                        if (profile == null) {
                            return@launch
                        }
                    }

                    // The checks above make profile non-null here, so the non-null assertion
                    // cannot throw.
                    _storeProfileLiveData.postValue(profile!!)
                }
            }
        }
    }

    fun loadTripData(session: MobileAppSession, tripId: String) =
        bgViewModelScope.launch {
            // Observers see IN_PROGRESS before the first fetch starts.
            _tripLiveData.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
            var tripInformation =
                DataProvider.getTrackerSourceV2().getTripData(session.market, session.locale, tripId)
            // Counts retries only; the first fetch above is not counted.
            var retry = 0
            // The wait grows by 50 ms each retry: 100, 150 and 200 ms, so three retries wait 450
            // ms in total.
            var delayMilli = 100L
            // retry is still 0 here, so in practice only the null check decides whether the loop
            // runs.
            if (tripInformation == null && retry < MAX_RETRY) {
                do {
                    delay(delayMilli)
                    delayMilli += 50
                    tripInformation = DataProvider.getTrackerSourceV2().getTripData(
                        session.market,
                        session.locale,
                        tripId
                    )
                    retry++
                } while (tripInformation == null && retry < MAX_RETRY)
            }
            // After the last attempt, null gives FAILED, and any non-null trip gives SUCCESS with
            // the data.
            if (tripInformation == null) {
                _tripLiveData.postValue(Pair(LoadingDataStatus.FAILED, null))
            } else {
                _tripLiveData.postValue(Pair(LoadingDataStatus.SUCCESS, tripInformation))
            }
        }

    /**
     * Notify listeners of a dynamic update to the tracker to inform the user of their tracker status.
     */
    fun onGpsTrackerStatusTextUpdate(status: String, multipleRunMessage: String) =
        _gpsTrackerStatusLiveData.postValue(TrackerStatusData(status, multipleRunMessage))

    /**
     * Handles the side effect of tracker status, in this case, a carside order check.
     */
    fun onReceivedTrackerStatus(trackerStatus: TrackerOrderStatus) {
        // A remote config flag picks the source of the carside status: the tracker status itself,
        // or a separate call through checkStatus using the order's pulseOrderGuid.
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.DCD_GET_FROM_TRACKER)) {
            _ducCheckInStatusLiveData.postValue(
                trackerStatus.carsideOrder
            )
        } else {
            // Returns right away; checkStatus posts later from its own coroutine, and only if the
            // guid is non-null.
            checkStatus(trackerStatus.pulseOrderGuid)
        }
    }

    /**
     * Notifies observers that the tracker web theme failed to load.
     */
    fun onTrackerWebThemeFailedToLoad() {
        // Like the polling failure stream, this only ever posts true.
        _trackerWebThemeFailedToLoadLiveData.postValue(true)
    }

    /**
     * Sets up the polling controller.
     */
    fun setUpTrackerPolling(
        session: MobileAppSession,
        trackerInfo: TrackerInfo,
        orderStatus: TrackerOrderStatus?
    ) {
        //Apply new parameters
        trackerServiceController =
            TrackerServiceController(
                session,
                trackerInfo,
                orderStatus,
                bgViewModelScope
            )
    }

    /**
     * Starts polling. Does nothing if the polling controller was not set up.
     */
    fun startTrackerPolling() {
        // The safe call makes this a no-op until setUpTrackerPolling has created a controller.
        trackerServiceController?.startPolling(TrackerStatusListener())
    }

    /**
     * Stops polling. Does nothing if the polling controller was not initialized
     * @see TrackerServiceController.stopPolling
     */
    fun stopTrackerPolling() {
        // Safe call again: with no controller set up, nothing happens.
        trackerServiceController?.stopPolling()
    }
}
