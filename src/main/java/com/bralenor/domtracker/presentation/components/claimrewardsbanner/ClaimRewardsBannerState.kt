/*
 * Holds the banner's profiling state, which starts as NotProfiled, and an optional image path that
 * stays null until set.
 */
package com.bralenor.domtracker.presentation.components.claimrewardsbanner

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ClaimRewardsBannerState(
    val profilingState: ProfilingState = ProfilingState.NotProfiled,
    val imagePath: String? = null
)
