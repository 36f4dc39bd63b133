/*
 * Holds one updates-tray entry: an identifier plus optional title, description and time text.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class UpdateItem(
    val id: String,
    val title: String?,
    val description: String?,
    val time: String?
)
