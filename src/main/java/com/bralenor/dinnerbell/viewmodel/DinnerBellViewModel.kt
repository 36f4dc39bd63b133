/*
 * Runs group-order and order-tracking requests for the dinner bell screens and reports each one
 * through its own LiveData. Every public action launches a coroutine in bgViewModelScope. Each
 * coroutine first posts IN_PROGRESS and then SUCCESS with the call's result to its matching
 * MutableLiveData. Views observe the read-only getters and return a Job that the caller may cancel
 * or join. Because postValue keeps only the latest value until the main thread runs, an observer
 * may see SUCCESS without ever seeing IN_PROGRESS.
 */
package com.bralenor.dinnerbell.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.dinnerbell.manager.DinnerBellHelper
import com.bralenor.dinnerbell.manager.DinnerBellManager
import com.bralenor.dinnerbell.manager.callback.CustomerGroupOrdersCallback
import com.bralenor.dinnerbell.manager.callback.CustomerTrackCallback
import com.bralenor.dinnerbell.model.DinnerBellCreateGroupOrderDTO
import com.bralenor.dinnerbell.model.DinnerBellNOLOInvite
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderInfoCallback
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderStatusCallback
import com.bralenor.model.TrackerInfo
import com.bralenor.tracker.TrackerUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DinnerBellViewModel : BaseViewModel() {

    /**
     * While IN_PROGRESS the inner pair is null. On SUCCESS it holds the tracker status response
     * and the list [groupId, groupOrderId].
     */
    private val _trackerOrderInfoStatus: MutableLiveData<Pair<LoadingDataStatus, Pair<Response<TrackerOrderStatusCallback>?, List<String?>?>?>> = MutableLiveData()
    private val _loadCustomerStatus: MutableLiveData<Pair<LoadingDataStatus, Response<CustomerTrackCallback>?>> = MutableLiveData()
    /**
     * The Boolean echoes the caller's blockAndFinishAfterExecution flag in both states, so
     * observers can act on it even before a response arrives.
     */
    private val _orderTrackerInfoStatus: MutableLiveData<Pair<LoadingDataStatus, Pair<Response<TrackerOrderInfoCallback>?, Boolean>>> = MutableLiveData()
    private val _createOrderGroupStatus: MutableLiveData<Pair<LoadingDataStatus, Pair<Response<CustomerGroupOrdersCallback>?, Boolean>>> = MutableLiveData()

    fun createOrderGroup(session: MobileAppSession, dto: DinnerBellCreateGroupOrderDTO, blockAndFinishAfterExecution: Boolean): Job {
        return bgViewModelScope.launch {
            _createOrderGroupStatus.postValue(Pair(LoadingDataStatus.IN_PROGRESS, Pair(null, blockAndFinishAfterExecution)))
            // SUCCESS only means the call returned; the Response itself must be checked for an
            // error by the observer.
            _createOrderGroupStatus.postValue(Pair(LoadingDataStatus.SUCCESS, Pair(DinnerBellManager.getInstance().createGroupOrder(session, dto), blockAndFinishAfterExecution)))
        }
    }

    fun fetchOrderKeyAndCreateGroupOrder(session: MobileAppSession, trackerInfo: TrackerInfo, blockAndFinishAfterExecution: Boolean): Job {
        return bgViewModelScope.launch {
            _orderTrackerInfoStatus.postValue(Pair(LoadingDataStatus.IN_PROGRESS, Pair(null, blockAndFinishAfterExecution)))
            // Looks up the order by the phone number and extension in trackerInfo and posts that
            // lookup result; no group order is created in this method.
            _orderTrackerInfoStatus.postValue(Pair(LoadingDataStatus.SUCCESS, Pair(DominosSDK.getManagerFactory().getTrackerManager(session).getOrderTrackInfoByPhoneV2(trackerInfo.phoneNumber, trackerInfo.extension), blockAndFinishAfterExecution)))
        }
    }

    /**
     * The getters cast the mutable holders to LiveData so only this class can post values.
     */
    fun getCreateOrderGroupStatus(): LiveData<Pair<LoadingDataStatus, Pair<Response<CustomerGroupOrdersCallback>?, Boolean>>> {
        return _createOrderGroupStatus
    }

    fun getLoadCustomerStatus(): LiveData<Pair<LoadingDataStatus, Response<CustomerTrackCallback>?>> {
        return _loadCustomerStatus
    }

    fun getOrderTrackerInfoStatus(): LiveData<Pair<LoadingDataStatus, Pair<Response<TrackerOrderInfoCallback>?, Boolean>>> {
        return _orderTrackerInfoStatus
    }

    fun getTrackerOrderInfoStatus(): LiveData<Pair<LoadingDataStatus, Pair<Response<TrackerOrderStatusCallback>?, List<String?>?>?>> {
        return _trackerOrderInfoStatus
    }

    fun loadTrackerInformationAndNavigate(session: MobileAppSession, storeId: String, orderKey: String, pulseOrderGuid: String, groupId: String, groupOrderId: String): Job {
        return bgViewModelScope.launch {
            _trackerOrderInfoStatus.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
            // TrackerUtil turns storeId, orderKey and pulseOrderGuid into the tracker request
            // before the status call.
            val trackerOrderStatusCallback = DominosSDK.getManagerFactory().getTrackerManager(session).trackOrderByTrackInfoV2(TrackerUtil.getTrackerOrderInfo(storeId, orderKey, pulseOrderGuid))
            // The IDs are not used for the call; they ride along so the observer can read groupId
            // at index 0 and groupOrderId at index 1 when navigating.
            val bundleValues: List<String> = listOf(groupId, groupOrderId)
            _trackerOrderInfoStatus.postValue(Pair(LoadingDataStatus.SUCCESS, Pair(trackerOrderStatusCallback, bundleValues)))
        }
    }

    fun runActiveCheckForOwnerGroup(session: MobileAppSession, dinnerBellNOLOInvite: DinnerBellNOLOInvite?): Job {
        return bgViewModelScope.launch {
            _loadCustomerStatus.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
            // A null invite passes a null orderKey through the safe call rather than skipping the
            // request; the advertising ID comes from the DinnerBellHelper singleton.
            val loadCustomer = DinnerBellManager.getInstance().loadCustomerStatus(session, dinnerBellNOLOInvite?.orderKey, DinnerBellHelper.getInstance().advertisingId)
            _loadCustomerStatus.postValue(Pair(LoadingDataStatus.SUCCESS, loadCustomer))
        }
    }

}
