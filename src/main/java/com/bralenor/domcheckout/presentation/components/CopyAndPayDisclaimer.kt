package com.bralenor.domcheckout.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Tag used by tests to locate the disclaimer text.
 */
const val COPY_AND_PAY_DISCLAIMER_TAG: String = "copyAndPayDisclaimerText"

/**
 * The Copy & Pay disclaimer, animated in and out.
 *
 * @param visible whether the disclaimer is shown.
 */
@Composable
fun CopyAndPayDisclaimer(
    visible: Boolean
) {
    // Padding sits outside the animated content, so the space it reserves stays even while the
    // disclaimer is hidden.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier
            .padding(bottom = DomSize.large)
            .padding(horizontal = DomSize.regular)
    ) {
        copyAndPayDisclaimerLabel()
    }
}
