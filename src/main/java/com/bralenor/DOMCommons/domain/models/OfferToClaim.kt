/*
 * Serializable holder of three nullable strings, each defaulting to null.
 */
package com.bralenor.domcommons.domain.models

import java.io.Serializable

data class OfferToClaim(
    val programName: String? = null,
    val offerIdToClaim: String? = null,
    val storeOrderGuid: String? = null
) : Serializable
