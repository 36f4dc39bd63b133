/*
 * Maps the text, loading and enabled flags onto the shared RoundedButton states in fixed red and
 * white colours.
 */
package com.bralenor.dompiecraftdsm.atoms.button

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * The red full-width call to action; while loading it shows a spinner and ignores taps.
 */
@Composable
fun DomPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enabled: Boolean = true,
) {
    // Loading acts in two ways: enabled becomes false and onClick is replaced by an empty lambda,
    // so the caller's handler never runs while isLoading is true. With isLoading false and enabled
    // false, only the enabled flag goes to false and onClick is passed through unchanged.
    RoundedButton(
        states = RoundedButtonStates(
            title = text,
            enabled = enabled && !isLoading,
            containerColor = DomColor.red,
            contentColor = DomColor.white,
            circularProgressBarIsActive = if (isLoading) {
                // The spinner uses the same white as the label text.
                CircularProgressBarState(
                    color = DomColor.white,
                    strokeWidth = DomSize.xTiny,
                    modifier = Modifier.size(DomSize.xLarge),
                )
            } else {
                // Outside loading no spinner state is given.
                null
            },
        ),
        state = RoundedButtonActionState(onClick = if (isLoading) ({}) else onClick),
        modifier = modifier,
    )
}
