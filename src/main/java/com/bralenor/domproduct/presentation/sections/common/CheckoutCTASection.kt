/*
 * Adds a full-width checkout button to a lazy grid, driven by the checkout CTA state. Loading and
 * Success both add the same button, differing only in the spinner flag and the CMS text. Initial
 * adds nothing and does not report the section as shown. The private CheckoutCTA wraps the
 * design-system add button, tags it for tests, and fixes its height and text style.
 */
package com.bralenor.domproduct.presentation.sections.common

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTA
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTAAction
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTALabelData
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.presentation.states.common.CheckoutCTAState

const val CHECKOUT_CTA_SECTION_TAG = "checkoutCTA"

fun LazyGridScope.checkoutCTASection(
    modifier: Modifier = Modifier,
    checkoutCTAState: CheckoutCTAState,
    onCheckoutClicked: () -> Unit,
    onSectionShown: () -> Unit = {},
) {
    when (checkoutCTAState) {
        CheckoutCTAState.Loading -> {
            // This is called while the grid content is declared, outside the item lambda. It
            // therefore fires on each rebuild of the grid content for this state, whether or not
            // the item gets composed.
            onSectionShown()
            item(
                span = {
                    GridItemSpan(maxLineSpan)
                },
            ) {
                CheckoutCTA(
                    modifier = modifier,
                    loading = true,
                    text = cmsString(DOMCMSEnumKeys.CHECK_OUT_CTA_LOADING),
                    onClick = onCheckoutClicked,
                )
            }
        }

        CheckoutCTAState.Success -> {
            onSectionShown()
            item(
                span = {
                    GridItemSpan(maxLineSpan)
                },
            ) {
                CheckoutCTA(
                    modifier = modifier,
                    loading = false,
                    text = cmsString(DOMCMSEnumKeys.CHECK_OUT_CTA),
                    onClick = onCheckoutClicked,
                )
            }
        }

        CheckoutCTAState.Initial -> Unit
    }
}

/**
 * The label data always uses the regular checkout text, while actionString carries whichever
 * loading or regular text is passed in.
 */
@Composable
private fun CheckoutCTA(
    modifier: Modifier = Modifier,
    loading: Boolean,
    text: String,
    onClick: () -> Unit,
) {
    AddButtonCTA(
        modifier = modifier.testTag(CHECKOUT_CTA_SECTION_TAG),
        isLoading = loading,
        action = AddButtonCTAAction(onClick = onClick),
        actionString = text,
        height = DomSize.XXLarge,
        data = AddButtonCTALabelData(cmsString(DOMCMSEnumKeys.CHECK_OUT_CTA)),
        textStyle =
        DomTextStyle.labelLabel2.copy(
            fontSize = DomTextStyle.textUnit24,
        ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun CheckoutCTAPreview() {
    CheckoutCTA(
        loading = false,
        text = cmsString(DOMCMSEnumKeys.CHECK_OUT_CTA),
        onClick = {},
    )
}
