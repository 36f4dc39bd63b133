/*
 * Runs two background jobs for a store screen and publishes their results through LiveData: one
 * creates a carryout order for a located store and reports its progress, the other loads a store
 * profile for the map.
 */
package com.bralenor.activities.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.manager.callback.NewCarryoutOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.ecommerce.order.models.storelocator.LocatorStore
import com.bralenor.utils.OrderHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StoreProfileViewModel : BaseViewModel() {

    private val _loadMapDataStatus = MutableLiveData<StoreProfile>()
    /**
     * Holds a status paired with the order response; the response stays null while the status is
     * IN_PROGRESS.
     */
    private val _createOrderStatus = MutableLiveData<Pair<LoadingDataStatus, Response<NewCarryoutOrderCallback>?>>()

    val createOrderStatus: LiveData<Pair<LoadingDataStatus, Response<NewCarryoutOrderCallback>?>>
        get() = _createOrderStatus

    fun createOrderForCarryout(session: MobileAppSession, locatorStore: LocatorStore) =
        bgViewModelScope.launch {
            // Posts made in quick succession can merge, so observers may only see the later
            // SUCCESS value.
            _createOrderStatus.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
            val orderResponse = OrderHandler.createOrderForCarryout(session, locatorStore.id)
            _createOrderStatus.postValue(Pair(LoadingDataStatus.SUCCESS, orderResponse))
        }


    val loadMapDataStatus: LiveData<StoreProfile>
        get() = _loadMapDataStatus

    fun loadMapData(session: MobileAppSession, storeId: String): Job =
        bgViewModelScope.launch {
            // Uses the session's market and locale; no in-progress state is posted here, only the
            // loaded profile.
            val status = DataProvider.getPowerDataSource().loadStoreProfile(session.market, session.locale, storeId)
            _loadMapDataStatus.postValue(status)
        }

}
