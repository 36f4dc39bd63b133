/*
 * Simple address holder; street, city, state or zip may be null.
 */
package com.bralenor.domcommons.domain.models

data class FullAddressData(
    val street: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
)
