/*
 * Wraps Compose's clickable so that each click first runs the caller's handler. Unless
 * notifyOnClick is false, it then reports secondaryLabel, or label if that is null, with its form
 * to ComponentClickedCallback. When both labels are null, nothing is reported.
 */
package com.bralenor.dompiecraftdsm.callback

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

const val BUTTON = "button"
const val IMAGE = "image"
const val FORM = "form"

private inline fun runClickAction(
    crossinline onClick: () -> Unit,
    notifyOnClick: Boolean,
    secondaryLabel: String?,
    label: String?,
    form: String,
) {
    // The action runs before the report, so if it throws, the click is never reported.
    onClick()

    // secondaryLabel changes only the reported name, because onClickLabel always gets label. For
    // example, label "Pay" with secondaryLabel "pay_btn" reports "pay_btn".
    if (notifyOnClick) {
        (secondaryLabel ?: label)?.let { labelToNotify ->
            ComponentClickedCallback.notifyClick(
                label = labelToNotify,
                form = form
            )
        }
    }
}

@Composable
@Suppress("LongParameterList")
fun Modifier.clickable(
    label: String? = null,
    secondaryLabel: String? = null,
    enabled: Boolean = true,
    role: Role? = null,
    indication: Indication? = LocalIndication.current,
    interactionSource: MutableInteractionSource = remember {
        MutableInteractionSource()
    },
    form: String = BUTTON,
    notifyOnClick: Boolean = true,
    onClick: () -> Unit
): Modifier = this.clickable(
    interactionSource = interactionSource,
    indication = indication,
    enabled = enabled,
    onClickLabel = label,
    role = role,
    onClick = {
        runClickAction(
            onClick = onClick,
            notifyOnClick = notifyOnClick,
            secondaryLabel = secondaryLabel,
            label = label,
            form = form,
        )
    },
)
