package com.bralenor.dompiecraftdsm.components.toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.dompiecraftdsm.tokens.DomSize

const val DOM_TOAST_LIST_TAG = "domToastList"

/**
 * Stacks the queued toasts, each keyed by its id (the pair's first value); when a toast closes,
 * its pair is handed to onToastRemoved so the caller can drop it from the list.
 */
@Composable
fun DOMToastList(
    toastList: List<Pair<String, ToastData>>,
    onToastRemoved: (Pair<String, ToastData>) -> Unit,
) {
    AnimatedVisibility(visible = toastList.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DomSize.Medium)
                .testTag(DOM_TOAST_LIST_TAG),
            verticalArrangement = Arrangement.spacedBy(DomSize.XSmall),
        ) {
            toastList.forEach { toast ->
                key(toast.first) {
                    Toast(data = toast.second, action = ToastActionState { onToastRemoved(toast) })
                }
            }
        }
    }
}
