/*
 * Renders a loyalty deals section: an accessible header, then content chosen from
 * LoyaltyDealsState. Loading shows a shimmer. Error, or success with no non-perk deals, shows a
 * no-offer card. Other successes show one card per deal. Each deal is dispatched by model subtype:
 * Default, Drops and MemberExclusive share one path that builds a card action and loading state,
 * while BandJumper has its own path driven by a per-card challenge status. Clicks become
 * LoyaltyEvent values passed to the caller's onLoyaltyEvent, and each card holds its own flag for
 * a terms bottom sheet. Band jumper models get their challengeStatus rewritten in place before
 * their card is composed.
 */
package com.bralenor.loyalty.presentation.components.loyaltyDeals

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import com.bralenor.domcommons.presentation.navigation.BottomSheetTags
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.components.deals.noOffer.NoOfferDealCard
import com.bralenor.dompiecraftdsm.components.deals.noOffer.NoOfferDealCardAction
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardAction
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardState
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.orZero
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.loyalty.DOMCMSEnumKeys
import com.bralenor.loyalty.DOMCMSStrings
import com.bralenor.loyalty.domain.models.ChallengeStatus
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyType
import com.bralenor.loyalty.presentation.components.LoyaltyShimmer
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumper
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperAction
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperData
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperState
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.getButtonLabelBackup
import com.bralenor.loyalty.presentation.data.BandJumperOrderData
import com.bralenor.loyalty.presentation.data.LoyaltyDealsActions
import com.bralenor.loyalty.presentation.data.LoyaltyDealsData
import com.bralenor.loyalty.presentation.data.SelectedDealInfo
import com.bralenor.loyalty.presentation.extensions.isPendingOffer
import com.bralenor.loyalty.presentation.states.LoyaltyDealsState
import com.bralenor.loyalty.presentation.viewModel.LoyaltyEvent
import com.bralenor.loyalty.presentation.viewModel.LoyaltyEvent.BandJumperInitialClicked
import com.bralenor.loyalty.presentation.viewModel.LoyaltyEvent.OnBottomSheetInteraction
import com.bralenor.loyalty.presentation.viewModel.LoyaltyEvent.OnBrowseMenuClicked
import com.bralenor.loyalty.presentation.viewModel.LoyaltyEvent.OnLoyaltyDealClicked
import com.bralenor.loyalty.presentation.viewModel.LoyaltyEvent.OnLoyaltyDealLimitReached
import com.bralenor.loyalty.presentation.viewModel.LoyaltyEvent.TrackDealButtonClicked
import com.bralenor.loyalty.presentation.viewModel.LoyaltyViewModel
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsPerkUiModel
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsUiModel
import com.bralenor.loyalty.presentation.viewModel.models.deals.asBandJumper

/**
 * The header is emitted before the state switch, so it shows in all four states, including Initial
 * where nothing else renders. The same modifier is passed to the header, the shimmer and every
 * card, so padding or sizing given here repeats on each of them.
 */
@Composable
fun LoyaltyDealsSection(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyViewModel,
    data: LoyaltyDealsData,
    state: LoyaltyDealsState,
    actions: LoyaltyDealsActions
) {
    // The uppercased title feeds both the visible text and the merged description, so screen
    // readers receive the uppercased form.
    val title = DOMCMSStrings.get(DOMCMSEnumKeys.MY_DEALS).uppercase()
    val subtitle = DOMCMSStrings.get(DOMCMSEnumKeys.PERSONALIZED_DEALS_MADE_JUST_FOR_YOU)

    // Header, read out as one merged description
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                heading()
                // Title and subtitle are joined with one space. Both Text children hide themselves
                // from accessibility, so this string is the only thing announced for the header.
                contentDescription = "$title $subtitle"
                selectableGroup()
            }
            .focusable(),
    ) {
        // Hiding this text keeps it from being read a second time after the merged description.
        // Its colour switches to blue only when newFontsEnabled is set.
        Text(
            text = title,
            modifier = Modifier
                .semantics { hideFromAccessibility() }
                .testTag("myDealsTitle"),
            style = DomTextStyle.mobileHeadLine2,
            color = if (data.newFontsEnabled) DomColor.blue else DomColor.text300
        )

        Text(
            text = subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = DomSize.xSmall)
                .semantics { hideFromAccessibility() },
            style = DomTextStyle.bodyBody1,
            color = DomColor.textSecondary
        )
    }

    // State management for deals section
    when (state) {
        is LoyaltyDealsState.Success -> {
            // Perk models are dropped before both the emptiness check and rendering. A success
            // holding only perks, for example [Perk, Perk], filters to an empty list and shows the
            // no-offer card.
            val deals = state.deals.filter { it !is LoyaltyDealsPerkUiModel }
            if (deals.isEmpty()) {
                // An empty success and an Error state produce the same card, whose action calls
                // actions.openDeals.
                NoOfferDealCard(action = NoOfferDealCardAction { actions.openDeals() })
            } else {
                // For band jumpers, setChallengeStatus runs during composition on every
                // recomposition and mutates the model. It must come before the card call, because
                // the card reads challengeStatus as its initial state key.
                deals.forEach { loyaltyDeals ->
                    loyaltyDeals.asBandJumper()?.let { bandJumper ->
                        setChallengeStatus(
                            loyaltyDeals = bandJumper,
                            isBandJumperInitialEnabled = viewModel::isBandJumperInitialEnabled,
                        )
                    }
                    // Every card receives the same itemSelectedCode and compares it with its own
                    // code to decide whether it shows loading.
                    LoyaltyDealsSectionCard(
                        modifier = modifier,
                        data = data,
                        model = loyaltyDeals,
                        onLoyaltyEvent = actions.onLoyaltyEvent,
                        selectedCode = data.itemSelectedCode,
                        openMenu = actions.openMenu
                    )
                }
            }
        }

        is LoyaltyDealsState.Loading -> LoyaltyShimmer(modifier = modifier)

        is LoyaltyDealsState.Error -> {
            NoOfferDealCard(action = NoOfferDealCardAction { actions.openDeals() })
        }

        is LoyaltyDealsState.Initial -> { /* No action needed */
        }
    }
}

/**
 * Picks a renderer by model subtype, and any other subtype renders nothing. The challenge status
 * state and terms flag are created here for every model, though only band jumpers use the status.
 */
@Composable
private fun LoyaltyDealsSectionCard(
    modifier: Modifier = Modifier,
    data: LoyaltyDealsData,
    model: LoyaltyDealsUiModel,
    onLoyaltyEvent: (LoyaltyEvent) -> Unit,
    selectedCode: String?,
    openMenu: () -> Unit,
) {
    // Initialize band jumper specific state
    val challengeStatus = model.asBandJumper()?.challengeStatus ?: ChallengeStatus.INITIAL
    // Keyed by the model's status, so a changed model status resets the saved value. Otherwise,
    // local changes from clicks such as INITIAL to IN_PROGRESS survive recomposition and
    // saved-state restore.
    val challengeStatusState = rememberSaveable(challengeStatus) { mutableStateOf(challengeStatus) }
    // A plain remember, so unlike the challenge status this flag does not survive saved-state
    // restore. It is shared by the card's terms click and the TermsBottomSheet below it.
    val openTerms = remember { mutableStateOf(false) }

    // Handle deal type-specific rendering
    when (model) {
        is LoyaltyDealsUiModel.Default -> RenderStandardDealCard(
            model,
            selectedCode,
            onLoyaltyEvent,
            openTerms
        ) { deals, action, state ->
            LoyaltyDealsSectionCardDefault(
                deals as LoyaltyDealsUiModel.Default,
                modifier,
                action,
                state
            )
        }

        is LoyaltyDealsUiModel.Drops -> RenderStandardDealCard(
            model,
            selectedCode,
            onLoyaltyEvent,
            openTerms
        ) { deals, action, state ->
            LoyaltyDealsSectionCardDrops(
                deals as LoyaltyDealsUiModel.Drops,
                modifier,
                action,
                state
            )
        }

        is LoyaltyDealsUiModel.BandJumper -> RenderBandJumperCard(
            modifier = modifier,
            jumper = model,
            selectedCode = selectedCode,
            onLoyaltyEvent = onLoyaltyEvent,
            challengeStatusState = challengeStatusState,
            openTerms = openTerms,
            openMenu = openMenu
        )

        is LoyaltyDealsUiModel.MemberExclusive -> RenderStandardDealCard(
            model,
            selectedCode,
            onLoyaltyEvent,
            openTerms
        ) { deals, action, state ->
            LoyaltyDealsSectionCardMemberExclusive(
                deals as LoyaltyDealsUiModel.MemberExclusive,
                modifier,
                action,
                state
            )
        }

        else -> {
        }
    }
}

/**
 * Shows a loading state when selectedCode equals the jumper's code, like the standard cards.
 */
@Composable
private fun RenderBandJumperCard(
    modifier: Modifier,
    jumper: LoyaltyDealsUiModel.BandJumper,
    selectedCode: String?,
    onLoyaltyEvent: (LoyaltyEvent) -> Unit,
    challengeStatusState: MutableState<ChallengeStatus>,
    openTerms: MutableState<Boolean>,
    openMenu: () -> Unit
) {
    // Null order counts become zero through orZero before reaching the pending check and the
    // progress display.
    val bandJumperOrderData = BandJumperOrderData(
        ordersCriteria = jumper.ordersCriteria.orZero(),
        ordersCompleted = jumper.ordersCompleted.orZero(),
        ordersPending = jumper.ordersPending.orZero()
    )

    val isPendingOffer = bandJumperOrderData.isPendingOffer()
    // The label is computed from the current state value. After a first click moves INITIAL to
    // IN_PROGRESS, recomposition swaps the CMS start prompt for the deal's own label or the
    // backup. The onClick below captures this composed label, so tracking reports the text the
    // user saw.
    val buttonLabel = getBandJumperButtonLabel(
        status = challengeStatusState.value,
        buttonLabel = jumper.buttonLabel,
        isPendingOffer = isPendingOffer,
    )

    // Render Band Jumper with data, state, and actions
    BandJumper(
        modifier = modifier,
        data = BandJumperData(
            buttonLabel = buttonLabel,
            description = jumper.description,
            orderData = bandJumperOrderData,
            footerText = jumper.footerText,
            imageUrl = jumper.imageBase?.url
        ),
        state = BandJumperState(
            isLoading = selectedCode == jumper.code,
            challengeStatus = challengeStatusState.value,
            isPending = isPendingOffer,
        ),
        action = BandJumperAction(
            onClick = {
                onButtonClickBandJumper(
                    loyaltyDeals = jumper,
                    onLoyaltyEvent = onLoyaltyEvent,
                    challengeStatusState = challengeStatusState,
                    buttonLabel = buttonLabel,
                    openMenu = openMenu
                )
            },
            onFooterClick = {
                onFooterClickBandJumper(
                    onLoyaltyEvent = onLoyaltyEvent,
                    openTerms = openTerms
                )
            }
        )
    )

    // Handle Terms & Conditions bottom sheet
    TermsBottomSheet(
        title = jumper.termsAndConditionsLink,
        body = jumper.termsAndConditions,
        openTerms = openTerms,
        onLoyaltyEvent = onLoyaltyEvent
    )
}

/**
 * The content lambda receives the model as the base type. That is why each call site casts back to
 * the subtype its when branch already matched.
 */
@Composable
private fun RenderStandardDealCard(
    model: LoyaltyDealsUiModel,
    selectedCode: String?,
    onLoyaltyEvent: (LoyaltyEvent) -> Unit,
    openTerms: MutableState<Boolean>,
    content: @Composable (LoyaltyDealsUiModel, LoyaltyDealsCardAction, LoyaltyDealsCardState) -> Unit
) {
    // Map loyalty data to models
    val action = createStandardDealAction(
        loyaltyDeals = model,
        onLoyaltyEvent = onLoyaltyEvent,
        openTerms = openTerms
    )
    // A card shows loading only while its code equals the selected code.
    val state = LoyaltyDealsCardState(isLoading = selectedCode == model.code)
    // Render the deal card
    content(model, action, state)

    // Handles Terms & Conditions bottom sheet
    TermsBottomSheet(
        title = model.termsAndConditionsLink,
        body = model.termsAndConditions,
        openTerms = openTerms,
        onLoyaltyEvent = onLoyaltyEvent
    )
}

/**
 * The sheet is composed only while openTerms is true. Back press and dismiss both clear the flag
 * and report the sheet as hidden, matching the visible report sent when it is opened.
 */
@Composable
private fun TermsBottomSheet(
    title: String?,
    body: String?,
    openTerms: MutableState<Boolean>,
    onLoyaltyEvent: (LoyaltyEvent) -> Unit
) {
    // A null title shows as an empty string, and a null body does the same.
    if (openTerms.value) BottomSheet(
        data = BottomSheetDataState(
            title = title.orEmpty(),
            showClose = true
        ),
        action = BottomSheetActionState(
            onBackPressed = {
                openTerms.value = false
                onLoyaltyEvent(
                    OnBottomSheetInteraction(
                        bottomSheetName = BottomSheetTags.LoyaltyDealsTermsAndConditions.tag,
                        isBottomSheetVisible = false
                    )
                )
            },
            onDismissed = {
                openTerms.value = false
                onLoyaltyEvent(
                    OnBottomSheetInteraction(
                        bottomSheetName = BottomSheetTags.LoyaltyDealsTermsAndConditions.tag,
                        isBottomSheetVisible = false
                    )
                )
            },
        )
    ) {
        Text(
            text = body.orEmpty(),
            modifier = Modifier.padding(DomSize.large),
            style = DomTextStyle.bodyBody2.copy(color = DomColor.textSecondary)
        )
    }
}

/**
 * The first lambda handles the card's main click and the second opens the terms sheet.
 */
private fun createStandardDealAction(
    loyaltyDeals: LoyaltyDealsUiModel,
    onLoyaltyEvent: (LoyaltyEvent) -> Unit,
    openTerms: MutableState<Boolean>,
) = LoyaltyDealsCardAction(
    {
        // Only Default models are checked for INFO. For Drops or MemberExclusive the safe cast
        // yields null, so the first branch is skipped.
        val defaultModel = loyaltyDeals as? LoyaltyDealsUiModel.Default
        when {
            // INFO deals always route to menu browsing, whatever the cart limit says.
            defaultModel?.type == LoyaltyType.INFO -> {
                onLoyaltyEvent(OnBrowseMenuClicked)
            }

            // The deal can be selected only when isFalse holds for cartDealLimitReached. Otherwise
            // the limit-reached event is sent instead.
            loyaltyDeals.cartDealLimitReached.isFalse() -> {
                val dealInfo = SelectedDealInfo(
                    dealCode = loyaltyDeals.code,
                    hasSlots = loyaltyDeals.hasSlots
                )
                onLoyaltyEvent(OnLoyaltyDealClicked(dealInfo))
            }

            else -> onLoyaltyEvent(OnLoyaltyDealLimitReached)
        }
    },
    {
        // The flag is set before the event is sent, so the sheet appears on the next recomposition
        // whatever the handler does.
        openTerms.value = true
        onLoyaltyEvent(
            OnBottomSheetInteraction(
                bottomSheetName = BottomSheetTags.LoyaltyDealsTermsAndConditions.tag,
                isBottomSheetVisible = true
            )
        )
    }
)

/** CMS prompt while the challenge is initial, otherwise the deal's label or a backup label */
@Composable
private fun getBandJumperButtonLabel(
    status: ChallengeStatus,
    buttonLabel: String? = null,
    isPendingOffer: Boolean,
) = when (status) {
    // While initial, the deal's own buttonLabel is ignored. In other statuses, a null buttonLabel
    // falls back to a backup label chosen from the status and the pending flag.
    ChallengeStatus.INITIAL -> cmsString(DOMCMSEnumKeys.PRESS_START_TO_BEGIN)
    else -> buttonLabel ?: getButtonLabelBackup(
        challengeStatus = status,
        isPending = isPendingOffer
    )
}

/**
 * Button click handler with state management
 */
private fun onButtonClickBandJumper(
    loyaltyDeals: LoyaltyDealsUiModel.BandJumper,
    onLoyaltyEvent: (LoyaltyEvent) -> Unit,
    challengeStatusState: MutableState<ChallengeStatus>,
    buttonLabel: String,
    openMenu: () -> Unit,
) {
    // The branch reads the current state. Example: a first click at INITIAL sends two events and
    // flips to IN_PROGRESS, and the next click then opens the menu.
    when (challengeStatusState.value) {
        ChallengeStatus.INITIAL -> {
            // In each handled status the tracking event is sent before the action it accompanies.
            onLoyaltyEvent(TrackDealButtonClicked(buttonLabel))
            onLoyaltyEvent(BandJumperInitialClicked(loyaltyDeals.code))
            // Writing the state triggers recomposition, which updates both the label and
            // BandJumperState.challengeStatus. A later change in the model's own status replaces
            // this value, because the state is keyed on it.
            challengeStatusState.value = ChallengeStatus.IN_PROGRESS
        }

        ChallengeStatus.IN_PROGRESS -> {
            onLoyaltyEvent(TrackDealButtonClicked(buttonLabel))
            // Opening the menu is left to the caller; no event is sent beyond tracking.
            openMenu()
        }

        ChallengeStatus.COMPLETED -> {
            onLoyaltyEvent(TrackDealButtonClicked(buttonLabel))
            // Uses the same limit rule as standard cards: select the deal if the limit is not
            // reached, otherwise report the limit.
            loyaltyDeals.cartDealLimitReached.isFalse().let { canSelect ->
                if (canSelect) {
                    val dealInfo = SelectedDealInfo(
                        dealCode = loyaltyDeals.code,
                        hasSlots = loyaltyDeals.hasSlots
                    )
                    onLoyaltyEvent(OnLoyaltyDealClicked(dealInfo))
                } else {
                    onLoyaltyEvent(OnLoyaltyDealLimitReached)
                }
            }
        }

        else -> { /* No action needed */
        }
    }
}

/**
 * Footer click handler for terms and conditions
 */
private fun onFooterClickBandJumper(
    onLoyaltyEvent: (LoyaltyEvent) -> Unit,
    openTerms: MutableState<Boolean>,
) {
    // Mirrors the terms click of standard cards: raise the flag, then report the sheet as visible.
    openTerms.value = true
    onLoyaltyEvent(
        OnBottomSheetInteraction(
            bottomSheetName = BottomSheetTags.LoyaltyDealsTermsAndConditions.tag,
            isBottomSheetVisible = true
        )
    )
}

/** Treats an initial challenge as in progress when its start is enabled; a missing status becomes initial */
private fun setChallengeStatus(
    loyaltyDeals: LoyaltyDealsUiModel.BandJumper,
    isBandJumperInitialEnabled: (String) -> Boolean
) {
    // Writes to the model passed in, so the next read of challengeStatus sees the result. Example:
    // an enabled code with INITIAL becomes IN_PROGRESS. COMPLETED stays COMPLETED. INITIAL with a
    // disabled code stays INITIAL.
    loyaltyDeals.challengeStatus = if (
        isBandJumperInitialEnabled(loyaltyDeals.code)
        && loyaltyDeals.challengeStatus == ChallengeStatus.INITIAL
    ) {
        ChallengeStatus.IN_PROGRESS
    } else {
        // Running this again on an already rewritten model leaves IN_PROGRESS unchanged, so
        // repeated recompositions are stable.
        loyaltyDeals.challengeStatus ?: ChallengeStatus.INITIAL
    }
}
