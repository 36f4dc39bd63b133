/*
 * Pairs a nullable availability flag with an hours string that is empty unless given;
 * Java-serializable.
 */
package com.bralenor.domservicemethod.data.choosecarryoutstore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

import java.io.Serializable

@ExcludeFromJacocoGeneratedReport
data class CarsideUiModel(
    val isAvailable: Boolean?,
    val availableHours: String = ""
) : Serializable
