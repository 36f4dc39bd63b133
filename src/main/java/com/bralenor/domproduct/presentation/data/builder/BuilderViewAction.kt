package com.bralenor.domproduct.presentation.data.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Groups the builder screen's callbacks; the payload-taking ones receive Any?, so each handler
 * must check the type itself.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderViewAction(
    val onBackPressed: () -> Unit,
    val onItemAddedToCart: (Any?) -> Unit,
    val onRewardAddedToCart: (Any?) -> Unit,
    val onItemAddedToDeal: (Any?) -> Unit,
    val onItemUpdatedToDeal: (Any?) -> Unit,
    val onErrorFetchBuilder: () -> Unit,
    val onDealRemoved: (Any?) -> Unit,
    val onOpenSignIn: () -> Unit,
)
