/*
 * Stores the analytics table screen's title text and back-arrow icon as composable lambdas in
 * object properties, each built once and reused.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bralenor.dommain.R
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/** Composable lambdas shared by the analytics table screen. */
internal object ComposableSingletonsAnalyticsTableScreenKt {
    /**
     * The title is resolved with stringResource during composition, and since no color is given,
     * Text takes it from the style or the ambient content color.
     */
    internal val analyticsTableTitleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.dom_analytics_table),
            style = DomTextStyle.labelLabel4Italic
        )
    }

    /**
     * A fixed description and no tint, so the arrow follows LocalContentColor.
     */
    internal val analyticsBackIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }
}
