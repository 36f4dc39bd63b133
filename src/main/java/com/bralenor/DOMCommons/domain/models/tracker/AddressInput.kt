/*
 * Holds an address whose fields are all nullable, so any part may be absent.
 */
package com.bralenor.domcommons.domain.models.tracker

data class AddressInput(
    val street: String?,
    val city: String?,
    val zipCode: String?,
    val region: String?,
)
