/*
 * Holds the AB test screen's composable pieces as lambdas stored in object properties, so each
 * lambda is created once when the object initializes and is then reused. abTestScreenLambda
 * assembles the screen. It builds a full-width column whose top app bar takes abTestTitleLambda as
 * its title and backButtonLambda as its navigation icon, above a lazy list of ABTestCard rows.
 * backButtonLambda wraps backIconLambda in an IconButton.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.bralenor.dommain.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/** Composable lambdas shared by the AB test screen. */
internal object ComposableSingletonsABTestScreenKt {
    // Top bar navigation button that does nothing when pressed
    internal val backButtonLambda: @Composable () -> Unit = {
        IconButton(onClick = {}, content = backIconLambda)
    }

    /**
     * backButtonLambda reads this property only when it runs, after the object has finished
     * initializing, so declaring it later is harmless.
     */
    internal val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = DomColor.dough1000
        )
    }

    /**
     * The description comes from resources at composition time, so it follows the locale, and with
     * no tint the arrow takes LocalContentColor.
     */
    internal val backContentDescriptionLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.dom_back_arrow_content_description)
        )
    }

    /**
     * A hard-coded title with an explicit dough1100 color, unlike abTestLabelLambda, which
     * resolves its text from resources and lets the style supply the color.
     */
    internal val abTestTitleLambda: @Composable () -> Unit = {
        Text(
            text = "AB Tests",
            color = DomColor.dough1100,
            style = DomTextStyle.labelLabel4Italic
        )
    }

    internal val abTestLabelLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.dom_ab_test),
            style = DomTextStyle.labelLabel4Italic
        )
    }

    /**
     * TopAppBar is experimental Material3 API, so the opt-in is required.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    internal val abTestScreenLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(DomColor.backgroundPrimary, RectangleShape)
        ) {
            // The bar's container color matches the column background, so the two read as one
            // surface.
            TopAppBar(
                title = abTestTitleLambda,
                navigationIcon = backButtonLambda,
                colors = TopAppBarDefaults.topAppBarColors(containerColor = DomColor.backgroundPrimary)
            )

            // spacedBy puts xSmall gaps only between cards, not before the first card or after the
            // last.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DomSize.regular),
                verticalArrangement = Arrangement.spacedBy(DomSize.xSmall)
            ) {
                // Each entry of previewABTestItems gets one ABTestCard, and an empty list leaves
                // only the top bar.
                items(previewABTestItems) { state ->
                    ABTestCard(state)
                }
            }
        }
    }
}
