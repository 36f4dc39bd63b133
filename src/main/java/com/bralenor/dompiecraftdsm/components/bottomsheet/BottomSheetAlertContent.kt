package com.bralenor.dompiecraftdsm.components.bottomsheet

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Shared top padding for the CTA button and bottom padding for the API 29-and-below Spacer;
 * changing it moves both, so the button gap and the reserved body space stay in step. Being a
 * mutable top-level var, any reassignment affects every instance of this composable.
 */
private var spacingButton = DomSize.jumbo

/** Alert bottom sheet content with a body text and a centered CTA button
 * @param data the data object required to render the body and the button
 * @param action the actions triggered by the CTA button
 */
@Composable
fun BottomSheetAlertContent(
    data: BottomSheetAlertData,
    action: BottomSheetActionState,
) {
    // The CTA is placed as a centered floating action button rather than inside the body, so it
    // stays anchored at the bottom while the body fills the content slot; the navigationBars
    // insets keep both clear of the system navigation bar.
    Scaffold(
        modifier = Modifier.testTag("BottomSheetAlertContent"),
        floatingActionButton = {
            // Renders the bottom sheet CTA button
            RoundedButton(
                states = RoundedButtonStates(
                    title = data.buttonText,
                    containerColor = DomColor.red,
                    contentColor = DomColor.white,
                ),
                state = RoundedButtonActionState(onClick = action.onDismissed),
                modifier = Modifier
                    .padding(
                        start = DomSize.medium,
                        top = spacingButton,
                        end = DomSize.medium,
                    )
                    .testTag("BottomSheetButtonCTA"),
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = DomColor.regularPrimaryBackground,
        contentWindowInsets = WindowInsets.navigationBars,
    ) { innerPaddings ->
        // Renders the bottom sheet body
        Column(
            modifier = Modifier
                .padding(innerPaddings)
                .background(color = data.contentColor, shape = RectangleShape),
        ) {
            // Body text is always left-aligned and padded independently of the button, so a long
            // bodyText grows the Column without shifting the button's own padding.
            Text(
                text = data.bodyText,
                modifier = Modifier
                    .padding(
                        start = DomSize.large,
                        top = DomSize.medium,
                        end = DomSize.large,
                        bottom = DomSize.large,
                    )
                    .testTag("BottomSheetAlertBody"),
                color = data.bodyTextColor,
                textAlign = TextAlign.Left,
                style = DomTextStyle.bodyBody1Bold,
            )
            // On API 29 (Q) and below an extra Spacer is added inside the body Column, sized by
            // XXLarge top and spacingButton bottom padding, so the body reserves room under the
            // text; on newer versions no space is reserved here beyond the Scaffold's inner
            // paddings.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                // The Spacer has no size of its own; its height comes only from the vertical
                // padding, so changing either padding value changes the reserved gap directly.
                Spacer(modifier = Modifier.padding(top = DomSize.XXLarge, bottom = spacingButton))
            }
        }
    }
}

/**
 * Renders a preview of the BottomSheetAlertContent with title and close.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true, showSystemUi = true)
@Composable
@ExcludeFromJacocoGeneratedReport()
private fun BottomSheetAlertComponentWithTitleAndClosePreview() {
    // Previews wrap the content in a ModalBottomSheet with the same container color as the
    // Scaffold, so the sheet and content backgrounds match as they would at runtime; the empty
    // callbacks mean tapping the CTA or dismissing does nothing here.
    ModalBottomSheet(
        onDismissRequest = {},
        containerColor = DomColor.regularPrimaryBackground,
    ) {
        BottomSheetAlertContent(
            data = BottomSheetAlertData(
                bodyText = "Please accept our latest Terms of use.",
                buttonText = "Yes,I accept",
            ),
            action = BottomSheetActionState({}, {}),
        )
    }
}

/**
 * Renders a preview of the BottomSheetAlertContent with title, back and close.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true, showSystemUi = true)
@Composable
@ExcludeFromJacocoGeneratedReport()
private fun BottomSheetAlertComponentWithTitleBackAndClosePreview() {
    // Same data as the other previews apart from the body text's capitalisation; the title, back
    // and close variants named in the docs are not driven by any parameter shown here.
    ModalBottomSheet(
        onDismissRequest = {},
        containerColor = DomColor.regularPrimaryBackground,
    ) {
        BottomSheetAlertContent(
            data = BottomSheetAlertData(
                bodyText = "Please accept Our latest Terms of use.",
                buttonText = "Yes,I accept",
            ),
            action = BottomSheetActionState({}, {}),
        )
    }
}

/**
 * Renders a preview of the BottomSheetAlertContent without title and buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true, showSystemUi = true)
@Composable
@ExcludeFromJacocoGeneratedReport()
private fun BottomSheetAlertComponentWithoutTitleAndButtonsPreview() {
    ModalBottomSheet(
        onDismissRequest = {},
        containerColor = DomColor.regularPrimaryBackground,
    ) {
        BottomSheetAlertContent(
            data = BottomSheetAlertData(
                bodyText = "Please accept Our latest Terms of use.",
                buttonText = "Yes,I accept",
            ),
            action = BottomSheetActionState({}, {}),
        )
    }
}

/**
 * Renders a preview of the BottomSheetAlertContent without title and with back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true, showSystemUi = true)
@Composable
@ExcludeFromJacocoGeneratedReport()
private fun BottomSheetAlertComponentWithoutTitleAndWithBackPreview() {
    ModalBottomSheet(
        onDismissRequest = {},
        containerColor = DomColor.regularPrimaryBackground,
    ) {
        BottomSheetAlertContent(
            data = BottomSheetAlertData(
                bodyText = "Please accept Our latest Terms of use.",
                buttonText = "Yes,I accept",
            ),
            action = BottomSheetActionState({}, {}),
        )
    }
}
