/*
 * Holds a reusable composable lambda, run inside an AnimatedVisibilityScope, that draws the
 * warning icon for a cart alert.
 */
package com.bralenor.domcart.presentation.view.cartAlert

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * As a top-level value, every caller shares one lambda instance; the icon is sized by ICON_SIZE,
 * tinted red, and tagged so UI tests can find it.
 */
internal val warningIconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.dom_ic_toast_warning),
        contentDescription = "",
        modifier = Modifier
            .size(ICON_SIZE)
            .testTag("cartAlertIcon"),
        tint = DomColor.red,
    )
}
