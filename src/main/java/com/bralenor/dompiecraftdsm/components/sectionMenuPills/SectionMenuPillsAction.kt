package com.bralenor.dompiecraftdsm.components.sectionMenuPills

/**
 * Called when a pill that is not already selected is tapped.
 */
data class SectionMenuPillsAction(
    val onClick: () -> Unit,
)
