/*
 * Shows an update-required dialog that animates in and out with the visible flag; its single
 * positive button sends the user to the store listing. The click first tries to open the URI built
 * from the app-id resource, and if no activity can handle it, opens the URI built from the store
 * URL resource.
 */
package com.bralenor.dommain.presentation.component

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.dommain.R
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData

@Composable
fun RequiredUpdateDialog(
    visible: Boolean
) {
    AnimatedVisibility(visible = visible) {
        val ctx = LocalContext.current
        // Both format resources are filled with the same package name, giving the primary and
        // fallback targets used by the click handler.
        val appUrl = stringResource(R.string.dom_play_store_app_id, "com.example.app")
        val storeUrl =
            stringResource(R.string.dom_play_store_app_url, "com.example.app")

        Dialog(
            data = DialogData(
                title = stringResource(R.string.dom_required_app_update_title),
                text = stringResource(R.string.dom_required_app_update_description),
                positiveText = stringResource(R.string.dom_required_app_update_positive_button)

            ),
            actions = DialogActionsState(onPositiveClicked = {
                // Try the store app first, fall back to the web URL
                try {
                    ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)))
                } catch (e: ActivityNotFoundException) {
                    // Reached only when no activity resolves the first URI; other exceptions are
                    // not caught here.
                    ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)))
                }

            })
        )
    }
}

@Composable
@Preview
@ExcludeFromJacocoGeneratedReport
private fun RequiredUpdateDialogPreview() {
    // Passing true renders the dialog already visible in the preview.
    RequiredUpdateDialog(true)
}
