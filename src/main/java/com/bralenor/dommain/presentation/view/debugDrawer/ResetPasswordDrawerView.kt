/*
 * Shows a debug screen that takes free text and opens HomeActivity with that text as its Uri data.
 * A single remembered string is shared by both parts: the GenericInput writes every edit into it,
 * and the button reads it on click. A top app bar hands back navigation to the caller through
 * onBackClicked. Blank input makes the button do nothing.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.bralenor.domcommons.extensions.findActivity
import com.bralenor.dommain.R
import com.bralenor.dommain.presentation.HomeActivity
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Renders the screen with an empty back callback, so it can be drawn without any navigation
 * wiring.
 */
@Composable
private fun DebugPushTrackerScreenPreview() {
    RestPasswordDrawerView(onBackClicked = {})
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RestPasswordDrawerView(onBackClicked: () -> Unit) {

    // The context is read during composition because composition locals cannot be read inside the
    // click lambda, which runs later outside composition.
    val context = LocalContext.current

    // Survives recomposition but not configuration changes or process death, since remember is
    // used rather than rememberSaveable; an empty start value keeps the button inactive until text
    // is entered.
    val inputValue = remember { mutableStateOf("") }

    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("debug_tracker_push_table_screen"),
        horizontalAlignment = Alignment.Start
    ) {
        // The back arrow only invokes the caller's callback; this screen does not pop any
        // navigation itself.
        TopAppBar(
            title = {
                Text(text = "Reset Password")
            },
            navigationIcon = {
                IconButton(
                    onClick = { onBackClicked() },
                    modifier = Modifier.testTag("BACK_BUTTON_TAG")
                ) {
                    // The description comes from a string resource, so screen readers announce a
                    // localized label.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(R.string.dom_back_icon_contentDescription)
                    )
                }
            }
        )
        // Padding is on start, end and top only, with the same spacing placed between the input
        // and the button.
        Column(
            modifier = Modifier.padding(
                start = DomSize.XSmall,
                end = DomSize.XSmall,
                top = DomSize.XSmall

            ),
            verticalArrangement = Arrangement.spacedBy(DomSize.XSmall)
        ) {

            // The input is controlled: it shows inputValue and writes each change back, so the
            // button always reads exactly what is displayed.
            GenericInput(
                data = GenericInputState(
                    text = inputValue.value,
                    hint = stringResource(R.string.dom_reset_password_description),
                    fieldRequiredState = FieldRequiredState.NOT_REQUIRED
                ),
                action = GenericInputActionState(
                    onInputChanged = { inputValue.value = it },
                    onFocusChanged = {},
                )
            )
            Button(
                onClick = {
                    // Opens the entered text as a forced deep link
                    if (inputValue.value.isNotBlank()) {
                        // Pasting a full link opens HomeActivity on it directly; Uri.parse does
                        // not validate, so any text becomes a Uri.
                        HomeActivity.openActivity(
                            context,
                            uriData = Uri.parse(inputValue.value)
                        )
                        context.findActivity()
                    }
                },
                modifier = Modifier.fillMaxSize()
            ) {
                // The button label repeats the bar title but comes from a literal, not a resource.
                Text(text = "Reset Password")
            }
        }
    }
}
