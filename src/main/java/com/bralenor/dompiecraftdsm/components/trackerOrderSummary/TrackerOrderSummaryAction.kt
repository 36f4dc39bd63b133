/*
 * Holds the click callback for the tracker order summary, taking a string.
 */
package com.bralenor.dompiecraftdsm.components.trackerOrderSummary

data class TrackerOrderSummaryAction(val onClick: (String) -> Unit)
