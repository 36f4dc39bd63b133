/*
 * Defines a composable lambda with an AnimatedVisibilityScope receiver, so it runs as animated
 * content and appears and leaves with its visibility transition. It stacks a spacer above an error
 * label.
 */
package com.bralenor.domservicemethod.presentation.view.steps.carryoutconfirmation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabel
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabelState
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R

// Content shown while a future order time is invalid.
public val futureOrderErrorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column {
        // Padding on an empty Spacer gives it a height of DomSize.regular above the label.
        Spacer(modifier = Modifier.padding(bottom = DomSize.regular))
        // The text is resolved with stringResource during composition. The label's top padding
        // adds DomSize.xSmall beneath the spacer.
        ErrorLabel(
            modifier = Modifier.padding(top = DomSize.xSmall),
            state = ErrorLabelState(
                text = stringResource(
                	id = R.string.future_order_error
                ),
            )
        )
    }
}
