/*
 * Shows a deal's terms and conditions in a bottom sheet. The sheet's header text comes from the
 * CMS key for terms and conditions, and an optional heading and body come from
 * TermsAndConditionsData. The caller controls visibility: both dismiss callbacks handed to the
 * sheet call onDismissBottomSheet, and the caller decides whether to stop composing it. Inside, a
 * scrolling column stacks a top spacer, the uppercased title and the description. The three
 * private previews render the full, title-less and description-less cases.
 */
package com.bralenor.dompiecraftdsm.components.deals.termsandconditions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import java.util.Locale

/**
 * UI tests find the title and description Text nodes by these tags, so renaming either value
 * breaks any test that looks it up by string.
 */
const val TERMS_AND_CONDITIONS_TITLE_TAG = "TermsAndConditionsTitle"
const val TERMS_AND_CONDITIONS_DESCRIPTION_TAG = "TermsAndConditionsDescription"

/**
 * A composable function to create a bottom sheet composable for terms and conditions.
 *
 * @param data The [TermsAndConditionsData] data class.
 * @param onDismissBottomSheet A lambda function to dismiss the bottom sheet.
 *
 */
@Composable
fun TermsAndConditionsBottomSheet(
    data: TermsAndConditionsData,
    onDismissBottomSheet: () -> Unit,
) {
    // Both callbacks given to BottomSheetActionState forward to the same onDismissBottomSheet, so
    // either dismiss route sends the caller one identical signal.
    BottomSheet(
        data =
            BottomSheetDataState(
                title = cmsString(DOMCMSEnumKeys.TERMS_AND_CONDITIONS),
                showClose = true,
            ),
        action = BottomSheetActionState({ onDismissBottomSheet() }, { onDismissBottomSheet() }),
    ) {
        // The horizontal padding comes before verticalScroll, so it stays fixed around the
        // scrolling area. navigationBarsPadding comes after it and so pads the scrolled content,
        // which lets the last line scroll clear of the system navigation bar.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DomSize.medium)
                    .verticalScroll(state = rememberScrollState())
                    .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Keeps a gap between the sheet header and the first text, and is laid out even when
            // neither text appears.
            Spacer(modifier = Modifier.height(DomSize.large))

            // The title reaches the block as it; the preview with an empty title shows the sheet
            // for that case.
            data.title.TakeIfNotNullOrBlank {
                // Uppercasing uses the device's default locale. "Weeklong" becomes "WEEKLONG" in
                // English, but a letter such as i maps to a different capital under a locale like
                // Turkish.
                Text(
                    text = it.uppercase(Locale.getDefault()),
                    modifier =
                        Modifier
                            .padding(bottom = DomSize.regular)
                            .semantics {
                                // Marks the title as a heading so accessibility services can
                                // announce it and let users jump to it.
                                this.heading()
                            }.testTag(TERMS_AND_CONDITIONS_TITLE_TAG),
                    style =
                        DomTextStyle.mobileHeadLine2.copy(
                            color = DomColor.extraDarkCool,
                        ),
                )
            }

            // The description is shown exactly as given, with no case change, in a secondary
            // colour below the title.
            data.description.TakeIfNotNullOrBlank {
                Text(
                    text = it,
                    modifier =
                        Modifier
                            .padding(bottom = DomSize.regular)
                            .testTag(TERMS_AND_CONDITIONS_DESCRIPTION_TAG),
                    style =
                        DomTextStyle.bodyBody2.copy(
                            color = DomColor.textSecondary,
                        ),
                )
            }
        }
    }
}

/**
 * Renders both a title and a long description, which shows the column scrolling within the sheet.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun TermsAndConditionsWithAllPreview() {
    TermsAndConditionsBottomSheet(
        data =
            TermsAndConditionsData(
                title = "WEEKLONG CARRYOUT",
                description = "Carryout only. You must ask for this limited time offer. Prices, participation and charges may vary. Size availability varies by crust type. Excludes XL and Specialty pizzas. In addition, your local store may charge extra for some toppings and sauces.",
            ),
        onDismissBottomSheet = @ExcludeFromJacocoGeneratedReport {},
    )
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun TermsAndConditionsWithoutTitlePreview() {
    // Passes an empty title so the preview shows the sheet with only the description.
    TermsAndConditionsBottomSheet(
        data =
            TermsAndConditionsData(
                title = "",
                description = "## WEEKLONG CARRYOUT\n\nCarryout only. You must ask for this limited time offer. Prices, participation and charges may vary. Size availability varies by crust type. Excludes XL and Specialty pizzas. In addition, your local store may charge extra for some toppings and sauces.",
            ),
        onDismissBottomSheet = @ExcludeFromJacocoGeneratedReport {},
    )
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun TermsAndConditionsWithoutDescriptionPreview() {
    // Passes an empty description so the preview shows the sheet with only the title.
    TermsAndConditionsBottomSheet(
        data =
            TermsAndConditionsData(
                title = "WEEKLONG CARRYOUT",
                description = "",
            ),
        onDismissBottomSheet = @ExcludeFromJacocoGeneratedReport {},
    )
}
