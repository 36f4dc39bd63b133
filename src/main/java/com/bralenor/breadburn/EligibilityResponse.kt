/*
 * Holds a promotion name with its offers; the name can be reassigned after creation.
 */
package com.bralenor.breadburn

data class EligibilityResponse(
    var promotion: String,
    val offers: Offers
)
