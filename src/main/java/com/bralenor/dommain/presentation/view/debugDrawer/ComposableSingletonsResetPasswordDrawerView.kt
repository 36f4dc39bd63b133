/*
 * Provides a drawer view's title, back icon and button label as composable lambdas, created once
 * on first access and reused across recompositions.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.bralenor.dommain.R
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

// Shared composable slots for the reset password debug drawer view.
internal object ComposableSingletonsResetPasswordDrawerView {
    val title: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dom_reset_password),
            style = DomTextStyle.labelLabel4Italic
        )
    }
    val backIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
    /**
     * This RowScope extension fits a Row-scoped content slot, such as a Material button's. Its
     * text is hard-coded and uppercase, not a string resource.
     */
    val openResetPasswordButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "OPEN RESET PASSWORD VIEW")
    }
}
