/*
 * Describes an offers opt-in; every field is nullable, so any may be absent.
 */
package com.bralenor.domtracker.domain.model

data class OptInOffers(
    val type: OptInOffersType?,
    val email: String?,
    val smsPhone: String?,
    val status: Status?
)
