/*
 * A flat store record whose helper methods split the one address string into city, state and zip
 * code.
 */
package com.bralenor.domservicemethod.domain.model

data class Store(
    val id: String,
    val street: String,
    val address: String,
    val phone: String,
    val isOpen: Boolean,
    val openLabel: String?,
    val etaMinutes: Int?,
    val isCarryoutAvailable: Boolean,
    val isPickupAvailable: Boolean,
    val isCarsideAvailable: Boolean,
    val carryoutHours: String,
    val deliveryHours: String,
    val carsideHours: String,
    val allowFutureOrder: Boolean?
) {
    fun city(): String {
        // Returns the text before the first comma, or the whole address if it has no comma.
        return address.substringBefore(",")
    }

    fun state(): String {
        // For "Springfield, IL 62701" this gives "IL"; with no ", " it returns the address's first
        // word.
        return address.substringAfter(", ", address).substringBefore(" ")
    }

    fun zipCode(): String {
        return address.substringAfterLast(" ")
    }
}
