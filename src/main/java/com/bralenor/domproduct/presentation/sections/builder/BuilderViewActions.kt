package com.bralenor.domproduct.presentation.sections.builder

import androidx.compose.runtime.Composable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.uiModel.BuilderToppingsUiModel

/**
 * Holds the screen's outward callbacks; most of them carry the message to show.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderViewActions(
    val onItemAddedToCart: (ToastData?) -> Unit,
    val onItemAddedToDeal: (String) -> Unit,
    val onItemUpdatedToDeal: (String) -> Unit,
    val onRewardAddedToCart: (String) -> Unit,
    val onAddMoreToppingsClick: @Composable (String, List<BuilderToppingsUiModel>) -> Unit,
    val onDealRemoved: (String) -> Unit,
    val onMoveScreenToTheTop: () -> Unit
)
