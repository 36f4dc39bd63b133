/*
 * A debug screen that collects four order identifiers as free text and passes them as Bundle
 * extras, with the "TRACKER_ACTION" intent action, to HomeActivity.openActivity. Each field's
 * value lives in remembered Compose state, and the button reads the current text of all four only
 * when it is tapped. The back arrow only forwards to the caller's onBackClicked callback.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.extensions.findActivity
import com.bralenor.dommain.presentation.HomeActivity
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * UI tests use this tag on the outer Column to find the screen.
 */
const val DEBUG_TRACKER_PUSH_TABLE_SCREEN_TEST_TAG = "debug_tracker_push_table_screen"

/**
 * TopAppBar is an experimental Material3 API, so the opt-in is needed for this function to
 * compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebugPushTrackerScreen(onBackClicked: () -> Unit) {
    val context = LocalContext.current
    // remember keeps each TextFieldValue, which holds the text and the selection, across
    // recompositions; every field starts empty.
    var storeId by remember { mutableStateOf(TextFieldValue()) }
    var orderKey by remember { mutableStateOf(TextFieldValue()) }
    var pulseGuid by remember { mutableStateOf(TextFieldValue()) }
    var storeOrderId by remember { mutableStateOf(TextFieldValue()) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(DEBUG_TRACKER_PUSH_TABLE_SCREEN_TEST_TAG),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopAppBar(
            title = { },
            navigationIcon = {
                IconButton(
                    onClick = { onBackClicked() },
                    modifier = Modifier.testTag("BACK_BUTTON_TAG"),
                ) {
                    Icon(
                        DomImage.BackArrow.iconData,
                        contentDescription = null,
                    )
                }
            },
        )
        // Padding is applied on the start, top and end sides only, and the children are spaced
        // DomSize.xSmall apart.
        Column(
            modifier = Modifier
                .padding(start = DomSize.xSmall, top = DomSize.xSmall, end = DomSize.xSmall),
            verticalArrangement = Arrangement.spacedBy(DomSize.xSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The fields appear in the order store ID, order key, pulse GUID, store order ID,
            // which differs from the order the button writes them into the Bundle.
            OutlinedTextField(
                value = storeId,
                onValueChange = { storeId = it },
                modifier = Modifier.fillMaxWidth(),
                label = { },
            )
            OutlinedTextField(
                value = orderKey,
                onValueChange = { orderKey = it },
                modifier = Modifier.fillMaxWidth(),
                label = {},
            )
            OutlinedTextField(
                value = pulseGuid,
                onValueChange = { pulseGuid = it },
                modifier = Modifier.fillMaxWidth(),
                label = { },
            )
            OutlinedTextField(
                value = storeOrderId,
                onValueChange = { storeOrderId = it },
                modifier = Modifier.fillMaxWidth(),
                label = { },
            )
            Button(
                onClick = {
                    Bundle().apply {
                        // Each field is put under its own fixed key even when left blank, so the
                        // extras always carry all four keys.
                        putString("StoreOrderID", storeOrderId.text)
                        putString("StoreID", storeId.text)
                        putString("OrderKey", orderKey.text)
                        putString("PulseOrderGuid", pulseGuid.text)
                        // Inside apply, this is the Bundle being filled, so it is passed only
                        // after all four strings have been put.
                        HomeActivity.openActivity(
                            context = context,
                            intentAction = "TRACKER_ACTION",
                            extras = this,
                        )
                        context.findActivity()
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("")
            }
        }
    }
}

/**
 * The preview passes a no-op back callback so the screen can render on its own.
 */
@Composable
@Preview
private fun DebugPushTrackerScreenPreview() {
    DebugPushTrackerScreen(
        onBackClicked = {},
    )
}
