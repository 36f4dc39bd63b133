/*
 * Supplies a screen's title, back icon and the text inside a card as composable lambdas. Each is
 * created once, when the object is first accessed, and reused across recompositions. The card text
 * is typed as a ColumnScope extension, so it can only be passed where a Column-scoped content slot
 * is expected.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.bralenor.dommain.R
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

// Shared composable slots for the image monitor debug screen.
internal object ComposableSingletonsImageMonitorScreen {
    val title: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dom_main_dim),
            style = DomTextStyle.labelLabel4Italic
        )
    }
    val backIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = " ")
    }
    /**
     * The DomSize.medium padding applies to every side of the text. The white color is fixed here
     * and not taken from the theme.
     */
    val enableSubtitleCardContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.dom_main_dim_subtitle_enable),
            modifier = Modifier.padding(DomSize.medium),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = DomTextStyle.labelLabel3
        )
    }
}
