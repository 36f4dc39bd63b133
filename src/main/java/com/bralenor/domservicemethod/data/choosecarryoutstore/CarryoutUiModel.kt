/*
 * Carries a nullable availability flag and an hours text defaulting to empty, and is
 * Java-serializable.
 */
package com.bralenor.domservicemethod.data.choosecarryoutstore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

import java.io.Serializable

@ExcludeFromJacocoGeneratedReport
data class CarryoutUiModel(
    val isAvailable: Boolean?,
    val availableHours: String = ""
) : Serializable
