/*
 * Tracks two loading states as LiveData, each going from IN_PROGRESS to SUCCESS around a
 * remote-configuration fetch on bgViewModelScope. Observers see only the read-only views, and only
 * this class writes the private mutable fields.
 */
package com.bralenor.product.builder.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ConfigABTestKey
import com.bralenor.factory.Factory
import kotlinx.coroutines.launch

class ProductDetailViewModel : BaseViewModel() {

    private val _loadABTest = MutableLiveData<LoadingDataStatus>()
    private val _loadDipCupMessagingAbTest = MutableLiveData<LoadingDataStatus>()

    val loadABTest: LiveData<LoadingDataStatus>
        get() = _loadABTest

    val loadDipCupMessagingAbTest: LiveData<LoadingDataStatus>
        get() = _loadDipCupMessagingAbTest

    /**
     * IN_PROGRESS is set with value, so this must be called on the main thread. SUCCESS is posted
     * from the background coroutine once the fetch returns, so if the fetch throws, the status
     * stays IN_PROGRESS.
     */
    fun loadABTestData(key: ConfigABTestKey, session: MobileAppSession) {
        _loadABTest.value = LoadingDataStatus.IN_PROGRESS
        bgViewModelScope.launch {
            Factory.remoteConfiguration.fetchTargetLocation(key, session)
            _loadABTest.postValue(LoadingDataStatus.SUCCESS)
        }
    }

    /**
     * Both states are posted from inside the coroutine, so this can be called from any thread. It
     * returns the launched Job.
     */
    fun loadDippingCupMessagingAbTest(session: MobileAppSession) = bgViewModelScope.launch {
        _loadDipCupMessagingAbTest.postValue(LoadingDataStatus.IN_PROGRESS)
        Factory.remoteConfiguration.fetchTargetLocation(
                ConfigABTestKey.TEST_DIP_CUP_MESSAGING_PB,
                session
        )
        _loadDipCupMessagingAbTest.postValue(LoadingDataStatus.SUCCESS)
    }
}
