/*
 * Private composable pieces of the single-page sign-in view: a blue icon whose semantics carry the
 * same tint, and an or-divider padded with DomSize tokens.
 */
package com.bralenor.domprofile.presentation.view.signIn

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.z
import com.bralenor.dompiecraftdsm.extensions.setIconTint
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.facebook.appevents.i

@Composable
private fun renderBlueIconButton() {
    // Null content description marks the icon as decorative; its tint and the semantics tint are
    // both DomColor.blue, so change them together.
    Icon(
        i.i(),
        null,
        Modifier.semantics(mergeDescendants = true, properties = ::applyBlueIconTint),
        DomColor.blue
    )
}

/**
 * Runs as the properties block of the icon's merged semantics node.
 */
private fun applyBlueIconTint(semantics: SemanticsPropertyReceiver) {
    semantics.setIconTint(DomColor.blue)
    z.d(semantics)
}

@Composable
private fun AnimatedVisibilityScope.renderDividerSection() {
    CreateOrDivider(
        Modifier.padding(
            top = DomSize.medium,
            bottom = DomSize.regular
        )
    )
}
