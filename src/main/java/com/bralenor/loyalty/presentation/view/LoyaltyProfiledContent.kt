/*
 * Renders the loyalty screen for a profiled user: an anchor tab bar above a lazy list of header,
 * points and rewards, deals and optional perks, plus a questions and answers sheet. List item
 * positions double as tab positions, so item 0 is the header and tab i scrolls to item i + 1,
 * while scrolling maps the first visible item back to a tab. State comes from LoyaltyViewModel
 * flows collected as Compose state and from LoyaltyStates, and every user action is forwarded as a
 * LoyaltyEvent through actions.onLoyaltyEvent. InitializeLoyaltyContent sends its start-up events
 * once when the content enters composition.
 */
package com.bralenor.loyalty.presentation.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bralenor.DOMLoyalty.R
import com.bralenor.domcommons.extensions.scrollToItem
import com.bralenor.domcommons.presentation.navigation.BottomSheetTags
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.anchorNavigation.AnchorItem
import com.bralenor.dompiecraftdsm.components.anchorNavigation.AnchorNavigation
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.loyalty.DOMCMSEnumKeys
import com.bralenor.loyalty.DOMCMSStrings
import com.bralenor.loyalty.presentation.components.loyaltyDeals.LoyaltyDealsSection
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksSection
import com.bralenor.loyalty.presentation.components.loyaltyPoints.LoyaltyPointsTallySection
import com.bralenor.loyalty.presentation.components.loyaltyQuestionsAndAnswers.LoyaltyQuestionsAndAnswers
import com.bralenor.loyalty.presentation.components.loyaltyRewards.LoyaltyRewardsSection
import com.bralenor.loyalty.presentation.data.LoyaltyDealsActions
import com.bralenor.loyalty.presentation.data.LoyaltyDealsData
import com.bralenor.loyalty.presentation.data.LoyaltyPerksActions
import com.bralenor.loyalty.presentation.data.LoyaltyPerksData
import com.bralenor.loyalty.presentation.data.LoyaltyPerksState
import com.bralenor.loyalty.presentation.data.LoyaltyPointsData
import com.bralenor.loyalty.presentation.data.LoyaltyProfiledActions
import com.bralenor.loyalty.presentation.data.LoyaltyRewardsData
import com.bralenor.loyalty.presentation.states.LoyaltyAvailabilityCountersState
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState
import com.bralenor.loyalty.presentation.states.LoyaltyStates
import com.bralenor.loyalty.presentation.viewModel.LoyaltyEvent
import com.bralenor.loyalty.presentation.viewModel.LoyaltyViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Fixed height of the header row that holds the logo, which is the first item of the list.
 */
private val HEADER_HEIGHT = 110.dp

/**
 * Observes the first visible item of the list and updates the top bar visibility and the selected tab.
 *
 * @param lazyListState The lazy list state.
 * @param isTalkbackEnabled Flag indicating whether TalkBack is enabled.
 * @param isManualScroll Flag indicating whether the list is being scrolled by the user.
 * @param onUpdateShowTopBar Callback to update showTopBar state.
 * @param onUpdateSelectedTabIndex Callback to update selected tab index.
 */
@Composable
private fun HandleScrollEvents(
    lazyListState: LazyListState,
    isTalkbackEnabled: Boolean,
    isManualScroll: Boolean,
    onUpdateShowTopBar: (Boolean) -> Unit,
    onUpdateSelectedTabIndex: (Int) -> Unit
) {
    // Keyed only on the list state, so the collector started here keeps running across
    // recompositions and is restarted only when a different LazyListState is passed.
    LaunchedEffect(lazyListState) {
        // snapshotFlow emits each time firstVisibleItemIndex changes, and collectLatest cancels
        // any unfinished handling of the previous index.
        snapshotFlow { lazyListState.firstVisibleItemIndex }
            .collectLatest { index ->
                if (isTalkbackEnabled) {
                    // With TalkBack on, the tab bar is hidden, so only the top bar flag is
                    // updated: true while the header (item 0) is first, false once it scrolls
                    // away.
                    onUpdateShowTopBar(index == 0)
                } else if (isManualScroll) {
                    // The raw item index is stored, and the tab bar maps it back through
                    // getAdjustedSelectedTabIndex; for example, index 2 (deals) becomes tab 1.
                    onUpdateSelectedTabIndex(index)
                    onUpdateShowTopBar(true)
                }
            }
    }
}

/**
 * LaunchedEffect that validates a deep linked deal or refreshes the content, then requests the
 * availability counters and initializes the font setting.
 *
 * @param deepLinkCouponCode Coupon code received from a deep link, cleared once handled.
 * @param actions Actions of the profiled loyalty screen.
 * @param viewModel View model of Loyalty feature.
 */
@Composable
private fun InitializeLoyaltyContent(
    deepLinkCouponCode: MutableState<String?>,
    actions: LoyaltyProfiledActions,
    viewModel: LoyaltyViewModel
) {
    // Keyed on Unit, so these events are sent once each time the content enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        // A pending deep link coupon takes the place of a plain refresh, so exactly one of these
        // two events is sent before the counters request.
        if (deepLinkCouponCode.value != null) {
            actions.onLoyaltyEvent(LoyaltyEvent.ValidateLoyaltyDeeplinkDeal())
            // The coupon code itself is not passed with the event; only whether it is present
            // chooses the branch.
            deepLinkCouponCode.value = null
        } else {
            actions.onLoyaltyEvent(LoyaltyEvent.RefreshContent)
        }
        // Counters and the font flag are requested after either branch, so tab quantities and
        // newFontsEnabled are filled in whether or not a deep link arrived.
        actions.onLoyaltyEvent(LoyaltyEvent.GetLoyaltyAvailabilityCounters)
        viewModel.initNewFontsEnabled()
    }
}

/**
 * Displays the loyalty content of a profiled user.
 *
 * Anchor navigation, header, points and rewards, deals, conditionally perks, and the questions and
 * answers sheet.
 *
 * @param viewModel View model of Loyalty feature.
 * @param loyaltyStates Holds UI state and configuration.
 * @param state Notification state passed to the questions and answers sheet.
 * @param actions Callbacks for loyalty events and navigation.
 * @param deepLinkCouponCode Coupon code received from a deep link, if any.
 */
@Composable
fun LoyaltyProfiledContent(
    viewModel: LoyaltyViewModel,
    loyaltyStates: LoyaltyStates,
    state: LoyaltyNotificationState?,
    actions: LoyaltyProfiledActions,
    deepLinkCouponCode: String? = null
) {
    // Each collected flow recomposes the screen when the view model publishes a new value;
    // itemSelectedCode is passed to the rewards, deals and perks sections alike.
    val itemSelectedCode by viewModel.itemSelectedCode.collectAsState()
    val loyaltyAvailabilityCountersState by viewModel.loyaltyAvailabilityCountersState.collectAsState()
    val newFontsEnabled by viewModel.newFontsEnabled.collectAsState()
    // Saveable, so whether the questions and answers sheet is open survives activity recreation,
    // unlike the remember-backed values below.
    val redeemTabEnabled = rememberSaveable { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // True while the list is driven by the user; a tab click clears it for the length of the
    // programmatic scroll.
    var isManualScroll by remember { mutableStateOf(true) }
    // Holds a list item index, not a tab index; 0 means the header.
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    val showTopBar = remember { mutableStateOf(true) }
    // Remembered without a key, so only the deep link code from the first composition is used, and
    // later changes to the parameter do not reach the initializer.
    val deepLinkState = remember { mutableStateOf(deepLinkCouponCode) }
    val myPerksEnabled by viewModel.myPerksEnabled.collectAsState()
    val defaultPerkEnabled by viewModel.defaultPerkEnabled.collectAsState()
    val loyaltyRewardsNewTagEnabled by viewModel.loyaltyRewardsNewTagEnabled.collectAsState()


    // Use the loyalty content initialization logic
    InitializeLoyaltyContent(deepLinkState, actions, viewModel)

    val lazyListState = loyaltyStates.lazyListState
    val talkbackEnabled = loyaltyStates.isTalkbackEnabled

    val onUpdateShowTopBar: (Boolean) -> Unit = { showTopBar.value = it }
    val onUpdateSelectedTabIndex: (Int) -> Unit = { selectedTabIndex = it }

    // Handle scroll events
    HandleScrollEvents(
        lazyListState,
        talkbackEnabled,
        isManualScroll,
        onUpdateShowTopBar,
        onUpdateSelectedTabIndex
    )

    // The safe call leaves counters null whenever asSuccess returns null, in which case every tab
    // quantity below is passed as null.
    val counters = with(LoyaltyAvailabilityCountersState.Initial) { loyaltyAvailabilityCountersState.asSuccess() }?.availabilityCounters

    Column {
        // The tab bar is hidden under TalkBack, where the user moves through the list items
        // directly.
        AnimatedVisibility(visible = !loyaltyStates.isTalkbackEnabled) {
            val adjustedSelectedTabIndex = selectedTabIndex.getAdjustedSelectedTabIndex()
            AnchorNavigation(
                selectedIndex = adjustedSelectedTabIndex,
                tabs = getAnchorNavigationTabItems(
                    counters?.rewardsCounter,
                    counters?.myDealsCounter,
                    counters?.myPerksCounter,
                    myPerksEnabled
                ),
                onTabClick = {
                    isManualScroll = false
                    // The header occupies the first list item, so tab positions are shifted by one
                    selectedTabIndex = it + 1
                    coroutineScope.launch {
                        // Checked again inside the coroutine, and the flag goes back to true only
                        // after scrollToItem returns; tapping the deals tab (index 1), for
                        // example, stores 2 and scrolls item 2 into view.
                        if (!isManualScroll) {
                            scrollToItem(selectedTabIndex, loyaltyStates.lazyListState)
                            isManualScroll = true
                        }
                    }
                }
            )
        }

        // Item order lines up with the tabs: 0 header, 1 points and rewards, 2 deals, 3 perks when
        // enabled, then a trailing spacer.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(DomColor.backgroundPrimary, RectangleShape)
                .testTag("LoyaltyViewLazyColumn"),
            state = loyaltyStates.lazyListState
        ) {
            item {
                Row(
                    modifier = Modifier
                        .height(HEADER_HEIGHT)
                        .fillMaxWidth()
                        .background(DomColor.regularSecondaryBackground, RectangleShape)
                        .testTag("loyaltyViewRowTestTag"),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Marked as a heading so accessibility services announce the logo as the
                    // heading of the list.
                    DOMAsyncImage(
                        Modifier
                            .height(DomSize.spacing48)
                            .width(DomSize.spacing165)
                            .semantics { heading() },
                        DOMAsyncImageData(
                            loyaltyStates.imagePath,
                            cmsString(DOMCMSEnumKeys.DOMINOS_REWARDS),
                            R.drawable.dom_dominos_rewards_new
                        )
                    )
                }
                Divider(color = DomColor.coolGray200)
            }

            // Points and rewards share one list item, so the first tab covers both sections.
            item {
                LoyaltyPointsTallySection(
                    Modifier.padding(start = DomSize.medium, end = DomSize.medium, top = DomSize.large),
                    LoyaltyPointsData(newFontsEnabled),
                    loyaltyStates.loyaltyPointsState,
                    {
                        // Opens the questions and answers sheet in three steps: the local flag
                        // shows it, the event reports the sheet as open, and then its content is
                        // requested.
                        redeemTabEnabled.value = true
                        actions.onLoyaltyEvent(
                            LoyaltyEvent.OnBottomSheetInteraction(
                                BottomSheetTags.LoyaltyQuestionsAndAnswersBottomSheet.tag,
                                true
                            )
                        )
                        actions.onLoyaltyEvent(LoyaltyEvent.GetLoyaltyQuestionsAndAnswers)
                    }
                )

                LoyaltyRewardsSection(
                    Modifier.padding(start = DomSize.medium, end = DomSize.medium, top = DomSize.large),
                    LoyaltyRewardsData(newFontsEnabled, loyaltyRewardsNewTagEnabled),
                    loyaltyStates.loyaltyRewardsState,
                    actions.onLoyaltyEvent,
                    {
                        // The same opening sequence as the points section callback, reached from
                        // the rewards section.
                        redeemTabEnabled.value = true
                        actions.onLoyaltyEvent(
                            LoyaltyEvent.OnBottomSheetInteraction(
                                BottomSheetTags.LoyaltyQuestionsAndAnswersBottomSheet.tag,
                                true
                            )
                        )
                        actions.onLoyaltyEvent(LoyaltyEvent.GetLoyaltyQuestionsAndAnswers)
                    },
                    itemSelectedCode
                )
            }

            item {
                LoyaltyDealsSection(
                    Modifier.padding(start = DomSize.medium, top = DomSize.large, end = DomSize.medium),
                    viewModel,
                    LoyaltyDealsData(itemSelectedCode, newFontsEnabled),
                    loyaltyStates.loyaltyDealsState,
                    LoyaltyDealsActions(
                        actions.onLoyaltyEvent,
                        actions.openDeals,
                        actions.openMenu
                    )
                )
            }

            // Added only when perks are enabled, matching the third tab from
            // getAnchorNavigationTabItems, so item 3 exists exactly when that tab does.
            if (myPerksEnabled) {
                item {
                    LoyaltyPerksSection(
                        Modifier.padding(start = DomSize.medium, top = DomSize.large, end = DomSize.medium),
                        LoyaltyPerksData(newFontsEnabled, itemSelectedCode, defaultPerkEnabled),
                        LoyaltyPerksActions(
                            actions.openDeals,
                            { perk ->
                                actions.onLoyaltyEvent(LoyaltyEvent.TrackDealButtonClicked(perk.buttonLabel.orEmpty()))
                                // The click is tracked first, with an empty label when the perk
                                // has none, and then a handoff code is requested for the same
                                // perk.
                                actions.onLoyaltyEvent(LoyaltyEvent.GenerateHandoffCode(perk))
                            },
                            actions.openBrowser,
                            actions.onLoyaltyEvent
                        ),
                        LoyaltyPerksState(loyaltyStates.loyaltyDealsState)
                    )
                }
            }

            // Trailing spacer that leaves DomSize.large of empty space after the last section.
            item {
                Spacer(Modifier.height(DomSize.large))
            }
        }
    }

    // Shown while redeemTabEnabled is true; the dismiss callback clears the flag and reports the
    // sheet as closed, mirroring the opening sequence.
    AnimatedVisibility(visible = redeemTabEnabled.value) {
        val loyaltyQuestionsAndAnswersState = loyaltyStates.loyaltyQuestionsAndAnswersState

        LoyaltyQuestionsAndAnswers(
            Modifier,
            loyaltyQuestionsAndAnswersState,
            state
        ) {
            redeemTabEnabled.value = false
            actions.onLoyaltyEvent(
                LoyaltyEvent.OnBottomSheetInteraction(
                    BottomSheetTags.LoyaltyQuestionsAndAnswersBottomSheet.tag,
                    false
                )
            )
        }
    }
}

/**
 * Converts a list item index to a tab index by undoing the + 1 applied on tab click: 0 (header)
 * and 1 both map to tab 0, and 3 maps to tab 2.
 */
private fun Int.getAdjustedSelectedTabIndex(): Int {
    return if (this > 0) {
        this - 1
    } else {
        this
    }
}

/**
 * With perks enabled, the first tab is titled REDEEM and a third perks tab is added; otherwise
 * only a MY_REWARDS tab and a deals tab exist. Each counter is passed unchanged as the tab
 * quantity, including null.
 */
@Composable
private fun getAnchorNavigationTabItems(
    rewardsCounter: Int?,
    myDealsCounter: Int?,
    myPerksCounter: Int?,
    myPerksEnabled: Boolean
): List<AnchorItem> = if (myPerksEnabled) listOf(
    AnchorItem(
        title = DOMCMSStrings.get(DOMCMSEnumKeys.REDEEM),
        quantity = rewardsCounter
    ),
    AnchorItem(
        title = DOMCMSStrings.get(DOMCMSEnumKeys.MY_DEALS),
        quantity = myDealsCounter
    ),
    AnchorItem(
        title = DOMCMSStrings.get(DOMCMSEnumKeys.MY_PERKS),
        quantity = myPerksCounter
    )
) else listOf(
    AnchorItem(
        title = DOMCMSStrings.get(DOMCMSEnumKeys.MY_REWARDS),
        quantity = rewardsCounter
    ),
    AnchorItem(
        title = DOMCMSStrings.get(DOMCMSEnumKeys.MY_DEALS),
        quantity = myDealsCounter
    )
)

/**
 * LazyItemScope extension that emits only an empty spacer with a top padding of DomSize.mega8.
 */
@Composable
fun LazyItemScope.renderProfiledItem() {
    Spacer(
        modifier = Modifier.padding(
            top = DomSize.mega8
        )
    )
}
