/*
 * Draws the product builder header. It is a padded column holding an optional image, an uppercased
 * title and a description, with a full-width divider emitted after the column. The image and both
 * spacers are hidden from accessibility, so a screen reader meets only the title, read as a
 * heading in its original casing, and then the description. The public test tags let UI tests find
 * each node. Two coverage-excluded preview functions render the header with and without the image.
 */
package com.bralenor.domproduct.presentation.sections.builder.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.presentation.states.builder.BuilderHeaderState

/**
 * The tags mark the column, image, title and description nodes. They are public so tests outside
 * this file can match them.
 */
const val BUILDER_HEADER_TAG = "BuilderHeaderTag"
const val BUILDER_HEADER_IMAGE_TAG = "BuilderHeaderImageTag"
const val BUILDER_HEADER_TITLE_TAG = "BuilderHeaderTitleTag"
const val BUILDER_HEADER_DESCRIPTION_TAG = "BuilderHeaderDescriptionTag"
/**
 * The image height is bounded between these two values. A minimum of 0 sets no floor, so the image
 * uses its natural height, capped at 380dp.
 */
private val BUILDER_IMAGE_MIN_HEIGHT = 0.dp
private val BUILDER_IMAGE_MAX_HEIGHT = 380.dp

@Composable
fun BuilderHeaderSection(builderHeaderState: BuilderHeaderState) {
    // The background and bottom padding cover only this column. The divider is a sibling, so where
    // it appears depends on the caller's layout.
    Column(
        modifier =
            Modifier
                .background(color = DomColor.regularSecondaryBackground)
                .padding(bottom = DomSize.large)
                .testTag(BUILDER_HEADER_TAG)
    ) {
        // When hideImage is true, no image node exists at all. The spacer below still gives the
        // title a top gap of DomSize.large.
        if (!builderHeaderState.hideImage) {
            DOMAsyncImage(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .heightIn(
                            min = BUILDER_IMAGE_MIN_HEIGHT,
                            max = BUILDER_IMAGE_MAX_HEIGHT
                        )
                        .semantics {
                            // Because the image is hidden from accessibility, imageDescription is
                            // not announced through this node.
                            hideFromAccessibility()
                        }.testTag(BUILDER_HEADER_IMAGE_TAG),
                data =
                    DOMAsyncImageData(
                        builderHeaderState.image,
                        builderHeaderState.imageDescription,
                        imageParams =
                            DOMAsyncImageParams(
                                tileType = builderHeaderState.tileType,
                                heroType = builderHeaderState.heroType,
                                section = DOMAsyncImageEnum.PRODUCT_BUILDER
                            )
                    )
            )
        }
        Spacer(
            modifier =
                Modifier
                    .height(DomSize.large)
                    .semantics {
                        hideFromAccessibility()
                    }
        )
        Text(
            text = builderHeaderState.title.uppercase(),
            style = DomTextStyle.mobileHeadLine1,
            color = DomColor.blue,
            modifier =
                Modifier
                    .padding(horizontal = DomSize.medium)
                    .semantics {
                        contentDescription = builderHeaderState.title
                        // Marking the title as a heading lets screen-reader users jump to it by
                        // heading navigation.
                        heading()
                    }.testTag(BUILDER_HEADER_TITLE_TAG)
        )
        Spacer(
            modifier =
                Modifier
                    .height(DomSize.regular)
                    .semantics {
                        hideFromAccessibility()
                    }
        )
        Text(
            text = builderHeaderState.description,
            style = DomTextStyle.bodyBody1,
            color = DomColor.text200,
            modifier =
                Modifier
                    .padding(horizontal = DomSize.medium)
                    .semantics {
                        // The description text is repeated as its content description.
                        contentDescription = builderHeaderState.description
                    }.testTag(BUILDER_HEADER_DESCRIPTION_TAG)
        )
    }
    // The divider is drawn with DomColor.coolGray200 and sits outside the column, so the column's
    // background and padding do not apply to it.
    HorizontalDivider(color = DomColor.coolGray200)
}

/**
 * This annotation leaves the preview out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ProductBuilderHeaderPreview() {
    // Only the title and description are set here, and every other field keeps its
    // BuilderHeaderState default.
    BuilderHeaderSection(
        BuilderHeaderState(
            title = "EXTRAVAGANZZA",
            description =
                "Pepperoni, ham, Italian sausage, beef, fresh " +
                    "onions, fresh green peppers, fresh mushrooms and black olives, " +
                    "between two layers of 100% real mozzarella"
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ProductBuilderHeaderWithoutImagePreview() {
    // This preview uses the same text but sets hideImage = true. That takes the branch that skips
    // the image, leaving just the spacer before the title.
    BuilderHeaderSection(
        BuilderHeaderState(
            title = "EXTRAVAGANZZA",
            description =
                "Pepperoni, ham, Italian sausage, beef, fresh " +
                    "onions, fresh green peppers, fresh mushrooms and black olives, " +
                    "between two layers of 100% real mozzarella",
            hideImage = true
        )
    )
}
