/*
 * Holds one no-argument callback, columnClick, that the column invokes.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsColumn

data class RewardsPointsColumnAction(val columnClick: () -> Unit)
