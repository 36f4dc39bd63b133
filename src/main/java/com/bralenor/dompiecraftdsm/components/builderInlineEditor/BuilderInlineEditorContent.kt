/*
 * Draws a dark-blue horizontal divider, inset on all sides by the xSmall size token, and tags it
 * so UI tests can find it.
 */
package com.bralenor.dompiecraftdsm.components.builderInlineEditor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * As an extension on AnimatedVisibilityScope, it can only be called where such a scope is the
 * receiver, such as inside an AnimatedVisibility content lambda.
 */
@Composable
internal fun AnimatedVisibilityScope.animatedVisibilityContent() {
    Box(modifier = Modifier.padding(horizontal = DomSize.xSmall)) {
        HorizontalDivider(
            modifier = Modifier
                .padding(vertical = DomSize.xSmall)
                .testTag("inlineEditorDivider"),
            color = DomColor.darkBlue,
        )
    }
}
