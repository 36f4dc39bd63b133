/*
 * Tracks loading status for the recently-ordered-items remote configuration test.
 * loadRecentlyOrderedItemsMM launches on bgViewModelScope, posts IN_PROGRESS, calls
 * fetchTargetLocation for the test key, then posts SUCCESS. postValue is used because it is safe
 * from any thread. If the fetch throws, SUCCESS is never posted. The returned Job lets callers
 * wait on or cancel the load.
 */
package com.bralenor.couponwizard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ConfigABTestKey
import com.bralenor.factory.Factory

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CouponWizardViewModel : BaseViewModel() {

    private val _loadRecentlyOrderedMMLiveData = MutableLiveData<LoadingDataStatus>()
    val loadRecentlyOrderedMMLiveData: LiveData<LoadingDataStatus>
        get() = _loadRecentlyOrderedMMLiveData

    fun loadRecentlyOrderedItemsMM(session: MobileAppSession): Job {
        return bgViewModelScope.launch {
            _loadRecentlyOrderedMMLiveData.postValue(LoadingDataStatus.IN_PROGRESS)
            Factory.remoteConfiguration.fetchTargetLocation(ConfigABTestKey.TEST_RECENTLY_ORDERED_ITEMS_IN_MM, session)
            _loadRecentlyOrderedMMLiveData.postValue(LoadingDataStatus.SUCCESS)
        }
    }
}
