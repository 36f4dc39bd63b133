/*
 * Renders a vertical list of side items. Each item is a description row with optional disclaimer
 * icons, then an optional calories line, and the whole block animates away when the list is empty.
 * The icon size is worked out once from the body text style, so every icon matches the text beside
 * it. Exported tag strings let UI tests find the nodes.
 */
package com.bralenor.dompiecraftdsm.components.productCell

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.bralenor.dompiecraftdsm.utils.DevicePreviews
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.extensions.AnimatedVisibilityIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt

/**
 * UI tests can match these tag strings against the nodes built in ProductDippingCups.
 */
const val DIPPING_CUP_CONTAINER_TAG = "dippingCupContainer"
const val DIPPING_CUP_DESCRIPTION_TAG = "dippingCupDescription"
const val DIPPING_CUP_CALORIES_TAG = "dippingCupCalories"
const val SIDES_DISCLAIMER_ICON_TAG = "sidesDisclaimerIcon"

private const val PREVIEW_PRODUCT_SIDE_CALORIES = "200 Calories / 1 container"
private const val PREVIEW_PRODUCT_SIDE_SUGAR_WARNING = "sugar-warning"
private val PREVIEW_PRODUCT_SIDES_DESCRIPTIONS = listOf(
    "1 Blue cheese Dipping Cup",
    "1 Ranch Dipping Cup",
    "3 Hot Buffalo Dipping Cup",
)

/**
 * Preview of three sides that share one calories string and one sugar-warning icon each, left out
 * of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@DevicePreviews
@Composable
private fun DippingCupsPreview() {
    ProductDippingCups(
        listOf(
            ProductSide(
                description = PREVIEW_PRODUCT_SIDES_DESCRIPTIONS[0],
                calories = PREVIEW_PRODUCT_SIDE_CALORIES,
                disclaimerIcons = listOf(PREVIEW_PRODUCT_SIDE_SUGAR_WARNING),
            ),
            ProductSide(
                description = PREVIEW_PRODUCT_SIDES_DESCRIPTIONS[1],
                calories = PREVIEW_PRODUCT_SIDE_CALORIES,
                disclaimerIcons = listOf(PREVIEW_PRODUCT_SIDE_SUGAR_WARNING),
            ),
            ProductSide(
                description = PREVIEW_PRODUCT_SIDES_DESCRIPTIONS[2],
                calories = PREVIEW_PRODUCT_SIDE_CALORIES,
                disclaimerIcons = listOf(PREVIEW_PRODUCT_SIDE_SUGAR_WARNING),
            ),
        ),
    )
}

@Composable
fun ProductDippingCups(
    sides: List<ProductSide>,
) {
    // Icons are sized to match the description text's font size
    val disclaimerIconHeightDp = with(LocalDensity.current) {
        // Converting the sp font size inside the density scope also applies the user's font scale.
        // At scale 1.0 a 14sp size would give 14dp, and larger scales give larger icons.
        DomTextStyle.bodyBody2.fontSize.toDp()
    }

    // Visibility depends only on the list. Going from non-empty to empty animates the block out,
    // and the reverse animates it in.
    AnimatedVisibility(
        visible = sides.isNotEmpty(),
    ) {
        // spacedBy adds xTiny between every direct child. Each side adds two children, its row and
        // its calories text when shown, so the gap also falls inside a side.
        Column(
            modifier = Modifier
                .padding(top = DomSize.xSmall)
                .testTag("dippingCupContainer"),
            verticalArrangement = Arrangement.spacedBy(DomSize.xTiny),
            horizontalAlignment = Alignment.Start,
        ) {
            sides.forEach { side ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = side.description,
                        modifier = Modifier.testTag("dippingCupDescription"),
                        color = DomColor.textSecondary,
                        style = DomTextStyle.bodyBody2,
                    )

                    // A null list fails the == true check just as an empty one does, so no icon is
                    // drawn. The check also smart-casts disclaimerIcons to non-null for the
                    // forEach below.
                    if (side.disclaimerIcons?.isNotEmpty() == true) {
                        // Each name becomes a drawable id through disclaimerIconNameToInt and is
                        // drawn as a square of the text-derived size, to the right of the
                        // description.
                        side.disclaimerIcons.forEach { icon ->
                            Icon(
                                painter = painterResource(id = disclaimerIconNameToInt(icon)),
                                contentDescription = "disclaimer_icon_description",
                                modifier = Modifier
                                    .padding(
                                        start = DomSize.xTiny,
                                        top = DomSize.minimal,
                                    )
                                    .size(disclaimerIconHeightDp)
                                    .testTag(SIDES_DISCLAIMER_ICON_TAG),
                            )
                        }
                    }
                }

                // The lambda receives calories as a non-null String for Text.
                AnimatedVisibilityIfNotNullOrBlank(side.calories) { calories ->
                    Text(
                        text = calories,
                        modifier = Modifier.testTag(DIPPING_CUP_CALORIES_TAG),
                        color = DomColor.textSecondary,
                        style = DomTextStyle.bodyBody2,
                    )
                }
            }
        }
    }
}
