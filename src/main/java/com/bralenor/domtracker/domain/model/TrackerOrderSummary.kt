/*
 * Groups one order's number, store, payment total, optional extra charges and ordered products.
 */
package com.bralenor.domtracker.domain.model

data class TrackerOrderSummary(
    val orderNumber: String,
    val storeId: String,
    val paymentTotal: Double,
    val tax: Double?,
    val adjustment: Double?,
    val tip: Double?,
    val products: List<TrackerOrderStateProduct>
)
