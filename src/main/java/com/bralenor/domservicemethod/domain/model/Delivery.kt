/*
 * Three nullable availability flags, Serializable so instances can be written with Java
 * serialization.
 */
package com.bralenor.domservicemethod.domain.model

import java.io.Serializable

data class Delivery(
    val isDeliveryAvailable: Boolean?,
    val isDeliverToMeAvailable: Boolean?,
    val isHotspotAvailable: Boolean?,
) : Serializable
