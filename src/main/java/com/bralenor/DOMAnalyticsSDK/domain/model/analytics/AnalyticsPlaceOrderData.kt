/*
 * Carries the details of a placed order for analytics, including total, deal codes, contact
 * fields, loyalty flag and product types.
 */
package com.bralenor.domanalyticssdk.domain.model.analytics

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class AnalyticsPlaceOrderData(
    val orderId: String,
    val orderTotal: Double,
    val dealCodes: List<String>,
    val email: String,
    val phoneNumber: String,
    val hasLoyalty: Boolean,
    val serviceMethod: String,
    val productTypes: List<String>
)
