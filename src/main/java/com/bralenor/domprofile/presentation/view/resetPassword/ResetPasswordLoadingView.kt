/*
 * Draws a skeleton placeholder for the reset-password screen while it loads. A full-screen box
 * holds two children: a scrollable column of shimmering blocks shaped like a header, two
 * description lines and two input fields, and a shimmering button block aligned to the bottom.
 * Because the button is a sibling of the column rather than part of it, it stays at the bottom
 * while the column scrolls. Block heights come from the private constants, which map to
 * design-system size tokens, so the placeholder follows token changes.
 */
package com.bralenor.domprofile.presentation.view.resetPassword

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Applied to the root box so UI tests can find the whole loading view by this tag.
 */
const val RESET_PASSWORD_LOADING_VIEW_TAG = "ResetPasswordLoadingViewTag"

/**
 * The placeholder bar heights are held here so that each kind of block (header, text line, input,
 * button) uses one shared token.
 */
private val HEADER_TEXT_HEIGHT = DomSize.large
private val REGULAR_TEXT_HEIGHT = DomSize.medium
private val INPUT_HEIGHT = DomSize.mega1
private val BUTTON_HEIGHT = DomSize.jumbo

@Composable
fun ResetPasswordLoadingView() {
    // Background is applied before the padding modifiers, so the colour fills the whole screen,
    // including the padded margins, while the children are inset by the padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DomColor.regularPrimaryBackground)
            .padding(horizontal = DomSize.medium)
            .padding(bottom = DomSize.medium)
            .testTag(RESET_PASSWORD_LOADING_VIEW_TAG)
    ) {
        // The gap between blocks is the spacedBy value plus each block's own padding. For example,
        // the header's bottom padding adds DomSize.tiny on top of DomSize.xSmall before the first
        // description line.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(DomSize.xSmall)
        ) {
            // Header text (larger)
            Box(
                modifier = Modifier
                    .padding(top = DomSize.large, bottom = DomSize.tiny)
                    .height(HEADER_TEXT_HEIGHT)
                    .fillMaxWidth()
                    .shimmer()
            )

            // Description text line 1
            Box(
                modifier = Modifier
                    .padding(bottom = DomSize.regular)
                    .height(REGULAR_TEXT_HEIGHT)
                    .fillMaxWidth()
                    .shimmer()
            )

            // Description text line 2
            Box(
                modifier = Modifier
                    .padding(bottom = DomSize.large)
                    .height(REGULAR_TEXT_HEIGHT)
                    .fillMaxWidth()
                    .shimmer()
            )

            // Input field
            Box(
                modifier = Modifier
                    .height(INPUT_HEIGHT)
                    .fillMaxWidth()
                    .shimmer(
                        shape = RoundedCornerShape(DomSize.small)
                    )
            )

            // Input field
            Box(
                modifier = Modifier
                    .height(INPUT_HEIGHT)
                    .fillMaxWidth()
                    .shimmer(
                        shape = RoundedCornerShape(DomSize.small)
                    )
            )
        }

        // Button, pinned to the bottom
        Box(
            modifier = Modifier
                .height(BUTTON_HEIGHT)
                .fillMaxWidth()
                .shimmer(
                    shape = RoundedCornerShape(DomSize.xMedium)
                )
                .padding(top = DomSize.xXLarge)
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Preview only: it is excluded from the Jacoco coverage report and just renders the view with no
 * arguments.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ResetPasswordLoadingViewPreview() {
    ResetPasswordLoadingView()
}
