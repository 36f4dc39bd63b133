/*
 * Holds the section and item texts, a price already as a String, and optional image and disclaimer
 * icon strings.
 */
package com.bralenor.loyalty.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Only image and disclaimerIcons may be null; the five text fields are required.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyPointsOrderUIModel(
    val sectionTitle: String,
    val sectionDescription: String,
    val title: String,
    val description: String,
    val price: String,
    val image: String?,
    val disclaimerIcons: List<String>?,
)
