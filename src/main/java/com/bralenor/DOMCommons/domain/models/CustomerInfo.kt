/*
 * Carries a customer's profile, contact details, opt-in flags, saved addresses, store assignment
 * and optional loyalty and email-change data; most fields are nullable.
 */
package com.bralenor.domcommons.domain.models

import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore

data class CustomerInfo(
    val age13OrOlder: Boolean?,
    val agreeToTermsOfUse: Boolean?,
    val email: String?,
    val emailOptIn: Boolean?,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val smsOptIn: Boolean?,
    val customerID: String?,
    val market: String?,
    val addressList: List<AddressInfo> = emptyList(),
    val autoAssignStore: AutoAssignStore?,
    val loyalty: LoyaltySignUp? = null,
    val emailChangeWarning: EmailChangeWarning? = null,
) {
    /**
     * Returns the uppercased first name; a null first name gives the four-letter string "null",
     * not null.
     */
    fun firstName() = firstName?.uppercase().toString()
}
