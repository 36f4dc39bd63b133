package com.bralenor.domservicemethod.presentation.view.viewmodel

/**
 * Data model to hold address location information for display.
 *
 * @param street The street address
 * @param address The full address string including city, state, zipcode
 * @param etaTime The estimated time of arrival in minutes
 * @param isOpen Whether the store is currently open
 * @param openStoreLabel Label indicating when the store is open
 * @param phone Store phone number (optional)
 */
data class SMAddressLocationInfo(
    val street: String,
    val address: String,
    val etaTime: String,
    val isOpen: Boolean = true,
    val openStoreLabel: String = "",
    val phone: String? = null,
)
