/*
 * Shows a debug list of A/B tests with their current flag values, and lets a tap copy a value to
 * the clipboard. ABTestScreen reads the view model's abTestsList state and passes each entry to a
 * LazyColumn, where ABTestCard draws the test name and flag value and tints unassigned tests.
 * Clicking a card calls copyFlagValue, which puts the value on the system clipboard and shows a
 * short toast. The preview composable draws the sample previewABTestItems directly, with no view
 * model or lazy list.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import com.bralenor.dommain.R
import com.bralenor.dommain.presentation.state.ABTestUIState
import com.bralenor.dommain.presentation.viewmodel.ABTestDebugViewModel
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import org.koin.compose.koinInject

/**
 * Prefix for the confirmation toast, so copying "CONTROL" shows "Copied: CONTROL".
 */
private const val COPIED_TEXT = "Copied"

/**
 * Sample entries covering one unassigned test and two assigned ones, so the preview shows both
 * card colourings.
 */
internal val previewABTestItems =
    listOf(
        ABTestUIState(
            name = "Typeahead AB Test",
            flagValue = "UNASSIGNED",
            isUnassigned = true
        ),
        ABTestUIState(
            name = "Tech Testers Experiment",
            flagValue = "CONTROL",
            isUnassigned = false
        ),
        ABTestUIState(
            name = "Waterfall Upsell AB Test",
            flagValue = "ORN-22995-ExpB",
            isUnassigned = false
        )
    )

/**
 * Semantic test tags placed on the screen root, on each card, and on the card's name and
 * flag-value texts.
 */
const val AB_TEST_SCREEN_TEST_TAG = "ab_test_screen"
const val AB_TEST_CARD_TEST_TAG = "ab_test_card"
const val AB_TEST_NAME_TEST_TAG = "ab_test_name"
const val AB_TEST_FLAG_VALUE_TEST_TAG = "ab_test_flag_value"

@Composable
fun ABTestCard(model: ABTestUIState) {
    val flagValueLabel = stringResource(R.string.dom_flag_value)
    // Read during composition because the click lambda below runs outside composition and cannot
    // read LocalContext itself.
    val context = LocalContext.current
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .testTag(AB_TEST_CARD_TEST_TAG)
                .clickable {
                    // The whole card is the click target, so tapping the name, divider or value
                    // all copy the same flagValue.
                    copyFlagValue(context, model)
                }
                .semantics {
                    onClick(label = AB_TEST_COPY_FLAG_VALUE_CONTENT_DESCRIPTION, action = { true })
                },
        shape = RoundedCornerShape(DomSize.small),
        colors =
            CardDefaults.cardColors(
                containerColor =
                    if (model.isUnassigned) {
                        DomColor.dough100
                    } else {
                        DomColor.white
                    }
            ),
        elevation = CardDefaults.cardElevation(defaultElevation = DomSize.minimal),
        border = BorderStroke(DomSize.minimal, DomColor.dough400)
    ) {
        Column(
            modifier = Modifier.padding(DomSize.regular),
            verticalArrangement = Arrangement.spacedBy(DomSize.xSmall)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight lets the name column take all width left after the spacer, so a long
                // name wraps inside the card instead of pushing the row wider.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = model.name,
                        modifier =
                            Modifier
                                .testTag(AB_TEST_NAME_TEST_TAG)
                                .semantics { hideFromAccessibility() },
                        color = DomColor.dough1100,
                        style = DomTextStyle.labelLabel4
                    )
                }
                Spacer(modifier = Modifier.width(DomSize.xSmall))
            }
            HorizontalDivider(thickness = DomSize.minimal, color = DomColor.dough300)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        stringResource(R.string.dom_flag_value),
                        modifier = Modifier.semantics { hideFromAccessibility() },
                        color = DomColor.black,
                        style = DomTextStyle.bodyBody2
                    )
                    // The value is drawn in warmGray when the test is unassigned and in black
                    // otherwise, matching the card's tint choice above.
                    Text(
                        modifier =
                            Modifier.testTag(AB_TEST_FLAG_VALUE_TEST_TAG),
                        text = model.flagValue,
                        color = if (model.isUnassigned) DomColor.warmGray else DomColor.black,
                        style = DomTextStyle.bodyBody2Bold
                    )
                }
            }
        }
    }
}

/**
 * Copies the card's flag value as plain text under the AB_TEST_FLAG label, then confirms with a
 * short toast naming the copied value.
 */
private fun copyFlagValue(
    context: Context,
    state: ABTestUIState
) {
    // If the service lookup returns null or something other than a ClipboardManager, the function
    // returns early: nothing is copied and no toast is shown.
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboardManager.setPrimaryClip(ClipData.newPlainText(AB_TEST_FLAG, state.flagValue))
    Toast.makeText(context, "$COPIED_TEXT: ${state.flagValue}", Toast.LENGTH_SHORT).show()
}

/**
 * TopAppBar is an experimental Material 3 API, so the opt-in is required. The view model comes
 * from Koin unless a caller passes one in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ABTestScreen(
    model: ABTestDebugViewModel = koinInject(),
    onBackClicked: () -> Unit
) {
    // Collecting as state makes the list recompose whenever the view model publishes a new
    // abTestsList.
    val abTestsList by model.abTestsList.collectAsState()
    Column(
        Modifier
            .fillMaxWidth()
            .testTag(AB_TEST_SCREEN_TEST_TAG)
    ) {
        // The title slot is left empty, so the bar only holds the back button that calls
        // onBackClicked.
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(
                    onClick = { onBackClicked() },
                    modifier = Modifier.testTag("BackButton")
                ) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(DomSize.small),
            verticalArrangement = Arrangement.spacedBy(DomSize.small)
        ) {
            // Items are keyed by test name, so names must be unique within the list. LazyColumn
            // rejects a key that is used twice.
            items(abTestsList, key = { it.name }) { item ->
                ABTestCard(item)
            }
        }
    }
}

/**
 * Label given to the ClipData. It describes the clip and is not part of the pasted text.
 */
private const val AB_TEST_FLAG = "AB Test Flag"
private const val AB_TEST_COPY_FLAG_VALUE_CONTENT_DESCRIPTION =
    "Copy Flag Value"

/**
 * Draws every sample card inside MaterialTheme in a plain Column. It skips ABTestScreen, so it
 * needs neither Koin nor a view model.
 */
@Composable
private fun ABTestsScreenPreview() {
    MaterialTheme {
        Column {
            previewABTestItems.forEach { ABTestCard(it) }
        }
    }
}
