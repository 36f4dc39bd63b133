package com.bralenor.storecheckin.dto

/**
 * Body of a store check-in alert: which order, which store, from which platform and of which type.
 */
interface AlertDto {
    val pulseOrderGuid: String
    val storeId: String
    val platform: String
    val alertType: AlertTypeDto
}
