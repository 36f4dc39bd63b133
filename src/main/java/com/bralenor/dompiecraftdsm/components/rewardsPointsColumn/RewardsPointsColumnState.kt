/*
 * Single flag for whether the column is expanded; since it is a val, changes go through copy().
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsColumn

data class RewardsPointsColumnState(val isExpanded: Boolean)
