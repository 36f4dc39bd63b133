/*
 * Renders the order tracker card as a full-width column holding an animated header, the redesigned
 * step pill, an optional wait-time line, and the caller's content. The public overload negates
 * isOCPFlow to hide the header in that flow. It passes the same flag into the pill state.
 */
package com.bralenor.dompiecraftdsm.components.tracker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.bralenor.dompiecraftdsm.components.tracker.redesign.PillStateV2
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillV2
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Header-only overload, called by the public TrackerPill with !isOCPFlow.
 */
@Composable
internal fun TrackerPill(visible: Boolean) {
    // Default enter and exit animations apply, so toggling visible animates the header in and out
    // rather than dropping it at once.
    AnimatedVisibility(visible = visible) {
        val dominosTracker = stringResource(R.string.dom_tracker_dominos_tracker_header)
        Text(
            text = dominosTracker,
            modifier = Modifier
                .semantics {
                    // Grouping the text for traversal and reusing the header string as its
                    // description lets screen readers announce it as one item.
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

/**
 * Tracker card: the tracker header (left out in the order confirmation flow), the step pill for
 * the dispatch type and order status, the estimated wait message when there is one, then content.
 */
@Composable
fun TrackerPill(
    dispatchType: DispatchType,
    estimatedWaitMinutesMessage: String?,
    orderStatus: OrderStatus?,
    isOCPFlow: Boolean = false,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().testTag("TrackerPill")) {
        TrackerPill(visible = !isOCPFlow)
        // The pill receives the same isOCPFlow as the header, so both react to the flow together.
        TrackerPillV2(PillStateV2(isOCPFlow, dispatchType, orderStatus))
        // A null message omits this line and its padding entirely.
        estimatedWaitMinutesMessage?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = DomSize.small, start = DomSize.small, end = DomSize.small)
                    .testTag("TrackerPillEstimatedWaitMinutes"),
                color = DomColor.Text300,
                style = DomTextStyle.bodyBody2,
            )
        }
        // Caller content always comes last, below the wait line, inside the same column.
        content()
    }
}
