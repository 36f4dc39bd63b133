/*
 * Carries the band jumper's display content; the description, footer text and image URL may be
 * null, while the button label and order data are always required.
 */
package com.bralenor.loyalty.presentation.components.loyaltyBandJumper

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.loyalty.presentation.data.BandJumperOrderData

@ExcludeFromJacocoGeneratedReport
data class BandJumperData(
    val description: String?,
    val buttonLabel: String,
    val footerText: String?,
    val imageUrl: String?,
    val orderData: BandJumperOrderData
)
