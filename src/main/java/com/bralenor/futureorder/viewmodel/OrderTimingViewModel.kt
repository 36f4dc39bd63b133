/*
 * Builds the list of order timing choices (plain carryout or delivery, plus drive-up and
 * pickup-window carryout variants) and loads the session's store profile. getAllOrderTimingOptions
 * computes the choices, caches them in _orderTimingOptions and posts whether more than one exists;
 * getDefaultOption and orderTimingOptions read that cache, so they are empty until it has been
 * called. loadStoreProfile sets the SDK configuration, loads the store, and reports progress and
 * result through loadStoreProfile. onCleared empties the cache and posts null.
 */
package com.bralenor.futureorder.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.contactless.ContactlessType
import com.bralenor.contactless.getContactlessType
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.futureorder.OrderTimingType
import com.bralenor.futureorder.OrderingType
import kotlinx.coroutines.launch

class OrderTimingViewModel : BaseViewModel() {

    private val _orderTimingOptions = mutableListOf<OrderTimingType>()

    private val _shouldShowMultipleOptionsLiveData = MutableLiveData<Boolean?>()
    val shouldShowMultipleOptionsLiveData: LiveData<Boolean?> get() = _shouldShowMultipleOptionsLiveData

    private val _loadStoreProfile = MutableLiveData<LoadingDataStatus>()
    val loadStoreProfile: LiveData<LoadingDataStatus> get() = _loadStoreProfile

    val orderTimingOptions: List<OrderTimingType> get() = _orderTimingOptions

    private fun getCarryoutOption() = OrderTimingType(
        OrderingType.CARRYOUT, R.drawable.ic_carryout_order_timing_back
    )

    private fun getDeliveryOption() = OrderTimingType(
        OrderingType.DELIVERY, R.drawable.ic_delivery_order_timing_back
    )

    /**
     * Any service method other than exactly "DELIVERY", including lowercase or empty text, falls
     * back to carryout.
     */
    private fun getDefaultOrderingType(serviceMethod: String): OrderTimingType {
        return if (serviceMethod == "DELIVERY") {
            getDeliveryOption()
        } else {
            getCarryoutOption()
        }
    }

    private fun getDriveUpCarryoutOrderingType(isAllowDuc: Boolean): OrderTimingType? {
        if (!isAllowDuc) return null

        return OrderTimingType(
            OrderingType.DRIVE_UP_CARRYOUT,
            R.drawable.ic_drvie_up_carryout_order_timing_back,
            R.string.order_timing_carryout_duc,
            shouldShowInfoButton = true,
        )
    }

    private fun getPickUpWindowCarryoutOrderingType(
        isAllowPuw: Boolean,
        isAllowDuc: Boolean,
    ): OrderTimingType? {
        if (!isAllowPuw) return null

        // The pickup-window description is shown only when drive-up is not offered and contactless
        // is not DISABLE; otherwise the option has no description.
        val descriptionResId = if (!isAllowDuc && getContactlessType() != ContactlessType.DISABLE) {
            R.string.order_timing_carryout_puw_cl
        } else {
            null
        }

        return OrderTimingType(
            OrderingType.PICK_UP_WINDOW_CARRYOUT,
            R.drawable.ic_pick_up_window_carryout_order_timing_back,
            R.string.order_timing_carryout_puw,
            shouldShowInfoButton = true,
            description = descriptionResId
        )
    }

    fun getAllOrderTimingOptions(
        serviceMethod: String,
        isAllowDuc: Boolean,
        isAllowPuw: Boolean,
    ): List<OrderTimingType> {
        val carryoutOptions = mutableListOf<OrderTimingType>()

        val defaultOrderingType = getDefaultOrderingType(serviceMethod)

        // Each get...Option call builds a new instance, so this check depends on how
        // OrderTimingType defines equality.
        val isDefaultCarryoutOrder = defaultOrderingType == getCarryoutOption()

        if (isDefaultCarryoutOrder) {
            val driveUpCarryoutOrderingType = getDriveUpCarryoutOrderingType(isAllowDuc)
            val puwOrderingType = getPickUpWindowCarryoutOrderingType(isAllowPuw, isAllowDuc)

            // With both extras present the order is [pickup window, carryout, drive-up], so
            // getDefaultOption returns the pickup window. Otherwise carryout leads, e.g. drive-up
            // only gives [carryout, drive-up].
            if (puwOrderingType != null && driveUpCarryoutOrderingType != null) {
                carryoutOptions.add(puwOrderingType)
                carryoutOptions.add(defaultOrderingType)
                carryoutOptions.add(driveUpCarryoutOrderingType)
            } else {
                carryoutOptions.add(defaultOrderingType)
                driveUpCarryoutOrderingType?.let { carryoutOptions.add(it) }
                puwOrderingType?.let { carryoutOptions.add(it) }
            }

            // With more than one option, the plain carryout entry is relabelled as in-store with
            // its own icon and images. This mutates only the new instance from this call.
            if (carryoutOptions.size > 1) {
                defaultOrderingType.apply {
                    iconId = R.drawable.ic_update_carryout_back
                    nameId = R.string.order_timing_carryout_in_store
                    shouldShowImages = true
                }
            }
        } else {
            carryoutOptions.add(defaultOrderingType)
        }
        // postValue delivers the flag later on the main thread, but the cache below is filled
        // synchronously, so callers can read it as soon as this returns.
        _shouldShowMultipleOptionsLiveData.postValue(carryoutOptions.size > 1)
        // Clearing before adding makes each call replace the previous options instead of appending
        // to them.
        _orderTimingOptions.clear()
        _orderTimingOptions.addAll(carryoutOptions)
        return carryoutOptions
    }

    fun getDefaultOption(): OrderTimingType? {
        return _orderTimingOptions.firstOrNull()
    }

    /**
     * IN_PROGRESS is posted first, so observers see a loading state before SUCCESS or FAILED.
     */
    fun loadStoreProfile(session: MobileAppSession) = bgViewModelScope.launch {
        _loadStoreProfile.postValue(LoadingDataStatus.IN_PROGRESS)
        // The shared configuration is changed before loadStore, so the load runs with future
        // ordering mirrored from the session and menu loading turned off.
        DominosSDK.getConfiguration().apply {
            isFutureOrderEnabled = session.applicationConfiguration.isFutureOrderingEnabled
            isStoreMenuLoadingEnabled = false
        }
        val result = DominosSDK
            .getManagerFactory()
            .getStoreManager(session)
            .loadStore(session.storeProfile.storeId, session.orderData.serviceMethod)
        // A status of 0 means the store loaded successfully
        when (result.status) {
            0 -> {
                _loadStoreProfile.postValue(LoadingDataStatus.SUCCESS)
            }
            else -> {
                _loadStoreProfile.postValue(LoadingDataStatus.FAILED)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        _orderTimingOptions.clear()
        // Posting null resets the flag to "unknown" rather than false.
        _shouldShowMultipleOptionsLiveData.postValue(null)
    }

    private companion object {
        const val ORDER_TIMING_DEFAULT_SIZE = 1
    }
}
