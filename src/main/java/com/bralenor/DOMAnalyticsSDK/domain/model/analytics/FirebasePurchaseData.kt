package com.bralenor.domanalyticssdk.domain.model.analytics

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Context data for Firebase purchase event reporting.
 */
@ExcludeFromJacocoGeneratedReport
data class FirebasePurchaseData(
    val orderId: String,
    val orderTotal: Double,
    val isDelivery: Boolean,
    val hasLoyalty: Boolean,
    val dealCodes: List<String>,
    val productTypes: List<String>
)
