/*
 * Immutable value holding the builder screen's display flags and its optional product builder
 * info.
 */
package com.bralenor.domproduct.presentation.data.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domproduct.presentation.data.ProductBuilderInfoParcelable

/**
 * Every property defaults to false or null, so BuilderUiViewData() gives a valid starting state
 * and copy() can change single fields.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderUiViewData(
    val isFullScreenMode: Boolean = false,
    val isTalkbackEnabled: Boolean = false,
    val productBuilderInfoParcelable: ProductBuilderInfoParcelable? = null,
    val isFromMenu: Boolean = false,
    val isFromLoyalty: Boolean = false,
    val isNewGoldTagThemeEnabled: Boolean = false,
)
