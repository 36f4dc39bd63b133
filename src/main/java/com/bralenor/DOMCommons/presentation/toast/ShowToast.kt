/*
 * Shows a toast that slides up half its height and fades in when data becomes non-null, and slides
 * and fades out when data turns null. AnimatedVisibility drives visibility from data, while its
 * content builds the Toast from the given data, adds padding and a test tag, and wires onClose
 * into the toast's action. Every animation offset comes from private helpers.
 */
package com.bralenor.domcommons.presentation.toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.dompiecraftdsm.components.toast.Toast
import com.bralenor.dompiecraftdsm.components.toast.ToastActionState
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Tests look up the toast node by this tag.
 */
const val TOAST_TAG = "ToastTag"

@Composable
fun ShowToast(
    modifier: Modifier = Modifier,
    data: ToastData?,
    onClose: () -> Unit = {}
){
    // Visibility follows data alone; passing null is how a caller hides the toast.
    AnimatedVisibility(
        enter = enterTransition(),
        exit = exitTransition(),
        visible = data != null,
    ){
        // Inside the animated content, a toast is composed only when data is non-null.
        data?.let {
            val toastModifier = modifier
                .padding(DomSize.regular)
                .testTag(TOAST_TAG)

            // Rebuilt from the given data; the fifth field is left at its default
            Toast(
                modifier = toastModifier,
                data = ToastData(
                    text = data.text,
                    toastType = data.toastType,
                    showLeadIcon = data.showLeadIcon,
                    duration = data.duration,
                    customIconRes = data.customIconRes
                ),
                action = ToastActionState(onClose)
            )
        }
    }

}

/**
 * Integer division, measured from the toast's final position: an 80 px toast enters starting 40 px
 * lower, and an 81 px one starting 40 px lower too.
 */
private fun halfEnterOffset(fullHeight: Int) = fullHeight / 2
private fun halfExitOffset(fullHeight: Int) = fullHeight / 2

/**
 * plus merges slide and fade so both run together.
 */
private fun enterTransition() =
    slideInVertically(initialOffsetY = ::halfEnterOffset).plus(fadeIn())

private fun exitTransition() =
    slideOutVertically(targetOffsetY = ::halfExitOffset).plus(fadeOut())
