/*
 * Immutable value grouping an optional action id, label, progress and slot code with one required
 * code.
 */
package com.bralenor.domcart.presentation.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class AddItemsToDealModel(
    val actionId: String?,
    val actionLabel: String?,
    val progress: String?,
    val slotCode: String?,
    val code: String,
)
