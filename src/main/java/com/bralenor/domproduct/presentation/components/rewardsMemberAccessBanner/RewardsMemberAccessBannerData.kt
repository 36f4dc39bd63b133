package com.bralenor.domproduct.presentation.components.rewardsMemberAccessBanner

import androidx.annotation.DrawableRes
import com.bralenor.domtogglesdk.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Represents the data model for the RewardsMemberAccessBanner UI component.
 *
 * This class defines the structural data required to render the banner,
 * including text content and visual assets.
 *
 * @property title The primary heading text displayed on the banner.
 * @property description The supporting text explaining the banner's purpose or call to action.
 * @property buttonTitle The text label displayed on the action button within the banner.
 * @property icon The [DrawableRes] resource ID for the icon displayed alongside the text content.
 */
@ExcludeFromJacocoGeneratedReport
data class RewardsMemberAccessBannerData(
    val title: String,
    val description: String,
    val buttonTitle: String,
    @DrawableRes val icon: Int,
)
