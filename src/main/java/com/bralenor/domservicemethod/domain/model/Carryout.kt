/*
 * Serializable set of nullable flags for carside, carryout and pick-up availability.
 */
package com.bralenor.domservicemethod.domain.model

import java.io.Serializable

data class Carryout(
    val isCarsideAvailable: Boolean?,
    val isCarryoutAvailable: Boolean?,
    val isPickUpAvailable: Boolean?
):Serializable
