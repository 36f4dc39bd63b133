/*
 * Debug screen for choosing the tracker theme from a dropdown. The current theme label comes from
 * the view model's `uiState` flow and is shown in a read-only text field that anchors an exposed
 * dropdown menu of two fixed options. The menu's open state lives only in this composition. The
 * view model defaults to a Koin-injected instance, and back navigation is left to the caller
 * through `onBackClicked`.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.presentation.viewModel.TrackerThemeViewModel

import org.koin.compose.koinInject

/**
 * Applied to the outer column so UI tests can find the whole screen.
 */
internal const val DEBUG_TRACKER_PREMIUM_THEME_SCREEN_TEST_TAG = "debug_tracker_premium_theme_screen"

/**
 * The opt-in covers the experimental Material3 APIs used here, such as `ExposedDropdownMenuBox`
 * and `TopAppBar`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DebugTrackerPremiumThemeScreen(
    onBackClicked: () -> Unit,
    trackerThemeViewModel: TrackerThemeViewModel = koinInject(),
) {
    // The field's text follows `uiState.label`, so it changes only when the view model emits a new
    // state, not when a menu item is tapped.
    val uiState by trackerThemeViewModel.uiState.collectAsState()
    // Starts closed and survives recomposition through `remember`, but is not saved across
    // configuration changes.
    val isDropdownExpanded = remember { mutableStateOf(false) }
    // Rebuilt on each recomposition, and this order is the order shown in the menu.
    val themeOptions = listOf(
        TrackerThemeOptions.DEFAULT,
        TrackerThemeOptions.GOLDEN
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(DEBUG_TRACKER_PREMIUM_THEME_SCREEN_TEST_TAG),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is left empty, and the back icon has no content description. Tests find the
        // button by its literal tag.
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(
                    modifier = Modifier.testTag("BACK_BUTTON_TAG"),
                    onClick = { onBackClicked() },
                    content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                )
            }
        )
        Column(
            modifier = Modifier.padding(DomSize.XSmall),
            verticalArrangement = Arrangement.spacedBy(DomSize.XSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The callback ignores the value it is given and flips the current state, so each tap
            // on the anchor toggles the menu.
            ExposedDropdownMenuBox(
                expanded = isDropdownExpanded.value,
                onExpandedChange = { isDropdownExpanded.value = !isDropdownExpanded.value },
            ) {

                // `readOnly` with a no-op `onValueChange` means only a menu selection can change
                // the text. `menuAnchor` ties the menu's position and tap handling to this field.
                TextField(
                    value = uiState.label,
                    onValueChange = {},
                    label = {
                        Text(text = "Choose Theme")
                    },
                    modifier = Modifier
                        .menuAnchor()
                        .fillMaxWidth(),
                    readOnly = true,
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = isDropdownExpanded.value)
                    }
                )

                // Dismissing, for example by tapping outside, closes the menu without selecting a
                // theme.
                ExposedDropdownMenu(
                    expanded = isDropdownExpanded.value,
                    onDismissRequest = { isDropdownExpanded.value = false }
                ) {
                    // On click, the menu closes first, then the view model gets the option, then
                    // the screen navigates back.
                    themeOptions.forEach { themeOption ->
                        DropdownMenuItem(
                            text = {
                                Text(text = themeOption.label)
                            },
                            // Selecting a theme applies it and leaves the screen
                            onClick = {
                                isDropdownExpanded.value = false
                                trackerThemeViewModel.onThemeSelected(themeOption)
                                onBackClicked()
                            }
                        )
                    }
                }
            }
        }
    }
}
