package com.bralenor.domsettings.presentation.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bralenor.dompiecraftdsm.atoms.warningLabel.WarningLabel
import com.bralenor.dompiecraftdsm.atoms.warningLabel.WarningLabelState
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domsettings.R

// Warning shown inside AnimatedVisibility when a search returns no orders.
internal val emptyOrdersWarning: @Composable AnimatedVisibilityScope.() -> Unit = {
    WarningLabel(
        modifier =
            Modifier
                .padding(top = DomSize.XSmall),
        state = WarningLabelState(text = stringResource(R.string.dom_tracker_empty_orders_message)),
    )
}
