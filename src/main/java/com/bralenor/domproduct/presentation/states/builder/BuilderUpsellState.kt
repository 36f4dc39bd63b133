/*
 * Upsell section state. Success carries a nullable BuilderUpsellUiModel, so a successful result
 * may still have no upsell to show.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domproduct.presentation.sections.upsell.BuilderUpsellUiModel

@ExcludeFromJacocoGeneratedReport
sealed class BuilderUpsellState {
    data object Initial : BuilderUpsellState()
    data class Success(val upsellUiModel: BuilderUpsellUiModel?) : BuilderUpsellState()
}
