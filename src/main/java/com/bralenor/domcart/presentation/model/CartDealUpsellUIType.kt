/*
 * Two cart upsell kinds, parsed from text.
 */
package com.bralenor.domcart.presentation.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class CartDealUpsellUIType {
    DEAL, PRODUCT;

    companion object {
        fun fromString(type: String?): CartDealUpsellUIType {
            // Exact, case-sensitive name match; null or unknown text, even "deal", yields DEAL.
            return entries.firstOrNull { it.name == type } ?: DEAL
        }
    }
}
