/*
 * Lays out one product header row: a left group with the title, an optional salt warning icon and
 * one icon per disclaimer, then a right part that is either the price group or a shimmer
 * placeholder. The isLoading flag chooses the right part: true hides the price group and shows the
 * shimmer box, while false with showDeal false shows neither. All side icons share one size, taken
 * from the title style's font size and converted to dp with the current density. The previews
 * cover the price, loading and no-price cases.
 */
package com.bralenor.dompiecraftdsm.components.productCell

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt

/** Displays a product's title, optional deal/price information, salt warning, and disclaimer icons. */
@Composable
fun ProductTitle(
    title: String? = null,
    showDeal: Boolean = true,
    saltWarning: Boolean? = false,
    isLoading: Boolean = false,
    price: String? = null,
    disclaimers: List<String>? = null,
    priceColor: Color? = null,
    animateDeal: Boolean = false,
) {
    // Icons next to the title are sized to the title's font size.
    val fontSizeDp = with(LocalDensity.current) { DomTextStyle.bodyBody1Bold.fontSize.toDp() }

    Row {
        // Giving the left group weight 1 lets the unweighted right part be measured first, so a
        // long title shrinks instead of pushing the price off the row.
        Row(Modifier.weight(1f)) {
            title.TakeIfNotNullOrBlank {
                // With fill set to false the title takes only the width it needs, so the icons sit
                // right after a short title but still keep room beside a long one.
                Text(
                    text = it,
                    color = DomColor.text300,
                    style = DomTextStyle.bodyBody1Bold,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .testTag("titleTag")
                        .semantics {
                            contentDescription = it
                        },
                )
            }
            // The saltWarning flag is nullable, and comparing it with true treats null the same as
            // false.
            if (saltWarning == true) {
                Icon(
                    painter = painterResource(id = R.drawable.dom_salt_warning),
                    contentDescription = ICON_CONTENT_DESCRIPTION,
                    modifier = Modifier
                        .padding(
                            start = DomSize.tiny,
                            top = DomSize.minimal,
                        )
                        .size(fontSizeDp)
                        .testTag("sodiumWarningIconTag"),
                )
            }
            // After this null and empty check the list is smart cast to non-null, so an empty list
            // draws no icons. Each name is mapped to a drawable id, and duplicate names draw
            // repeated icons, as the last preview does with two equal entries.
            if (!disclaimers.isNullOrEmpty()) {
                disclaimers.forEach { disclaimer ->
                    Icon(
                        painter = painterResource(id = disclaimerIconNameToInt(disclaimer)),
                        contentDescription = "disclaimer_icon_description",
                        modifier = Modifier
                            .padding(start = DomSize.xTiny)
                            .size(fontSizeDp),
                    )
                }
            }
        }
        // The price group needs both showDeal true and isLoading false.
        if (showDeal && !isLoading) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only the dollar sign animates in and out as animateDeal changes; the price text
                // beside it stays in place.
                AnimatedVisibility(visible = animateDeal) {
                    Icon(
                        painter = painterResource(R.drawable.ic_dollar_sign),
                        contentDescription = null,
                        modifier = Modifier
                            .testTag("dollarSignIconTag"),
                    )
                }
                price.TakeIfNotNullOrBlank {
                    // The price falls back to the title colour when priceColor is null, and it is
                    // cut with an ellipsis after three lines.
                    Text(
                        text = it,
                        color = priceColor ?: DomColor.text300,
                        style = DomTextStyle.bodyBody2,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        modifier = Modifier
                            .padding(start = DomSize.tiny)
                            .testTag("priceTag")
                            .semantics {
                                contentDescription = it
                            },
                    )
                }
            }
        }
        // This check ignores showDeal, so the placeholder appears while loading even when deals
        // are hidden.
        if (isLoading) {
            Box(
                Modifier
                    .height(SHIMMER_PRICE_HEIGHT.dp)
                    .width(SHIMMER_PRICE_WIDTH.dp)
                    .testTag(SHIMMER_PRICE_TAG)
                    .shimmer(RoundedCornerShape(DomSize.tiny))
            )
        }
    }
}

/**
 * The height and width are plain floats turned into dp where they are used, giving a 20 by 40 dp
 * placeholder box.
 */
val SHIMMER_PRICE_HEIGHT: Float = 20F

val SHIMMER_PRICE_WIDTH: Float = 40F

/**
 * This tag is public so that tests can find the placeholder box.
 */
const val SHIMMER_PRICE_TAG = "ShimmerPrice"

private const val PREVIEW_PRODUCT_TITLE_PRICE = "$16.99"
private const val PREVIEW_PRODUCT_TITLE = "Specialty Chicken - Spicy Jalapeno - Pineapple"
private const val PREVIEW_PRODUCT_SUGAR_WARNING = "sugar-warning"
/**
 * This text is used as the accessibility label of the salt warning icon and is public so that
 * tests can match it.
 */
const val ICON_CONTENT_DESCRIPTION = "Salt Warning"

@ExcludeFromJacocoGeneratedReport
@Preview(name = "Product Title With Price", showBackground = true)
@Composable
private fun ProductTitleWithPricePreview() {
    ProductTitle(
        title = PREVIEW_PRODUCT_TITLE,
        showDeal = true,
        saltWarning = true,
        price = PREVIEW_PRODUCT_TITLE_PRICE,
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(name = "Product Title With Shimmer", showBackground = true)
@Composable
private fun ProductTitleWithShimmerPreview() {
    // Because isLoading is true, the shimmer replaces the price even though a price is passed and
    // showDeal is true.
    ProductTitle(
        title = PREVIEW_PRODUCT_TITLE,
        showDeal = true,
        saltWarning = true,
        price = PREVIEW_PRODUCT_TITLE_PRICE,
        isLoading = true,
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(name = "Product Title Without Price", showBackground = true)
@Composable
private fun ProductTitleWithoutPricePreview() {
    // With showDeal false the supplied price is not drawn, and only the title, the salt icon and
    // the disclaimer icons appear.
    ProductTitle(
        title = PREVIEW_PRODUCT_TITLE,
        showDeal = false,
        saltWarning = true,
        price = PREVIEW_PRODUCT_TITLE_PRICE,
        disclaimers = listOf(
            PREVIEW_PRODUCT_SUGAR_WARNING,
            PREVIEW_PRODUCT_SUGAR_WARNING,
        ),
    )
}
