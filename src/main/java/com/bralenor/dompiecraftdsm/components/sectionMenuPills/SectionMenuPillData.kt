package com.bralenor.dompiecraftdsm.components.sectionMenuPills

/**
 * The pills to show, in order, and the index of the selected one (null selects none).
 */
data class SectionMenuPillData(
    val sectionPillButtonsData: List<SectionPillButtonData>,
    val selectedPillIndex: Int?,
)
