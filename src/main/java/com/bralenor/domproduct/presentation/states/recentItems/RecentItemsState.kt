/*
 * Sealed set of recent-items screen states covering loading, results, navigation and several
 * no-content outcomes; only Success and NavigateToOrderSettings carry data.
 */
package com.bralenor.domproduct.presentation.states.recentItems

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProducts

@ExcludeFromJacocoGeneratedReport
sealed class RecentItemsState {
    object Initial: RecentItemsState()
    data class Success(val recentItemsCategories: List<RecentItemsProducts> = emptyList()) : RecentItemsState()
    data class NavigateToOrderSettings(val storeInfo: StoreInfo) : RecentItemsState()
    data object NavigateToServiceMethod : RecentItemsState()
    object Loading : RecentItemsState()
    object NoPreviousItems : RecentItemsState()
    object NonLocated : RecentItemsState()
    object NonProfiled: RecentItemsState()

    /**
     * Member extension: callable only where a RecentItemsState is in scope as dispatch receiver,
     * such as inside a subclass or with(state); yields the receiver as Success, else null.
     */
    fun RecentItemsState.asSuccess(): Success? {
        return when (this) {
            is Success -> this
            else -> null
        }
    }

}
