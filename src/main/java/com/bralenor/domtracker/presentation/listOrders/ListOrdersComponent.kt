/*
 * Renders the order-tracker list screen as a full-size, scrolling column that holds an inactive
 * tracker pill and, below it, a payment message. Inside the pill, PillContent shows a CMS-sourced
 * title and date line, then one outlined button per order in ListOrdersState.listOrders, titled
 * with its order-take completion time, then a red new-search button. Nothing is handled locally:
 * each click is forwarded to a ListOrdersActions callback, and order buttons also pass the tapped
 * order and the button's label. Public tag constants let UI tests find each element.
 */
package com.bralenor.domtracker.presentation.listOrders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButton
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillInactive
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.color
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.domain.model.OrderTrackerInfo
import com.bralenor.domtracker.presentation.components.PaymentMessage

/**
 * Sample times used only by the preview; they are shown verbatim as button titles.
 */
private const val PREVIEW_ORDER_TIME_1 = "03/07/2024 at 11:41 AM"
private const val PREVIEW_ORDER_TIME_2 = "03/07/2024 at 11:59 AM"
private const val PREVIEW_ORDER_TIME_3 = "03/07/2024 at 12:30 AM"

/**
 * Public so UI tests can match nodes; the order-take tag is a prefix that gets "-<completion
 * time>" appended for each row.
 */
const val TRACK_ORDER_LIST_TAG = "TrackerOrderListScreen"
const val TRACK_ORDER_LIST_TITLE_TAG = "TrackerOrderListTitleTag"
const val TRACK_ORDER_LIST_SUBTITLE_TAG = "TrackerOrderListSubtitleTag"
const val TRACK_ORDER_LIST_ORDER_TAKE_TAG = "TrackerOrderListOrderTakeTag"
const val TRACK_ORDER_LIST_NEW_SEARCH_TAG = "TrackerOrderListNewSearchTag"
/**
 * Fixed height passed through RoundedButtonStates for the new-search button.
 */
private val ROUNDED_BUTTON_HEIGHT = 41.dp

/**
 * Stateless apart from the scroll position kept by rememberScrollState, so all data and behaviour
 * come from the two arguments.
 */
@Composable
fun ListOrdersComponent(
    data: ListOrdersState,
    actions: ListOrdersActions,
) {
    // Modifiers apply in order, so the background fills the whole screen, and the padding is
    // inside the scrolled content and scrolls with it.
    Column(
        modifier = Modifier
            .background(DomColor.backgroundPrimary)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(all = DomSize.medium)
    ) {
        // PillContent is the pill's content lambda, so the whole list is drawn inside the pill.
        TrackerPillInactive {
            PillContent(data, actions)
        }
        // Sits outside the pill, after it in the same scrolling column.
        PaymentMessage()
    }
}

@Composable
private fun PillContent(
    state: ListOrdersState,
    actions: ListOrdersActions
) {
    // This tagged column is the root tests use to locate the list content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DomColor.regularSecondaryBackground)
            .padding(all = DomSize.medium)
            .testTag(TRACK_ORDER_LIST_TAG)
    ) {
        // The CMS text is both the visible text and the content description, and heading() lets
        // screen readers jump to it.
        val orderListTitle = DOMCMSStrings.get(DOMCMSEnumKeys.ORDER_LIST_TITLE)
        Text(
            modifier = Modifier
                .semantics {
                    heading()
                    contentDescription = orderListTitle
                }.testTag(TRACK_ORDER_LIST_TITLE_TAG),
            text = orderListTitle,
            style = DomTextStyle.bodyBody1Bold
        )

        val orderListDate = DOMCMSStrings.get(DOMCMSEnumKeys.ORDER_LIST_DATE)
        Text(
            modifier = Modifier
                .padding(vertical = DomSize.regular)
                .semantics {
                    heading()
                    contentDescription = orderListDate
                }
                .testTag(TRACK_ORDER_LIST_SUBTITLE_TAG),
            text = orderListDate,
            style = DomTextStyle.bodyBody2
        )

        // Declares a single-column collection with one row per order for accessibility, e.g. three
        // orders give rowCount 3 and columnCount 1; an empty list gives rowCount 0 and no buttons,
        // leaving only the title, the date and new search.
        Column(
            modifier = Modifier.semantics {
                collectionInfo = CollectionInfo(
                    rowCount = state.listOrders.size,
                    columnCount = 1
                )
            }
        ) {
            state.listOrders.forEach {
                // A null time becomes an empty title, but the tag below interpolates the raw
                // value, so that row's tag ends in "-null"; orders with equal times share a tag.
                val orderTakeCompleteTime = it.orderTakeCompleteTime ?: ""
                // The click lambda captures this row's order, so orderClick receives the tapped
                // order plus the label string the button hands back.
                OutlinedButton(
                    modifier = Modifier
                        .testTag(
                            "$TRACK_ORDER_LIST_ORDER_TAKE_TAG-${it.orderTakeCompleteTime}"
                        ),
                    states = OutlinedButtonStates(
                        title = orderTakeCompleteTime,
                        contentColor = DomColor.blue,
                        style = DomTextStyle.labelLabel4.color(DomColor.blue)
                    ),
                    state = OutlinedButtonActionState { label ->
                        actions.orderClick.invoke(it, label)
                    }
                )
            }
        }

        // Read through cmsString and reused as both the button title and its content description.
        val newSearch = cmsString(key = DOMCMSEnumKeys.NEW_SEARCH)
        // Always enabled; a tap calls actions.newSearchClick directly, with no arguments.
        RoundedButton(
            modifier = Modifier
                .padding(top = DomSize.small)
                .testTag(TRACK_ORDER_LIST_NEW_SEARCH_TAG)
                .semantics { contentDescription = newSearch },
            states = RoundedButtonStates(
                title = newSearch,
                enabled = true,
                containerColor = DomColor.red,
                contentColor = DomColor.white,
                style = DomTextStyle.labelLabel2,
                height = ROUNDED_BUTTON_HEIGHT,
                widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
            ),
            state = RoundedButtonActionState(
                onClick = actions.newSearchClick
            ),
        )
    }
}

/**
 * Preview with three sample orders, the flag off and no-op callbacks; it is excluded from Jacoco
 * coverage.
 */
@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
fun ListOrdersComponentPreview() {
    ListOrdersComponent(
        ListOrdersState(
            listOf(
                OrderTrackerInfo(orderTakeCompleteTime = PREVIEW_ORDER_TIME_1),
                OrderTrackerInfo(orderTakeCompleteTime = PREVIEW_ORDER_TIME_2),
                OrderTrackerInfo(orderTakeCompleteTime = PREVIEW_ORDER_TIME_3)
            ),
            false
        ),
        ListOrdersActions(
            newSearchClick = {},
            orderClick = { _, _ -> }
        )
    )
}
