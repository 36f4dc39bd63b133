/*
 * Bundles the email, nonce and device data strings into one Serializable value.
 */
package com.bralenor.domcheckout.domain.model.venmo

import java.io.Serializable

data class VenmoInfo(
    val email: String,
    val nonce: String,
    val deviceData: String
) : Serializable
