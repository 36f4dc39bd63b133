/*
 * Fetches a store's future-order availability for one date and turns it into lookups for the
 * order-time pickers. loadFutureOrderAvailability requests the data and reports status through
 * intervalLoadingStatusLiveData. On success, populateAvailabilities rebuilds a map from display
 * time to carryout flags and lists of times that allow carryout or delivery. The "now" slot comes
 * first and is keyed by a locale-dependent label, and later slots by their formatted start times.
 * The lookup methods return null until a load has succeeded, or for a key not in the map.
 */
package com.bralenor.futureorder.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.android.sdk.common.LocalizationUtil
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.factory.DataSourceFactory
import com.bralenor.futureorder.api.model.CarryOutServiceAvailability
import com.bralenor.futureorder.api.model.IntervalAvailability
import com.bralenor.futureorder.api.model.StoreServiceAvailability
import com.bralenor.utils.FormatUtil
import kotlinx.coroutines.launch

internal class StoreServiceViewModel : BaseViewModel() {

    private val _intervalLoadingStatusLiveData = MutableLiveData<LoadingDataStatus>()
    val intervalLoadingStatusLiveData: LiveData<LoadingDataStatus>
        get() = _intervalLoadingStatusLiveData

    /**
     * Keys are display times: the "Now"/"Ahora" label or a formatted interval start.
     */
    private val carryOutServiceMethodAvailabilities = mutableMapOf<String, CarryOutServiceAvailability>()

    private val _carryoutTimeAvailabilities = mutableListOf<String>()
    val carryoutTimeAvailabilities: List<String> get() = _carryoutTimeAvailabilities

    private val _deliveryTimeAvailabilities = mutableListOf<String>()
    val deliveryTimeAvailabilities: List<String> get() = _deliveryTimeAvailabilities

    /**
     * The caller must pass the same locale label used as the key, or the result is null.
     */
    fun getAvailabilityForNow(now: String): CarryOutServiceAvailability? {
        return carryOutServiceMethodAvailabilities[now]
    }

    /**
     * The selected value is reformatted before lookup, so it matches only if that format equals
     * the key made from the interval start time.
     */
    fun getAvailabilityForSelectedTime(selected: String): CarryOutServiceAvailability? {
        val selectedAvailabilityTime = FormatUtil.formatToStoreServiceTime(selected)
        return carryOutServiceMethodAvailabilities[selectedAvailabilityTime]
    }

    fun loadFutureOrderAvailability(storeId: String, date: String) = bgViewModelScope.launch {
        _intervalLoadingStatusLiveData.postValue(LoadingDataStatus.IN_PROGRESS)
        val storeServiceDataSource = DataSourceFactory.storeServiceDataSource
        val storeServiceFormattedDate = FormatUtil.formatToStoreServiceDate(date)
        // The interval constant and the reformatted date are sent with the store id. A null
        // response counts as failure.
        val futureOrderAvailability = storeServiceDataSource.getFutureOrderAvailability(
            storeId, DEFAULT_TIME_INTERVAL, storeServiceFormattedDate
        )

        // On failure the lists and map are not cleared, so data from an earlier successful load
        // stays readable.
        if (futureOrderAvailability != null) {
            populateAvailabilities(futureOrderAvailability)
            _intervalLoadingStatusLiveData.postValue(LoadingDataStatus.SUCCESS)
        } else {
            _intervalLoadingStatusLiveData.postValue(LoadingDataStatus.FAILED)
        }
    }

    private fun populateAvailabilities(storeServiceAvailability: StoreServiceAvailability) {
        with(storeServiceAvailability) {
            // All three collections are cleared together so a reload replaces earlier results
            // rather than adding to them.
            _carryoutTimeAvailabilities.clear()
            _deliveryTimeAvailabilities.clear()
            carryOutServiceMethodAvailabilities.clear()

            // The now slot is mapped before the intervals, so when available it is the first entry
            // in each time list.
            now?.let {
                mappingTimeAvailability(it, if (LocalizationUtil.isSpanishLocale()) NOW_ES else NOW)
            }

            intervals?.forEach { interval ->
                mappingTimeAvailability(interval, interval.startTime)
            }
        }
    }

    private fun mappingTimeAvailability(
        intervalAvailability: IntervalAvailability,
        startTime: String,
    ) {
        // The now labels are kept as they are; only real interval start times go through the
        // future-order time formatter.
        val time = if (startTime == NOW || startTime == NOW_ES) {
            startTime
        } else {
            FormatUtil.formatStoreServiceTimeForFutureOrderTime(startTime)
        }

        val isPuwAvailable = intervalAvailability.carryout.pickupWindowAvailable.isAvailable
        val isCurbsideAvailable = intervalAvailability.carryout.carsideAvailable.isAvailable
        val isCarryoutAvailable = intervalAvailability.carryout.carryoutAvailable.isAvailable

        // Every slot gets a map entry whatever its flags, and a later slot with the same time
        // replaces the earlier one.
        carryOutServiceMethodAvailabilities[time] = CarryOutServiceAvailability(
            carside = isCurbsideAvailable,
            carryout = isCarryoutAvailable,
            pickupWindow = isPuwAvailable,
        )
        // The time lists take only available slots. For example, a slot with carryout unavailable
        // but delivery available goes into the map and the delivery list only.
        if (intervalAvailability.carryout.carryoutAvailable.isAvailable) {
            _carryoutTimeAvailabilities.add(time)
        }
        if (intervalAvailability.delivery.deliveryAvailable.isAvailable) {
            _deliveryTimeAvailabilities.add(time)
        }
    }

    companion object {
        private const val NOW = "Now"
        private const val NOW_ES = "Ahora"
        private const val DEFAULT_TIME_INTERVAL = "15"
    }
}
