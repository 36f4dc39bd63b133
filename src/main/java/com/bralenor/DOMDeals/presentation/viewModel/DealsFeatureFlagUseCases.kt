/*
 * Groups the SAM navigation component release flag use case into one value for the deals
 * presentation layer.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domcommons.domain.usecase.releaseFlag.SAMNavigationComponentReleaseFlagUseCase

data class DealsFeatureFlagUseCases(
    val samNavigationComponentReleaseFlagUseCase: SAMNavigationComponentReleaseFlagUseCase
)
