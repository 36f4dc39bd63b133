/*
 * Builds the content of a review card once, as a Compose lambda kept in an object, and hands that
 * same lambda out through a getter. Callers run it inside a ColumnScope, where it adds its own
 * white, padded column centered on both axes. A title sits above two rounded buttons, one filled
 * and one outlined, with spacers of different sizes between them. Every node carries a fixed test
 * tag so UI tests can find the title and each button.
 */
package com.bralenor.domtracker.presentation.components.redesign.reviewTile

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.fontSize
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.R

/**
 * Contenido de la tarjeta de reseña: título y dos botones de acción.
 */
@Suppress("MagicNumber")
@SuppressLint("ComposableNaming")
internal object ComposableSingletonsReviewTileKt {
    /**
     * Typed as a ColumnScope extension so it fits slots that expect column content, though it
     * wraps its children in a new Column rather than using the receiver's.
     */
    private val reviewTileCardContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .background(color = DomColor.white)
                .padding(all = DomSize.regular),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // fillMaxWidth(1f) stretches the text across the column, so TextAlign.Center centers
            // wrapped lines over the full width instead of the text's own bounds.
            Text(
                text = stringResource(id = R.string.dom_review_tile_title),
                textAlign = TextAlign.Center,
                color = DomColor.blue,
                style = DomTextStyle.mobileHeadLine2,
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .testTag("ReviewTileTitle")
            )
            // DomSize.regular sets the title-to-button gap, while the gap between the two buttons
            // below uses the smaller DomSize.xSmall.
            Spacer(
                modifier = Modifier
                    .height(
                        height = DomSize.regular
                    )
            )
            // Both buttons share labelLabel4 resized to 18 sp and XXLarge height, so only their
            // colors and border differ.
            RoundedButton(
                states = RoundedButtonStates(
                    title = stringResource(id = R.string.dom_review_tile_cta_1_text),
                    containerColor = DomColor.red,
                    contentColor = DomColor.white,
                    style = DomTextStyle.labelLabel4.fontSize(fontSize = 18.sp),
                    height = DomSize.XXLarge,
                ),
                state = RoundedButtonActionState(onClick = {}),
                modifier = Modifier
                    .testTag(tag = "ReviewTileFeedbackCta")
            )
            Spacer(
                modifier = Modifier
                    .height(
                        height = DomSize.xSmall
                    )
            )
            // The outlined variant adds a blue border of xTiny width around a white fill with blue
            // text.
            RoundedButton(
                states = RoundedButtonStates(
                    title = stringResource(id = R.string.dom_review_tile_cta_2_text),
                    containerColor = DomColor.white,
                    contentColor = DomColor.blue,
                    borderColor = DomColor.blue,
                    borderSize = DomSize.xTiny,
                    style = DomTextStyle.labelLabel4.fontSize(fontSize = 18.sp),
                    height = DomSize.XXLarge,
                ),
                state = RoundedButtonActionState(onClick = {}),
                modifier = Modifier
                    .testTag(tag = "ReviewTileRatingCta")
            )
        }
    }

    /**
     * Returns the shared content lambda.
     */
    fun getReviewTileCardContent(): @Composable ColumnScope.() -> Unit {
        // Returns the single lambda held by the object, so every call hands out the same
        // reference.
        return reviewTileCardContent
    }
}
