/*
 * Renders a padded lazy list with one checkbox row for each key of the view model's Firebase
 * log-by-property map, so the user can toggle which keys are selected. Both view model flows are
 * collected as Compose state, so new values from either one recompose this view. The view model
 * owns the selection set, and the checkbox only asks it to toggle a key.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.dommain.presentation.viewmodel.AnalyticsPayloadListenerViewModel
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun FirebasePropertiesListView(viewModel: AnalyticsPayloadListenerViewModel) {

    val logByPropertyState = viewModel.firebaseLogByProperty.collectAsState()
    val logByProperty = logByPropertyState.value
    val selectedKeysState = viewModel.firebaseSelectedKeys.collectAsState()
    // Rows follow the map's key iteration order, and an empty map yields no rows.
    val properties = logByProperty.keys.toList()
    LazyColumn(
        Modifier
            .padding(DomSize.regular)
            .testTag("analytics_listener_properties_list")
    ) {
        items(properties) { key ->
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selected keys are read per item so only the rows recompose on selection changes
                Checkbox(
                    checked = key in selectedKeysState.value,
                    onCheckedChange = { viewModel.toggleFirebaseKey(key) }
                )
                Text(key)
            }
        }
    }
}
