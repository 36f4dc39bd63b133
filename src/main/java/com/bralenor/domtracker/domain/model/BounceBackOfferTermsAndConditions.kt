/*
 * Wraps an offer's terms-and-conditions text in one nullable field.
 */
package com.bralenor.domtracker.domain.model

data class BounceBackOfferTermsAndConditions(val termsAndConditions: String?)
