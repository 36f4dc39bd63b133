/*
 * Shows the tracker tray's list of order updates. UpdatesTray collects the view model's uiState
 * flow and hands each new value to UpdatesTrayContent. UpdatesTrayContent is stateless, so
 * previews and tests can call it directly with a hand-built TrackerTrayUIState. While isLoading is
 * true, the list shows a single shimmer placeholder. Otherwise it shows one row per OrderEvent, in
 * list order, each followed by a transparent spacer.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.domain.model.OrderEvent
import com.bralenor.domtracker.presentation.state.TrackerTrayUIState
import com.bralenor.domtracker.presentation.viewModel.TrackerTrayViewModel

@Composable
internal fun UpdatesTray(viewModel: TrackerTrayViewModel, updatesTrayState: UpdatesTrayState) {
    // collectAsState subscribes for as long as this composable stays in composition, so each new
    // uiState emission recomposes the content below.
    val uiStates = viewModel.uiState.collectAsState()

    UpdatesTrayContent(state = uiStates.value)

}

@Composable
internal fun UpdatesTrayContent(state: TrackerTrayUIState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = DomColor.backgroundPrimary, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The test tag goes on the LazyColumn itself, so UI tests can find the list node and
        // scroll through or count its children.
        LazyColumn(
            modifier = Modifier
                .background(color = DomColor.backgroundPrimary, shape = RectangleShape)
                .fillMaxSize()
                .padding(horizontal = DomSize.medium, vertical = DomSize.small)
                .testTag(tag = UpdatesTrayTags.UPDATES_TRAY_LIST_TAG),
        ) {
          // Loading takes priority over orderEvents: any events already in the state are hidden
          // until isLoading turns false.
          if(state.isLoading){
              item {
                  shimmerItem()
              }
          } else {
              // With an empty orderEvents list and no loading, nothing is emitted and the
              // background shows through as a blank panel.
              itemsIndexed(
                  items = state.orderEvents,
                  key = { index, orderEventItem ->
                      orderEventKey(index, orderEventItem)
                  }
              ) { index, orderEvent ->
                  OrderEventItemView(
                      item = orderEvent,
                      isToday = index == 0
                  )

                  // The divider's color is transparent, so it adds no visible line, only
                  // DomSize.small of vertical gap between rows.
                  HorizontalDivider(
                      thickness = DomSize.small,
                      color = DomColor.transparent
                  )
              }
          }
        }
    }
}

/**
 * The key joins a fixed prefix, the position and the event's hashCode, for example
 * "order_event_item_view_key 2 12345". Because the index is part of the key, two equal events at
 * different positions still get distinct keys, and LazyColumn requires keys to be unique.
 * Inserting an event at the front shifts every later index, so every later key changes too.
 */
private fun orderEventKey(
    index: Int,
    orderEventItem: OrderEvent
): Any {
    return "$ORDER_EVENT_ITEM_VIEW_KEY $index ${orderEventItem.hashCode()}"
}

/**
 * This preview renders the loaded branch with six sample events, so only the first row gets
 * isToday = true.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun UpdatesTrayPreview() {
    UpdatesTrayContent(
        state = TrackerTrayUIState(
            orderEvents = listOf(
                OrderEvent(
                    title = "Order In the Oven",
                    description = "Your items are baking up hot and melty at 420 degrees.",
                    eventTime = "7:45pm",
                ),
                OrderEvent(
                    title = "Quality Checking Items",
                    description = "Devin is quality checking each item before placing it in the oven.",
                    eventTime = "7:42pm",
                ),
                OrderEvent(
                    title = "Making Your Order",
                    description = "Cynthia is hand placing your toppings to complete your order.",
                    eventTime = "7:40pm",
                ),
                OrderEvent(
                    title = "Making your order",
                    description = "George started stretching and saucing your pizza.",
                    eventTime = "7:38pm",
                ),
                OrderEvent(
                    title = "Preparing to Make Your Order",
                    description = "Your pizza maker is finishing up another order and will get to yours shortly",
                    eventTime = "7:36pm",
                ),
                OrderEvent(
                    title = "Order received",
                    description = "Your local store has received your order.",
                    eventTime = "7:35pm",
                ),
            ),
            isLoading = false
        )
    )
}

/**
 * This constant is the prefix that orderEventKey puts in front of every row key.
 */
private const val ORDER_EVENT_ITEM_VIEW_KEY = "order_event_item_view_key"
