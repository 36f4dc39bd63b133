package com.kount.api.analytics.model

/**
 *  Holds information about an error.
 *
 * @param exception description of the exception, if present
 * @param message details about the error
 */
data class AnalyticsErrorLog(
    val exception: String?,
    val message: String?
)
