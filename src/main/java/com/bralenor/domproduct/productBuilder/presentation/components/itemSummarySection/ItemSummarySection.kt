/*
 * Renders the item summary block of a product builder screen from an ItemSummarySectionData. It
 * shows a CMS-driven uppercase header and a divider, then one group per summary item, followed by
 * any disclaimer messages. Each item shows its quantity and name with optional disclaimer icons,
 * then its topping strings, then, when present, a sides title listing each side's quantity and
 * name. The topping and side blocks fade in and out as their lists become non-empty or empty. The
 * test tag constants declared here let UI tests locate these texts, and a preview composable feeds
 * sample data through the section.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.itemSummarySection

import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.animation.AnimatedVisibility
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.animation.fadeIn
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.animation.fadeOut
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.foundation.layout.Arrangement
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.foundation.layout.Column
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.foundation.layout.Row
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.foundation.layout.Spacer
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.foundation.layout.fillMaxWidth
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.foundation.layout.height
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.foundation.layout.padding
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.foundation.layout.width
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.material3.Divider
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.material3.Icon
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.material3.Text
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.runtime.Composable
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.ui.Alignment
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.ui.Modifier
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.ui.platform.testTag
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.ui.res.painterResource
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.ui.semantics.CollectionInfo
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.ui.semantics.collectionInfo
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.ui.semantics.semantics
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import com.bralenor.domcommons.domain.models.DisclaimerDescriptions
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import com.bralenor.domcommons.presentation.DisclaimerWarningMessage
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionText
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ItemSummaryUIModel
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.SideOptionUIModel

/**
 * Tag strings attached with testTag so UI tests can find the summary texts; every topping line
 * shares the same toppings tag, so tests see several nodes under it when an item has several
 * toppings.
 */
const val ITEM_SUMMARY_TOPPINGS_DESCRIPTION = "ITEM_SUMMARY_TOPPINGS_DESCRIPTION"
const val ITEM_SUMMARY_SIDES_TITLE = "ITEM_SUMMARY_SIDES_TITLE"
const val ITEM_SUMMARY_PRODUCT_QUANTITY_DESCRIPTION = "ITEM_SUMMARY_PRODUCT_QUANTITY_DESCRIPTION"
/**
 * Side rows build their tags from this same text followed by an underscore and the side's name, so
 * each side gets its own tag, for example ITEM_SUMMARY_SIDES_ITEMS_Side1.
 */
const val ITEM_SUMMARY_SIDES_ITEMS = "ITEM_SUMMARY_SIDES_ITEMS"

/**
 * The caller's modifier is not applied to the outer column; it is chained into the header text,
 * the inner column and the divider, so each of those receives the caller's modifiers followed by
 * its own padding.
 */
@Composable
fun ItemSummarySection(modifier: Modifier = Modifier, data: ItemSummarySectionData) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header title is read from CMS by key and uppercased before display, so the CMS
        // value's casing does not affect the rendered header.
        ProductBuilderSectionText(
            modifier = modifier.padding(top = DomSize.large),
            headerTitle = cmsString(DOMCMSEnumKeys.PRODUCT_BUILDER_ITEM_SUMMARY_TITLE).uppercase()
        )
        // Start and end padding insets everything below the header, including the item groups and
        // the disclaimer messages.
        Column(
            modifier = modifier.padding(start = DomSize.medium, end = DomSize.medium),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The divider's bottom padding separates the header area from the first item; with an
            // empty items list only the header, the divider and any disclaimers render.
            Divider(
                modifier = modifier.padding(bottom = DomSize.medium),
                color = DomColor.uiBackgroundBorder
            )

            // Items render in list order, each as its own column with a name row, an optional
            // toppings block and an optional sides block.
            data.items.forEach { model ->
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics(mergeDescendants = false) {
                                // Accessibility services are told the row holds a collection sized
                                // by the disclaimer icon count and one column; a null icon list
                                // becomes 0 through orZero, and two icons give a 2 by 1
                                // collection.
                                collectionInfo = CollectionInfo(model.disclaimerIcons?.size.orZero(), 1)
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The product line puts the quantity string in parentheses before the
                        // name, so quantity "2" and name "Pizza" display as "(2) Pizza".
                        Text(
                            text = "(${model.quantity}) ${model.name}",
                            modifier = Modifier.testTag(ITEM_SUMMARY_PRODUCT_QUANTITY_DESCRIPTION),
                            color = DomColor.text300,
                            style = DomTextStyle.bodyBody1Bold
                        )
                        // Icons render only when the list is non-null and non-empty. Each icon
                        // name is mapped to a drawable id by disclaimerIconNameToInt, and the raw
                        // name becomes the content description. Each icon is a square of the large
                        // size, with small start and top padding that set it off from the name
                        // text.
                        model.disclaimerIcons?.takeIf { it.isNotEmpty() }?.forEach { icon ->
                            Icon(
                                painter = painterResource(id = disclaimerIconNameToInt(icon)),
                                contentDescription = icon,
                                modifier = Modifier
                                    .width(DomSize.large)
                                    .height(DomSize.large)
                                    .padding(
                                        start = DomSize.tiny,
                                        top = DomSize.xTiny
                                    )
                            )
                        }
                    }
                    // The toppings column is shown only when the item's topping list is non-empty
                    // and fades when that changes. Each topping string becomes its own full-width,
                    // indented line.
                    AnimatedVisibility(model.items.isNotEmpty(), enter = fadeIn(), exit = fadeOut()) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            model.items.forEach { topping ->
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .testTag(ITEM_SUMMARY_TOPPINGS_DESCRIPTION)
                                        .padding(start = DomSize.xMedium),
                                    text = topping,
                                    color = DomColor.text200,
                                    style = DomTextStyle.bodyBody1
                                )
                            }
                        }
                    }
                    // Sides are shown only when sideOption is neither null nor empty; with the
                    // preview's two sides this block appears, and with an empty list it fades out.
                    AnimatedVisibility(
                        model.sideOption.isNullOrEmpty().not(), enter = fadeIn(), exit = fadeOut()
                    ) {
                        // Top padding separates the sides block from the toppings or the product
                        // line above it.
                        Column(
                            modifier = Modifier.padding(top = DomSize.regular),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The sides heading comes from a CMS key and, unlike the section
                            // header, is shown without changing its case.
                            Text(
                                modifier = Modifier.testTag(ITEM_SUMMARY_SIDES_TITLE),
                                text = cmsString(DOMCMSEnumKeys.PRODUCT_BUILDER_SIDES_SUMMARY_TITLE),
                                color = DomColor.text300,
                                style = DomTextStyle.bodyBody1Bold
                            )
                            // Each side line shows quantity then name with a space and no
                            // parentheses, so a side named "Side1" with quantity 2 displays as "2
                            // Side1", indented to match the toppings.
                            model.sideOption?.forEach { sideOption ->
                                Text(
                                    modifier = Modifier
                                        .padding(start = DomSize.xMedium)
                                        .testTag("ITEM_SUMMARY_SIDES_ITEMS_${sideOption.name}"),
                                    text = "${sideOption.quantity} ${sideOption.name}",
                                    color = DomColor.text200,
                                    style = DomTextStyle.bodyBody1
                                )
                            }
                        }
                    }
                }

            }
            // Disclaimers render after all items in list order, and a null list renders none. Each
            // message is preceded by a spacer whose bottom padding of the large size gives the
            // vertical gap, since the spacer itself has no size.
            data.disclaimerMessages?.forEach { disclaimerMessage ->
                Spacer(modifier = Modifier.padding(bottom = DomSize.large))
                // Only the descriptionMD text of each disclaimer is passed on, so
                // DisclaimerWarningMessage receives the markdown-style string, which may include
                // image references such as the preview's sugar-warning.svg.
                DisclaimerWarningMessage(message = disclaimerMessage.descriptionMD)
            }
        }
    }
}

/**
 * Sample data gives one item with two toppings, two sides and two disclaimer icons, plus two
 * identical disclaimer messages, so every optional block of the section is drawn in the preview.
 */
@Preview()
@Composable
fun ItemSummarySectionPreview() {
    ItemSummarySection(
        data = ItemSummarySectionData(
            items = listOf(
                ItemSummaryUIModel(
                    name = "Pizza",
                    items = listOf("Bacon", "Cheese"),
                    quantity = "2",
                    sideOption = listOf(
                        SideOptionUIModel("Side1", 2, null),
                        SideOptionUIModel("Side2", 2, null)
                    ),

                    disclaimerIcons = listOf(
                        "sugar-warning", "salt-warning"

                    )
                )
            ),
            disclaimerMessages = listOf(
                DisclaimerDescriptions(
                    "1",
                    "Warning: ![sugar_warning](sugar-warning.svg) This is a disclaimer message"
                ),
                DisclaimerDescriptions(
                    "1",
                    "Warning: ![sugar_warning](sugar-warning.svg) This is a disclaimer message"
                )
            )
        )
    )
}
