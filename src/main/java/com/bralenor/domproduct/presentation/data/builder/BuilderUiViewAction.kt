package com.bralenor.domproduct.presentation.data.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * ViewAction to handle the user interaction with the builder UI
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderUiViewAction(
    val onBackPressed: () -> Unit,
    val onSignInClicked: () -> Unit,
)
