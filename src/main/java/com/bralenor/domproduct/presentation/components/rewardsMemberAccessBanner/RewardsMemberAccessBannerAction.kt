package com.bralenor.domproduct.presentation.components.rewardsMemberAccessBanner

import com.bralenor.domtogglesdk.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Represents the action handlers for the RewardsMemberAccessBanner UI component.
 *
 * This class defines the callback functions triggered by user interactions with the component,
 * specifically for handling the button click event.
 *
 * @property onButtonClick A lambda function that is invoked when the user clicks the button within the banner.
 */
@ExcludeFromJacocoGeneratedReport
data class RewardsMemberAccessBannerAction(val onButtonClick: () -> Unit)
