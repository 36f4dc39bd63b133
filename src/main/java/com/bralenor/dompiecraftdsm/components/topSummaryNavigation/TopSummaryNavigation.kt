/*
 * Wraps a Material 3 LargeTopAppBar with design-system colours, a heading-styled title and a back
 * row. The caller owns scrollBehavior, and the bar collapses with the content only when that
 * behaviour's nestedScrollConnection is also attached to the scrolling container. Both the arrow
 * and the rest of the back row call onBackEvent.
 */
package com.bralenor.dompiecraftdsm.components.topSummaryNavigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.bralenor.dompiecraftdsm.atoms.RoundedBackArrow
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tag on the whole app bar rather than on the title.
 */
const val TOP_SUMMARY_NAVIGATION_TAG: String = "TopSummaryNavigationTag"

/**
 * Top bar of the summary screens: a back control labelled [backText], and [titleText] shown large while the content
 * is at its top and collapsed into the bar as [scrollBehavior] scrolls it away.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopSummaryNavigation(
    scrollBehavior: TopAppBarScrollBehavior,
    titleText: String,
    backText: String,
    onBackEvent: () -> Unit,
) {
    // The title text carries heading semantics, so screen readers announce it as a heading.
    LargeTopAppBar(
        modifier = Modifier.testTag(TOP_SUMMARY_NAVIGATION_TAG),
        title = {
            Text(
                text = titleText,
                modifier = Modifier.semantics { heading() },
                color = DomColor.text300,
                style = DomTextStyle.subHeadSubHead2,
            )
        },
        navigationIcon = {
            Row(
                modifier = Modifier
                    .padding(start = DomSize.regular)
                    .clickable(label = backText, onClick = onBackEvent),
                horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The arrow has its own click handler. A tap on the arrow is handled there, and a
                // tap elsewhere in the row goes to the row's clickable; both call onBackEvent.
                RoundedBackArrow(modifier = Modifier, border = false, onClick = onBackEvent)
                // The back label is the visible text and also the row's click label.
                Text(text = backText, color = DomColor.text300, style = DomTextStyle.labelLabel4)
            }
        },
        colors = TopAppBarDefaults.largeTopAppBarColors(containerColor = DomColor.regularPrimaryBackground),
        scrollBehavior = scrollBehavior,
    )
}
