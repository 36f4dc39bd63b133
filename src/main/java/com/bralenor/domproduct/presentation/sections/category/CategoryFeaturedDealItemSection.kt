/*
 * Renders a category screen's featured deal as lazy-grid rows, in either a full section with a
 * browse button or a compact tile variant shown only for a located user. Each variant maps
 * CategoryFeaturedDealState to nothing (Initial), a shimmer placeholder (Loading) or a heading
 * plus OfferTile (Success). Both variants keep a local remembered heading/body pair that the
 * tile's offer-details action fills in, and that pair drives a terms bottom sheet until it is
 * dismissed. The two LazyGridScope extensions wrap each variant in one item spanning the whole
 * row.
 */
package com.bralenor.domproduct.presentation.sections.category

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.extensions.removeTitleAfterHash
import com.bralenor.domcommons.presentation.models.CampaignTileUIModel
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButton
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonStates
import com.bralenor.dompiecraftdsm.components.deals.offer.OfferTileDefaults
import com.bralenor.dompiecraftdsm.components.deals.offer.OfferTile
import com.bralenor.dompiecraftdsm.components.deals.termsandconditions.TermsAndConditionsBottomSheet
import com.bralenor.dompiecraftdsm.components.deals.termsandconditions.TermsAndConditionsData
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.presentation.states.category.CategoryFeaturedDealState

/**
 * Test tags for the placeholders; the title tag is shared by both the section and the tile
 * shimmer.
 */
const val FEATURED_DEAL_SHIMMER_TAG = "FEATURED_DEAL_SHIMMER_TAG"
const val FEATURED_DEAL_SHIMMER_TITLE_TAG = "FEATURED_DEAL_SHIMMER_TITLE_TAG"
const val FEATURED_DEAL_TILE_SHIMMER_TAG = "FEATURED_DEAL_TILE_SHIMMER_TAG"
/**
 * Placeholder sizes: the full section reserves 550dp below the title block and the tile variant
 * 200dp, while the title block is always 120dp wide and 30dp high.
 */
private val FEATURED_DEAL_SHIMMER_HEIGHT = 550.dp
private val FEATURED_DEAL_TILE_SHIMMER_HEIGHT = 200.dp
private val FEATURED_DEAL_SHIMMER_TITLE_HEIGHT = 30.dp
private val FEATURED_DEAL_SHIMMER_TITLE_WIDTH = 120.dp

/**
 * Full featured-deal section; shows the heading, the campaign tile and a browse-deals button once
 * the state is Success.
 */
@Composable
fun CategoryFeaturedDealSection(
    categoryFeaturedDealState: CategoryFeaturedDealState,
    onFeatureDealClicked: (String) -> Unit,
    onBrowseDealClicked: () -> Unit,
    onSectionShown: () -> Unit,
    isAdding: Boolean = false,
) {
    // Heading and body of the offer details to show in the terms bottom sheet
    var termsAndConditions by remember { mutableStateOf<Pair<String?, String?>?>(null) }
    // Initial composes nothing and Loading composes the full-height placeholder, so only Success
    // produces real content.
    when (categoryFeaturedDealState) {
        is CategoryFeaturedDealState.Initial -> {}

        is CategoryFeaturedDealState.Loading -> FeaturedDealShimmer(isTile = false)

        is CategoryFeaturedDealState.Success -> {
            // Runs each time the Success branch composes, before the model null check, so it also
            // fires when there is no tile to draw.
            onSectionShown.invoke()
            // A null campaign model leaves the Success branch empty apart from the callback above.
            categoryFeaturedDealState.campaignTileUIModel?.let { campaignTileUIModel ->
                Column(Modifier.padding(top = DomSize.large)) {
                    // Heading text comes from CMS and is uppercased; the heading semantics let
                    // accessibility services treat it as a section heading.
                    Text(
                        modifier = Modifier
                            .testTag("featuredDealTestTag")
                            .semantics { heading() },
                        text = cmsString(DOMCMSEnumKeys.FEATURED_DEAL_TITLE)
                            .uppercase(),
                        style = DomTextStyle.mobileHeadLine2,
                        color = DomColor.regularTextBlue,
                    )
                    // Tapping offer details stores the heading/body pair in termsAndConditions,
                    // which recomposes this function and reaches the sheet check below.
                    ShowCampaignTile(
                        model = campaignTileUIModel,
                        isAdding = isAdding,
                        onClick = onFeatureDealClicked,
                        onTermsClick = { termsAndConditions = it },
                    )
                    // The browse button's action only calls onBrowseDealClicked and does not
                    // depend on the tile model.
                    OutlinedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = DomSize.regular),
                        states = OutlinedButtonStates(
                            title = cmsString(DOMCMSEnumKeys.BROWSE_DEALS),
                            style = DomTextStyle.labelLabel4,
                            contentColor = DomColor.blue,
                        ),
                        state = OutlinedButtonActionState { onBrowseDealClicked() },
                    )
                }
            }
        }
    }
    // The sheet is shown only when both heading and body are non-blank; otherwise the pair stays
    // stored but nothing appears, and dismissing the sheet resets the pair to null.
    termsAndConditions?.let { (heading, body) ->
        if (!heading.isNullOrBlank() && !body.isNullOrBlank()) {
            TermsAndConditionsBottomSheet(
                TermsAndConditionsData(heading, removeTitleAfterHash(body, heading)),
                { termsAndConditions = null },
            )
        }
    }
}

/**
 * Shared loading placeholder: a fixed-size title block above a full-width body block, both filled
 * with Shimmer.
 */
@Composable
private fun FeaturedDealShimmer(
    isTile: Boolean = false,
) {
    // isTile picks tag, height and bottom padding together; for example isTile = true gives the
    // tile tag, 200dp and DomSize.large, while false gives the section tag, 550dp and zero
    // padding.
    val tag = if (isTile) {
        FEATURED_DEAL_TILE_SHIMMER_TAG
    } else {
        FEATURED_DEAL_SHIMMER_TAG
    }
    val height = if (isTile) {
        FEATURED_DEAL_TILE_SHIMMER_HEIGHT
    } else {
        FEATURED_DEAL_SHIMMER_HEIGHT
    }
    val bottomPadding = if (isTile) DomSize.large else DomSize.zero
    Column {
        Column(
            modifier = Modifier
                .testTag(FEATURED_DEAL_SHIMMER_TITLE_TAG)
                .padding(top = DomSize.large)
                .width(FEATURED_DEAL_SHIMMER_TITLE_WIDTH)
                .height(FEATURED_DEAL_SHIMMER_TITLE_HEIGHT),
        ) {
            Shimmer(modifier = Modifier.fillMaxSize())
        }
        // The body block carries the variant-specific tag, so tests can tell the two placeholders
        // apart while the title tag stays the same.
        Column(
            modifier = Modifier
                .testTag(tag)
                .fillMaxWidth()
                .padding(top = DomSize.regular, bottom = bottomPadding)
                .height(height),
        ) {
            Shimmer(modifier = Modifier.fillMaxSize())
        }
    }
}

/**
 * Draws nothing for a null model; otherwise builds OfferTile data by copying OfferTileDefaults and
 * overriding the fields taken from the campaign model.
 */
@Composable
private fun ShowCampaignTile(
    model: CampaignTileUIModel?,
    isAdding: Boolean,
    showBorder: Boolean = false,
    onClick: (String) -> Unit,
    onTermsClick: (Pair<String?, String?>) -> Unit,
) {
    model?.let {
        // isAdding and the CMS in-progress label are forwarded as they are; how they change the
        // tile's look is decided inside OfferTile.
        OfferTile(
            modifier = Modifier,
            data = OfferTileDefaults.data.copy(
                imageUrl = it.imageUrl,
                imageAlt = it.imageAlt,
                tag = it.tag,
                leadInLineMd = it.leadInLineMd,
                subjectLineMd = it.subjectLineMd,
                ctaText = it.ctaText,
                ctaTextInProgress = cmsString(DOMCMSEnumKeys.ADDING_DEAL).uppercase(),
                isAdding = isAdding,
                legalTextMd = it.legalTextMd,
                offerDetailsText = it.offerDetailsText,
                offerDetailsHeadingText = it.offerDetailsHeadingText,
                offerDetailsBodyMd = it.offerDetailsBodyMd,
            ),
            action = OfferTileDefaults.action.copy(
                onAddDealClick = { onClick(it.code) },
                onOfferDetailsClick = { onTermsClick(Pair(it.offerDetailsHeadingText, it.offerDetailsBodyMd)) },
            ),
        )
    }
}

/**
 * Compact tile variant: it uses the tile-sized placeholder and a plain heading, and it has neither
 * the section-shown callback nor the browse button.
 */
@Composable
private fun TopFeaturedDealTileSection(
    state: CategoryFeaturedDealState,
    isUserLocated: Boolean,
    onFeatureDealClicked: (String) -> Unit,
    isAdding: Boolean = false,
) {
    // When isUserLocated is false nothing is composed, and the remembered terms state leaves
    // composition, so it starts again as null when the flag turns true.
    if (isUserLocated) {
        // Heading and body of the offer details to show in the terms bottom sheet
        var termsAndConditions by remember { mutableStateOf<Pair<String?, String?>?>(null) }
        when (state) {
            is CategoryFeaturedDealState.Initial -> {}
            is CategoryFeaturedDealState.Loading -> FeaturedDealShimmer(isTile = true)
            is CategoryFeaturedDealState.Success -> {
                state.campaignTileUIModel?.let {
                    Column {
                        // Only a small bottom gap separates the heading from the tile here, and
                        // the heading has no test tag or heading semantics, unlike the full
                        // section.
                        Column(Modifier.padding(bottom = DomSize.tiny)) {
                            Text(
                                text = cmsString(DOMCMSEnumKeys.FEATURED_DEAL_TITLE).uppercase(),
                                style = DomTextStyle.mobileHeadLine2,
                                color = DomColor.regularTextBlue,
                            )
                        }
                        ShowCampaignTile(
                            model = it,
                            isAdding = isAdding,
                            showBorder = true,
                            onClick = onFeatureDealClicked,
                            onTermsClick = { terms -> termsAndConditions = terms },
                        )
                    }
                }
            }
        }
        // Same show-and-dismiss rule as the full section: both strings must be non-blank, and
        // dismissing clears the pair.
        termsAndConditions?.let { (heading, body) ->
            if (!heading.isNullOrBlank() && !body.isNullOrBlank()) {
                TermsAndConditionsBottomSheet(
                    TermsAndConditionsData(heading, removeTitleAfterHash(body, heading)),
                    { termsAndConditions = null },
                )
            }
        }
    }
}

/**
 * Adds the full featured-deal section to a lazy grid as a single item.
 */
fun LazyGridScope.categoryFeaturedDealSection(
    categoryFeaturedDealState: CategoryFeaturedDealState,
    onFeatureDealClicked: (String) -> Unit,
    onBrowseDealClicked: () -> Unit,
    onSectionShown: () -> Unit,
    isAdding: Boolean = false,
) {
    // A span of maxLineSpan makes the item fill a whole grid row, for example both cells of a
    // two-column grid.
    item(span = { GridItemSpan(maxLineSpan) }) {
        CategoryFeaturedDealSection(
            categoryFeaturedDealState = categoryFeaturedDealState,
            onFeatureDealClicked = onFeatureDealClicked,
            onBrowseDealClicked = onBrowseDealClicked,
            onSectionShown = onSectionShown,
            isAdding = isAdding,
        )
    }
}

/**
 * Adds the compact tile variant to a lazy grid as one full-row item, passing isUserLocated through
 * so the composable decides whether anything shows.
 */
fun LazyGridScope.topFeaturedDealTileSection(
    categoryFeaturedDealState: CategoryFeaturedDealState,
    isUserLocated: Boolean,
    onFeatureDealClicked: (String) -> Unit,
    isAdding: Boolean = false,
) {
    item(span = { GridItemSpan(maxLineSpan) }) {
        TopFeaturedDealTileSection(
            state = categoryFeaturedDealState,
            isUserLocated = isUserLocated,
            onFeatureDealClicked = onFeatureDealClicked,
            isAdding = isAdding,
        )
    }
}
