/*
 * Lets a tester type a deep link and either hand it to the platform's URI handler or broadcast it
 * to the tracker push receiver, so that it arrives as a notification. The typed text lives in one
 * remembered state that both buttons read. Both buttons are disabled while that text is blank, and
 * each trims it before use, so spaces around a pasted link never reach the handler or the
 * notification.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import com.bralenor.dommain.broadcast.BROAD_CAST_SEND_NOTIFICATION_ACTION
import com.bralenor.dommain.broadcast.DOMTrackerPushReceiver
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Tag on the screen's root column, so UI tests can find this screen.
 */
const val DEBUG_DEEPLINK_SCREEN_TEST_TAG = "debug_deeplink_screen"

/**
 * Debug screen to try a deep link: open it as the system would (a VIEW of the link), or post it as a push
 * notification through the tracker push receiver.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebugDeeplink(onBackClick: () -> Unit) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // Survives recomposition but not leaving the screen, so the field starts empty each time the
    // screen is opened.
    val deeplink = remember { mutableStateOf("") }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(DEBUG_DEEPLINK_SCREEN_TEST_TAG),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopAppBar(
            title = { deeplinkCaption() },
            navigationIcon = {
                IconButton(onClick = onBackClick) { backButton() }
            },
        )
        Column(
            modifier = Modifier.padding(DomSize.xSmall),
            verticalArrangement = Arrangement.spacedBy(DomSize.xSmall),
        ) {
            OutlinedTextField(
                value = deeplink.value,
                onValueChange = { deeplink.value = it },
                label = { deeplinkLabel() },
                modifier = Modifier.fillMaxWidth(),
            )
            Button(
                onClick = { sendDeeplinkPush(context, deeplink.value) },
                enabled = deeplink.value.isNotBlank(),
                modifier = Modifier.fillMaxWidth(),
            ) { sendPushWithDeeplinkButton() }
            // The click checks for blank text again even though enabled already does. openUri gets
            // the trimmed text, so spaces typed before or after the link are dropped.
            Button(
                onClick = { if (deeplink.value.isNotBlank()) uriHandler.openUri(deeplink.value.trim()) },
                enabled = deeplink.value.isNotBlank(),
                modifier = Modifier.fillMaxWidth(),
            ) { openDeeplinkButton() }
        }
    }
}

/** Posts the link as a notification (title and message extras) through the tracker push receiver. */
private fun sendDeeplinkPush(context: Context, deeplink: String) {
    // The intent is explicit, aimed at the receiver class, so only that receiver gets it. The
    // action tells it to post a notification, and the two extras carry the notification's text,
    // with the link trimmed as in the open button.
    context.sendBroadcast(
        Intent(context, DOMTrackerPushReceiver::class.java)
            .setAction(BROAD_CAST_SEND_NOTIFICATION_ACTION)
            .putExtra("title", "Deeplink")
            .putExtra("message", deeplink.trim())
    )
}
