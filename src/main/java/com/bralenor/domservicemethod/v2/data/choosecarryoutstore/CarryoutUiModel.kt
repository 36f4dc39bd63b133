/*
 * Serializable carryout availability for a store; isAvailable may be null, and hours default to
 * empty.
 */
package com.bralenor.domservicemethod.v2.data.choosecarryoutstore

import java.io.Serializable

data class CarryoutUiModel(
    val isAvailable: Boolean?,
    val availableHours: String = "",
) : Serializable
