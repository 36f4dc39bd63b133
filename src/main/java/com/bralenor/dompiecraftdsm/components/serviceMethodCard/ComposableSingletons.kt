/*
 * Holds one shared composable lambda that draws the arrow icon, so every caller reuses the same
 * instance.
 */
package com.bralenor.dompiecraftdsm.components.serviceMethodCard

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.bralenor.dompiecraftdsm.R

internal object ComposableSingletons {
    /**
     * contentDescription is null, so accessibility services treat the icon as decorative and skip
     * it.
     */
    val arrowIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.dom_ic_arrow_new),
            contentDescription = null,
            modifier = Modifier.size(ARROW_ICON_SIZE),
        )
    }
}
