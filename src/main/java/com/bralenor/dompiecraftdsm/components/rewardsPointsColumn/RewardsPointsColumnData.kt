/*
 * Immutable column content; description is nullable, so consumers must handle its absence.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsColumn

data class RewardsPointsColumnData(
    val name: String,
    val description: String?,
    val isLocked: Boolean )
