/*
 * Bundles device data, form data, merchant id and session id into one payload.
 */
package com.kount.api.analytics.model

data class PostPayLoad(
    var device_data: DeviceData?,
    var form_data: FormData?,
    var merchant_id: String?,
    var session_id: String?
)
