/*
 * Loads the news feed for a screen and publishes it as a pair of loading status and cards.
 * loadNewsFeedCards posts IN_PROGRESS, fetches the feed from the path ConfigProvider gives, keeps
 * only cards DateUtil accepts with the deep-linked one first, then posts SUCCESS with them or
 * FAILED with an empty list. Updates go through postValue, so observers get them on the main
 * thread.
 */
package com.bralenor.news.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.android.sdk.common.ConfigProvider
import com.bralenor.android.sdk.common.DateUtil
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.factory.DataSourceFactory
import com.bralenor.news.model.NewsFeedCard
import kotlinx.coroutines.launch

class NewsFeedViewModel : ViewModel() {

    private val _newsFeedCardsLiveData = MutableLiveData<Pair<LoadingDataStatus, List<NewsFeedCard>>>()
    val newsFeedCardsLiveData: MutableLiveData<Pair<LoadingDataStatus, List<NewsFeedCard>>>
        get() = _newsFeedCardsLiveData

    /**
     * Valid cards keep their order, except that one whose id equals deepLinkId goes to index 0.
     * Example: A, B, C with deepLinkId "B" gives B, A, C; if B is invalid, the result is A, C.
     */
    private fun filterAndPushDeepLinkItemToTheTop(response: List<NewsFeedCard>, deepLinkId: String): List<NewsFeedCard> {
        if (response.isEmpty()) {
            return response
        }

        val filteredList = arrayListOf<NewsFeedCard>()
        response.forEach {
            if (!DateUtil.isNewsFeedCardValid(it)) {
                // Skips only this card, as continue would.
                return@forEach
            }

            if (it.id == deepLinkId) {
                filteredList.add(0, it)
            } else {
                filteredList.add(it)
            }
        }

        return filteredList
    }

    /**
     * Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared.
     */
    fun loadNewsFeedCards(deepLinkId: String) = viewModelScope.launch {
        _newsFeedCardsLiveData.postValue(Pair(LoadingDataStatus.IN_PROGRESS, emptyList()))
        val cdnMobileDataSource = DataSourceFactory.cdNMobileDataSource
        val newsFeedPath = ConfigProvider.getNewsFeedPath()
        val newsFeedCards = cdnMobileDataSource.getNewsFeedFile(newsFeedPath)
        // Null covers both a failed request and a file without the feed key.
        if (newsFeedCards == null) {
            _newsFeedCardsLiveData.postValue(Pair(LoadingDataStatus.FAILED, emptyList()))
            return@launch
        }

        val filterNewsFeedCards = filterAndPushDeepLinkItemToTheTop(newsFeedCards, deepLinkId)
        // No cards, or none valid, is shown as FAILED rather than an empty SUCCESS.
        if (filterNewsFeedCards.isEmpty()) {
            _newsFeedCardsLiveData.postValue(Pair(LoadingDataStatus.FAILED, emptyList()))
        } else {
            _newsFeedCardsLiveData.postValue(Pair(LoadingDataStatus.SUCCESS, filterNewsFeedCards))
        }
    }
}
