/*
 * Builds an optional loading-spinner state using the design system's stroke width and size tokens.
 */
package com.bralenor.domprofile.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/*
* Returns CircularProgressBarState if isVisible is true
* */
@Composable
fun getLoadingState(isVisible: Boolean, color: Color = DomColor.white): CircularProgressBarState? {
    // A null result means no spinner; color defaults to DomColor.white, while stroke width and
    // size are fixed tokens.
    return if(isVisible) CircularProgressBarState(
        color = color,
        strokeWidth = DomSize.xTiny,
        modifier = Modifier.size(DomSize.xLarge)
    ) else null
}
