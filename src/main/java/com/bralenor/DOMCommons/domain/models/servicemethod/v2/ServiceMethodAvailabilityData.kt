/*
 * Groups availability per service method; two members default to null and may be omitted, the
 * others are required.
 */
package com.bralenor.domcommons.domain.models.servicemethod.v2

data class ServiceMethodAvailabilityData(

    val carryout: CarryoutData,

    val carside: CarsideData,

    val deliverToMe: DeliverToMeData? = null,


    val pickup: PickupData,

    val hotspot: HotspotData? = null

)
