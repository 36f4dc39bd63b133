/*
 * Groups per-method availability; deliverToMe and hotspot may be omitted and default to null.
 */
package com.bralenor.domservicemethod.domain.model

data class ServiceMethodAvailabilityData(
    val carryout: CarryoutData,
    val carside: CarsideData,
    val deliverToMe: DeliverToMeData? = null,
    val pickup: PickupData,
    val hotspot: HotspotData? = null
)
