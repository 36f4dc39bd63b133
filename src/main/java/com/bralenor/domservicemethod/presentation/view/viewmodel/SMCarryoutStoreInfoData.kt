package com.bralenor.domservicemethod.presentation.view.viewmodel

/**
 * Represents carryout store information used to populate UI for carryout-related service methods.
 *
 * This data model contains details for a specific store including its location,
 * hours of operation, phone contact, and available carryout service options
 * (In-Store, Carside, Pickup Window).
 *
 * @param storeId The store id.
 * @param street The street address.
 * @param addressStore The full formatted address of the store.
 * @param etaTimeStore The estimated time of arrival in minutes.
 * @param phone Store phone number (optional).
 * @param openStoreLabel Label indicating when the store is open.
 * @param isStoreOpen Whether the store is currently open.
 * @param isCarSideAvailable Whether carside delivery is available at this store.
 * @param isInStoreAvailable Whether in-store carryout is available at this store.
 * @param isPickUpWindowAvailable Whether pickup window is available at this store.
 */
data class SMCarryoutStoreInfoData(
    val storeId: String,
    val street: String,
    val addressStore: String,
    val etaTimeStore: String,
    val phone: String? = null,
    val openStoreLabel: String,
    val isStoreOpen: Boolean,
    val isCarSideAvailable: Boolean,
    val isInStoreAvailable: Boolean,
    val isPickUpWindowAvailable: Boolean,
)
