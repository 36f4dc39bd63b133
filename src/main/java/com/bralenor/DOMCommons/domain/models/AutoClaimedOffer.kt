/*
 * Serializable value holding a cot flag and a cotPromoCode string.
 */
package com.bralenor.domcommons.domain.models

import java.io.Serializable

data class AutoClaimedOffer(
    val cot : Boolean,
    val cotPromoCode :String
) : Serializable
