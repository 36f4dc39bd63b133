/*
 * Renders the deal summary part of deal details by copying DealDetailsDealSummarySectionData into
 * DealSummaryData inside a padded Box. The title always comes from the CMS rather than from the
 * caller. The caller's action callback goes to DealSummary unchanged, and no state is kept here. A
 * private preview shows sample data with three slots.
 */
package com.bralenor.domdeals.presentation.components.dealDetails.dealSummarySection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domdeals.DOMCMSEnumKeys
import com.bralenor.domdeals.presentation.components.dealSummary.DealSummary
import com.bralenor.domdeals.presentation.components.dealSummary.DealSummaryData
import com.bralenor.domdeals.presentation.components.dealSummary.DealSummarySelectedProduct
import com.bralenor.domdeals.presentation.components.dealSummary.DealSummarySlot
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * The sample data sets no loadingSlotIndex, isDealComplete, upsellDealSlotEnabled or minimum-spend
 * values, so their defaults apply: no slot shows as loading and the deal is not complete. Of the
 * three slots, only the second has a selected product, and only the third is disabled.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun DealDetailsContentPreview() {
    DealDetailsDealSummarySection(
        data = DealDetailsDealSummarySectionData(
            description = "2 items need to be added.",
            slots = listOf(
                DealSummarySlot(
                    callout = "Adding slot 2",
                    disabled = false,
                    selectedProduct = null
                ),
                DealSummarySlot(
                    callout = "Adding slot 1",
                    disabled = false,
                    selectedProduct = DealSummarySelectedProduct(
                        name = "name1",
                        description = "product 1 description",
                        image = null,
                        quantity = 1,
                        sides = null,
                        disclaimerIcons = null
                    )
                ),
                DealSummarySlot(
                    callout = "Adding slot more",
                    disabled = true,
                    selectedProduct = null
                ),
            ),
            isDealFulfillmentEnabled = false,
            isAddMoreItemsToDealEnabled = false
        ),
        action = DealDetailsDealSummarySectionAction(onSetLoadingIndex = {})
    )
}
/**
 * Stateless: each field is read from data on every recomposition, so the caller must supply a new
 * data instance to change what is shown. A null description is passed on as it is.
 */
@Composable
fun DealDetailsDealSummarySection(
    data: DealDetailsDealSummarySectionData,
    action: DealDetailsDealSummarySectionAction
) {
    // Horizontal padding is medium on both sides and top padding is xLarge. Bottom padding is left
    // at zero, so spacing below this section comes from whatever follows it.
    Box(
        modifier = Modifier.padding(
            start = DomSize.medium,
            end = DomSize.medium,
            top = DomSize.xLarge
        )
    ) {
        // The upsell flag and the loading callback are passed beside DealSummaryData, not inside it.
        // The loading index callback comes straight from the action, so DealSummary reports which
        // slot is loading back to the caller.
        DealSummary(
            data = DealSummaryData(
                title = cmsString(DOMCMSEnumKeys.BUILD_YOUR_DEAL),
                description = data.description,
                dealSlots = data.slots,
                loadingSlotIndex = data.loadingSlotIndex,
                isDealComplete = data.isDealComplete,
                isDealFulfillmentEnabled = data.isDealFulfillmentEnabled,
                isAddMoreItemsToDealEnabled = data.isAddMoreItemsToDealEnabled,
                minimumCustomerAmount = data.minimumCustomerAmount,
                isMinSpendDealProgressEnabled = data.isMinSpendDealProgressEnabled
            ),
            loading = data.upsellDealSlotEnabled,
            onSetLoadingIndex = action.onSetLoadingIndex
        )
    }
}
