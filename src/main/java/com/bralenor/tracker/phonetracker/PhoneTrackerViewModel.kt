/*
 * Loads the orders placed under a phone number, and the live status of one chosen order, and
 * publishes each through LiveData as a LoadingDataStatus paired with its data. Both flows run on
 * bgViewModelScope. They post IN_PROGRESS, call the SDK tracker manager, and turn the
 * callback-based Response into a suspending result with suspendCoroutine before posting SUCCESS or
 * FAILED. The order flow also loads a store profile for each store the repository picks from the
 * orders, in parallel, and has the repository build OrderItem rows from the orders and profiles. A
 * successful status flow pushes the store and service method into remote configuration.
 */
package com.bralenor.tracker.phonetracker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderInfoCallback
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderStatusCallback
import com.bralenor.ecommerce.order.models.customer.Customer
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderInfo
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.factory.Factory
import com.bralenor.helper.SharedPreferencesHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhoneTrackerViewModel : BaseViewModel() {
    private val phoneTrackerRepository = PhoneTrackerRepository()

    /**
     * The inner pair is null for IN_PROGRESS and FAILED and is set only when SUCCESS is posted.
     */
    private val _trackOrderStatusLiveData = MutableLiveData<Pair<LoadingDataStatus, Pair<TrackerOrderStatus, StoreProfile>?>>()
    internal val trackOrderStatusLiveData: LiveData<Pair<LoadingDataStatus, Pair<TrackerOrderStatus, StoreProfile>?>> get() = _trackOrderStatusLiveData

    /**
     * Backs ordersLiveData despite its name. The list is empty in every state except a SUCCESS
     * that composed orders.
     */
    private val _showLoadingLiveData = MutableLiveData<Pair<LoadingDataStatus, List<OrderItem>>>()
    internal val ordersLiveData: LiveData<Pair<LoadingDataStatus, List<OrderItem>>> get() = _showLoadingLiveData

    fun getPhoneNumber(
        sharedPreferencesHelper: SharedPreferencesHelper,
        customer: Customer
    ) =
        phoneTrackerRepository.getPhoneNumber(sharedPreferencesHelper, customer)

    /**
     * Returns the launched Job so the caller can cancel it. Each call posts its own IN_PROGRESS
     * first, so overlapping calls can interleave their posts.
     */
    fun getOrderListForPhoneNumber(
        phone: String,
        extension: String,
        session: MobileAppSession
    ): Job = bgViewModelScope.launch {

        _showLoadingLiveData.postValue(Pair(LoadingDataStatus.IN_PROGRESS, emptyList()))

        val response = DominosSDK.getManagerFactory().getTrackerManager(session)
            .getOrderTrackInfoByPhoneV2(phone, extension)

        // -1: request failed, -2: no orders found, 0: success
        when (response.status) {
            TrackerOrderInfoCallback.FAILURE -> _showLoadingLiveData.postValue(
                Pair(
                    LoadingDataStatus.FAILED,
                    emptyList()
                )
            )
            // No orders counts as a successful load with an empty list, so observers can tell an
            // empty history from an error.
            TrackerOrderInfoCallback.NO_ORDERS_FOUND -> _showLoadingLiveData.postValue(
                Pair(
                    LoadingDataStatus.SUCCESS,
                    emptyList()
                )
            )

            TrackerOrderInfoCallback.SUCCESS -> {
                // A failure reported by the callback (null) posts FAILED even though the request
                // status was 0.
                val ordersList = getOrderList(response) ?: run {
                    _showLoadingLiveData.postValue(Pair(LoadingDataStatus.FAILED, emptyList()))
                    return@launch
                }
                // Starts one async lookup per store from getStoreListToFetch. awaitAll returns the
                // results in input order, so the profiles line up with that list.
                val storeProfileList = phoneTrackerRepository.getStoreListToFetch(ordersList).map {
                    async { getStoreProfile(it, session) }
                }.awaitAll()
                // A single missing profile fails the whole load, so no partial list is ever
                // posted.
                val decodedOrderList = if (storeProfileList.contains(null)) {
                    _showLoadingLiveData.postValue(
                        Pair(
                            LoadingDataStatus.FAILED,
                            emptyList()
                        )
                    )
                    return@launch
                } else {
                    // Here filterNotNull only narrows the type, because the null case already
                    // returned above.
                    storeProfileList.filterNotNull()
                        .let { phoneTrackerRepository.composeOrderItemList(ordersList, it) }
                }
                _showLoadingLiveData.postValue(Pair(LoadingDataStatus.SUCCESS, decodedOrderList))
            }
        }
    }

    /**
     * setCallback registers the listener and execute starts the request. The coroutine stays
     * suspended until a callback resumes it. A null result means failure, and onTrackerSuccess
     * passing a null list also ends as null, which leads to FAILED.
     */
    private suspend fun getOrderList(response: Response<TrackerOrderInfoCallback>): List<TrackerOrderInfo>? =
        suspendCoroutine { continuation ->
            response.setCallback(object : TrackerOrderInfoCallback {
                override fun onTrackerFailure() {
                    continuation.resume(null)
                }

                override fun onTrackerSuccess(trackerOrderInfoList: MutableList<TrackerOrderInfo>?) {
                    continuation.resume(trackerOrderInfoList)
                }

                override fun onTrackerNoOrdersFound() {
                    // No orders found resumes with an empty list rather than null, so the caller
                    // does not treat this path as a failure.
                    continuation.resume(emptyList())
                }
            }).execute()
        }

    /**
     * The caller supplies storeProfile; it is not fetched here. On success it is returned
     * alongside the status.
     */
    fun fetchOrderStatus(
        trackerOrderInfo: TrackerOrderInfo,
        session: MobileAppSession,
        storeProfile: StoreProfile
    ): Job =
        bgViewModelScope.launch {
            _trackOrderStatusLiveData.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
            val response =
                DominosSDK.getManagerFactory().getTrackerManager(session)
                    .trackOrderByTrackInfoV2(trackerOrderInfo)
            if (response.status == TrackerOrderStatusCallback.FAILURE) {
                _trackOrderStatusLiveData.postValue(Pair(LoadingDataStatus.FAILED, null))
                return@launch
            }

            // Only status -1 is handled before this point; a failure callback here gives null,
            // which posts FAILED.
            val trackerOrderStatus = getValue(response) ?: run {
                _trackOrderStatusLiveData.postValue(Pair(LoadingDataStatus.FAILED, null))
                return@launch
            }
            // A null or blank orderKey counts as a failure even though the request and callback
            // both succeeded.
            if (!trackerOrderStatus.orderKey.isNullOrBlank()) {
                // This is called before SUCCESS is posted, with the store fields taken from the
                // caller's profile and the service method taken from the tracked order.
                Factory.remoteConfiguration.updateStoreIdAndServiceMethod(
                    storeProfile.storeId, storeProfile.postalCode,
                    storeProfile.region, storeProfile.isNGSS, trackerOrderStatus.serviceMethod
                )
                _trackOrderStatusLiveData.postValue(
                    Pair(
                        LoadingDataStatus.SUCCESS, Pair(trackerOrderStatus, storeProfile)
                    )
                )
            } else {
                _trackOrderStatusLiveData.postValue(Pair(LoadingDataStatus.FAILED, null))
            }
        }

    /**
     * Works the same way as getOrderList, but for the status request. onTrackerFailure resumes
     * with null, and the caller posts FAILED for it.
     */
    private suspend fun getValue(response: Response<TrackerOrderStatusCallback>): TrackerOrderStatus? =
        suspendCoroutine { continuation ->
            response.setCallback(object : TrackerOrderStatusCallback {
                override fun onTrackerSuccess(orderStatus: TrackerOrderStatus) {
                    continuation.resume(orderStatus)
                }

                override fun onTrackerFailure() {
                    continuation.resume(null)
                }
            }).execute()
        }

    /**
     * Loads the profile on the IO dispatcher. A null result for any store makes
     * getOrderListForPhoneNumber post FAILED for the whole list.
     */
    private suspend fun getStoreProfile(
        storeId: String?,
        session: MobileAppSession
    ) = withContext(Dispatchers.IO) {
        DataProvider.getPowerDataSource().loadStoreProfile(
            session.market,
            session.locale,
            storeId
        )
    }
}
