/*
 * Holds the content for a band jumper V2 card. The description, footer text and image URL may each
 * be null, while the button label and order data are always required.
 */
package com.bralenor.loyalty.presentation.components.loyaltyBandJumperV2

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.loyalty.presentation.data.BandJumperOrderData

@ExcludeFromJacocoGeneratedReport
data class BandJumperV2Data (
    val description: String?,
    val buttonLabel: String,
    val footerText: String?,
    val imageUrl: String?,
    val orderData: BandJumperOrderData
)
