/*
 * Refreshes the claim-rewards banner state with the view model's current profiling state and the
 * white reward logo path from the CMS market image use case.
 */
package com.bralenor.domtracker.presentation.viewModel

import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerState
import com.bralenor.domtracker.presentation.state.updateClaimRewardsBanner

/** Extracted from `showClaimRewardsBannerIfNeeds()` */
internal class ShowClaimRewardsBannerTask(private val viewModel: TrackerPageViewModel) {
    fun run() {
        viewModel._uiState.updateClaimRewardsBanner { state ->
            applyRewardsBannerLogo(viewModel, state)
        }
    }

    /**
     * Replaces only profilingState and imagePath, so other banner fields pass through unchanged.
     * Both values are read again on every run.
     */
    private fun applyRewardsBannerLogo(
        viewModel: TrackerPageViewModel,
        state: ClaimRewardsBannerState,
    ): ClaimRewardsBannerState = state.copy(
        profilingState = viewModel.getProfilingState(),
        imagePath = viewModel.cmsMarketImageUseCase.rewardLogoWhite(),
    )
}
