/*
 * Holds the four fields of an acquire response, all required non-null strings.
 */
package com.bralenor.domcheckout.domain.model

data class AcquireResponse(
    val ACCT_NUM: String,
    val TOKEN_ID: String,
    val STAT_CD: String,
    val SWITCH_KEY: String
)
