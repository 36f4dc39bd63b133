/*
 * Mutable holder of guarantee start, end and pause times, an event time and a fulfillment status,
 * with every field nullable.
 */
package com.bralenor.storecheckin.duc.dto

import com.bralenor.ecommerce.order.models.tracker.FulfillmentState

data class Dcd2MgData(
    var guaranteeStartAt: String?,
    var guaranteeEndAt: String?,
    var guaranteePausedAt: String?,
    var eventAt: String?,
    var status: FulfillmentState?
)
