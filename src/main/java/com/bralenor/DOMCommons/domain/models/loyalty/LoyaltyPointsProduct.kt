/*
 * Loyalty product details, where points is a string and the image and disclaimer icons are
 * nullable.
 */
package com.bralenor.domcommons.domain.models.loyalty

import com.bralenor.domcommons.domain.models.ImageBase

data class LoyaltyPointsProduct(
    val name: String,
    val variant: String,
    val points: String,
    val imageBase: ImageBase?,
    val disclaimerIcons: List<String>?
)
