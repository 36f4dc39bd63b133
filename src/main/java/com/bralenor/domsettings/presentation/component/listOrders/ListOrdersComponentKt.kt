/*
 * Renders a scrollable screen of tracked orders: a title, a subtitle, one outlined button per
 * order labelled with its completion time, and a red "new search" button, followed by a payment
 * message. ListOrdersComponent reads only data.listOrders and sends taps to the two callbacks in
 * ListOrdersActions. Order taps also report to ComponentClickedCallback. Private semantics helpers
 * mark headings, set content descriptions and report the list size for accessibility. Test tags
 * let UI tests find each element.
 */
package com.bralenor.domsettings.presentation.component.listOrders

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.OrderTrackerInfo
import com.bralenor.domcommons.presentation.tracker.PaymentMessage
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.components.tracker.DispatchType
import com.bralenor.dompiecraftdsm.components.tracker.TrackerPill
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domsettings.R

/**
 * Test tags for UI tests; each one is attached through Modifier.testTag to the matching element
 * below.
 */
const val TRACK_ORDER_LIST_SUBTITLE_TAG = "TrackerOrderListSubtitleTag"

const val TRACK_ORDER_LIST_NEW_SEARCH_TAG = "TrackerOrderListNewSearchTag"

const val TRACK_ORDER_LIST_TITLE_TAG = "TrackerOrderListTitleTag"

const val TRACK_ORDER_LIST_TAG = "TrackerOrderListScreen"

/**
 * Prefix for each order button's tag, built as prefix, "-", then orderTakeCompleteTime, e.g.
 * "TrackerOrderListOrderTakeTag-03/07/2024 at 11:41 AM". A null time yields the suffix "null", and
 * two orders with equal times share a tag.
 */
const val TRACK_ORDER_LIST_ORDER_TAKE_TAG = "TrackerOrderListOrderTakeTag"

/**
 * Stateless: it draws whatever ListOrdersState holds and hands every user action to
 * ListOrdersActions, so the caller owns the list and decides what each tap does.
 */
@Composable
fun ListOrdersComponent(
    data: ListOrdersState,
    actions: ListOrdersActions,
) {

    // verticalScroll comes before padding, so the padding sits inside the scrolled content and
    // scrolls with it instead of framing the viewport.
    Column(
        modifier = Modifier
            .background(color = DomColor.backgroundPrimary, shape = RectangleShape)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(all = DomSize.medium),
    ) {
        // The white card with all the list content is passed as TrackerPill's trailing content
        // lambda.
        TrackerPill(DispatchType.safeValueOf(null), null, null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = DomColor.white, shape = RectangleShape)
                    .padding(all = DomSize.medium)
                    .testTag(TRACK_ORDER_LIST_TAG)
            ) {
                // The same resolved string is both the visible text and the heading's content
                // description.
                val titleTag: String = stringResource(id = R.string.dom_tracker_list_orders_title)
                // applyHeadingTestTag sets no test tag; like applyHeadingSemantics, it marks a
                // heading and sets the description, and the tag comes from the following testTag
                // call.
                Text(
                    modifier = Modifier.semantics { applyHeadingTestTag(titleTag) }
                        .testTag(TRACK_ORDER_LIST_TITLE_TAG),
                    text = titleTag,
                    style = DomTextStyle.bodyBody1Bold,
                )

                val subtitleTag: String = stringResource(id = R.string.dom_tracker_list_orders_subtitle)
                Text(
                    modifier = Modifier.padding(
                        vertical = DomSize.regular

                    ).semantics { applyHeadingSemantics(subtitleTag) }
                        .testTag(tag = TRACK_ORDER_LIST_SUBTITLE_TAG),
                    text = subtitleTag,
                    style = DomTextStyle.bodyBody2
                )

                // Reports the orders as a one-column collection whose row count equals
                // listOrders.size, so screen readers can announce how many orders there are; an
                // empty list reports zero rows and draws no buttons.
                Column(
                    modifier = Modifier.semantics {
                        applyOrderCountSemantics(data)
                    }
                ) {
                    // A null completion time shows an empty label, but the click report and the
                    // test tag use toString(), which gives "null".
                    data.listOrders.forEach { order ->
                        val orderTakeCompleteTime = order.orderTakeCompleteTime ?: ""
                        // The action callback runs before the click notification, so orderClick
                        // sees the tap first.
                        Button(
                            onClick = {
                                actions.orderClick(order)
                                ComponentClickedCallback.notifyClick(order.orderTakeCompleteTime.toString())
                            },
                            modifier = Modifier
                                .background(color = DomColor.white, shape = RectangleShape)
                                .testTag("$TRACK_ORDER_LIST_ORDER_TAKE_TAG-${order.orderTakeCompleteTime}"),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = DomColor.white,
                                contentColor = DomColor.blue
                            ),
                            border = BorderStroke(DomSize.xTiny, DomColor.blue),
                        ) {
                            Text(
                                text = orderTakeCompleteTime,
                                color = DomColor.blue,
                                style = DomTextStyle.labelLabel4,
                            )
                        }
                    }
                }
                val newSearchText: String = stringResource(id = R.string.dom_tracker_list_orders_new_search)
                // The tag and content description sit on the modifier passed to RoundedButton, so
                // tests and screen readers address the whole button.
                val newSearchModifier = Modifier.padding(
                    top = DomSize.small
                ).testTag(TRACK_ORDER_LIST_NEW_SEARCH_TAG)
                    .semantics { applyNewSearchSemantics(newSearchText) }
                // Fixed height from ROUNDED_BUTTON_HEIGHT with wrap-content width, so the red
                // button is only as wide as its label.
                RoundedButton(
                    RoundedButtonStates(
                        newSearchText,
                        true,
                        DomColor.red,
                        textColor = DomColor.white,
                        style = DomTextStyle.labelLabel2,
                        height = ROUNDED_BUTTON_HEIGHT,
                        width = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
                    ),
                    RoundedButtonActionState({
                        // Only newSearchClick is invoked here; unlike order taps, nothing is sent
                        // to ComponentClickedCallback.
                        actions.newSearchClick()
                    }),
                    newSearchModifier
                )
            }


        }
        // Placed below the pill but still inside the scrolling column, so it scrolls together with
        // the list.
        PaymentMessage()
    }
}

/**
 * Preview with three sample orders, excluded from the coverage report by the annotation; its empty
 * callbacks make taps do nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun ListOrdersComponentPreview() {
    ListOrdersComponent(
        data = ListOrdersState(
            listOrders = listOf(
                OrderTrackerInfo(
                    orderTakeCompleteTime = "03/07/2024 at 11:41 AM"
                ),
                OrderTrackerInfo(
                    orderTakeCompleteTime = "03/07/2024 at 11:59 AM"
                ),
                OrderTrackerInfo(
                    orderTakeCompleteTime = "03/07/2024 at 12:30 AM"
                )
            )
        ),
        actions = ListOrdersActions(
            newSearchClick = {},
            orderClick = {}
        )
    )
}
/**
 * Marks the node as a heading and uses the given text as its content description.
 */
private fun SemanticsPropertyReceiver.applyHeadingSemantics(title: String) {
    heading()
    contentDescription = title
}

private fun SemanticsPropertyReceiver.applyHeadingTestTag(title: String) {
    heading()
    contentDescription = title
}

/**
 * Sets only the description, so the new-search button is not announced as a heading.
 */
private fun SemanticsPropertyReceiver.applyNewSearchSemantics(title: String) {
    contentDescription = title
}

/**
 * The row count tracks the list on every recomposition.
 */
private fun SemanticsPropertyReceiver.applyOrderCountSemantics(data: ListOrdersState) {
    collectionInfo = CollectionInfo(rowCount = data.listOrders.size, columnCount = 1)
}
/**
 * Height of the new-search RoundedButton in density-independent pixels.
 */
internal val ROUNDED_BUTTON_HEIGHT = 41.dp
