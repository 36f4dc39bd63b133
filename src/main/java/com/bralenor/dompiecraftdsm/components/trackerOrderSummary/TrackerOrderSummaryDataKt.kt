/*
 * Sets the JVM class name and keeps a file-private "Whole" label constant.
 */
@file:JvmName("TrackerOrderSummaryDataKt")

package com.bralenor.dompiecraftdsm.components.trackerOrderSummary

private const val WHOLE: String = "Whole"
