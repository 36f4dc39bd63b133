package com.bralenor.domproduct.presentation.data.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * ViewAction to handle the notifications of the BuilderView
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderNotificationViewAction(
    val onErrorFetchBuilderClick: () -> Unit,
    val onErrorMaxSaucesOnBuilder: () -> Unit,
    val onErrorMaxToppingsOnBuilder: () -> Unit,
    val onAddItemToCartError: () -> Unit,
    val onAddRewardToCartError: () -> Unit,
    val onUpdateCartError: () -> Unit,
    val onUpsellResponseError: () -> Unit,
    val onMultiOptionFirstActionClick: () -> Unit,
    val onMultiOptionSecondActionClick: () -> Unit,
    val onMultiOptionCancelClick: () -> Unit,
    val onTryAgainClick: () -> Unit,
    val onBaseAndSizeUnselectedError: () -> Unit,
    val onHandmadePanToppingsWarning: () -> Unit
)
