/*
 * Holds the fixed parts of a feature flags screen's header and search field as composable lambdas.
 * Each one is built once, when the object is first used, so callers can pass the same instance
 * into slot parameters on every recomposition. None of them takes arguments or shares state.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.bralenor.dommain.R
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

// Shared composable slots for the feature flags debug screen.
internal object ComposableSingletonsFeatureFlagsView {
    /**
     * Only this slot reads a string resource, so it follows the device locale; the other slots use
     * hard-coded English text.
     */
    val title: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dom_feature_flags),
            style = DomTextStyle.labelLabel4Italic
        )
    }
    val backIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
    val searchPlaceholder: @Composable () -> Unit = {
        Text(text = "Search feature flags...")
    }
    val searchIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = "Search")
    }
    val clearSearchIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Clear, contentDescription = "Clear search")
    }
}
