/*
 * Adapts the tracker's domain order summary into the design-system order summary card. Each domain
 * product becomes a TrackerSummaryProductItem, and that list goes into TrackerOrderSummaryData
 * together with a CMS title and the order number. The caller's action is passed through unchanged.
 * A null summary still renders the card, with no product list and an empty order id.
 */
package com.bralenor.domtracker.presentation.components

import androidx.compose.runtime.Composable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerOrderSummaryAction
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerOrderSummaryData
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerSummaryProductItem
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.domain.model.TrackerOrderStateProduct
import com.bralenor.domtracker.domain.model.TrackerOrderSummary
import com.bralenor.domtracker.domain.model.TrackerOrderSummaryPart
import com.bralenor.domtracker.domain.model.TrackerProductPart

@Composable
fun TrackerOrderSummary(
    summary: TrackerOrderSummary?,
    action: TrackerOrderSummaryAction,
) {
    // This is null when the summary or its product list is null. Null entries inside the list
    // still produce an item, with quantity 0 and every other field null. Each part becomes a
    // label-to-description pair, with missing values turned into empty strings; for example, a
    // part with a null label and description "Description 1" gives "" to "Description 1".
    val productItems = summary?.products?.map { product ->
        TrackerSummaryProductItem(
            quantity = product?.quantity?.toInt() ?: 0,
            name = product?.nameOrVariantName(),
            variantName = product?.variantNameOrName(),
            specialDescription = product?.instructions,
            additions = product?.parts?.map { part ->
                part.label.orEmpty() to part.description.orEmpty()
            },
        )
    }
    // The call is fully qualified because the unqualified name resolves to this same-named
    // function rather than the design-system composable.
    com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerOrderSummary(
        data = TrackerOrderSummaryData(
            title = DOMCMSStrings[DOMCMSEnumKeys.ORDER_SUMMARY],
            orderId = summary?.orderNumber.orEmpty(),
            products = productItems,
            false,
        ),
        action = action,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerOrderSummaryPreview() {
    // This builds sample data with two products, each holding one whole part. The arguments are
    // positional, so their order must follow the domain constructors exactly.
    val summary = TrackerOrderSummary(
        "orderNumber",
        "storeId",
        40.99,
        0.0,
        0.0,
        0.0,
        listOf(
            TrackerOrderStateProduct(
                "1",
                "code",
                "2",
                "X-Large (16\") Hand Tossed Pizza",
                null,
                "Extra toppings",
                listOf(
                    TrackerProductPart(
                        TrackerOrderSummaryPart.WHOLE,
                        null,
                        "Description 1",
                        emptyList(),
                    )
                ),
                13.99,
                13.99,
                13.99,
                null,
            ),
            TrackerOrderStateProduct(
                "2",
                "code",
                "5",
                "X-SMALL (16\") Hand Tossed Pizza",
                null,
                "Extra onnions",
                listOf(
                    TrackerProductPart(
                        TrackerOrderSummaryPart.WHOLE,
                        null,
                        "Description 2",
                        emptyList(),
                    )
                ),
                13.99,
                13.99,
                13.99,
                null,
            )
        ),
    )

    TrackerOrderSummary(
        summary = summary,
        action = TrackerOrderSummaryAction {},
    )
}
