/*
 * Renders a banner that invites the user to add more toppings, built from an AddMoreToppings model
 * with a title and an optional description. The public composable stacks a rounded, tinted row
 * above a fixed bottom gap; the row holds a pizza icon and a text column of Markdown blocks. The
 * two private previews feed sample models into the same composable, and the tag constants at the
 * end identify the banner and its text blocks in the UI tree.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.R
import com.bralenor.domproduct.domain.model.AddMoreToppings

/**
 * Preview with sample copy, excluded from the coverage report by its annotation.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun AddMoreToppingsBannerPreview() {
    AddMoreToppingsBanner(
        AddMoreToppings(
            title = "MAKE IT YOURS!",
            description = "The more, the merrier! Customize your pizza with more than two toppings today. (Additional charges apply)",
        )
    )
}

/**
 * Second preview with different sample copy, to compare how longer text wraps within the five-line
 * limit.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun AddMoreToppingsBannerVariantPreview() {
    AddMoreToppingsBanner(
        AddMoreToppings(
            title = "ENHANCE YOUR FLAVOR!",
            description = "Go beyond the basics! Customize your pizza with more than two toppings for a tasty upgrade. (Additional charges apply)",
        )
    )
}

/**
 * The caller's modifier goes to the inner row, not the outer column, so the trailing spacer always
 * keeps its own height and is never tagged or padded.
 */
@Composable
fun AddMoreToppingsBanner(
    addMoreToppings: AddMoreToppings,
    modifier: Modifier = Modifier,
) =
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Background is drawn before padding, so the tinted rounded shape covers the padded area
        // as well as the content.
        Row(
            modifier = modifier
                .testTag(TOPPINGS_MESSAGING_BANNER_TAG)
                .fillMaxWidth()
                .background(
                    color = DomColor.backgroundSecondary,
                    shape = RoundedCornerShape(DomSize.small)
                )
                .padding(
                    horizontal = DomSize.regular,
                    vertical = DomSize.small
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                painter = painterResource(id = R.drawable.dom_ic_pizza_plus),
                contentDescription = null,
                modifier = Modifier
                    .size(DomSize.xXLarge),
                tint = Color.Blue
            )
            // Fixed gap between the icon and the text column.
            Spacer(
                modifier = Modifier
                    .width(DomSize.regular)
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title becomes an empty string, so this block is always composed; text is
                // uppercased before Markdown parsing, so "make it yours!" shows as "MAKE IT
                // YOURS!".
                DOMMarkdown(
                    data = DOMMarkdownData(
                        style = DomTextStyle.labelLabel2,
                        text = addMoreToppings.title.orEmpty().uppercase(),
                        textColor = DomColor.regularTextBlue,
                        spanColor = DomColor.blue,
                        maxLines = 5,
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(TOPPINGS_MESSAGING_BANNER_TITLE_TAG)
                )
                // Both null and "" skip the description block entirely, leaving only the title in
                // the column.
                if (!addMoreToppings.description.isNullOrEmpty()) {
                    DOMMarkdown(
                        data = DOMMarkdownData(
                            style = DomTextStyle.bodyBody2,
                            text = addMoreToppings.description,
                            textColor = DomColor.regularTextBlue,
                            spanColor = DomColor.blue800,
                            maxLines = 5,
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag(TOPPINGS_MESSAGING_BANNER_DESCRIPTION_TAG),
                    )
                }
            }
        }
        // Gap below the banner, outside the tinted row.
        Spacer(Modifier.height(DomSize.large))
    }

/**
 * Tags applied to the row, the title block and the description block; the description tag is found
 * only when a non-empty description exists.
 */
const val TOPPINGS_MESSAGING_BANNER_TAG = "ToppingsMessagingBanner"
const val TOPPINGS_MESSAGING_BANNER_TITLE_TAG = "ToppingsMessagingBannerTitle"
const val TOPPINGS_MESSAGING_BANNER_DESCRIPTION_TAG = "ToppingsMessagingBannerDescription"
