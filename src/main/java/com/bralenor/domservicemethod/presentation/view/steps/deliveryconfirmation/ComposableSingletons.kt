/*
 * Supplies a ready-made composable block that shows an ErrorLabel with the future_order_error
 * string, padded by DomSize.XSmall on top; its AnimatedVisibilityScope receiver means it can only
 * run as content inside such a scope.
 */
package com.bralenor.domservicemethod.presentation.view.steps.deliveryconfirmation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabel
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabelState
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R

/**
 * The lambda is a val on an object, so it is created once and the same instance is reused.
 */
internal object ComposableSingletons {
    // Error label shown while the future order time is invalid
    internal val `lambda$1530852728`: @Composable AnimatedVisibilityScope.() -> Unit = {
        ErrorLabel(
            Modifier.padding(top = DomSize.XSmall),
            ErrorLabelState(stringResource(R.string.future_order_error)),
        )
    }
}
