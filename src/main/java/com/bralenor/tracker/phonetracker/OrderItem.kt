/*
 * Bundles one tracker order's info with its store's profile as a single value.
 */
package com.bralenor.tracker.phonetracker

import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderInfo

/**
 * As a data class, equality and hashing compare both fields.
 */
data class OrderItem(
    val trackerOrderInfo: TrackerOrderInfo,
    val storeProfile: StoreProfile
)
