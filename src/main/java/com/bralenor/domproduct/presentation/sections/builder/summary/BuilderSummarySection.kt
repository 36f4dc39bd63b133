/*
 * Renders the product builder summary purely from a BuilderSummaryState, so every change reaches
 * the screen by recomposing with a new state. A CMS-titled header sits above an inset column that
 * holds a divider, one block per summary item and then any disclaimer messages. Each item block
 * shows its quantity and name, then its nested string list and its side options, and each of these
 * sub-blocks fades in or out on its own. The preview builds one sample item to show the layout.
 */
package com.bralenor.domproduct.presentation.sections.builder.summary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.DisclaimerWarningMessage
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionText
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.presentation.data.builder.side.BuilderSide
import com.bralenor.domproduct.presentation.data.builder.summary.BuilderSummary
import com.bralenor.domproduct.presentation.states.builder.BuilderSummaryState

/**
 * Public so UI tests can find the header; the other test tags in this file are inline string
 * literals.
 */
const val SUMMARY_TITLE_TAG = "SummaryTitleTag"

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BuilderSummaryView(
    builderSummaryState: BuilderSummaryState,
) {
    // When isVisible is false the whole section, title included, animates out with
    // AnimatedVisibility's default transitions.
    AnimatedVisibility(
        visible = builderSummaryState.isVisible,
    ) {

        Column {
            // The header text comes from the CMS key, so changing the copy needs no code change
            // here.
            ProductBuilderSectionText(
                modifier = Modifier
                    .padding(top = DomSize.large)
                    .testTag(SUMMARY_TITLE_TAG),
                headerTitle = cmsString(DOMCMSEnumKeys.PRODUCT_BUILDER_ITEM_SUMMARY_TITLE),
            )

            // The horizontal inset applies to the divider, the items and the disclaimers, but not
            // to the title above it.
            Column(
                modifier = Modifier
                    .padding(
                        start = DomSize.medium,
                        end = DomSize.medium,
                    ),
            ) {

                HorizontalDivider(
                    modifier = Modifier.padding(bottom = DomSize.medium),
                    color = DomColor.uiBackgroundBorder,
                )

                // Items render in list order; an empty list leaves only the title and the divider
                // visible.
                builderSummaryState.items.forEach { item ->
                    Column(
                        modifier = Modifier,
                    ) {
                        // Quantity is wrapped in parentheses before the name, so quantity "1" and
                        // name "Large Pepperoni Pizza" render as "(1) Large Pepperoni Pizza".
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("ITEM_SUMMARY_PRODUCT_QUANTITY_DESCRIPTION"),
                            text = "(${item.quantity}) ${item.name}",
                            color = DomColor.text300,
                            style = DomTextStyle.bodyBody1Bold,
                        )
                        // This block fades out when the item's nested list becomes empty, so no
                        // indented lines are left without content.
                        AnimatedVisibility(
                            visible = item.items.isNotEmpty(),
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            Column {
                                // Each string is indented by xMedium under the item line and drawn
                                // in the lighter text200 colour.
                                item.items.forEach { size ->
                                    Text(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .testTag("ITEM_SUMMARY_TOPPINGS_DESCRIPTION")
                                            .padding(start = DomSize.xMedium),
                                        text = size,
                                        color = DomColor.text200,
                                        style = DomTextStyle.bodyBody1,
                                    )
                                }
                            }
                        }
                        // sideOption is nullable; comparing with == true turns null into false, so
                        // both null and an empty list hide the sides block and its title.
                        AnimatedVisibility(
                            visible = item.sideOption?.isNotEmpty() == true,
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            Column(modifier = Modifier.padding(top = DomSize.regular)) {
                                Text(
                                    modifier = Modifier.testTag("ITEM_SUMMARY_SIDES_TITLE"),
                                    text = cmsString(DOMCMSEnumKeys.PRODUCT_BUILDER_SIDES_SUMMARY_TITLE),
                                    color = DomColor.text300,
                                    style = DomTextStyle.bodyBody1Bold,
                                )

                                // Unlike the item line, side quantities have no parentheses: a
                                // side with quantity 2 and name "Ranch Dipping Cup" renders as "2
                                // Ranch Dipping Cup".
                                item.sideOption?.forEach { sideOption ->
                                    Text(
                                        modifier = Modifier.padding(start = DomSize.xMedium)
                                            .testTag("ITEM_SUMMARY_SIDES_ITEMS"),
                                        text = "${sideOption.quantity} ${sideOption.name}",
                                        style = DomTextStyle.bodyBody1,
                                        color = DomColor.text200,
                                    )
                                }
                            }
                        }
                    }
                }

                val disclaimerMessages = builderSummaryState.disclaimerMessages
                // Both a null list and an empty list skip the disclaimer area entirely.
                if (disclaimerMessages != null && disclaimerMessages.isNotEmpty()) {
                    disclaimerMessages.forEach {
                        // A spacer comes before every disclaimer, including the first, which
                        // separates the disclaimers from the last item and from each other.
                        Spacer(
                            modifier = Modifier.padding(bottom = DomSize.large)
                        )
                        // Only descriptionMD is passed on; how that text is formatted is left to
                        // DisclaimerWarningMessage.
                        DisclaimerWarningMessage(message = it.descriptionMD)
                    }
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(backgroundColor = 0xFFFFFFFF)
@Composable
private fun BuilderSummarySectionPreview() {
    // disclaimerMessages is not passed, so the preview state uses whatever default
    // BuilderSummaryState gives that parameter.
    val toppings = listOf("Extra Cheese", "Mushrooms", "Olives")
    val sides = listOf(BuilderSide("Ranch Dipping Cup", 2))
    val summaryItem =
        listOf(BuilderSummary("Large Pepperoni Pizza", toppings, "1", sides))
    BuilderSummaryView(
        builderSummaryState = BuilderSummaryState(
            items = summaryItem,
            isVisible = true,
        )
    )
}
