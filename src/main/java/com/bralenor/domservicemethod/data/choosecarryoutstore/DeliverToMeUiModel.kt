/*
 * Wraps a single nullable availability flag, so null stays distinct from false; implements Java
 * Serializable.
 */
package com.bralenor.domservicemethod.data.choosecarryoutstore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

import java.io.Serializable

@ExcludeFromJacocoGeneratedReport
data class DeliverToMeUiModel(
    val isAvailable: Boolean?
) : Serializable
