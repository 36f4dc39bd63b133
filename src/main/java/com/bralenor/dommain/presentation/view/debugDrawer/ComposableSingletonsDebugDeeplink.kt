/*
 * Supplies small stateless composables for a debug deeplink screen: captions, a back-arrow icon
 * and button texts. None of them holds state, so callers may use them in any order. The two
 * RowScope extensions compile only inside a Row-like scope, such as a button's content lambda.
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
internal fun deeplinkCaption() {
    Text(text = stringResource(R.string.dom_debug_deeplink))
}

@Composable
internal fun backButton() {
    // The "Back" description is what accessibility services read aloud.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
    )
}

@Composable
internal fun deeplinkLabel() {
    Text(text = stringResource(R.string.dom_debug_deeplink))
}

@Composable
internal fun deeplinkItalicLabel() {
    // Shows the same string as deeplinkCaption and deeplinkLabel, and differs only in using the
    // italic theme style.
    Text(
        text = stringResource(R.string.dom_debug_deeplink),
        style = DomTextStyle.labelLabel4Italic,
    )
}

// Button content
@Composable
internal fun RowScope.sendPushWithDeeplinkButton() {
    Text(text = stringResource(R.string.dom_debug_send_push_with_deeplink))
}

// Button content
@Composable
internal fun RowScope.openDeeplinkButton() {
    // This text is fixed rather than read from a string resource, so it is not localized.
    Text(text = "OPEN DEEPLINK")
}
