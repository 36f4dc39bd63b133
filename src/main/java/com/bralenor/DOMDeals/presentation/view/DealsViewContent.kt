/*
 * Builds the deals screen's lazy list from a DealsState. Initial shows nothing and Loading shows
 * shimmer rows. Success shows the segmented control, then the local section, then the national
 * section, in that order. The revamp flag and the selected segment decide which sections appear,
 * and the location state decides between a location prompt and the local deal cards. Every tap
 * becomes a DealsEvent for the caller. The caller owns selectedDealDetailsCode, whose value marks
 * which card or tile shows its busy state.
 */
package com.bralenor.domdeals.presentation.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domdeals.DOMCMSEnumKeys
import com.bralenor.domdeals.presentation.components.dealsSegmentedControl.DealsSegmentedControl
import com.bralenor.domdeals.presentation.components.dealsSegmentedControl.DealsSegmentedControlType
import com.bralenor.domdeals.presentation.state.DealsState
import com.bralenor.domdeals.presentation.state.LocationState
import com.bralenor.domdeals.presentation.uiModel.formatPrice
import com.bralenor.domdeals.presentation.viewModel.DealsEvent
import com.bralenor.domdeals.presentation.viewModel.DealsViewModel
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButton
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonStates
import com.bralenor.dompiecraftdsm.components.deals.offer.OfferTile
import com.bralenor.dompiecraftdsm.components.deals.offer.OfferTileDefaults
import com.bralenor.dompiecraftdsm.components.localDealCard.LocalDealCard
import com.bralenor.dompiecraftdsm.components.localDealCard.LocalDealCardActions
import com.bralenor.dompiecraftdsm.components.localDealCard.LocalDealCardData
import com.bralenor.dompiecraftdsm.components.localDealCard.LocalDealCardState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tag on the whole list, so UI tests can find the deals content.
 */
const val DEALS_VIEW_CONTENT_TAG = "DealsViewContent"

/**
 * The deals list: the national campaign tiles and the local store's deals, split by the segmented
 * control when the deals page revamp is on. A tapped deal is handed to the view model, which adds
 * it or opens its details; the tile of the deal being added shows its loading state.
 */
@Composable
fun DealsViewContent(
    paddingValues: PaddingValues,
    state: DealsState,
    segmentedControlType: DealsSegmentedControlType,
    dealsPageRevampEnabled: Boolean,
    locationState: LocationState,
    selectedDealDetailsCode: MutableState<String>,
    scrollState: LazyListState,
    onDealsEvent: (DealsEvent) -> Unit,
    scrollListToTop: () -> Unit,
) {
    // With the revamp off, both sections show at once. With it on, only the section matching the
    // selected segment shows: LOCAL gives showLocal true and showNational false.
    val showNational = !dealsPageRevampEnabled || segmentedControlType == DealsSegmentedControlType.NATIONAL
    val showLocal = !dealsPageRevampEnabled || segmentedControlType == DealsSegmentedControlType.LOCAL
    // Both labels are read here in the composable body and captured by the item lambdas below. The
    // adding label is shown upper-cased on a national tile while it is adding.
    val addingDealLabel = cmsString(DOMCMSEnumKeys.ADDING_DEAL).uppercase()
    val selectLocationLabel = cmsString(DOMCMSEnumKeys.SEE_LOCAL_DEALS)
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = DomSize.regular)
            .testTag(DEALS_VIEW_CONTENT_TAG),
        state = scrollState,
    ) {
        // Initial adds no items, so the list stays empty until loading starts.
        when (state) {
            is DealsState.Initial -> Unit
            is DealsState.Loading -> dealsListShimmer()
            is DealsState.Success -> {
                // The segmented control is the first item only in the revamp. Changing the segment
                // also scrolls to the top, so the newly chosen section is seen from its start.
                if (dealsPageRevampEnabled) {
                    item {
                        DealsSegmentedControl(
                            selectedSegment = segmentedControlType,
                            onSelectionChanged = {
                                onDealsEvent(DealsEvent.OnSelectedSegmentChanged(it))
                                scrollListToTop()
                            },
                        )
                    }
                }
                if (showLocal) {
                    // Without a known location, the local section is replaced by a button that
                    // starts the service method flow. Local deals are not listed here even if the
                    // state holds some.
                    if (locationState is LocationState.NonLocated) {
                        item {
                            OutlinedButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = DomSize.regular),
                                states = OutlinedButtonStates(
                                    title = selectLocationLabel,
                                    style = DomTextStyle.labelLabel4,
                                    contentColor = DomColor.blue,
                                ),
                                state = OutlinedButtonActionState {
                                    onDealsEvent(DealsEvent.ShowServiceMethodFlow)
                                },
                            )
                        }
                    } else if (state.uiModel.localDeals.isNotEmpty()) {
                        // The local title is added only when there are local deals, so an empty
                        // list shows no header.
                        item { LocalTitle() }
                        // Keys are prefixed by section, so a code present in both the local and
                        // the national list does not clash. Codes must still be unique within each
                        // list, because lazy list keys must be unique.
                        items(state.uiModel.localDeals, key = { "local_${it.code}" }) { deal ->
                            LocalDealCard(
                                modifier = Modifier.padding(bottom = DomSize.small),
                                data = LocalDealCardData(
                                    description = deal.name,
                                    price = deal.price?.formatPrice(),
                                    image = deal.imageBaseUrl.orEmpty(),
                                ),
                                state = LocalDealCardState(
                                    isLoading = selectedDealDetailsCode.value == deal.code,
                                ),
                                actions = LocalDealCardActions {
                                    // A local card sends the deal's code with its own hasSlots
                                    // flag; national tiles below always send true as the second
                                    // value.
                                    onDealsEvent(
                                        DealsEvent.OnDealSelected(
                                            DealsViewModel.SelectableDeal(deal.code, deal.hasSlots),
                                        ),
                                    )
                                },
                            )
                        }
                    }
                }
                // The national section needs showNational and a non-empty list; unlike the local
                // section, it does not depend on the location state.
                if (showNational && state.uiModel.nationalCampaigns.isNotEmpty()) {
                    item { NationalTitle() }
                    // selectedDealDetailsCode holds a single code, so only entries with exactly
                    // that code, in either section, show as adding.
                    items(state.uiModel.nationalCampaigns, key = { "national_${it.code}" }) { campaign ->
                        OfferTile(
                            modifier = Modifier.padding(top = DomSize.regular),
                            data = OfferTileDefaults.data.copy(
                                imageUrl = campaign.imageUrl,
                                imageAlt = campaign.imageAlt,
                                tag = campaign.tag,
                                leadInLineMd = campaign.leadInLineMd,
                                subjectLineMd = campaign.subjectLineMd,
                                ctaText = campaign.ctaText,
                                ctaTextInProgress = addingDealLabel,
                                isAdding = selectedDealDetailsCode.value == campaign.code,
                                legalTextMd = campaign.legalTextMd,
                                offerDetailsText = campaign.offerDetailsText,
                                offerDetailsHeadingText = campaign.offerDetailsHeadingText,
                                offerDetailsBodyMd = campaign.offerDetailsBodyMd,
                            ),
                            action = OfferTileDefaults.action.copy(
                                onAddDealClick = {
                                    onDealsEvent(
                                        DealsEvent.OnDealSelected(
                                            DealsViewModel.SelectableDeal(campaign.code, true),
                                        ),
                                    )
                                },
                            ),
                        )
                    }
                }
                // A trailing spacer, added only on success, keeps the last item clear of the
                // navigation bar.
                item { NavigationBarSpacer() }
            }
        }
    }
}
