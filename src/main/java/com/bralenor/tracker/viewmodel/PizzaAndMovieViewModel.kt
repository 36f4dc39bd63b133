/*
 * Asks the offer data source to assign a third-party promo URL for an order and reports the result
 * through a LiveData pair of status and URL. Observers of getPamUrlLiveData see IN_PROGRESS with
 * null first, then SUCCESS with the URL or FAILED with null.
 */
package com.bralenor.tracker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.factory.DataSourceFactory
import com.bralenor.targetoffers.model.OfferClaimRequest
import kotlinx.coroutines.launch

class PizzaAndMovieViewModel : BaseViewModel() {
    private val _getPamUrlLiveData = MutableLiveData<Pair<LoadingDataStatus, String?>>()
    val getPamUrlLiveData: LiveData<Pair<LoadingDataStatus, String?>>
        get() = _getPamUrlLiveData

    /**
     * Each call launches a new coroutine, and postValue may be called off the main thread, but
     * rapid successive posts can merge, so an observer may never see IN_PROGRESS.
     */
    fun getEpixPromoUrl(pulseOrderGuid: String) = bgViewModelScope.launch {
        _getPamUrlLiveData.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
        val pamUrl = DataSourceFactory.targetOffersDataSource.assignThirdPartyCode(
            OfferClaimRequest(
                EPIX_PROMO,
                pulseOrderGuid
            )
        )
        // Only a null result counts as failure; any non-null string, even an empty one, is posted
        // as SUCCESS.
        if (pamUrl != null) {
            _getPamUrlLiveData.postValue(Pair(LoadingDataStatus.SUCCESS, pamUrl))
        } else {
            _getPamUrlLiveData.postValue(Pair(LoadingDataStatus.FAILED, null))
        }
    }

    companion object {
        /**
         * Offer identifier sent with the order guid in every claim request.
         */
        private const val EPIX_PROMO = "epix"
    }
}
