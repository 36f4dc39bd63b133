/*
 * Holds three lambda values that each render one fixed row of a lazy list: two start-aligned
 * search hints and a divider. Each is typed as a LazyItemScope extension, so it can be handed to a
 * lazy list as item content.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.carryout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R

// Reusable lazy list item contents for the carryout view.
object ComposableSingletonsCarryoutView {
    /**
     * Both hint texts use the test tag "storeCarryoutSearchText", so a test finds two nodes with
     * that tag when both rows are shown.
     */
    internal val zipCodeSearchText: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.search_by_zipcode_txt),
            modifier = Modifier.testTag("storeCarryoutSearchText").padding(
                bottom = DomSize.regular,
            ),
            color = DomColor.text200,
            textAlign = TextAlign.Start,
            style = DomTextStyle.bodyBody1,
        )
    }

    /**
     * Wraps CreateCarryoutDivider so it fits the same item content type as the text rows.
     */
    internal val carryoutDivider: @Composable LazyItemScope.() -> Unit = {
        CreateCarryoutDivider()
    }

    /**
     * Same color, padding, style and tag as zipCodeSearchText; only the string resource differs.
     */
    internal val cityAndStateSearchText: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.search_by_city_and_state),
            modifier = Modifier.testTag("storeCarryoutSearchText").padding(
                bottom = DomSize.regular,
            ),
            color = DomColor.text200,
            textAlign = TextAlign.Start,
            style = DomTextStyle.bodyBody1,
        )
    }
}
