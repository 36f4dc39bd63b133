/*
 * Shows the view model's analytics property history as a padded, scrollable list, with one row per
 * entry holding a checkbox and the entry's key. The composable collects the list as Compose state
 * and passes it, with the view model, to buildLazyItems, which adds the rows to the LazyColumn
 * scope.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.dommain.globallistener.AnalyticsPropHistory
import com.bralenor.dommain.presentation.viewmodel.AnalyticsPayloadListenerViewModel
import com.bralenor.dompiecraftdsm.tokens.DomSize
import org.koin.compose.koinInject

@Composable
fun AnalyticsPropertiesListView(model: AnalyticsPayloadListenerViewModel = koinInject()) {
    // Each new list the view model emits recomposes the view.
    val analyticsPropHistories by model.analyticsPropHistoryList.collectAsState()

    LazyColumn(
        modifier = Modifier.padding(DomSize.regular)
            .testTag("analytics_listener_properties_list"),
    ) {
        buildLazyItems(analyticsPropHistories, model, this)
    }
}

private fun buildLazyItems(
    analyticsPropHistories: List<AnalyticsPropHistory>,
    viewModel: AnalyticsPayloadListenerViewModel,
    scope: LazyListScope,
) {
    // No key is given, so rows are tracked by their position.
    scope.items(analyticsPropHistories, itemContent = { item ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            val checked = item.selected
            // The checkbox only mirrors item.selected, so a tap shows only once the view model
            // emits an updated list.
            val onToggle = { checked: Boolean -> viewModel.selectProperty(item.key, checked) }
            Checkbox(checked = checked, onCheckedChange = onToggle)
            Text(item.key)
        }
    })
}
