/*
 * Wraps a store order id so that equal ids compare equal as data class values.
 */
package com.bralenor.domcommons.common.tracker

data class TrackerSessionId(
    val storeOrderId: String,
)
