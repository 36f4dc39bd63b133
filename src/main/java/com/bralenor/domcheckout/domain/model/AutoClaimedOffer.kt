/*
 * Serializable offer flag and promo code carried inside order information.
 */
package com.bralenor.domcheckout.domain.model

import java.io.Serializable

data class AutoClaimedOffer(
    val cot: Boolean,
    val cotPromoCode: String
) : Serializable
