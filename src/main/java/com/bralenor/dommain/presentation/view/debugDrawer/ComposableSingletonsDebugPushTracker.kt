/*
 * Supplies stateless composables for a debug push-tracker screen: a back icon, an italic caption,
 * four field labels and the text of a TRACK button. The labels are fixed English text, not
 * resources. The button text needs a RowScope receiver, so it only runs inside Row-like content
 * such as a button.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.bralenor.dommain.R
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

@Composable
internal fun pushTrackerBackButton() {
    // Uses the same icon and spoken description as backButton.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
    )
}

@Composable
internal fun trackerPushItalicLabel() {
    Text(
        text = stringResource(R.string.dom_debug_tracker_push),
        style = DomTextStyle.labelLabel4Italic,
    )
}

@Composable
internal fun storeIdLabel() {
    Text(text = "StoreID")
}

@Composable
internal fun storeOrderIdLabel() {
    Text(text = "StoreOrderID")
}

@Composable
internal fun pulseOrderGuidLabel() {
    Text(text = "PulseOrderGuid")
}

@Composable
internal fun orderKeyLabel() {
    Text(text = "OrderKey")
}

// Button content
@Composable
internal fun RowScope.trackButton() {
    Text(text = "TRACK")
}
