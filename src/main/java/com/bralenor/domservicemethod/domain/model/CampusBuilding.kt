/*
 * Describes one campus building with its site, coordinates, street address, store and
 * instructions, and every field is nullable, so a partial record can still be held.
 */
package com.bralenor.domservicemethod.domain.model

/**
 * Latitude and longitude are stored as strings, and validCoordinates is a separate nullable flag
 * that they are not checked against.
 */
data class CampusBuilding(
    val id: String?,
    val buildingId: String?,
    val siteId: String?,
    val siteType: String?,
    val siteName: String?,
    val name: String?,
    val room: Boolean?,
    val latitude: String?,
    val longitude: String?,
    val validCoordinates: Boolean?,
    val streetNumber: String?,
    val streetName: String?,
    val city: String?,
    val region: String?,
    val postalCode: String?,
    val storeId: String?,
    val instructions: String?
)
