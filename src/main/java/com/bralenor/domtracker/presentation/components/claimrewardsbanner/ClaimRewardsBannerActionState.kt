package com.bralenor.domtracker.presentation.components.claimrewardsbanner

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Defines the state of the action performed on the [ClaimRewardsBanner] composable.
 * */
@ExcludeFromJacocoGeneratedReport
data class ClaimRewardsBannerActionState(
    val onCreateProfileClick: (String) -> Unit = { signUpUrl ->
        // Does nothing
    },
    val onGetDetailsClick: (String) -> Unit = { imagePath ->
        // Does nothing
    },
)
