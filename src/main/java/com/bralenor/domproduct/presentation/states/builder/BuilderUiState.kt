/*
 * Screen-level builder states: three payload-free singletons, Initial, Loading and Success,
 * excluded from Jacoco reports.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class BuilderUiState {
    data object Initial : BuilderUiState()
    data object Loading : BuilderUiState()
    data object Success : BuilderUiState()
}
