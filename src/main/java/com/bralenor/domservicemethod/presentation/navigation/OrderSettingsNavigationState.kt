package com.bralenor.domservicemethod.presentation.navigation

import androidx.compose.runtime.MutableState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.StoreInfo

/**
 * Represents the application order settings navigation UI state.
 */
@ExcludeFromJacocoGeneratedReport
data class OrderSettingsNavigationState(
    var isExpanded: MutableState<Boolean>,
    val isExpandable: Boolean = false,
    var hideMap: MutableState<Boolean>,
    val isTypeaheadEnabled: Boolean,
    val storeInfo: StoreInfo,
    val shouldReturnToCartOnBack: Boolean = false,
    val shouldReturnToCartOnSuccess: Boolean = false,
)
