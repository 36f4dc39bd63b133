package com.bralenor.storecheckin.dto

/**
 * The kinds of store check-in alert the app sends; each alert class fixes its own.
 */
enum class AlertTypeDto {
    DUC_CUSTOMER_ARRIVED,
    DUC_GEOFENCE_CUSTOMER_ARRIVED,
    DUC_IMPROMPTU_ARRIVED,
    DCD_STILL_WAITING_RESPONSE,
    PIE_PASS_MOBILE_HERE
}
