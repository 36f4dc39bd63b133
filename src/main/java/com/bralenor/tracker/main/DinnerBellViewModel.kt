/*
 * Connects dinner-bell screens to DinnerBellManager through LiveData streams. Each loading method
 * launches a coroutine on bgViewModelScope, awaits one manager call, and posts the result into its
 * own private MutableLiveData, which observers read through a read-only getter. The three on...
 * methods make no call and only post true. Values are set with postValue, so a background
 * coroutine can publish them, and rapid repeated posts may merge so that an observer sees only the
 * latest. Calls run independently with no enforced order.
 */
package com.bralenor.tracker.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.dinnerbell.manager.DinnerBellManager
import com.bralenor.dinnerbell.manager.callback.CustomerGroupMemberCallback
import com.bralenor.dinnerbell.manager.callback.CustomerGroupOrdersCallback
import com.bralenor.dinnerbell.manager.callback.CustomerTrackCallback
import com.bralenor.dinnerbell.model.DinnerBellCreateGroupOrderDTO
import com.bralenor.dinnerbell.model.MemberAttendance
import com.bralenor.ecommerce.order.manager.callback.Response
import kotlinx.coroutines.launch

class DinnerBellViewModel : BaseViewModel() {

    /**
     * Only true is ever posted to this flag and the two below it, and nothing here resets them.
     * Because LiveData replays its latest value, an observer that subscribes again receives true
     * again.
     */
    private val _statusCannotBeHandledLiveData = MutableLiveData<Boolean>()
    val statusCannotBeHandledData: LiveData<Boolean>
        get() = _statusCannotBeHandledLiveData

    private val _activeStatusForMemberLiveData = MutableLiveData<Boolean>()
    val activeStatusForMemberData: LiveData<Boolean>
        get() = _activeStatusForMemberLiveData

    private val _dinnerBellSealingLiveData = MutableLiveData<Boolean>()
    val dinnerBellSealingData: LiveData<Boolean>
        get() = _dinnerBellSealingLiveData

    private val _loadInitialStatusLiveData = MutableLiveData<Response<CustomerTrackCallback>>()
    val loadInitialStatusData: LiveData<Response<CustomerTrackCallback>>
        get() = _loadInitialStatusLiveData

    private val _runContinuousActiveStatusLiveData = MutableLiveData<Response<CustomerGroupOrdersCallback>>()
    val runContinuousActiveStatusData: LiveData<Response<CustomerGroupOrdersCallback>>
        get() = _runContinuousActiveStatusLiveData

    /**
     * The pair carries the requested groupOrderId next to its response, so an observer can tell
     * which lookup a result belongs to when several are in flight.
     */
    private val _loadStatusWithGroupOrderIdLiveData = MutableLiveData<Pair<String, Response<CustomerGroupOrdersCallback>>>()
    val loadStatusWithGroupOrderIdData: LiveData<Pair<String, Response<CustomerGroupOrdersCallback>>>
        get() = _loadStatusWithGroupOrderIdLiveData

    private val _createGroupAndRingBellLiveData = MutableLiveData<Response<CustomerGroupOrdersCallback>>()
    val createGroupAndRingBellData: LiveData<Response<CustomerGroupOrdersCallback>>
        get() = _createGroupAndRingBellLiveData

    private val _ringDinnerBellLiveData = MutableLiveData<Response<CustomerGroupOrdersCallback>>()
    val ringDinnerBellData: LiveData<Response<CustomerGroupOrdersCallback>>
        get() = _ringDinnerBellLiveData

    private val _handleMemberCheckInLiveData = MutableLiveData<Response<CustomerGroupMemberCallback>>()
    val handleMemberCheckInData: LiveData<Response<CustomerGroupMemberCallback>>
        get() = _handleMemberCheckInLiveData

    fun onTrackerStatusCannotBeHandledByDinnerBell() {
        _statusCannotBeHandledLiveData.postValue(true)
    }

    fun onDinnerBellActiveStatusForMember() {
        _activeStatusForMemberLiveData.postValue(true)
    }

    fun onTrackerDinnerBellStealingOrder() {
        _dinnerBellSealingLiveData.postValue(true)
    }

    /**
     * orderKey may be null and is passed unchanged to the manager. Like every loader here, this
     * returns the launched Job, so a caller can cancel or join it.
     */
    fun loadInitialStatus(session: MobileAppSession, orderKey: String?, advertisingId: String) = bgViewModelScope.launch {
        val response = DinnerBellManager.getInstance().loadCustomerStatus(session, orderKey, advertisingId)
        _loadInitialStatusLiveData.postValue(response)
    }

    /**
     * Makes the same manager call as loadStatusWithGroupOrderId. The only difference is that this
     * one posts the bare response without the id.
     */
    fun runContinuousActiveStatus(session: MobileAppSession, groupOrderId: String, advertisingId: String) = bgViewModelScope.launch {
        val response = DinnerBellManager.getInstance().getGroupOrderByGroupOrderId(session, groupOrderId, advertisingId)
        _runContinuousActiveStatusLiveData.postValue(response)
    }

    fun loadStatusWithGroupOrderId(
        session: MobileAppSession,
        groupOrderId: String,
        advertisingId: String
    ) = bgViewModelScope.launch {
        val response = DinnerBellManager.getInstance().getGroupOrderByGroupOrderId(session, groupOrderId, advertisingId)
        // Pairs the id from the argument, not one read from the response, so the key matches
        // exactly what the caller requested.
        _loadStatusWithGroupOrderIdLiveData.postValue(Pair(groupOrderId, response))
    }

    fun createGroupAndRingBell(session: MobileAppSession, dto: DinnerBellCreateGroupOrderDTO) =
        bgViewModelScope.launch {
            val response = DinnerBellManager.getInstance().createGroupOrder(session, dto)
            _createGroupAndRingBellLiveData.postValue(response)
        }

    /**
     * Needs only the session. No group id or advertising id is passed to the manager.
     */
    fun ringDinnerBell(session: MobileAppSession) = bgViewModelScope.launch {
        val response = DinnerBellManager.getInstance().ringDinnerBell(session)
        _ringDinnerBellLiveData.postValue(response)
    }

    /**
     * The member callback result goes to its own stream, separate from the group-order streams
     * above.
     */
    fun handleMemberCheckIn(session: MobileAppSession, attendance: MemberAttendance, advertisingId: String) = bgViewModelScope.launch {
        val response = DinnerBellManager.getInstance().groupOrderMemberCheckIn(session, attendance, advertisingId)
        _handleMemberCheckInLiveData.postValue(response)
    }
}
