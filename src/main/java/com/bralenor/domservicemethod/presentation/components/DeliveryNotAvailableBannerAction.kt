package com.bralenor.domservicemethod.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Represents callback actions used by [DeliveryNotAvailableBanner].
 *
 * This class acts as the grouped callback model for banner interactions.
 *
 * @property onLinkClick Optional callback fired when the banner's change location link is tapped.
 * Defaults to an empty lambda.
 */
@ExcludeFromJacocoGeneratedReport
data class DeliveryNotAvailableBannerAction(
    val onLinkClick: () -> Unit = {}
)
