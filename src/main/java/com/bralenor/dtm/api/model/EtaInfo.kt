/*
 * Gson fills both nullable fields from keys named text and value.
 */
package com.bralenor.dtm.api.model

data class EtaInfo(
    val text: String?,
    val value: Int?
)
