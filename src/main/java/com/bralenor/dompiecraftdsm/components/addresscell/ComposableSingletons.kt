/*
 * Holds one shared composable lambda for the address cell's closed label, so the same instance is
 * reused rather than rebuilt. It is an extension on AnimatedVisibilityScope, so it only fits where
 * animated-visibility content is expected.
 */
package com.bralenor.dompiecraftdsm.components.addresscell

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

object ComposableSingletonsAddressCellKt {

    internal val closedLabel: @Composable AnimatedVisibilityScope.() -> Unit = {
        Row {
            // The test tag lets UI tests find this red, bold closed label.
            Text(
                text = stringResource(id = R.string.dom_dompeicraftdsm_closed_description),
                modifier = Modifier.testTag("addressCellClosedTag"),
                color = DomColor.red,
                style = DomTextStyle.bodyBody2Bold
            )

            // A trailing gap of DomSize.tiny keeps the label apart from whatever follows the Row.
            Spacer(modifier = Modifier.width(DomSize.tiny))
        }
    }
}
