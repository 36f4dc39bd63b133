/*
 * Converts a nullable TrackerOrderSummary domain model into the design-system order summary card.
 * Each product becomes a TrackerSummaryProductItem, with a null quantity replaced by 0 and null
 * names or part fields replaced by empty strings. The items, a localized title and the order
 * number then go to the design-system composable, together with an action that does nothing.
 */
package com.bralenor.domcommons.presentation.tracker.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.tracker.TrackerOrderStateProduct
import com.bralenor.domcommons.domain.models.tracker.TrackerOrderSummary
import com.bralenor.domcommons.domain.models.tracker.TrackerOrderSummaryPart
import com.bralenor.domcommons.domain.models.tracker.TrackerProductPart
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerOrderSummaryAction
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerOrderSummaryData
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerSummaryProductItem

@Composable
fun TrackerOrderSummary(trackerOrderSummary: TrackerOrderSummary?) {
    // A null summary or null product list leaves products null rather than empty. The quantity
    // string is parsed with toInt, so "2" becomes 2, a null product gives 0, and a non-numeric
    // string throws NumberFormatException.
    val trackerOrderSummaryProducts = trackerOrderSummary?.products?.map { product ->
        TrackerSummaryProductItem(
            quantity = product?.quantity?.toInt() ?: 0,
            name = product?.name ?: "",
            specialDescription = product?.instructions,
            additions = product?.parts?.map {
                // Each part becomes a description-to-label pair with missing values as empty
                // strings. A null parts list leaves additions null.
                it.description.orEmpty() to it.label.orEmpty()
            }
        )
    }

    // The fully qualified name calls the design-system composable with the same name, instead of
    // calling this function again.
    com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerOrderSummary(
        data = TrackerOrderSummaryData(
            title = stringResource(R.string.dom_order_summary),
            orderId = trackerOrderSummary?.orderNumber ?: "",
            products = trackerOrderSummaryProducts,
            false
        ),
        action = TrackerOrderSummaryAction {}
    )
}

/**
 * Preview with two sample products, each with instructions and one whole part. It is excluded from
 * coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerOrderSummaryPreview() {
    TrackerOrderSummary(
        trackerOrderSummary = TrackerOrderSummary(
            orderNumber = "orderNumber",
            storeId = "storeId",
            products = listOf(
                TrackerOrderStateProduct(
                    "1",
                    code = "code",
                    quantity = "2",
                    name = "X-Large (16\") Hand Tossed Pizza",
                    null,
                    instructions = "Extra toppings",
                    parts = listOf(
                        TrackerProductPart(
                            part = TrackerOrderSummaryPart.WHOLE,
                            null,
                            description = "Description 1",
                            emptyList()
                        )
                    )
                ),
                TrackerOrderStateProduct(
                    "2",
                    code = "code",
                    quantity = "5",
                    name = "X-SMALL (16\") Hand Tossed Pizza",
                    null,
                    instructions = "Extra onnions",
                    parts = listOf(
                        TrackerProductPart(
                            part = TrackerOrderSummaryPart.WHOLE,
                            null,
                            description = "Description 2",
                            emptyList()
                        )
                    )
                )
            )
        )
    )
}
