/*
 * Builds the ordering options offered for a service method, keeps the latest list so its first
 * entry can serve as the default, and exposes whether more than one option exists.
 * getAllOrderTimingOptions must run before getDefaultOption, because first() throws on an empty
 * list. That is also the state after onCleared. loadStoreProfile separately reloads the session's
 * store on bgViewModelScope and reports its progress through the status exposed by
 * getLoadStoreProfile.
 */
package com.bralenor.futureorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.q
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.contactless.ContactlessType
import com.bralenor.contactless.getContactlessType
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrderTimingViewModel : BaseViewModel() {
    private companion object {
        const val ORDER_TIMING_DEFAULT_SIZE = 1
    }

    private val orderTimingOptions: MutableList<OrderTimingType> =
        ArrayList()

    private val _shouldShowMultipleOptionsLiveData = q<Boolean>()
    private val _loadStoreProfile = q<LoadingDataStatus>()


    private fun getCarryoutOption(): OrderTimingType {
        return OrderTimingType(OrderingType.CARRYOUT, R.drawable.pizza_check_mark)
    }

    /**
     * Only an exact match with DELIVERY's name selects delivery; every other value falls back to
     * carryout.
     */
    private fun getDefaultOrderingType(serviceMethod: String): OrderTimingType {
        return if (serviceMethod == ServiceMethod.DELIVERY.name) {
            getDeliveryOption()
        } else {
            getCarryoutOption()
        }
    }

    private fun getDeliveryOption(): OrderTimingType {
        return OrderTimingType(OrderingType.DELIVERY, R.drawable.delivery_icon)
    }

    private fun getDriveUpCarryoutOrderingType(isAllowDuc: Boolean): OrderTimingType? {
        return if (isAllowDuc) {
            OrderTimingType(
                OrderingType.DRIVE_UP_CARRYOUT, R.drawable.pizza_ducleg,
                R.string.text_drive_up_carryout, shouldShowImages = false, shouldShowInfoButton = true
            )
        } else {
            null
        }
    }

    private fun getPickUpWindowCarryoutOrderingType(
        isAllowPuw: Boolean,
        isAllowDuc: Boolean
    ): OrderTimingType? {
        return if (isAllowPuw) {
            val description =
                if (isAllowDuc || getContactlessType() == ContactlessType.DISABLE) {
                    null
                } else {
                    R.string.text_curbside_descript
                }
            OrderTimingType(
                OrderingType.PICK_UP_WINDOW_CARRYOUT,
                R.drawable.pickup_window_option_icon,
                R.string.text_pickup_window,
                description,
                shouldShowInfoButton = true
            )
        } else {
            null
        }
    }

    fun getAllOrderTimingOptions(
        serviceMethod: String,
        isAllowDuc: Boolean,
        isAllowPuw: Boolean
    ): List<OrderTimingType> {
        val entries: MutableList<OrderTimingType> = mutableListOf()
        val defaultOrderingType = getDefaultOrderingType(serviceMethod)

        // The default is compared with a freshly built carryout option, so this branch depends on
        // OrderTimingType's equals. Delivery always produces a single entry.
        if (defaultOrderingType.equals(getCarryoutOption())) {
            val pickupWindowOrderingType =
                getPickUpWindowCarryoutOrderingType(isAllowPuw, isAllowDuc)
            val driveUpOrderingType = getDriveUpCarryoutOrderingType(isAllowDuc)
            // With both flags true the order is pickup window, carryout, drive-up, which makes
            // pickup window the option getDefaultOption returns. With only isAllowPuw true the
            // order is carryout, then pickup window.
            if (pickupWindowOrderingType != null && driveUpOrderingType != null) {
                entries.add(pickupWindowOrderingType)
                entries.add(defaultOrderingType)
                entries.add(driveUpOrderingType)
            } else {
                entries.add(defaultOrderingType)
                if (driveUpOrderingType != null) {
                    entries.add(driveUpOrderingType)
                }
                if (pickupWindowOrderingType != null) {
                    entries.add(pickupWindowOrderingType)
                }
            }
            // This changes the object already held in entries, so the listed carryout option is
            // relabelled as in-store takeaway whenever another choice appears beside it.
            if (entries.size > 1) {
                defaultOrderingType.iconId = R.drawable.pizza_in_store
                defaultOrderingType.nameId = R.string.text_takeaway_carryout
                defaultOrderingType.shouldShowImages = true
            }
        } else {
            entries.add(defaultOrderingType)
        }
        _shouldShowMultipleOptionsLiveData.k(entries.size > 1)
        // The shared list is replaced only after building finishes, so getDefaultOption sees just
        // the latest call's options.
        orderTimingOptions.clear()
        orderTimingOptions.addAll(entries)
        return entries
    }

    fun getDefaultOption(): OrderTimingType {
        return orderTimingOptions.first()
    }

    fun getLoadStoreProfile(): LiveData<LoadingDataStatus> {
        return _loadStoreProfile
    }

    fun getShouldShowMultipleOptionsLiveData(): LiveData<Boolean> {
        return _shouldShowMultipleOptionsLiveData
    }

    fun loadStoreProfile(session: MobileAppSession): Job {
        return bgViewModelScope.launch {
            _loadStoreProfile.k(LoadingDataStatus.IN_PROGRESS)
            DominosSDK.getConfiguration().apply {
                // The SDK's configuration is set before the load, so the store loads with the
                // session's future-ordering flag and with store menu loading turned off.
                isFutureOrderEnabled = session.applicationConfiguration.isFutureOrderingEnabled
                setStoreMenuLoadingEnabled(false)
            }

            val response = DominosSDK.getManagerFactory()
                .getStoreManager(session).loadStore(
                    session.storeProfile.storeId, session.orderData.serviceMethod
                )
            // A status of 0 counts as success; any other status reports FAILED.
            if (response.status != 0) {
                _loadStoreProfile.k(LoadingDataStatus.FAILED)
            } else {
                _loadStoreProfile.k(LoadingDataStatus.SUCCESS)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Drops the cached options and passes null to the multiple-options holder.
        orderTimingOptions.clear()
        _shouldShowMultipleOptionsLiveData.k(null)
    }
}
