package com.bralenor.domproduct.presentation.data.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.toast.ToastData

/**
 * Groups the builder screen's callbacks; the payload-taking ones receive the message to show.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderViewAction(
    val onBackPressed: () -> Unit,
    val onItemAddedToCart: (ToastData?) -> Unit,
    val onRewardAddedToCart: (String) -> Unit,
    val onItemAddedToDeal: (String) -> Unit,
    val onItemUpdatedToDeal: (String) -> Unit,
    val onErrorFetchBuilder: () -> Unit,
    val onDealRemoved: (String) -> Unit,
    val onOpenSignIn: () -> Unit,
)
