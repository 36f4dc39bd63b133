/*
 * Renders a product header as a column: a full-width remote image, an uppercase title and a
 * description, separated by fixed-height spacers. Every displayed value comes from one
 * ProductBuilderHeaderData supplied by the caller. Each visible child carries one of the public
 * test tag constants so UI tests can locate it. Semantics are arranged so screen readers skip the
 * spacers, announce the title as a heading, and read it in its original casing.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.productBuilderHeaderSection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Public so UI tests can find these nodes by tag; renaming a value breaks any test that matches
 * the old string.
 */
const val PRODUCT_HEADER_IMAGE_TAG: String = "ProductBuilderHeaderImageTag"
const val PRODUCT_HEADER_TITLE_TAG: String = "ProductBuilderHeaderTitleTag"
const val PRODUCT_HEADER_DESCRIPTION_TAG: String = "ProductBuilderHeaderDescriptionTag"

/**
 * Builds the header with fixed sample data and is kept out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun ProductBuilderHeaderPreview() {
    ProductBuilderHeaderSection(
        data = ProductBuilderHeaderData(
            image = "",
            title = "EXTRAVAGANZZA",
            description = "Pepperoni, ham, Italian sausage, beef, fresh onions, fresh green peppers, " +
                "fresh mushrooms and black olives, between two layers of 100% real mozzarella",
        ),
    )
}

@Composable
fun ProductBuilderHeaderSection(modifier: Modifier = Modifier, data: ProductBuilderHeaderData) {
    // The caller's modifier applies only to this Column; each child starts from a fresh Modifier,
    // so outer sizing or padding never reaches the image or texts directly.
    Column(modifier = modifier) {
        // The image and spacers are decorative, so they are hidden from accessibility services.
        DOMAsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(data.imageMinHeight, data.imageMaxHeight)
                .semantics { invisibleToUser() }
                .testTag(PRODUCT_HEADER_IMAGE_TAG),
            data = DOMAsyncImageData(
                imagePath = data.image,
                contentDescription = data.imageDescription,
                imageParams = DOMAsyncImageParams(
                    tileType = data.tileType,
                    heroType = data.heroType,
                    section = DOMAsyncImageEnum.PRODUCT_BUILDER,
                ),
            ),
        )
        Spacer(modifier = Modifier.height(DomSize.large).semantics { invisibleToUser() })
        Text(
            text = data.title.uppercase(),
            modifier = Modifier
                .padding(horizontal = DomSize.medium)
                .semantics {
                    // The visible text is uppercased, so the original title is given to screen
                    // readers instead; a title "Pizza" shows as "PIZZA" but is announced as
                    // "Pizza".
                    this.contentDescription = data.title
                    // Marks the title as a heading so accessibility users can jump to it.
                    heading()
                }
                .testTag(PRODUCT_HEADER_TITLE_TAG),
            color = DomColor.blue,
            style = DomTextStyle.mobileHeadLine1,
        )
        Spacer(modifier = Modifier.height(DomSize.regular).semantics { invisibleToUser() })
        Text(
            text = data.description,
            modifier = Modifier
                .padding(horizontal = DomSize.medium)
                .semantics {
                    this.contentDescription = data.description
                }
                .testTag(PRODUCT_HEADER_DESCRIPTION_TAG),
            color = DomColor.text200,
            style = DomTextStyle.bodyBody1,
        )
    }
}
