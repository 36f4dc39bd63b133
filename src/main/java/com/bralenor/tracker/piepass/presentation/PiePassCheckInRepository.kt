/*
 * Tracks a carryout order's Pie Pass check-in progress as a single PiePassCheckInState that is
 * published through LiveData. onOrderPlaced or onTrackOrder first decide eligibility: the order
 * must be carryout, the store must allow Pie Pass, it must not be a pre-order and it must be fully
 * paid; they then set a starting state. onOrderStatusChanged moves that state along as tracker
 * updates arrive. sendCheckInRequest posts the check-in, enters WAITING_CONFIRMATION and then
 * starts either a 10-second confirmation timeout or a 3-second server verification, and
 * currentOrderStatus is the shared order snapshot that every state choice and request reads.
 */
package com.bralenor.tracker.piepass.presentation

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.common.ConfigProvider
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.models.order.PushNotify
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.factory.DataSourceFactory
import com.bralenor.factory.Factory
import com.bralenor.model.TrackerInfo
import com.bralenor.tracker.TrackerUtil
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.bralenor.tracker.piepass.utils.isCheckInTimeExpired
import com.bralenor.tracker.piepass.utils.isOrderReadyForCheckIn
import com.bralenor.tracker.piepass.utils.isOrderReadyForPickup
import com.bralenor.tracker.piepass.utils.trackPiePassEvent
import java.io.UnsupportedEncodingException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PiePassCheckInRepository {

    /**
     * Every state write goes through postValue, so it is applied later on the main thread, while
     * reads return the last value already applied.
     */
    private val _checkInStateLiveData = MutableLiveData<PiePassCheckInState>()
    /**
     * Last known tracker status. It is null until a status is stored, and onOrderPlaced resets it
     * to null; without it a check-in request fails at once.
     */
    var currentOrderStatus: TrackerOrderStatus? = null

    /**
     * Kept so cancelTimeOutJobs can stop a pending timeout or verification when a confirmation
     * arrives or a new order is set up.
     */
    private var confirmationTimeOutJob: Job? = null
    private var verifyCheckInJob: Job? = null

    /**
     * Set from the PIE_PASS_POPUP remote flag when a paid, eligible carryout order is placed; this
     * class only writes it.
     */
    val getAndSetShowConfirmationPopup = AtomicBoolean()

    companion object {
        private const val PIE_PASS_API_KEY_LOWER: String = "PIE_PASS_API_KEY_LOWER_PLACEHOLDER"
        private const val PIE_PASS_API_KEY_HIGHER: String = "PIE_PASS_API_KEY_HIGHER_PLACEHOLDER"
    }

    private fun changeState(state: PiePassCheckInState) {
        _checkInStateLiveData.postValue(state)
    }

    val checkInStateLiveData: LiveData<PiePassCheckInState> = _checkInStateLiveData

    /**
     * Check-in can be attempted from CHECK_IN_ENABLED and retried from CHECK_IN_FAILED. Any other
     * state, or no state yet, gives false.
     */
    fun isCheckInEnabled(): Boolean {
        var checkInEnabled = false
        if (getCurrentCheckInState() == PiePassCheckInState.CHECK_IN_ENABLED ||
            getCurrentCheckInState() == PiePassCheckInState.CHECK_IN_FAILED
        ) {
            checkInEnabled = true
        }
        return checkInEnabled
    }

    private fun getCurrentCheckInState(): PiePassCheckInState? {
        return _checkInStateLiveData.value
    }

    /**
     * Both pending jobs are cancelled first, so a late timeout cannot overwrite the confirmed
     * result. Returns true only when the state was WAITING_CONFIRMATION; in any other state the
     * jobs are still cancelled but the state is left unchanged.
     */
    fun onReceivedCheckInConfirmation(): Boolean {
        cancelTimeOutJobs()
        // Only change state while a confirmation is awaited
        if (getCurrentCheckInState() == PiePassCheckInState.WAITING_CONFIRMATION) {
            changeState(getCheckedInState())
            trackPiePassEvent("Checkin_Loading")
            return true
        }
        return false
    }

    private fun scheduleConfirmationTimeoutJob() {
        // After 10 seconds this sets CHECK_IN_FAILED without checking the state, so it relies on
        // onReceivedCheckInConfirmation or cancelTimeOutJobs cancelling it first.
        confirmationTimeOutJob = GlobalScope.launch {
            delay(10000)
            // If the checkIn still is on Waiting Confirmation once the time out ends, the checkIn is failed
            changeState(PiePassCheckInState.CHECK_IN_FAILED)
            trackPiePassEvent("Checkin_Loading")
        }
    }

    private fun verifyCheckInStatusAfterDelay() {
        // Used when no push token was given. After 3 seconds it asks the Pie Pass API whether the
        // order is checked in. If no order status is stored, it only reports the event and leaves
        // the state at WAITING_CONFIRMATION.
        verifyCheckInJob = GlobalScope.launch {
            delay(3000)
            val orderStatus =
                currentOrderStatus ?: let {
                    trackPiePassEvent("Checkin_Loading")
                    return@launch
                }
            val response = DataSourceFactory.piePassPresentationDataSource.verifyCheckInAsync(
                orderStatus.getPulseOrderGuid(),
                getPiePassAuthorization(orderStatus.getStoreId())
            )
            // A missing body, or checkedIn that is false or null, both count as a failed check-in.
            if (response.body?.checkedIn == true) {
                changeState(getCheckedInState())
            } else {
                changeState(PiePassCheckInState.CHECK_IN_FAILED)
            }
            trackPiePassEvent("Checkin_Loading")
        }
    }

    private fun cancelTimeOutJobs() {
        confirmationTimeOutJob?.cancel()
        confirmationTimeOutJob = null
        verifyCheckInJob?.cancel()
        verifyCheckInJob = null
    }

    /**
     * The new status is stored first because getCheckInState and getCheckedInState read
     * currentOrderStatus. Expiry only matters before check-in. CHECK_IN_DISABLED can become
     * CHECK_IN_ENABLED and NOT_READY_FOR_PICKUP can become READY_FOR_PICKUP, and no other state is
     * changed here.
     */
    fun onOrderStatusChanged(trackerOrderStatus: TrackerOrderStatus?) {
        currentOrderStatus = trackerOrderStatus
        if (!isCheckedIn() && trackerOrderStatus.isCheckInTimeExpired()) {
            changeState(PiePassCheckInState.CHECK_IN_TIME_EXPIRED)
            return
        }
        if (getCurrentCheckInState() == PiePassCheckInState.CHECK_IN_DISABLED) {
            changeState(getCheckInState())
        } else if (getCurrentCheckInState() == PiePassCheckInState.NOT_READY_FOR_PICKUP) {
            changeState(getCheckedInState())
        }
    }

    /**
     * WAITING_CONFIRMATION counts as checked in, so an order that is awaiting confirmation is not
     * moved to CHECK_IN_TIME_EXPIRED.
     */
    private fun isCheckedIn(): Boolean {
        return getCurrentCheckInState() == PiePassCheckInState.NOT_READY_FOR_PICKUP ||
                getCurrentCheckInState() == PiePassCheckInState.READY_FOR_PICKUP ||
                getCurrentCheckInState() == PiePassCheckInState.WAITING_CONFIRMATION
    }

    /**
     * Posts LOADING and cancels any jobs left from an earlier order. For example, a fully paid
     * carryout order with no future time, at a Pie Pass store, ends in CHECK_IN_DISABLED until a
     * tracker update enables it, while a delivery order ends in NOT_ELIGIBLE.
     */
    fun onOrderPlaced(placeOrderTrackerInfo: PlaceOrderTrackerInfo, storeProfile: StoreProfile) {
        _checkInStateLiveData.postValue(PiePassCheckInState.LOADING)
        cancelTimeOutJobs()

        val orderDto = placeOrderTrackerInfo.orderDto

        // Order eligibility to be Check-In enabled
        val orderEligibleForCheckIn =
            ServiceMethod.fromNameString(orderDto.getServiceMethod()) == ServiceMethod.CARRYOUT &&
                    storeProfile.isAllowPiePass

        if (orderEligibleForCheckIn) {
            // Pre-orders are not eligible for check-in
            val isPreOrder = !orderDto.getFutureOrderTime().isNullOrBlank()
            if (isPreOrder) {
                _checkInStateLiveData.postValue(PiePassCheckInState.NOT_ELIGIBLE)
                return
            }

            // We can only enable check-in if the total amount was already paid
            if (!placeOrderTrackerInfo.isOrderPaidFully) {
                changeState(PiePassCheckInState.NOT_PRE_PAID)
                return
            }

            // Clears the earlier order's status so no check-in can be sent for it; the first
            // tracker update through onOrderStatusChanged fills it again.
            currentOrderStatus = null
            changeState(PiePassCheckInState.CHECK_IN_DISABLED)
            val checkInPopupTest =
                Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.PIE_PASS_POPUP)
            getAndSetShowConfirmationPopup.set(checkInPopupTest)
        } else {
            _checkInStateLiveData.postValue(PiePassCheckInState.NOT_ELIGIBLE)
        }
    }

    /**
     * Returns the launched request job. If no order GUID or store id is known, it sets
     * CHECK_IN_FAILED and returns null. With a push token, a push confirmation is awaited under a
     * timeout; without one, the result is checked through verifyCheckInStatusAfterDelay.
     */
    fun sendCheckInRequest(pushNotify: PushNotify? = null): Job? {
        val orderStatus = currentOrderStatus

        if (orderStatus?.getPulseOrderGuid() != null && orderStatus.getStoreId() != null) {
            changeState(PiePassCheckInState.SENDING_CHECK_IN_REQUEST)

            return GlobalScope.launch {
                // The coroutine reads currentOrderStatus again instead of using the orderStatus
                // checked above.
                val response =
                    DataSourceFactory
                        .storeCheckInDataSource
                        .piePassCheckInAsync(
                            currentOrderStatus!!.getPulseOrderGuid(),
                            currentOrderStatus!!.getStoreId(),
                            pushNotify?.getToken(),
                            pushNotify?.getExternalUserId()
                        )

                // Check-in request accepted, wait for its confirmation
                if (response.successful) {
                    changeState(PiePassCheckInState.WAITING_CONFIRMATION)
                    if (pushNotify != null) {
                        scheduleConfirmationTimeoutJob()
                    } else {
                        verifyCheckInStatusAfterDelay()
                    }
                } else {
                    changeState(PiePassCheckInState.CHECK_IN_FAILED)
                }
            }
        } else {
            changeState(PiePassCheckInState.CHECK_IN_FAILED)
        }
        return null
    }

    /**
     * Rebuilds the check-in state for an order opened from tracking. Each failing check posts
     * NOT_ELIGIBLE or NOT_PRE_PAID and returns without touching currentOrderStatus. The store
     * profile and the order status are fetched only when the caller did not supply them.
     */
    suspend fun onTrackOrder(
        session: MobileAppSession,
        trackerInfo: TrackerInfo,
        trackerOrderStatus: TrackerOrderStatus?,
        checkStoreEligibility: StoreProfile?
    ) {
        _checkInStateLiveData.postValue(PiePassCheckInState.LOADING)
        cancelTimeOutJobs()

        if (trackerInfo.getStoreId() == null || trackerInfo.getServiceMethod() == null) {
            _checkInStateLiveData.postValue(PiePassCheckInState.NOT_ELIGIBLE)
            return
        }

        // Only carry out orders and not expired
        if (trackerInfo.getServiceMethod() != ServiceMethod.CARRYOUT ||
            trackerOrderStatus.isCheckInTimeExpired()
        ) {
            _checkInStateLiveData.postValue(PiePassCheckInState.NOT_ELIGIBLE)
            return
        }

        // Only check in allowed stores
        val storeProfile =
            checkStoreEligibility ?: DataProvider.getPowerDataSource().loadStoreProfile(
                session.getMarket(),
                session.getLocale(),
                trackerInfo.getStoreId()!!
            )
        if (storeProfile?.isAllowPiePass != true) {
            _checkInStateLiveData.postValue(PiePassCheckInState.NOT_ELIGIBLE)
            return
        }

        var currentOrderTracker = trackerOrderStatus
        // Request the order status only when none was provided
        if (currentOrderTracker == null) {
            trackerInfo.getOrderKey()?.takeIf { it.isNotBlank() }?.let {
                // Builds the tracker actions from the store id and the order key, then uses the
                // TRACK_ACTION entry to load the order status. A missing or blank key leaves the
                // status null, which then ends in NOT_ELIGIBLE.
                val actions =
                    TrackerUtil.getTrackerOrderInfo(trackerInfo.getStoreId()!!, it, null).getActions()
                currentOrderTracker =
                    DataProvider.getTrackerSourceV2().getOrderStatusByTrackId(
                        session.getMarket(),
                        session.getLocale(),
                        actions[TrackerUtil.TRACK_ACTION]
                    )
            }
        }
        // Pre-orders are not eligible for check-in
        if (currentOrderTracker == null || currentOrderTracker?.advancedOrderTime != null) {
            _checkInStateLiveData.postValue(PiePassCheckInState.NOT_ELIGIBLE)
            return
        }

        // Without a pulseOrderGuid the paid status can't be verified
        val pulseOrderGuid = currentOrderTracker?.getPulseOrderGuid() ?: let {
            _checkInStateLiveData.postValue(PiePassCheckInState.NOT_PRE_PAID)
            return
        }

        // We check if the order is fully paid before enable the check-in
        val getStoreCheckInEligibilityResponse =
            DataSourceFactory.storeCheckInDataSource.getOrderPaidStatusAsync(pulseOrderGuid)
        if (getStoreCheckInEligibilityResponse.body?.isOrderPaid != true) {
            _checkInStateLiveData.postValue(PiePassCheckInState.NOT_PRE_PAID)
            return
        }

        // Retrieve the check-in status from the Pie Pass API
        val piePassAuth = getPiePassAuthorization(trackerInfo.getStoreId()!!)
        val verifyCheckInResponse =
            DataSourceFactory.piePassPresentationDataSource
                .verifyCheckInAsync(pulseOrderGuid, piePassAuth)

        // A missing body or a null flag counts as not checked in.
        val isCheckedIn = verifyCheckInResponse.body?.checkedIn ?: false

        // The status is stored only after every check has passed, so the state chosen next
        // reflects this order. For example, a paid order verified as checked in but not yet ready
        // gives NOT_READY_FOR_PICKUP.
        currentOrderStatus = currentOrderTracker
        changeState(if (isCheckedIn) getCheckedInState() else getCheckInState())
    }

    private fun getCheckInState(): PiePassCheckInState {
        return if (currentOrderStatus.isOrderReadyForCheckIn()) {
            PiePassCheckInState.CHECK_IN_ENABLED
        } else {
            PiePassCheckInState.CHECK_IN_DISABLED
        }
    }

    private fun getCheckedInState(): PiePassCheckInState {
        return if (currentOrderStatus.isOrderReadyForPickup()) {
            PiePassCheckInState.READY_FOR_PICKUP
        } else {
            PiePassCheckInState.NOT_READY_FOR_PICKUP
        }
    }

    /**
     * Builds an HTTP Basic Authorization value: the text storeId, a colon and the key is encoded
     * as UTF-8, then as Base64 without line wrapping, and prefixed with "Basic ". Whether the
     * retail root URL is production decides which key is used.
     */
    private fun getPiePassAuthorization(storeId: String): String {
        val authKey =
            if (ConfigProvider.isRetailRootUrlProd()) {
                PIE_PASS_API_KEY_HIGHER
            } else {
                PIE_PASS_API_KEY_LOWER
            }
        try {
            val data: ByteArray = "$storeId:$authKey".toByteArray(Charsets.UTF_8)
            val base64 = Base64.encodeToString(data, Base64.NO_WRAP)
            return "Basic $base64"
        } catch (ex: UnsupportedEncodingException) {
            return ""
        }
    }

}
