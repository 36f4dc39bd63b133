/*
 * Pairs a nullable availability flag with an hours string defaulting to empty; serializable
 * through java.io.Serializable.
 */
package com.bralenor.domservicemethod.data.choosecarryoutstore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

import java.io.Serializable

@ExcludeFromJacocoGeneratedReport
data class PickupUiModel(
    val isAvailable: Boolean?,
    val availableHours: String = ""
) : Serializable
