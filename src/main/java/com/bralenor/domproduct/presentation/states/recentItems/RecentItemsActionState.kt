/*
 * Sealed set of navigation actions for recent items, so a when over it can cover both cases
 * without an else branch.
 */
package com.bralenor.domproduct.presentation.states.recentItems

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.StoreInfo

@ExcludeFromJacocoGeneratedReport
sealed class RecentItemsActionState {
    data class NavigateToOrderSettings(val storeInfo: StoreInfo) : RecentItemsActionState()
    data object NavigateToServiceMethod : RecentItemsActionState()
}
