/*
 * Builds the debug drawer's feature flag screen: a fixed table of labelled switches, each tied to
 * a state flow and a change callback on DebugDrawerViewModel, filtered by a search query that the
 * same view model holds. featureFlagEntries rebuilds the table on every recomposition,
 * FeatureFlagsView filters it by label and lays it out in a lazy list, and FeatureFlagRow collects
 * one entry's flow to draw its switch. A toggle first calls the entry's callback with the new
 * value and only then calls clearNavControllers, so the value is handed to the view model before
 * the child navigation is reset. Each switch shows whatever its flow emits afterwards, not the
 * tapped value itself.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.dommain.presentation.viewmodel.DebugDrawerViewModel
import com.bralenor.dompiecraftdsm.tokens.DomSize
import kotlinx.coroutines.flow.StateFlow

/**
 * Tag on the root column, so UI tests can locate this screen.
 */
const val FEATURE_FLAGS_VIEW_TEST_TAG = "feature_flags_view"

/**
 * One local feature setting of the drawer: its label, the view model's state of it and the change that stores it
 * in the feature settings.
 */
private class FeatureFlagEntry(
    val label: String,
    val state: StateFlow<Boolean?>,
    val onChanged: (Boolean) -> Unit,
)

/**
 * The debug drawer's feature flags: a searchable list of the local settings, each with a switch. A change is
 * stored through the view model and the app's child navigation is reset, so the screens are rebuilt with it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeatureFlagsView(
    viewModel: DebugDrawerViewModel,
    clearNavControllers: () -> Unit,
    onBackClicked: () -> Unit,
) {
    /**
     * The query is collected from the view model rather than held in remember. It therefore lasts
     * as long as that view model instance does, and an earlier filter is still applied when the
     * screen is composed again with the same view model.
     */
    val query by viewModel.searchQuery.collectAsState()
    /**
     * The table is rebuilt and filtered on every recomposition. A match is a case-insensitive
     * substring of the label, tested after trimming the query. For example, "  cart " trims to
     * "cart" and keeps Cart Nav Bar, Cart Aware Estimated and Deals Completion Navigate To Cart,
     * among others.
     */
    val entries = featureFlagEntries(viewModel).filter { it.label.contains(query.trim(), ignoreCase = true) }
    /**
     * Fills the screen, so the lazy list below can use whatever height the bar and the search
     * field leave.
     */
    Column(modifier = Modifier.fillMaxSize().testTag(FEATURE_FLAGS_VIEW_TEST_TAG)) {
        // The title and icon lambdas come from ComposableSingletonsFeatureFlagsView. The back
        // button only calls onBackClicked and leaves the query as it is.
        TopAppBar(
            title = ComposableSingletonsFeatureFlagsView.title,
            navigationIcon = {
                IconButton(onClick = onBackClicked, content = ComposableSingletonsFeatureFlagsView.backIcon)
            },
        )
        // Each keystroke goes through updateSearchQuery, and the field shows the value collected
        // back from the flow, so the text changes only once the view model has stored it.
        OutlinedTextField(
            value = query,
            onValueChange = viewModel::updateSearchQuery,
            placeholder = ComposableSingletonsFeatureFlagsView.searchPlaceholder,
            leadingIcon = ComposableSingletonsFeatureFlagsView.searchIcon,
            trailingIcon = {
                if (query.isNotEmpty()) {
                    // Shown only while the query has any character, spaces included. Clearing goes
                    // through the same view model call as typing, so the list and the field update
                    // together.
                    IconButton(
                        onClick = { viewModel.updateSearchQuery("") },
                        content = ComposableSingletonsFeatureFlagsView.clearSearchIcon,
                    )
                }
            },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(DomSize.xSmall),
        )
        // Only the rows on screen are composed, so only their flows are being collected at any
        // time.
        LazyColumn {
            // Rows are keyed by label, so labels must stay unique in featureFlagEntries:
            // LazyColumn throws on a repeated key. The keys also keep each row's collected state
            // with its own entry when filtering removes rows above it.
            items(entries, key = { it.label }) { entry ->
                FeatureFlagRow(entry) { enabled ->
                    entry.onChanged(enabled)
                    // Runs after the entry's callback, so the child navigation controllers are
                    // cleared only once the new value has been handed to the view model. The
                    // switch itself moves when the flow emits, not because of this click.
                    clearNavControllers()
                }
                // The divider sits inside each item, after its row, so the last row is followed by
                // a divider too.
                HorizontalDivider()
            }
        }
    }
}

/**
 * Draws one flag's row: the label takes all the width the switch leaves, and the switch shows the
 * flow's current value.
 */
@Composable
private fun FeatureFlagRow(entry: FeatureFlagEntry, onChanged: (Boolean) -> Unit) {
    // Collected per row, so only this row recomposes when its flag changes.
    val enabled by entry.state.collectAsState()
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = DomSize.Small, vertical = DomSize.XSmall),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 pushes the switch to the end and lets long labels wrap instead of squeezing it.
        Text(text = entry.label, modifier = Modifier.weight(1f))
        // The state is nullable: null draws the switch off just as false does, and only true draws
        // it on. Tapping an off switch sends true through onChanged even when the stored value was
        // null.
        Switch(checked = enabled == true, onCheckedChange = onChanged)
    }
}

/**
 * Builds a new list on every call, pairing each label with a state flow and a change function
 * referenced on the same view model instance. The order here is the order on screen. Each label is
 * also the row's lazy key and the only text the search looks at, so renaming a label changes both
 * the key and what the search finds. A new flag needs its state and its change function on the
 * view model, plus one entry here with a label no other entry uses.
 */
private fun featureFlagEntries(viewModel: DebugDrawerViewModel): List<FeatureFlagEntry> =
    listOf(
        FeatureFlagEntry("Add More Items To Deal", viewModel.addMoreItemsToDealState, viewModel::addMoreItemsToDealChanged),
        FeatureFlagEntry("Auto Tracker Order Page", viewModel.autoTrackerOrderPageState, viewModel::autoTrackerOrderPageChanged),
        FeatureFlagEntry("Available Rewards And Deals Counter", viewModel.availableRewardsAndDealsCounterState, viewModel::availableRewardsAndDealsCounterChanged),
        FeatureFlagEntry("Backend Payment Methods For Future Order", viewModel.backendPaymentMethodsForFutureOrderState, viewModel::backendPaymentMethodsForFutureOrderChanged),
        FeatureFlagEntry("Bde Crusts Size Validation", viewModel.bdeCrustsSizeValidationState, viewModel::bdeCrustsSizeValidationChanged),
        FeatureFlagEntry("Bounce Back Offer", viewModel.bounceBackOfferState, viewModel::bounceBackOfferChanged),
        FeatureFlagEntry("Ca Allergen Link", viewModel.caAllergenDisclosureState, viewModel::caAllergenLinkChanged),
        FeatureFlagEntry("CaALSAC Disclosure", viewModel.caALSACDisclosureState, viewModel::caALSACDisclosureChanged),
        FeatureFlagEntry("Calories Counter", viewModel.caloriesCounterState, viewModel::caloriesCounterChanged),
        FeatureFlagEntry("Car Progress Bar", viewModel.carProgressBarState, viewModel::carProgressBarChanged),
        FeatureFlagEntry("Carside Delivery ViewV2", viewModel.carsideDeliveryViewV2State, viewModel::carsideDeliveryViewV2Changed),
        FeatureFlagEntry("Cart Aware Estimated", viewModel.cartAwareEstimatedState, viewModel::cartAwareEstimatedChanged),
        FeatureFlagEntry("Cart Checkout Savings Enhancements", viewModel.cartCheckoutSavingsEnhancementsState, viewModel::cartCheckoutSavingsEnhancementsChanged),
        FeatureFlagEntry("Cart Nav Bar", viewModel.cartNavBarState, viewModel::cartNavBarChanged),
        FeatureFlagEntry("Cash App", viewModel.cashAppState, viewModel::cashAppChanged),
        FeatureFlagEntry("Checkout With Steps", viewModel.checkoutStepsState, viewModel::checkoutWithStepsChanged),
        FeatureFlagEntry("Cot3 Offer Setting", viewModel.cot3OfferFlagState, viewModel::cot3OfferSettingChanged),
        FeatureFlagEntry("Cvv Pre Check", viewModel.cvvPreCheckState, viewModel::cvvPreCheckChanged),
        FeatureFlagEntry("Deal Fulfillment", viewModel.dealFulfillmentState, viewModel::dealFulfillmentChanged),
        FeatureFlagEntry("Deals Completion Navigate To Cart", viewModel.dealsCompletionNavigateToCartState, viewModel::changeDealsCompletionNavigateToCartState),
        FeatureFlagEntry("Deals Page Revamp", viewModel.dealsPageRevampState, viewModel::dealsPageRevampChanged),
        FeatureFlagEntry("Delivery Insurance Guarantee", viewModel.deliveryInsuranceGuarantee, viewModel::deliveryInsuranceGuarantee),
        FeatureFlagEntry("Dig On Tracker", viewModel.digOnTrackerState, viewModel::digOnTrackerChanged),
        FeatureFlagEntry("Dip Cup Psc Upsell", viewModel.dipCupPscUpsellState, viewModel::dipCupPscUpsellChanged),
        FeatureFlagEntry("Builder", viewModel.dominoBuilderState, viewModel::dominoBuilderChanged),
        FeatureFlagEntry("Ea Packs Tile", viewModel.eaPacksTileState, viewModel::eaPacksTileChanged),
        FeatureFlagEntry("Early Access Guest Page Enabled", viewModel.earlyAccessGuestPageEnabledState, viewModel::earlyAccessGuestPageEnabledChanged),
        FeatureFlagEntry("Early Access Product Builder Enabled", viewModel.earlyAccessProductBuilderEnabledState, viewModel::earlyAccessProductBuilderEnabledChanged),
        FeatureFlagEntry("Email Address", viewModel.changeEmailAddressState, viewModel::changeEmailAddressChanged),
        FeatureFlagEntry("Enable Pre Selected Payment", viewModel.enablePreSelectedPaymentState, viewModel::enablePreSelectedPaymentChanged),
        FeatureFlagEntry("Estimated Wait Minutes", viewModel.estimatedWaitMinutesState, viewModel::estimatedWaitMinutesChanged),
        FeatureFlagEntry("Future Order Charge Message", viewModel.futureOrderChargeMessageState, viewModel::futureOrderChargeMessageChanged),
        FeatureFlagEntry("Gift Cards Enabled", viewModel.giftCardsEnabled, viewModel::giftCardsEnabledChanged),
        FeatureFlagEntry("Google Pay", viewModel.googlePayState, viewModel::googlePayChanged),
        FeatureFlagEntry("Handle Invalid Payment", viewModel.handleInvalidPaymentCheckout, viewModel::handleInvalidPaymentChanged),
        FeatureFlagEntry("Hide Rewards Quantity Badge When Zero", viewModel.hideRewardsQuantityBadgeWhenZeroState, viewModel::hideRewardsQuantityBadgeWhenZeroChanged),
        FeatureFlagEntry("Hide Sizes For Loaded Chicken", viewModel.hideSizesForLoadedChickenState, viewModel::hideSizesForLoadedChickenChanged),
        FeatureFlagEntry("Home Video Toggle", viewModel.homeVideoToggleState, viewModel::homeVideoToggleChanged),
        FeatureFlagEntry("Info Deal Type", viewModel.infoDealTypeState, viewModel::infoDealTypeChanged),
        FeatureFlagEntry("Language Switcher", viewModel.languageSwitcherState, viewModel::languageSwitcherChanged),
        FeatureFlagEntry("Lava Cake Flight Builder", viewModel.lavaCakeFlightBuilderState, viewModel::lavaCakeFlightBuilderChanged),
        FeatureFlagEntry("Lava Cake Upsell", viewModel.lavaCakeUpsellState, viewModel::changeLavaCakeUpsellState),
        FeatureFlagEntry("Lava Cake Upsell Pending Slot", viewModel.lavaCakeUpsellPendingSlotState, viewModel::lavaCakeUpsellPendingSlotChanged),
        FeatureFlagEntry("Loyalty Guest Banner Enabled", viewModel.loyaltyGuestBannerEnabledState, viewModel::loyaltyGuestBannerEnabled),
        FeatureFlagEntry("Loyalty Rewards New Tag", viewModel.loyaltyRewardsNewTagState, viewModel::loyaltyRewardsNewTagChanged),
        FeatureFlagEntry("Min Spend Deal Progress", viewModel.minSpendDealProgressState, viewModel::minSpendDealProgressChanged),
        FeatureFlagEntry("My Deals And Rewards Guest Page", viewModel.myDealsAndRewardsGuestPageState, viewModel::myDealsAndRewardsGuestPageChanged),
        FeatureFlagEntry("My Perks Default Card", viewModel.myPerksDefaultCardState, viewModel::myPerksDefaultCardChanged),
        FeatureFlagEntry("My Perks Enabled", viewModel.myPerksEnabledState, viewModel::myPerksEnabledChanged),
        FeatureFlagEntry("National Deals Component Images", viewModel.nationalDealsComponentImagesState, viewModel::nationalDealsComponentImagesChanged),
        FeatureFlagEntry("Network Monitor", viewModel.networkMonitorState, viewModel::networkMonitorChanged),
        FeatureFlagEntry("New Date Picker Placeholder", viewModel.newDatePickerPlaceholderState, viewModel::newDatePickerPlaceholderChanged),
        FeatureFlagEntry("New Home Card Buttons", viewModel.newHomeCardButtonsToggleState, viewModel::newHomeCardButtonsChanged),
        FeatureFlagEntry("One Time Password", viewModel.oneTimePasswordState, viewModel::oneTimePasswordChanged),
        FeatureFlagEntry("Order Confirmation Page Offers", viewModel.orderConfirmationPageOffersState, viewModel::orderConfirmationPageOffersChanged),
        FeatureFlagEntry("Order Number On Tracker", viewModel.orderNumberOnTrackerState, viewModel::orderNumberOnTrackerChanged),
        FeatureFlagEntry("Order Settings", viewModel.orderSettingsState, viewModel::orderSettingsChanged),
        FeatureFlagEntry("Order Summary Charges", viewModel.orderSummaryChargesState, viewModel::orderSummaryChargesChanged),
        FeatureFlagEntry("Order Tracker DetailsV2", viewModel.orderTrackerDetailsV2State, viewModel::orderTrackerDetailsV2Changed),
        FeatureFlagEntry("Payment Risk Service Kount", viewModel.paymentRiskServiceKountState, viewModel::paymentRiskServiceKountChanged),
        FeatureFlagEntry("Paypal", viewModel.paypalState, viewModel::paypalChanged),
        FeatureFlagEntry("Paze", viewModel.pazeState, viewModel::pazeChanged),
        FeatureFlagEntry("PdpV2 Toggle", viewModel.pdpV2ToggleState, viewModel::pdpV2ToggleChanged),
        FeatureFlagEntry("Premium Series Tag", viewModel.premiumSeriesTagState, viewModel::premiumSeriesTagChanged),
        FeatureFlagEntry("Product Water Fall Upsell", viewModel.productWaterfallUpsellState, viewModel::productWaterFallUpsellChanged),
        FeatureFlagEntry("Push Notification Ocp Tile", viewModel.pushNotificationOcpTileState, viewModel::pushNotificationOcpTileChanged),
        FeatureFlagEntry("Re Pizza", viewModel.rePizzaStateState, viewModel::rePizzaChanged),
        FeatureFlagEntry("Real Time Update", viewModel.realTimeUpdateState, viewModel::realTimeUpdateChanged),
        FeatureFlagEntry("Recaptcha Validation", viewModel.recaptchaValidationState, viewModel::recaptchaValidationChanged),
        FeatureFlagEntry("Recenter Button", viewModel.recenterButtonState, viewModel::recenterButtonChanged),
        FeatureFlagEntry("Remove Clear Draft Deal", viewModel.removeClearDraftDealState, viewModel::removeClearDraftDealChanged),
        FeatureFlagEntry("Remove Reward Detail Hero Image", viewModel.removeRewardDetailHeroImageState, viewModel::removeRewardDetailHeroImageChanged),
        FeatureFlagEntry("Review Tile", viewModel.reviewTileState, viewModel::reviewTileChanged),
        FeatureFlagEntry("Save Address", viewModel.saveAddressState, viewModel::saveAddressChanged),
        FeatureFlagEntry("Send Push Opt In On Place Order", viewModel.sendPushOptInOnPlaceOrderState, viewModel::sendPushOptInOnPlaceOrderChanged),
        FeatureFlagEntry("Sign In Take Over", viewModel.signInTakeOver, viewModel::signInTakeOver),
        FeatureFlagEntry("Single Banner Menu Options", viewModel.singleBannerMenuOptionsState, viewModel::singleBannerMenuOptionsChanged),
        FeatureFlagEntry("Slice Sauce Menu Price", viewModel.sliceSauceMenuPriceState, viewModel::sliceSauceMenuPriceChanged),
        FeatureFlagEntry("Slice Sauce Menu Price Description", viewModel.sliceSauceMenuPriceDescriptionState, viewModel::sliceSauceMenuPriceDescriptionChanged),
        FeatureFlagEntry("St Jude Cart Round Up", viewModel.stJudeCartRoundUpState, viewModel::stJudeCartRoundUpChanged),
        FeatureFlagEntry("St Jude Checkout Round Up", viewModel.stJudeCheckoutRoundUpState, viewModel::stJudeCheckoutRoundUpChanged),
        FeatureFlagEntry("St Jude Tracker Tile", viewModel.stJudeTrackerTileState, viewModel::stJudeTrackerTileChanged),
        FeatureFlagEntry("St Jude Water Fall Upsell", viewModel.stJudeWaterfallUpsellState, viewModel::stJudeWaterFallUpsellChanged),
        FeatureFlagEntry("St JudeFAB Water Fall Upsell", viewModel.stJudeFABWaterfallUpsellState, viewModel::stJudeFABWaterFallUpsellChanged),
        FeatureFlagEntry("Stay Connected", viewModel.stayConnectedState, viewModel::stayConnectedChanged),
        FeatureFlagEntry("Step Upsell New Tag", viewModel.stepUpsellNewTagState, viewModel::stepUpsellNewTagChanged),
        FeatureFlagEntry("Stores By Geolocation", viewModel.storesByGeolocationState, viewModel::storesByGeolocationChanged),
        FeatureFlagEntry("Tech Tester Feature", viewModel.techTesterFeatureState, viewModel::techTesterFeatureChanged),
        FeatureFlagEntry("Text Driver", viewModel.textDriverState, viewModel::textDriverChanged),
        FeatureFlagEntry("Third Party Phone Number", viewModel.thirdPartyPhoneNumberState, viewModel::thirdPartyPhoneNumberChanged),
        FeatureFlagEntry("Validate Store Online", viewModel.validateStoreOnlineState, viewModel::validateStoreOnlineChanged),
        FeatureFlagEntry("Venmo", viewModel.venmoState, viewModel::venmoChanged),
        FeatureFlagEntry("Waterfall Upsell New Tag", viewModel.waterfallUpsellNewTagState, viewModel::waterfallUpsellNewTagChanged),
    )
