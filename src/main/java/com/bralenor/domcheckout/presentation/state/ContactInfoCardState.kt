/*
 * Contact card data where name, email, phone and the edit flag are var, while the loading and v2
 * flags are val.
 */
package com.bralenor.domcheckout.presentation.state

data class ContactInfoCardState(
    var fullName: String = "",
    var email: String = "",
    var phoneNumber: String = "",
    var showEditButton: Boolean = true,
    val isLoading: Boolean = false,
    val shouldUseV2: Boolean = false
)
