/*
 * Draws a promotional card whose look comes entirely from a TechTesterTileState: a shimmering
 * placeholder while loading, nothing on error, and otherwise a blue card with an uppercased title
 * and description, an optional claim button and an optional terms link. The composable keeps no
 * state of its own. Button taps go back to the caller through the onPrimary and onSecondary
 * lambdas. The tag constants let UI tests find each part of the card.
 */
package com.bralenor.domtracker.presentation.components.techTesterTile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButton
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButtonActionState
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButtonState
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTA
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTAAction
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderInfo.CARD_SHAPE
import java.util.Locale

/**
 * The root tag is on both the loading placeholder and the card, so a test that finds it cannot
 * tell from the tag alone which branch was drawn.
 */
const val TECH_TESTER_TILE_TAG = "tech_tester_tile"
const val TECH_TESTER_TILE_TITLE_TAG = "tech_tester_tile_title"
const val TECH_TESTER_TILE_DESCRIPTION_TAG = "tech_tester_tile_description"
const val TECH_TESTER_TILE_CONFIRMATION_TAG = "tech_tester_tile_confirmation"
const val TECH_TESTER_TILE_CTA_TAG = "tech_tester_tile_cta"
const val TECH_TESTER_TILE_TERMS_TAG = "tech_tester_tile_terms"

/**
 * Only the loaded card uses this shape; the loading placeholder clips and shimmers with the
 * imported CARD_SHAPE, so the two shapes can differ.
 */
private val TILE_SHAPE = RoundedCornerShape(DomSize.large)

@Composable
fun TechTesterTile(
    state: TechTesterTileState = TechTesterTileState(),
    onPrimary: () -> Unit = {},
    onSecondary: () -> Unit = {}
) {
    // The branches are checked in order, so loading comes before error: with isLoading and
    // hasError both true, the shimmer placeholder is shown.
    when {
        // The placeholder has no content, so heightIn gives it a minimum height to take up space
        // while data loads.
        state.isLoading -> Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = LOADING_PLACEHOLDER_HEIGHT)
                .clip(CARD_SHAPE)
                .shimmer(CARD_SHAPE)
                .testTag(TECH_TESTER_TILE_TAG),
        )
        // The error branch emits no node at all, so no tile tag is present and the slot takes up
        // no space.
        state.hasError -> {}
        else -> {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(TECH_TESTER_TILE_TAG),
                shape = TILE_SHAPE,
                colors = CardDefaults.cardColors(containerColor = DomColor.blue),
                elevation = DomElevation.card,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(DomSize.medium),
                    verticalArrangement = Arrangement.spacedBy(DomSize.small),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Uppercasing with Locale.ROOT gives the same text on every device, whatever
                    // the user's language settings.
                    Text(
                        text = state.resolvedTitle.uppercase(Locale.ROOT),
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag(TECH_TESTER_TILE_TITLE_TAG),
                        color = DomColor.white,
                        textAlign = TextAlign.Center,
                        style = DomTextStyle.mobileHeadLine1,
                    )
                    // This one text slot carries one of two tags depending on
                    // shouldShowConfirmation, so tests tell description from confirmation by tag,
                    // not by text.
                    Text(
                        text = state.description.uppercase(Locale.ROOT),
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag(
                                if (state.shouldShowConfirmation)
                                    TECH_TESTER_TILE_CONFIRMATION_TAG
                                else TECH_TESTER_TILE_DESCRIPTION_TAG,
                            ),
                        color = DomColor.white,
                        textAlign = TextAlign.Center,
                        style = DomTextStyle.labelLabel2,
                    )
                    // Once confirmation is shown the claim button is removed, so onPrimary can no
                    // longer be triggered from this tile.
                    if (state.shouldShowConfirmation.not()) {
                        // The arguments are positional, so their order must match AddButtonCTA's
                        // parameter list; isClaiming goes in second place.
                        AddButtonCTA(
                            Modifier
                                .fillMaxWidth()
                                .testTag(TECH_TESTER_TILE_CTA_TAG),
                            state.isClaiming,
                            state.ctaButtonText.uppercase(Locale.ROOT),
                            AddButtonCTAAction(onPrimary),
                        )
                    }
                    // termsAndConditions only decides whether the link appears; the visible label
                    // comes from the CMS key, and tapping it just calls onSecondary.
                    if (state.termsAndConditions.isNotBlank()) {
                        GhostButton(
                            GhostButtonState(
                                cmsString(DOMCMSEnumKeys.TERMS_AND_CONDITIONS),
                                DomColor.white,
                            ),
                            GhostButtonActionState { onSecondary() },
                            Modifier.testTag(TECH_TESTER_TILE_TERMS_TAG),
                        )
                    }
                }
            }
        }
    }
}

/**
 * A top-level private value, so it can be declared after the composable that reads it.
 */
private val LOADING_PLACEHOLDER_HEIGHT = DomSize.mega8

@Composable
@ExcludeFromJacocoGeneratedReport
private fun TechTesterTileProfiledPreview() {
    // Only isProfiled is set; every other field keeps its default, so this preview shows whichever
    // branch those defaults select.
    TechTesterTile(TechTesterTileState(isProfiled = true))
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun TechTesterTileUnprofiledPreview() {
    TechTesterTile(TechTesterTileState(isProfiled = false))
}
