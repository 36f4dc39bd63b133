/*
 * Bundles the values a current tracker step card shows, including a nullable order status and
 * three optional fields that default to null.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus

/**
 * Status has no default, so callers must pass it even when it is null.
 */
@ExcludeFromJacocoGeneratedReport
data class CurrentStepCardState(
    @param:DrawableRes
    val icon: Int,
    val status: OrderStatus?,
    val orderStep: String,
    val title: String,
    val description: String,
    val time: String? = null,
    val buttonText: String,
    val content: (@Composable () -> Unit)? = null,
    val headerTrailingContent: (@Composable () -> Unit)? = null
)
