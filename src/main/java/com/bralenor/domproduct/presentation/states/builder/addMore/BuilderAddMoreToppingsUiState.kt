/*
 * Two screen states, Initial and Success; both are data objects holding no payload, so each is a
 * single shared instance.
 */
package com.bralenor.domproduct.presentation.states.builder.addMore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class BuilderAddMoreToppingsUiState {
    data object Initial : BuilderAddMoreToppingsUiState()

    data object Success : BuilderAddMoreToppingsUiState()
}
