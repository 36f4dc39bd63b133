/*
 * Shows a full-screen failure message: a bold headline, a retry explanation and an outlined red
 * "try again" button, centered in whatever space the parent gives. All three texts are looked up
 * from the CMS by key. A click on the button only forwards to the caller's `onClick`. Test tags on
 * the container and the button let UI tests find both.
 */
package com.bralenor.dompiecraftdsm.components.failureView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Tests find the outer Box and the retry button by these exact strings, so renaming them breaks
 * those lookups.
 */
const val FAILURE_VIEW_TAG = "FailureViewTag"
const val FAILURE_VIEW_TRY_AGAIN_BUTTON_TAG = "FailureViewTryAgainButtonTag"

@Composable
fun FailureView(
    onClick: () -> Unit
) {
    // fillMaxSize together with Center alignment places the column in the middle of the screen,
    // and the horizontal padding keeps long text off the edges.
    Box(
        Modifier
            .fillMaxSize()
            .padding(horizontal = DomSize.large)
            .testTag(FAILURE_VIEW_TAG),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(DomSize.tiny),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = cmsString(DOMCMSEnumKeys.WE_HIT_A_SNAG),
                color = DomColor.text300,
                style = DomTextStyle.bodyBody1Bold,
                textAlign = TextAlign.Center
            )
            // The extra start and end padding makes this message narrower than the headline, so it
            // wraps sooner.
            Text(
                text = cmsString(DOMCMSEnumKeys.RETRY_MESSAGE),
                modifier = Modifier.padding(start = DomSize.xLarge, end = DomSize.xLarge),
                color = DomColor.text300,
                style = DomTextStyle.bodyBody1,
                textAlign = TextAlign.Center
            )
            // The Spacer's height comes from its top padding, and it adds to the Column's tiny
            // gaps on both sides.
            Spacer(modifier = Modifier.padding(top = DomSize.small))
            RoundedButton(
                states = RoundedButtonStates(
                    title = cmsString(DOMCMSEnumKeys.TRY_AGAIN).uppercase(),
                    style = DomTextStyle.labelLabel4,
                    contentColor = DomColor.red,
                    borderSize = DomSize.tiny,
                    borderColor = DomColor.red,
                    containerColor = DomColor.transparent,
                    height = DomSize.mega10,
                    tagIdentifier = FAILURE_VIEW_TRY_AGAIN_BUTTON_TAG
                ),
                state = RoundedButtonActionState(
                    onClick = { onClick() }
                )
            )
        }
    }
}

@Preview
@Composable
private fun FailureViewPreview() {
    // JaCoCo skips code whose annotation name contains "Generated", so this no-op handler is left
    // out of coverage.
    FailureView(onClick = @ExcludeFromJacocoGeneratedReport {})
}
