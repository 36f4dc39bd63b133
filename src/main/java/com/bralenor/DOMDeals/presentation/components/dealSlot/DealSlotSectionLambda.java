/*
 * Acts as a three-argument composable content block with nineteen branches, ranging from deal
 * upsell cards and cart buttons to sign-up, delivery-address, tracker and loyalty lists. Five
 * untyped fields hold the captured values, and the variant decides how invoke casts them and which
 * renderer receives them, along with the scope, the Composer and the unboxed change flags. A
 * constructor must put each value in the slot that its variant's case reads, because a value in
 * the wrong slot only throws ClassCastException once invoke runs. Three typed constructors fix
 * variants 2, 8 and 6; the two generic ones take the variant from the caller.
 */
package com.bralenor.domdeals.presentation.components.dealSlot;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.foundation.layout.u;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a1;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.k;
import androidx.compose.ui.focus.v;
import androidx.compose.ui.graphics.t0;
import androidx.compose.ui.platform.g2;

import com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon.CartCheckoutButtonAction;
import com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon.CartCheckoutButtonKt;
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartButtonAnimationState;
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartButtonStates;
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartIconKt;
import com.bralenor.dompiecraftdsm.atoms.editSelector.EditSelectorAction;
import com.bralenor.dompiecraftdsm.atoms.editSelector.EditSelectorData;
import com.bralenor.dompiecraftdsm.atoms.editSelector.EditSelectorKt;
import com.bralenor.dompiecraftdsm.atoms.editSelector.EditSelectorState;
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState;
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageAction;
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageData;
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageKt;
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageState;
import com.bralenor.dompiecraftdsm.components.quantitySelector.QuantitySelectorAction;
import com.bralenor.dompiecraftdsm.components.quantitySelector.QuantitySelectorData;
import com.bralenor.dompiecraftdsm.components.quantitySelector.QuantitySelectorKt;
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerOrderSummaryAction;
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerOrderSummaryData;
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerOrderSummaryKt;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domproduct.presentation.sections.builder.cooking.CookingInstructionsSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.menuOptions.BuilderMenuOptionsSectionKt;
import com.bralenor.domproduct.presentation.states.builder.BuilderCookingInstructionState;
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionState;
import com.bralenor.domprofile.presentation.state.ResetPasswordFormState;
import com.bralenor.domprofile.presentation.state.SignUpFormState;
import com.bralenor.domprofile.presentation.view.ResetPasswordViewKt;
import com.bralenor.domprofile.presentation.view.signup.SignUpActionState;
import com.bralenor.domprofile.presentation.view.signup.SignupViewKt;
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreState;
import com.bralenor.domservicemethod.presentation.viewModel.SearchCarryoutStoreViewModel;
import com.bralenor.domservicemethod.view.confirmdeliveryaddress.ConfirmDeliveryAddressViewKt;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormViewKt;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreViewKt;
import com.bralenor.domtracker.presentation.TrackerActionState;
import com.bralenor.domtracker.presentation.components.redesign.tracker.TrackerOrderComponentV2Kt;
import com.bralenor.domtracker.presentation.state.TrackerState;
import com.bralenor.loyalty.presentation.data.LoyaltyProfiledActions;
import com.bralenor.loyalty.presentation.states.LoyaltyStates;
import com.bralenor.loyalty.presentation.view.LoyaltyProfiledContentKt;
import com.bralenor.loyalty.presentation.viewModel.LoyaltyViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.c0;

public final class DealSlotSectionLambda implements Function3 {
    // Selects which composable this lambda forwards to; the captured values are cast per variant.
    public final int variant;
    /**
     * Slots are named by position, not meaning: what first to fifth hold depends on the variant,
     * e.g. first is a Modifier for 0, 3, 4 and 8 but a TrackerState for 16.
     */
    public final Object first;
    public final Object second;
    /**
     * Declared before third, but constructors and invoke address slots by name, so declaration
     * order carries no meaning.
     */
    public final Object fourth;
    public final Object third;
    public final Object fifth;

    /**
     * Fixes variant 2: color goes into fourth and label into third, matching the order in which
     * case 2 casts them back.
     */
    public DealSlotSectionLambda(CartButtonAnimationState animationState, CartButtonStates buttonStates, t0 color, String label, Function1 onStateChange) {
        this.variant = 2;
        this.first = animationState;
        this.second = buttonStates;
        this.fourth = color;
        this.third = label;
        this.fifth = onStateChange;
    }

    /**
     * Fixes variant 8: modifier is stored in first and data in second, the same crossed layout
     * that case 8 reads back.
     */
    public DealSlotSectionLambda(MenuOptionsSectionData data, MenuOptionsSectionState state, Modifier modifier, MenuOptionsSectionAction action, c0 coroutineScope) {
        this.variant = 8;
        this.second = data;
        this.third = state;
        this.first = modifier;
        this.fourth = action;
        this.fifth = coroutineScope;
    }

    /**
     * Generic form: each argument lands in the slot of the same name, so the caller must pick a
     * variant whose case casts them as passed.
     */
    public DealSlotSectionLambda(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Second generic form, typed so that third and fourth are Strings and fifth a b1; it fits
     * cases 7 and 9, which cast those slots to exactly these types.
     */
    public DealSlotSectionLambda(Object first, String third, Object second, String fourth, b1 fifth, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fixes variant 6: title goes into third and action into first, as case 6 casts them, with the
     * b1 expandedState in fourth and the x2 state in fifth.
     */
    public DealSlotSectionLambda(String title, TrackerOrderSummaryAction action, TrackerOrderSummaryData data, b1 expandedState, x2 state) {
        this.variant = 6;
        this.third = title;
        this.first = action;
        this.second = data;
        this.fourth = expandedState;
        this.fifth = state;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                // In the deal upsell card, the DealSlotData comes last, from fifth, while the slot
                // state sits in second.
                return DealUpsellSlotKt.buildCardContent((Modifier) this.first, (DealSlotState) this.second, (String) this.third, (DealSlotAction) this.fourth, (DealSlotData) this.fifth, (b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                // The checkout button reads two Strings, from third and fifth, and the t0 value
                // from second, unlike case 2, which keeps t0 in fourth.
                return CartCheckoutButtonKt.animatedCheckoutButtonContent((CartButtonAnimationState) this.first, (t0) this.second, (String) this.third, (CartCheckoutButtonAction) this.fourth, (String) this.fifth, (u) scope, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return CartIconKt.animatedCartIconContent((CartButtonAnimationState) this.first, (CartButtonStates) this.second, (t0) this.fourth, (String) this.third, (Function1) this.fifth, (u) scope, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                // Here fifth is itself a three-argument function passed on to the edit selector,
                // not a data value.
                return EditSelectorKt.invokeEditSelectorContentBox((Modifier) this.first, (EditSelectorData) this.second, (EditSelectorState) this.third, (EditSelectorAction) this.fourth, (Function3) this.fifth, (b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return BaseSelectorWithoutImageKt.renderContent((Modifier) this.first, (BaseSelectorWithoutImageData) this.second, (String) this.third, (BaseSelectorWithoutImageState) this.fourth, (BaseSelectorWithoutImageAction) this.fifth, (u) scope, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                // The quantity card takes its data from first, its action from second, Strings
                // from third and fourth, and an a1 from fifth.
                return QuantitySelectorKt.renderQuantityCard((QuantitySelectorData) this.first, (String) this.third, (QuantitySelectorAction) this.second, (String) this.fourth, (a1) this.fifth, (b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                // Reads the slots in the order the variant-6 constructor filled them: title from
                // third, action from first, data from second.
                return TrackerOrderSummaryKt.createHeaderExpandableContent((String) this.third, (TrackerOrderSummaryAction) this.first, (TrackerOrderSummaryData) this.second, (b1) this.fourth, (x2) this.fifth, (j0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                // As in case 9, Strings come from third and fourth and a b1 from fifth, but here
                // second holds a Function3 rather than an action.
                return CookingInstructionsSectionKt.cookingInstructionsItemContent((BuilderCookingInstructionState) this.first, (String) this.third, (Function3) this.second, (String) this.fourth, (b1) this.fifth, (b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return BuilderMenuOptionsSectionKt.renderSectionContent((MenuOptionsSectionData) this.second, (MenuOptionsSectionState) this.third, (Modifier) this.first, (MenuOptionsSectionAction) this.fourth, (c0) this.fifth, (j0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                return CookingInstructionsSelectorSectionKt.updateInstructionSections((CookingInstructionsSelectorSectionData) this.first, (String) this.third, (CookingInstructionsSelectorSectionAction) this.second, (String) this.fourth, (b1) this.fifth, (b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                // In the reset-password form, third is cast to k and both fourth and fifth to
                // GenericInputActionState.
                return ResetPasswordViewKt.resetPasswordFormContent((ResetPasswordFormState) this.first, (Function0) this.second, (k) this.third, (GenericInputActionState) this.fourth, (GenericInputActionState) this.fifth, (j0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 11:
                // Renders the sign-up button item in a lazy list scope; first is cast to v and
                // fifth to a1.
                return SignupViewKt.renderSignupButtonItem((v) this.first, (SignUpFormState) this.second, (k) this.third, (SignUpActionState) this.fourth, (a1) this.fifth, (androidx.compose.foundation.lazy.b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 12:
                // Both second and fifth are x2 values; swapping them would still pass the casts,
                // so callers must keep this order.
                return ConfirmDeliveryAddressViewKt.renderSaveMyAddressSection((Function1) this.first, (x2) this.second, (androidx.compose.foundation.relocation.a) this.third, (v) this.fourth, (x2) this.fifth, (androidx.compose.foundation.lazy.b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 13:
                // Three b1 states fill third to fifth, and only their position, not any cast,
                // tells them apart.
                return DeliveryAddressFormViewKt.deliveryAddressFormItem((androidx.activity.result.b) this.first, (Function1) this.second, (b1) this.third, (b1) this.fourth, (b1) this.fifth, (androidx.compose.foundation.lazy.b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 14:
                // Cases 14 and 15 share SearchCarryoutStoreViewKt but differ in slot types: 14
                // reads a Success state and a g2, while 15 reads four b1 states and the view
                // model.
                return SearchCarryoutStoreViewKt.renderSuccessZipCodeItem((SearchCarryoutStoreState.Success) this.first, (b1) this.second, (g2) this.third, (b1) this.fourth, (b1) this.fifth, (androidx.compose.foundation.lazy.b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 15:
                return SearchCarryoutStoreViewKt.renderFindStoreButton((b1) this.first, (SearchCarryoutStoreViewModel) this.second, (b1) this.third, (b1) this.fourth, (b1) this.fifth, (j0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 16:
                // The tracker order tray takes b1 states from second and fifth, around the action
                // state and the theme options.
                return TrackerOrderComponentV2Kt.renderOrderTray((TrackerState) this.first, (b1) this.second, (TrackerActionState) this.third, (TrackerThemeOptions) this.fourth, (b1) this.fifth, (j0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 17:
                // Both loyalty sections read LoyaltyStates from second; the deals section takes
                // the view model from first, with x2 values in fourth and fifth.
                return LoyaltyProfiledContentKt.renderDealsSection((LoyaltyViewModel) this.first, (LoyaltyStates) this.second, (LoyaltyProfiledActions) this.third, (x2) this.fourth, (x2) this.fifth, (androidx.compose.foundation.lazy.b) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Any variant not listed, including 18, renders the perks section, which expects
                // actions in first and three x2 values in third to fifth; a wrong variant
                // therefore shows up here as a cast failure.
                return LoyaltyProfiledContentKt.renderPerksSection((LoyaltyProfiledActions) this.first, (LoyaltyStates) this.second, (x2) this.third, (x2) this.fourth, (x2) this.fifth, (androidx.compose.foundation.lazy.b) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
