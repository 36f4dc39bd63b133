/*
 * Holds a tile header's title, subtitle, subtitle color (text300 by default) and logout-button
 * flag (off by default).
 */
package com.bralenor.domprofile.presentation.components.tileHeader

import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.theme.DomColor

data class TileHeaderState(
    val title: String,
    val subtitle: String,
    val subtitleColor: Color = DomColor.text300,
    val shouldShowLogoutButton: Boolean = false,
)
