package com.bralenor.domtracker.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.warningLabel.WarningLabel
import com.bralenor.dompiecraftdsm.atoms.warningLabel.WarningLabelState
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys

/**
 * Declared on AnimatedVisibilityScope, so it can only be called inside an AnimatedVisibility
 * content block, which animates it in and out.
 */
@Composable
fun AnimatedVisibilityScope.noOrderFoundLabelContent() {
    // The message comes from CMS under the no-order-found-with-that-phone-number key, so wording
    // changes need no code change.
    WarningLabel(
        modifier = Modifier.padding(top = DomSize.XSmall),
        state = WarningLabelState(
            text = cmsString(DOMCMSEnumKeys.NO_ORDER_FOUND_WITH_THAT_PHONE_NUMBER)
        )
    )
}
