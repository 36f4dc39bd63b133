/*
 * Renders a self-closing notification banner in Compose from a ToastData and reports its closing
 * through ToastActionState. Toast keeps a remembered open flag. A launched effect hands the text
 * to the TalkBack helper, waits for the data's own duration or the type's default, and then closes
 * the toast. An optional close button closes it at once. Both paths clear the flag, which animates
 * the content out, and call onToastClosed. Colors, icons and timing come from the ToastType, and a
 * custom icon resource replaces the type's icon when given.
 */
package com.bralenor.dompiecraftdsm.components.toast

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.components.toast.accessibility.readMessageIfTalkBackEnabled
import com.bralenor.dompiecraftdsm.extensions.TrackToast
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.isTalkBackEnabled
import kotlinx.coroutines.delay

/**
 * Test tags and the close label used to locate and describe the toast's parts.
 */
const val TOAST_BOX_TAG = "toastBox"
const val TOAST_TEXT_TAG = "toastText"
const val TOAST_LEAD_ICON_TAG = "toastLeadIcon"
const val TOAST_CLOSE_ICON_TAG = "toastCloseIcon"
const val CLOSE_TOAST_LABEL = "Close toast"

val TOAST_SHAPE = RoundedCornerShape(DomSize.Small)

/***
 * To display a toast on the screen.
 */

@Composable
fun Toast(
    modifier: Modifier = Modifier,
    data: ToastData,
    action: ToastActionState,
) {
    // Starts true so the toast shows on first composition; remember keeps the value across
    // recompositions and resets it only if Toast leaves and re-enters composition.
    val isOpen = remember { mutableStateOf(true) }

    // Both the timer and the close button route through here; the timer only calls it while the
    // toast is still open, so action.onToastClosed() fires once.
    val onClose: () -> Unit = {
        isOpen.value = false
        action.onToastClosed()
    }

    // Both values are read here in composable scope because the suspend block of LaunchedEffect
    // cannot read CompositionLocals or call composables.
    val view: View = LocalView.current
    val isTalkBackActive: Boolean = isTalkBackEnabled()

    // Keyed on Unit, so it runs once per entry into composition: new data passed to the same Toast
    // does not restart the timer. If Toast leaves composition before the delay ends, the coroutine
    // is cancelled and the timer never calls onToastClosed. With duration null, the wait is
    // toastType.defaultDuration.value.
    LaunchedEffect(Unit) {
        readMessageIfTalkBackEnabled(data.text, view, isTalkBackActive)
        delay((data.duration ?: data.toastType.defaultDuration).value)
        if (isOpen.value) onClose()
    }

    // Clearing isOpen plays an exit animation instead of removing the content abruptly. TrackToast
    // is inside, so it is composed only while the toast is visible.
    AnimatedVisibility(isOpen.value) {
        TrackToast(data)
        Row(
            modifier = modifier
                .background(color = data.toastType.backgroundColor, shape = TOAST_SHAPE)
                .padding(DomSize.Regular)
                .fillMaxWidth()
                .testTag(data.tag),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the icon and text all the width the close button leaves, so long
            // text wraps instead of pushing the button out of the row.
            Row(
                modifier = Modifier.weight(1f).padding(end = DomSize.XSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AnimatedVisibility(data.showLeadIcon) {
                    CreateLeadingIcon(data)
                }
                Text(
                    text = data.text,
                    modifier = Modifier.testTag(TOAST_TEXT_TAG),
                    color = data.toastType.textColor,
                    style = DomTextStyle.bodyBody2Bold,
                )
            }
            // A toast that is not dismissible has no close button and closes only through the
            // timer.
            if (data.dismissible) CreateCloseIcon(onClose, data)
        }
    }
}

@Composable
private fun CreateCloseIcon(dismissToast: () -> Unit, data: ToastData) {
    // The same string is both the accessibility description and the click-callback label. For
    // example, a toast with the text "Saved" gives "Close toast - Saved".
    val closeIconText = "$CLOSE_TOAST_LABEL - ${data.text}"

    // Dismisses first and then reports the click, so the toast is already closing when the
    // callback receives the label.
    fun notifyCloseClicked() {
        dismissToast()
        ComponentClickedCallback.notifyClick(closeIconText)
    }
    IconButton(
        modifier = Modifier
            .size(DomSize.Regular)
            .testTag(TOAST_CLOSE_ICON_TAG),
        onClick = ::notifyCloseClicked,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.dom_close_new),
            contentDescription = closeIconText,
            tint = data.toastType.iconColor,
        )
    }
}

@Composable
private fun CreateLeadingIcon(data: ToastData) {
    // customIconRes takes priority over the type's icon; contentDescription is null because the
    // text beside it already carries the message.
    Icon(
        painter = painterResource(id = data.customIconRes ?: data.toastType.iconRes),
        contentDescription = null,
        modifier = Modifier
            .padding(end = DomSize.XSmall)
            .size(DomSize.Medium)
            .testTag(TOAST_LEAD_ICON_TAG),
        tint = if (data.toastType.useIconColorForLeadIcon) {
            data.toastType.iconColor
        } else {
            // Unspecified leaves the drawable in its own colors instead of tinting it.
            Color.Unspecified
        },
    )
}

/**
 * Design previews excluded from coverage reports; each renders a sample toast, one with a custom
 * lead icon.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
fun ToastSuccessPreview() {
    Toast(
        data = ToastData("You added an ExtravaganZZa to your cart.", ToastType.SUCCESS, showLeadIcon = true),
        action = ToastActionState(),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
fun ToastInfoPreview() {
    Toast(
        data = ToastData("You added an ExtravaganZZa to your cart.", ToastType.INFO, showLeadIcon = true),
        action = ToastActionState(),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
fun ToastWarningPreview() {
    Toast(
        data = ToastData("You added an ExtravaganZZa to your cart.", ToastType.WARNING, showLeadIcon = true),
        action = ToastActionState(),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
fun ToastDangerPreview() {
    Toast(
        data = ToastData("You added an ExtravaganZZa to your cart.", ToastType.DANGER, showLeadIcon = true),
        action = ToastActionState(),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
fun ToastDangerCustomIconPreview() {
    Toast(
        data = ToastData(
            "You added an ExtravaganZZa to your cart.",
            ToastType.DANGER,
            showLeadIcon = true,
            customIconRes = R.drawable.dom_check,
        ),
        action = ToastActionState(),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
fun ToastDealPreview() {
    Toast(
        data = ToastData("Select your location to start building your deal", ToastType.DEAL, showLeadIcon = true),
        action = ToastActionState(),
    )
}
