/*
 * Draws a centered, padded column for a debug screen with nothing to show: an icon, a bold title,
 * and optionally a description and a text button that runs the caller's action.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Empty state of a debug screen: an icon, a title, a description and an action; blank texts are not shown.
 */
@Composable
internal fun DomEmptyState(
    icon: ImageVector,
    title: String,
    actionText: String,
    description: String,
    onActionClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DomSize.Small),
        verticalArrangement = Arrangement.spacedBy(DomSize.XSmall),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description leaves the icon out of accessibility services, and the title
        // below carries the text.
        Icon(imageVector = icon, contentDescription = null)
        Text(text = title, style = DomTextStyle.bodyBody2Bold)
        if (description.isNotBlank()) Text(text = description)
        // With a blank action text no button is drawn, so onActionClicked can then never be
        // called.
        if (actionText.isNotBlank()) {
            TextButton(onClick = onActionClicked) { Text(text = actionText) }
        }
    }
}
