/*
 * Renders the loyalty perks section: a header that is read as one accessible heading, then a body
 * chosen by the deals state. The body is a shimmer while loading, an empty-state card on error or
 * when no perks survive filtering, or one card per perk. Perk items pass through
 * RenderStandardDealCard, which builds the click handlers and loading state and owns a terms
 * bottom sheet driven by a per-card MutableState. WorldCup items map to a separate card with CMS
 * fallback texts. Clicks become LoyaltyPerksActions calls or LoyaltyEvent values; the only state
 * written here is the per-card flag that opens the terms sheet.
 */
package com.bralenor.loyalty.presentation.components.loyaltyPerks

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.navigation.BottomSheetTags
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.components.deals.noOffer.NoOfferDealCard
import com.bralenor.dompiecraftdsm.components.deals.noOffer.NoOfferDealCardAction
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardAction
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardState
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.loyalty.DOMCMSEnumKeys
import com.bralenor.loyalty.DOMCMSStrings
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyType
import com.bralenor.loyalty.presentation.components.LoyaltyShimmer
import com.bralenor.loyalty.presentation.components.loyaltyDeals.LoyaltyDealsSectionCardDefault
import com.bralenor.loyalty.presentation.data.LoyaltyPerksActions
import com.bralenor.loyalty.presentation.data.LoyaltyPerksData
import com.bralenor.loyalty.presentation.data.LoyaltyPerksState
import com.bralenor.loyalty.presentation.data.SelectedDealInfo
import com.bralenor.loyalty.presentation.states.LoyaltyDealsState
import com.bralenor.loyalty.presentation.viewModel.LoyaltyEvent
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsPerkUiModel
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsUiModel

/**
 * Shows the header in every state, and below it a body picked from state.loyaltyDealsState. The
 * Initial state adds nothing below the header.
 */
@Composable
fun LoyaltyPerksSection(
    modifier: Modifier = Modifier,
    data: LoyaltyPerksData,
    actions: LoyaltyPerksActions,
    state: LoyaltyPerksState
) {
    // Neither value has a remember key, so each is computed on first composition and recomputed
    // only if state read inside derivedStateOf changes. Kotlin's no-argument uppercase() is
    // locale-invariant.
    val title by remember { derivedStateOf { DOMCMSStrings.get(DOMCMSEnumKeys.MY_PERKS).uppercase() } }
    val descriptionTitle by remember {
        derivedStateOf { DOMCMSStrings.get(DOMCMSEnumKeys.SPECIAL_PERKS_REWARDS_MEMBERS) }
    }

    // The header is read as one focusable item; its texts are hidden from accessibility on their own.
    Column(
        modifier =
            modifier
                .semantics(mergeDescendants = true) {
                    heading()
                    // The title and description are joined with one space, so a screen reader
                    // hears the uppercased title first and then the description.
                    contentDescription = "$title $descriptionTitle"
                    selectableGroup()
                }
                .focusable(),
    ) {
        Text(
            modifier =
                Modifier
                    .semantics { hideFromAccessibility() }
                    .testTag("myPerksTitle"),
            text = title,
            color = if (data.newFontsEnabled) DomColor.blue else DomColor.text300,
            style = DomTextStyle.mobileHeadLine2,
        )
        Text(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = DomSize.xSmall)
                    .semantics { hideFromAccessibility() }
                    .testTag("myPerksDescription"),
            text = descriptionTitle,
            color = DomColor.textSecondary,
            style = DomTextStyle.bodyBody1,
        )
    }

    when (state.loyaltyDealsState) {
        is LoyaltyDealsState.Success -> {
            // The key is the deals list itself, so a new Success with a different list rebuilds
            // the filter.
            val perks by remember(state.loyaltyDealsState.deals) {
                derivedStateOf {
                    // filterIsInstance drops any deal that is not a perk model. The second filter
                    // drops plain Perk items unless defaultPerkEnabled is set. For example, with
                    // the flag false, a list of [Perk, WorldCup] keeps only the WorldCup item.
                    state.loyaltyDealsState.deals
                        .filterIsInstance<LoyaltyDealsPerkUiModel>()
                        .filter { item ->
                            data.defaultPerkEnabled || item !is LoyaltyDealsPerkUiModel.Perk
                        }
                }
            }

            // An empty result after filtering shows the same card as the Error branch, and its
            // click opens the deals screen.
            if (perks.isEmpty()) {
                NoPerksCard { actions.openDeals() }
            } else {
                // The caller's modifier is applied here as well as on the header, so any padding
                // or size passed in affects both.
                Column(
                    modifier =
                        modifier
                            .testTag("myPerksCardSection")
                            .fillMaxWidth(),
                ) {
                    // Cards keep the list order and are placed by position with no key().
                    perks.forEach { item ->
                        LoyaltyPerkCard(
                            modifier = Modifier.padding(bottom = DomSize.xSmall),
                            model = item,
                            data = data,
                            actions = actions
                        )
                    }
                }
            }
        }
        is LoyaltyDealsState.Loading -> {
            // The shimmer also receives the caller's modifier, in addition to the header.
            LoyaltyShimmer(modifier = modifier.testTag("myPerksShimmer"))
        }
        is LoyaltyDealsState.Error -> {
            NoPerksCard { actions.openDeals() }
        }
        is LoyaltyDealsState.Initial -> Unit
    }
}

/**
 * Uses the Loading state, so the preview shows the header followed by the shimmer.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun LoyaltyPerksSectionPreview() {
    val data =
        LoyaltyPerksData(
            newFontsEnabled = true,
            itemSelectedCode = null,
            defaultPerkEnabled = true,
        )
    LoyaltyPerksSection(
        data = data,
        actions =
            LoyaltyPerksActions(
                openDeals = {},
                onCTAClicked = {},
                openBrowser = {},
                onLoyaltyEvent = {},
            ),
        state =
            LoyaltyPerksState(
                loyaltyDealsState = LoyaltyDealsState.Loading,
            ),
    )
}

/**
 * Shared by the Error state and the empty-perks case; the title and message come from CMS strings.
 */
@Composable
private fun NoPerksCard(
    onClick: () -> Unit
) {
    NoOfferDealCard(
        title = DOMCMSStrings.get(DOMCMSEnumKeys.PERKS_EMPTY_HEADLINE),
        message = DOMCMSStrings.get(DOMCMSEnumKeys.PERKS_EMPTY_DESCRIPTION),
        action = NoOfferDealCardAction(onCardClicked = onClick)
    )
}

@Composable
private fun LoyaltyPerkCard(
    modifier: Modifier,
    model: LoyaltyDealsPerkUiModel,
    data: LoyaltyPerksData,
    actions: LoyaltyPerksActions,
) {
    // Keyed on the deal code, so the sheet flag resets to false when a different code is composed
    // at this position.
    val openTerms = remember(model.code) { mutableStateOf(false) }
    when (model) {
        is LoyaltyDealsPerkUiModel.Perk -> {
            // The content lambda ignores its model parameter and converts the outer Perk to a
            // Default deal, so the shared default deal card can render it.
            RenderStandardDealCard(
                model = model,
                selectedCode = data.itemSelectedCode,
                onLoyaltyEvent = actions.onLoyaltyEvent,
                openTerms = openTerms
            ) { _, action, state ->
                LoyaltyDealsSectionCardDefault(
                    model.toDefaultDeal(),
                    modifier,
                    action,
                    state,
                )
            }
        }
        is LoyaltyDealsPerkUiModel.WorldCup -> {
            // WorldCup cards get no terms sheet. They show loading only while the selected code
            // equals this card's code.
            LoyaltyPerksCard(
                modifier = modifier,
                data = model.toLoyaltyPerksCardData(),
                action = LoyaltyPerksCardAction(
                    onCTAClicked = { actions.onCTAClicked(model) },
                    onFooterLinkClicked = { url -> actions.openBrowser(url) }
                ),
                isLoading = data.itemSelectedCode == model.code
            )
        }
    }
}

/**
 * Builds the action and the loading state, hands both to content, then composes the terms sheet.
 * Content and sheet share one openTerms flag: the card's footer click sets it, and the sheet
 * clears it.
 */
@Composable
private fun RenderStandardDealCard(
    model: LoyaltyDealsPerkUiModel,
    selectedCode: String?,
    onLoyaltyEvent: (LoyaltyEvent) -> Unit,
    openTerms: MutableState<Boolean>,
    content: @Composable (
        LoyaltyDealsPerkUiModel,
        LoyaltyDealsCardAction,
        LoyaltyDealsCardState
    ) -> Unit,
) {
    // This is not remembered, so a new action object is built on each recomposition.
    val action = createStandardDealAction(model, onLoyaltyEvent, openTerms)
    val state =
        LoyaltyDealsCardState(
            isLoading = selectedCode == model.code,
        )
    content(model, action, state)
    TermsBottomSheet(
        link = model.termsAndConditionsLink,
        text = model.termsAndConditions,
        openTerms = openTerms,
        onLoyaltyEvent = onLoyaltyEvent
    )
}

@Composable
private fun TermsBottomSheet(
    link: String?,
    text: String,
    openTerms: MutableState<Boolean>,
    onLoyaltyEvent: (LoyaltyEvent) -> Unit
) {
    // The sheet is composed only while the flag is true. Dismissing it and pressing back both
    // clear the flag and report the sheet as hidden, mirroring the footer click that reports it
    // visible.
    if (openTerms.value) {
        BottomSheet(
            data =
                BottomSheetDataState(
                    title = link.orEmpty(),
                ),
            action =
                BottomSheetActionState(
                    onDismissed = {
                        openTerms.value = false
                        onLoyaltyEvent(
                            LoyaltyEvent.OnBottomSheetInteraction(
                                bottomSheetName = BottomSheetTags.LoyaltyDealsTermsAndConditions.tag,
                                isBottomSheetVisible = false,
                            ),
                        )
                    },
                    onBackPressed = {
                        openTerms.value = false
                        onLoyaltyEvent(
                            LoyaltyEvent.OnBottomSheetInteraction(
                                bottomSheetName = BottomSheetTags.LoyaltyDealsTermsAndConditions.tag,
                                isBottomSheetVisible = false,
                            ),
                        )
                    },
                ),
        ) {
            Text(
                modifier = Modifier.padding(DomSize.large),
                text = text,
                style = DomTextStyle.bodyBody2.copy(color = DomColor.textSecondary),
            )
        }
    }
}

/**
 * The button branches are checked in order. An INFO perk always goes to browse menu, whatever its
 * cart limit. Any other perk whose cartDealLimitReached isFalse sends its code and hasSlots as the
 * selected deal. Everything else reports the limit as reached.
 */
private fun createStandardDealAction(
    loyaltyDeals: LoyaltyDealsPerkUiModel,
    onLoyaltyEvent: (LoyaltyEvent) -> Unit,
    openTerms: MutableState<Boolean>,
): LoyaltyDealsCardAction =
    LoyaltyDealsCardAction(
        onButtonClick = {
            val perk = loyaltyDeals as? LoyaltyDealsPerkUiModel.Perk
            when {
                // The safe cast gives null for non-Perk models, so their type is never compared
                // and they fall through to the limit check.
                perk?.type == LoyaltyType.INFO ->
                    onLoyaltyEvent(LoyaltyEvent.OnBrowseMenuClicked)

                loyaltyDeals.cartDealLimitReached.isFalse() ->
                    onLoyaltyEvent(
                        LoyaltyEvent.OnLoyaltyDealClicked(
                            selectedDealInfo =
                                SelectedDealInfo(
                                    dealCode = loyaltyDeals.code,
                                    hasSlots = loyaltyDeals.hasSlots,
                                ),
                        ),
                    )

                else ->
                    onLoyaltyEvent(LoyaltyEvent.OnLoyaltyDealLimitReached)
            }
        },
        onFooterClick = {
            openTerms.value = true
            onLoyaltyEvent(
                LoyaltyEvent.OnBottomSheetInteraction(
                    bottomSheetName = BottomSheetTags.LoyaltyDealsTermsAndConditions.tag,
                    isBottomSheetVisible = true,
                ),
            )
        },
    )

/**
 * Copies the perk's fields one by one; a field added to Default must be mapped here, or it will
 * not reach the card.
 */
private fun LoyaltyDealsPerkUiModel.Perk.toDefaultDeal(): LoyaltyDealsUiModel.Default =
    LoyaltyDealsUiModel.Default(
        code = code,
        name = name,
        hasSlots = hasSlots,
        title = title,
        description = description,
        locked = locked,
        daysRemaining = daysRemaining,
        imageBadgeDescription = imageBadgeDescription,
        image = image,
        termsAndConditions = termsAndConditions,
        termsAndConditionsLink = termsAndConditionsLink,
        availabilityText = availabilityText,
        showAvailabilityText = showAvailabilityText,
        cartDealLimitReached = cartDealLimitReached,
        type = type,
        lockedText = lockedText,
        badgeText = badgeText,
        buttonLabel = buttonLabel,
        footerText = footerText,
        isPerk = isPerk,
    )

/**
 * The title and subheader always come from CMS, whatever the model holds. A blank image becomes
 * null, and a blank description or footer falls back to CMS text; for example, a footerText of "
 * " yields defaultFooter. A null buttonLabel becomes an empty CTA.
 */
private fun LoyaltyDealsPerkUiModel.WorldCup.toLoyaltyPerksCardData(): LoyaltyPerksCardData {
    // All four CMS strings are read on every call, which happens on each recomposition of a
    // WorldCup card, even when the model supplies its own text.
    val defaultTitle = DOMCMSStrings.get(DOMCMSEnumKeys.PERKS_WIDGET_HEADING_SOCCER)
    val defaultHighlight = DOMCMSStrings.get(DOMCMSEnumKeys.PERKS_WIDGET_HEADING_SHOOTOUT)
    val defaultDescription = DOMCMSStrings.get(DOMCMSEnumKeys.PERKS_WIDGET_DESCRIPTION_PLAY_NOW)
    val defaultFooter = DOMCMSStrings.get(DOMCMSEnumKeys.PERKS_WIDGET_FOOTER)

    return LoyaltyPerksCardData(
        backgroundImageUrl = image.takeIf { it.isNotBlank() },
        titleHeader = defaultTitle,
        titleSubHeader = defaultHighlight,
        description = description.takeIf { it.isNotBlank() } ?: defaultDescription,
        ctaText = buttonLabel ?: "",
        footerText = footerText?.takeIf { it.isNotBlank() } ?: defaultFooter,
    )
}
