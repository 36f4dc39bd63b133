package com.bralenor.dompiecraftdsm.components.tracker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics

import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
internal fun TrackerPill(visible: Boolean) {
    // When hidden, the header is removed from composition after the animation, so its semantics
    // and test tag vanish too.
    AnimatedVisibility(visible = visible) {
        val dominosTracker = stringResource(R.string.dom_tracker_dominos_tracker_header)
        Text(
            text = dominosTracker,
            modifier = Modifier
                .semantics {
                    // Grouping keeps screen readers from splitting the header into separate stops,
                    // reading it once with the description below.
                    isTraversalGroup = true
                    contentDescription = dominosTracker
                }
                .padding(bottom = DomSize.xSmall)
                .padding(horizontal = DomSize.small)
                .testTag("TrackerPillRegisteredTitle"),
            color = DomColor.Text300,
            style = DomTextStyle.subHeadSubHead2,
        )
    }
}
