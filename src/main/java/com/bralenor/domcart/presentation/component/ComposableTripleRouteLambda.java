/*
 * Stores three captured objects and a route number so that one Function3 object can stand in for
 * any of thirty target functions. Construction only records the values and checks nothing. On
 * invoke, it switches on selector, casts the stored fields and the three call arguments to the
 * types the chosen function expects, and returns that function's result unchanged. In every branch
 * but one, the call arguments are a receiver whose type differs by branch, then a Composer, then
 * an Integer that is unboxed. Branch 10 instead treats all three call arguments as Strings and
 * passes no Composer.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.material3.xa;
import androidx.compose.runtime.a1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.x2;
import androidx.compose.ui.platform.g2;

import com.bralenor.domcart.presentation.model.CartUpsellDealsData;
import com.bralenor.domcart.presentation.state.CartUIState;
import com.bralenor.domcart.presentation.state.DealUIState;
import com.bralenor.domcart.presentation.view.CartViewKt;
import com.bralenor.domcart.presentation.view.CartViewWithUpsellKt;
import com.bralenor.domcart.presentation.viewModel.CartViewModel;
import com.bralenor.domcheckout.domain.model.payment.PromptSecurityCodeAction;
import com.bralenor.domcheckout.domain.model.payment.PromptSecurityCodeData;
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.PromptSecurityCodeKt;
import com.bralenor.domcheckout.presentation.state.CheckoutUIState;
import com.bralenor.domcheckout.presentation.state.DominosRewardsState;
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutViewKt;
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutWithStepsViewKt;
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel;
import com.bralenor.domcommons.domain.models.cart.Steps;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.productUpsell.DonationOption;
import com.bralenor.domcommons.presentation.productUpsell.StJudeWaterfallUpsellKt;
import com.bralenor.domdeals.presentation.components.dealDetails.productUpsellSection.ProductUpsellSectionKt;
import com.bralenor.domdeals.presentation.components.dealSlot.DealSlotAction;
import com.bralenor.domdeals.presentation.components.dealSlot.DealSlotCellKt;
import com.bralenor.domdeals.presentation.components.dealSlot.DealSlotState;
import com.bralenor.domdeals.presentation.state.ProductUpsellState;
import com.bralenor.dompiecraftdsm.atoms.dealCard.DealCardData;
import com.bralenor.dompiecraftdsm.atoms.dealCard.DealCardInternalStyle;
import com.bralenor.dompiecraftdsm.atoms.dealCard.DealCardKt;
import com.bralenor.dompiecraftdsm.atoms.dealCard.DealCartAction;
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarIndicatorData;
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarIndicatorType;
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarKt;
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellActionState;
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellKt;
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellStates;
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorAction;
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorData;
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorKt;
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorState;
import com.bralenor.dompiecraftdsm.components.deals.noOffer.NoOfferDealCardAction;
import com.bralenor.dompiecraftdsm.components.deals.noOffer.NoOfferDealCardKt;
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorActions;
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorData;
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorKt;
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorState;
import com.bralenor.dompiecraftdsm.components.highlightDealCard.HighlightDealCardActions;
import com.bralenor.dompiecraftdsm.components.highlightDealCard.HighlightDealCardData;
import com.bralenor.dompiecraftdsm.components.highlightDealCard.HighlightDealCardKt;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.LoyaltyQuestionsAndAnswersItemAction;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.LoyaltyQuestionsAndAnswersItemData;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.LoyaltyQuestionsAndAnswersItemKt;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.LoyaltyQuestionsAndAnswersItemState;
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileActionState;
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileKt;
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileStates;
import com.bralenor.dompiecraftdsm.components.savedAddresses.SavedAddressesKt;
import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductComponentKt;
import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductSelectorActions;
import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductSelectorData;
import com.bralenor.domproduct.presentation.data.builder.BuilderUiViewData;
import com.bralenor.domproduct.presentation.data.builder.anchor.BuilderAnchorViewAction;
import com.bralenor.domproduct.presentation.data.builder.anchor.BuilderAnchorViewData;
import com.bralenor.domproduct.presentation.data.builder.floatbutton.BuilderFloatButtonViewAction;
import com.bralenor.domproduct.presentation.data.builder.floatbutton.BuilderFloatButtonViewData;
import com.bralenor.domproduct.presentation.data.builder.floatbutton.BuilderFloatButtonViewState;
import com.bralenor.domproduct.presentation.data.builder.topbar.BuilderTopBarViewAction;
import com.bralenor.domproduct.presentation.data.builder.topbar.BuilderTopBarViewData;
import com.bralenor.domproduct.presentation.data.builder.topbar.BuilderTopBarViewState;
import com.bralenor.domproduct.presentation.sections.LocationItemSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.BuilderUiViewKt;
import com.bralenor.domproduct.presentation.sections.builder.anchor.BuilderAnchorSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.cooking.CookingInstructionsSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.floatbutton.BuilderFloatButtonSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.topbar.BuilderTopBarSectionKt;
import com.bralenor.domproduct.presentation.sections.category.HighLightItemSectionKt;
import com.bralenor.domproduct.presentation.states.LocationState;
import com.bralenor.domproduct.presentation.states.builder.BuilderAnchorState;
import com.bralenor.domproduct.presentation.states.builder.BuilderCookingInstructionState;
import com.bralenor.domproduct.presentation.states.builder.BuilderFloatButtonState;
import com.bralenor.domproduct.presentation.states.category.CategoryHighlightItemState;
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderViewModel;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Shared three-argument composable lambda capturing three values; the selector picks the target composable.
 */
public final class ComposableTripleRouteLambda implements Function3 {
    /**
     * Routes 0 to 28 have their own branch. Any other value, including negatives and 29 or above,
     * falls to the default branch, so an out-of-range number silently calls highLightBannerItem
     * instead of failing.
     */
    public final int selector;
    /**
     * first, second and third are untyped. Their runtime types must match the casts in the branch
     * for selector, or invoke throws ClassCastException when it runs, not when the object is
     * built. A null stored here passes any cast and reaches the target as null.
     */
    public final Object first;
    public final Object second;
    /**
     * The fields are final and invoke only reads them, so every call on one instance passes the
     * same captured arguments.
     */
    public final Object third;

    // Steps content uses this ordering: the view model is held in third, the delegate in second.
    public ComposableTripleRouteLambda(Steps first, CartViewModel third, FullScreenDelegate second) {
        // Fixed to route 4, the only branch that reads these three typed values back, so this
        // constructor cannot be paired with a mismatched selector.
        this.selector = 4;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * The caller picks selector and must pass values in the order and types that branch casts. For
     * example, selector 15 needs BuilderToppingsSelectorData, BuilderToppingsSelectorState and
     * BuilderToppingsSelectorAction as first, second and third.
     */
    public ComposableTripleRouteLambda(Object first, Object second, Object third, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // For example, built with (data, state, action, 15) and invoked with (p, composer, 0), the
        // switch reaches case 15 and calls invokeCardContent(data, state, action, p, composer, 0),
        // returning its result as is.
        switch (this.selector) {
            case 0:
                // first and second are cast to the same type, so swapping them would not throw
                // here. p3 must be a non-null Integer or the unboxing fails.
                return CartUpsellDealComponentKt.upsellDealsColumnContent((CartUpsellDealsData) this.first, (CartUpsellDealsData) this.second, (CartViewModel) this.third, (b0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return WholeCartDealComponentKt.renderWholeCartDealCard((WholeCartDealData) this.first, (kotlin.jvm.functions.l) this.second, (Function2) this.third, (b0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                return CartViewKt.createAddDealItem((CartUIState) this.first, (DealUIState) this.second, (CartViewModel) this.third, (androidx.compose.foundation.lazy.b) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3:
                return CartViewKt.minimumDeliveryAlertItem((androidx.compose.ui.focus.v) this.first, (CartUIState) this.second, (CartViewModel) this.third, (androidx.compose.foundation.lazy.b) p1, (Composer) p2, ((Integer) p3).intValue());
            case 4:
                // Reads third before second to match stepsItem's parameter order, which is the
                // reverse of the field order. The Steps constructor fills the fields to fit.
                return CartViewWithUpsellKt.stepsItem((Steps) this.first, (CartViewModel) this.third, (FullScreenDelegate) this.second, (androidx.compose.foundation.lazy.b) p1, (Composer) p2, ((Integer) p3).intValue());
            case 5:
                return PromptSecurityCodeKt.invokePromptSecurityCodeContent((PromptSecurityCodeData) this.first, (g2) this.second, (PromptSecurityCodeAction) this.third, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 6:
                // first and third are cast to the same type, so a swapped pair passes both casts
                // and reaches the target in the wrong order.
                return CheckoutViewKt.showTipSection((x2) this.first, (CheckoutViewModel) this.second, (x2) this.third, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 7:
                return CheckoutWithStepsViewKt.showPlaceOrderComponent((kotlin.jvm.functions.a) this.first, (CheckoutUIState) this.second, (GiftCardsUIState) this.third, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 8:
                return CheckoutWithStepsViewKt.rewardsPaymentMethods((CheckoutUIState) this.first, (DominosRewardsState) this.second, (kotlin.jvm.functions.l) this.third, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 9:
                // first is a raw List, so its element types are not checked here. A wrong element
                // type surfaces only inside the target.
                return StJudeWaterfallUpsellKt.buildSegmentedButtons((List) this.first, (DonationOption) this.second, (kotlin.jvm.functions.l) this.third, (xa) p1, (Composer) p2, ((Integer) p3).intValue());
            case 10:
                // Unlike every other branch, all three call arguments are cast to String and none
                // is unboxed. Invoking route 10 with a Composer and an Integer fails on the String
                // cast.
                return ProductUpsellSectionKt.onUpsellAccept((kotlin.jvm.functions.l) this.first, (String) this.second, (ProductUpsellState) this.third, (String) p1, (String) p2, (String) p3);
            case 11:
                // Routes 11 to 13 take a String as the first call argument and still expect a
                // Composer and an Integer after it.
                return DealSlotCellKt.renderCallout((androidx.compose.ui.s) this.first, (DealSlotState) this.second, (DealSlotAction) this.third, (String) p1, (Composer) p2, ((Integer) p3).intValue());
            case 12:
                return DealCardKt.invokeCtaText((DealCardData) this.first, (DealCardInternalStyle) this.second, (DealCartAction) this.third, (String) p1, (Composer) p2, ((Integer) p3).intValue());
            case 13:
                return RewardsProgressBarKt.invokeLabelIndicator((RewardsProgressBarIndicatorType) this.first, (RewardsProgressBarIndicatorData) this.second, (androidx.compose.ui.s) this.third, (String) p1, (Composer) p2, ((Integer) p3).intValue());
            case 14:
                return AddressCellKt.composeAddressCellContent((AddressCellStates) this.first, (androidx.compose.ui.s) this.second, (AddressCellActionState) this.third, (androidx.compose.foundation.layout.u) p1, (Composer) p2, ((Integer) p3).intValue());
            case 15:
                return BuilderToppingsSelectorKt.invokeCardContent((BuilderToppingsSelectorData) this.first, (BuilderToppingsSelectorState) this.second, (BuilderToppingsSelectorAction) this.third, (b0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 16:
                // Both captured values are Strings, so swapped first and second values pass the
                // casts and reach the target without an error.
                return NoOfferDealCardKt.invokeOutlinedCardContent((String) this.first, (String) this.second, (NoOfferDealCardAction) this.third, (b0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 17:
                return SidesSelectorKt.sidesSelectorCardContent((SidesSelectorState) this.first, (SidesSelectorActions) this.second, (SidesSelectorData) this.third, (b0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 18:
                return HighlightDealCardKt.drawCardContent((HighlightDealCardData) this.first, (HighlightDealCardActions) this.second, (String) this.third, (b0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 19:
                return LoyaltyQuestionsAndAnswersItemKt.cardContent((LoyaltyQuestionsAndAnswersItemData) this.first, (LoyaltyQuestionsAndAnswersItemState) this.second, (LoyaltyQuestionsAndAnswersItemAction) this.third, (b0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 20:
                return MenuTileKt.menuTileBoxContent((MenuTileActionState) this.first, (MenuTileStates) this.second, (androidx.compose.ui.focus.v) this.third, (b0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 21:
                // second is a raw List, so its element types are not checked in this branch.
                return SavedAddressesKt.savedAddressesAnimatedContent((a1) this.first, (List) this.second, (kotlin.jvm.functions.l) this.third, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 22:
                return UpsellProductComponentKt.upsellProductCardContent((UpsellProductSelectorData) this.first, (UpsellProductSelectorActions) this.second, (androidx.compose.ui.focus.v) this.third, (b0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 23:
                // first and second share one type, so their order is checked only by the target.
                // p1 is cast to the same type as in the default branch.
                return LocationItemSectionKt.locationGridItem((kotlin.jvm.functions.a) this.first, (kotlin.jvm.functions.a) this.second, (LocationState) this.third, (androidx.compose.foundation.lazy.grid.j) p1, (Composer) p2, ((Integer) p3).intValue());
            case 24:
                return BuilderUiViewKt.renderFloatButton((BuilderUiViewData) this.first, (BuilderFloatButtonState) this.second, (BuilderViewModel) this.third, (androidx.compose.foundation.lazy.b) p1, (Composer) p2, ((Integer) p3).intValue());
            case 25:
                return BuilderAnchorSectionKt.anchorContent((BuilderAnchorState) this.first, (BuilderAnchorViewData) this.second, (BuilderAnchorViewAction) this.third, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 26:
                // third must itself be a Function3; an instance of this class qualifies, since it
                // implements that interface.
                return CookingInstructionsSectionKt.cookingInstructionsAnimatedContent((BuilderCookingInstructionState) this.first, (kotlin.jvm.functions.l) this.second, (Function3) this.third, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 27:
                return BuilderFloatButtonSectionKt.invokeAnimatedVisibilityContent((BuilderFloatButtonViewData) this.first, (BuilderFloatButtonViewState) this.second, (BuilderFloatButtonViewAction) this.third, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 28:
                return BuilderTopBarSectionKt.animatedTopBarContent((BuilderTopBarViewState) this.first, (BuilderTopBarViewData) this.second, (BuilderTopBarViewAction) this.third, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                // Reached for every selector not listed above, so a typo in the route number lands
                // here and usually fails on the first cast.
                return HighLightItemSectionKt.highLightBannerItem((kotlin.jvm.functions.a) this.first, (kotlin.jvm.functions.l) this.second, (CategoryHighlightItemState) this.third, (androidx.compose.foundation.lazy.grid.j) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
