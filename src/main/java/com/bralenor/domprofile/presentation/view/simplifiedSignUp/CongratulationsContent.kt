/*
 * Lays out the congratulations screen as one vertically scrolling column, with the text block
 * above the action buttons. The content data goes to CongratulationsText and the action state goes
 * to CongratulationsActionsButton, with no state kept here.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.presentation.state.CongratulationsContentActionState

@Composable
fun CongratulationsContent(
    actionState: CongratulationsContentActionState,
    data: CongratulationsContentData,
) {
    // Because verticalScroll comes after fillMaxSize, the column fills the available space but
    // still scrolls when its content is taller. Because padding comes after verticalScroll, the
    // bottom padding belongs to the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState(), enabled = true)
            .padding(bottom = DomSize.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CongratulationsText(
            congratulationsContentData = data,
            modifier = Modifier
                .weight(1f, fill = true),
        )

        // The button group is centred even though the column aligns its children to Start.
        CongratulationsActionsButton(
            actionState,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun CongratulationBottomSheetPreview() {
    // The preview passes a null title and leaves rewardsLogo at its default null, so only the
    // subtitle and text carry strings.
    CongratulationsContent(
        CongratulationsContentActionState({}, {}),
        CongratulationsContentData(
            signUpClaimTitle = null,
            signUpClaimSubtitle = "CONGRATS! THANKS FOR JOINING",
            signUpClaimText = "You've created a Profile and successfully enrolled in Example Pizza Rewards",
        ),
    )
}
