/*
 * Input for one pill: which section that pill shows.
 */
package com.bralenor.dompiecraftdsm.components.sectionMenuPills

data class SectionPillButtonData(
    val sectionPill: SectionPill,
)
