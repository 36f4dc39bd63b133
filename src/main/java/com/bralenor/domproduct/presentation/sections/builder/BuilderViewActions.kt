package com.bralenor.domproduct.presentation.sections.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Holds the screen's outward callbacks. Most of them report their outcome as a Result or a Pair
 * rather than throwing.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderViewActions(
    val onItemAddedToCart: (Result<Boolean>) -> Unit,
    val onItemAddedToDeal: (Pair<Boolean, Int>) -> Unit,
    val onItemUpdatedToDeal: (Result<Boolean>) -> Unit,
    val onRewardAddedToCart: (Result<Boolean>) -> Unit,
    val onAddMoreToppingsClick: (Any?, Any?, Any?, Any?) -> Unit,
    val onDealRemoved: (Result<Boolean>) -> Unit,
    val onMoveScreenToTheTop: () -> Unit
)
