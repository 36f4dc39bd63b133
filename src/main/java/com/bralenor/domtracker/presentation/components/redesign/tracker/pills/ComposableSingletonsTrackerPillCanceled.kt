/*
 * Holds one composable lambda, run inside a ColumnScope, that fills the space it is given and
 * centers the canceled-order status text vertically. The outer column merges its descendants'
 * semantics with an empty block, while the Text sets its own content description to the same
 * string, so accessibility services meet a single node that reads the status once.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker.pills

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.domtracker.R

/**
 * Card content of the canceled tracker pill: the `dom_tracker_order_finished_canceled` text,
 * centered in a column and styled with [DomTextStyle.labelLabel4].
 */
object ComposableSingletonsTrackerPillCanceled {
    /**
     * As a val of function type on an object, this one lambda instance is shared by every caller
     * instead of being rebuilt at each call site.
     */
    internal val canceledPillContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .semantics(mergeDescendants = true) { },
            verticalArrangement = Arrangement.Center
        ) {
            // The string is resolved once and used both as the visible text and as the content
            // description, so the two always match.
            val statusText = stringResource(
                R.string.dom_tracker_order_finished_canceled
            )
            // Full width together with TextAlign.Center gives the horizontal centering, because
            // the column's arrangement only centers vertically.
            Text(
                text = statusText,
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .testTag("TrackerPillCanceledTextV2")
                    .semantics(mergeDescendants = true) { contentDescription = statusText },
                color = DomColor.white,
                textAlign = TextAlign.Center,
                style = DomTextStyle.labelLabel4
            )
        }
    }
}
