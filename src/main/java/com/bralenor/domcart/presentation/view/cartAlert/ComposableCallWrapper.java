/*
 * Stores up to three argument objects and two ints so that one of 30 functions taking a Composer
 * can be called again later. A constructor fixes the kind code and fills the fields. Later, invoke
 * receives a Composer and an int, switches on kind, and casts first, second and third to the types
 * that target expects. It then forwards them with changed, changedFlags, the Composer and the int.
 * No field changes after construction, so one instance can be invoked any number of times with the
 * same stored values, and the kind must agree with the runtime types held in the three Object
 * fields or the casts fail.
 */
package com.bralenor.domcart.presentation.view.cartAlert;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.domain.model.stjude.StJudeCheckoutCardData;
import com.bralenor.domcheckout.presentation.components.ContactInformationCardKt;
import com.bralenor.domcheckout.presentation.components.DominosRewardsKt;
import com.bralenor.domcheckout.presentation.components.PlaceOrderComponentKt;
import com.bralenor.domcheckout.presentation.components.StJudeCheckoutCardKt;
import com.bralenor.domcheckout.presentation.components.payment.giftcardinfo.GiftCardsInfoScreenKt;
import com.bralenor.domcheckout.presentation.state.ContactInfoCardState;
import com.bralenor.domcheckout.presentation.state.PlaceOrderComponentState;
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardActionState;
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardState;
import com.bralenor.domcheckout.presentation.view.StJudeCheckoutViewKt;
import com.bralenor.domcommons.presentation.emailpreferences.EmailPreferencesComponentAction;
import com.bralenor.domcommons.presentation.emailpreferences.EmailPreferencesComponentKt;
import com.bralenor.domcommons.presentation.emailpreferences.EmailPreferencesComponentState;
import com.bralenor.domcommons.presentation.permission.NotificationPermissionDialogKt;
import com.bralenor.domcommons.presentation.toast.ShowToastKt;
import com.bralenor.domdeals.presentation.components.dealUnavailableBottomSheet.DealUnavailableBottomSheetAction;
import com.bralenor.domdeals.presentation.components.dealUnavailableBottomSheet.DealUnavailableBottomSheetData;
import com.bralenor.domdeals.presentation.components.dealUnavailableBottomSheet.DealUnavailableBottomSheetKt;
import com.bralenor.domdeals.presentation.components.dealsSegmentedControl.DealsSegmentedControlKt;
import com.bralenor.domdeals.presentation.components.dealsSegmentedControl.DealsSegmentedControlType;
import com.bralenor.dommain.presentation.view.bottomnavigation.DOMNavigationBarItemKt;
import com.bralenor.dommain.presentation.view.bottomnavigation.TabBarItem;
import com.bralenor.dommain.presentation.view.debugDrawer.DebugDrawerNavigationKt;
import com.bralenor.dompiecraftdsm.atoms.RoundedButtonKt;
import com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon.CartCheckoutButtonAction;
import com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon.CartCheckoutButtonKt;
import com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon.CartCheckoutButtonState;
import com.bralenor.dompiecraftdsm.atoms.clickableTextLinkWithArrow.ClickableTextWithArrowActions;
import com.bralenor.dompiecraftdsm.atoms.clickableTextLinkWithArrow.ClickableTextWithArrowData;
import com.bralenor.dompiecraftdsm.atoms.clickableTextLinkWithArrow.ClickableTextWithArrowKt;
import com.bralenor.dompiecraftdsm.atoms.dealCard.DealCardData;
import com.bralenor.dompiecraftdsm.atoms.dealCard.DealCardKt;
import com.bralenor.dompiecraftdsm.atoms.dealCard.DealCartAction;
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState;
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState;
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButtonActionState;
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButtonKt;
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButtonState;
import com.bralenor.dompiecraftdsm.atoms.passwordInput.PasswordInputKt;
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarData;
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarKt;
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarState;
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState;
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates;
import com.bralenor.dompiecraftdsm.atoms.tags.BaseTagData;
import com.bralenor.dompiecraftdsm.atoms.tags.BaseTagKt;
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonAction;
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonKt;
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonState;
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellActionState;
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellKt;
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellStates;
import com.bralenor.dompiecraftdsm.components.deals.offer.OfferTileAction;
import com.bralenor.dompiecraftdsm.components.deals.offer.OfferTileData;
import com.bralenor.dompiecraftdsm.components.deals.offer.OfferTileKt;
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState;
import com.bralenor.dompiecraftdsm.components.dialog.DialogData;
import com.bralenor.dompiecraftdsm.components.dialog.DialogKt;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuActionState;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuKt;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuState;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.SearchBottomSheetKt;
import com.bralenor.dompiecraftdsm.components.highlightDealCard.HighlightDealCardActions;
import com.bralenor.dompiecraftdsm.components.highlightDealCard.HighlightDealCardData;
import com.bralenor.dompiecraftdsm.components.highlightDealCard.HighlightDealCardKt;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardAction;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardButtonSection;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardKt;
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetActionState;
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetDataState;
import com.bralenor.dompiecraftdsm.components.toast.ToastData;

import kotlin.jvm.functions.Function2;

// Restart lambda shared by several composables; "kind" selects which composable is re-invoked.
public final class ComposableCallWrapper implements Function2 {
    /**
     * Read only by the switch in invoke: values 0 through 28 select a listed case, and every other
     * value, 29 or not, falls to the default branch. For example, kind 40 or kind -1 still ends in
     * LoyaltyDealsCardKt.i.
     */
    public final int kind;
    /**
     * Typed Object so one class can serve every target; the real runtime type depends on kind. For
     * example, it holds a String for kind 5, a boxed Integer for kind 12, a DialogData for kind 25
     * and a LoyaltyDealsCardButtonSection.Button for the default branch.
     */
    public final Object first;
    /**
     * Forwarded without being read or altered. Every target gets it as the fourth argument except
     * the kind 5 target, which takes it second, right after the first String.
     */
    public final int changed;
    /**
     * For most kinds this holds the data or state object. Kind 13 stores a kotlin.jvm.functions.a
     * here, kind 21 a second androidx.compose.ui.s, and kind 8 one of its three
     * kotlin.jvm.functions.l values.
     */
    public final Object second;
    /**
     * Usually the action or callback object. Kinds 7, 14, 18 and the default branch keep their
     * androidx.compose.ui.s value here instead of in first, and kind 25 keeps a Function2 here.
     */
    public final Object third;
    /**
     * Passed unchanged as the fifth argument of every target call, directly before the Composer,
     * in all 30 branches.
     */
    public final int changedFlags;

    /**
     * General constructor, used when the caller picks kind itself; nothing here checks that kind
     * matches the objects given. A mismatch only surfaces as a ClassCastException once invoke
     * runs. Its parameter order (three objects, changed, changedFlags, kind) differs from the
     * three specialised constructors below, which put the ints among the objects.
     */
    public ComposableCallWrapper(Object first, Object second, Object third, int changed, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 5 and takes its arguments in the same order the kind 5 target receives them:
     * String, changed, String, String, changedFlags. Typing the parameters as String moves the
     * type check to compile time instead of leaving it to the casts in invoke.
     */
    public ComposableCallWrapper(String first, int changed, String second, String third, int changedFlags) {
        // Must stay 5, the case that casts all three Object fields to String; any other kind would
        // cast these Strings to a different type and throw.
        this.kind = 5;
        this.first = first;
        this.changed = changed;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 13. Parameters arrive in the order DebugDrawerNavigationKt.x takes them: two
     * kotlin.jvm.functions.a values, then an androidx.compose.ui.focus.v. The focus value is
     * stored in first, and the two a values in second and third.
     */
    public ComposableCallWrapper(kotlin.jvm.functions.a second, kotlin.jvm.functions.a third, androidx.compose.ui.focus.v first, int changed, int changedFlags) {
        this.kind = 13;
        // Case 13 reads second, third, first, which reproduces this constructor's parameter order.
        // Since both a values share a type, swapping these two assignments would swap them at the
        // call with no cast to catch it.
        this.second = second;
        this.third = third;
        this.first = first;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 8 for three kotlin.jvm.functions.l values. The first parameter is stored in
     * third, the second in first and the third in second. Case 8 reads them back as third, first,
     * second, so NotificationPermissionDialogKt.b receives them in constructor order.
     */
    public ComposableCallWrapper(kotlin.jvm.functions.l third, kotlin.jvm.functions.l first, kotlin.jvm.functions.l second, int changed, int changedFlags) {
        this.kind = 8;
        // All three values share one type, so reassigning any of these fields would reorder the
        // callbacks at the call without a ClassCastException or any other visible failure.
        this.third = third;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * The Composer in obj and the unboxed int in obj2 always become the last two arguments of the
     * chosen target, after the three stored values and the two stored ints. Whatever the target
     * returns is handed back unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts its three fields before calling, so a field of the wrong type fails with
        // ClassCastException before any target code runs. A null field passes every reference cast
        // and reaches the target as null.
        switch (this.kind) {

            case 0:
                // Kind 0 shares the androidx.compose.ui.focus.v type with kind 13, but here it
                // sits in first, followed by a Double and a kotlin.jvm.functions.l.
                final androidx.compose.ui.focus.v focus = (androidx.compose.ui.focus.v)this.first;
                // The cast is to boxed Double, so a null amount is forwarded as null. A stored
                // Float or Integer, however, throws ClassCastException here, because Java casts do
                // not convert between numeric wrappers.
                final Double amount = (Double)this.second;
                final kotlin.jvm.functions.l callback = (kotlin.jvm.functions.l)this.third;
                final Composer composer = (Composer)obj;
                // Unboxes through Integer: a null obj2 throws NullPointerException and a
                // non-Integer throws ClassCastException. The same holds for the identical step in
                // every other case.
                final int intValue = (int)obj2;
                return CartAlertMinimumDeliveryAmountKt.c(focus, amount, callback, this.changed, this.changedFlags, composer, intValue);
            case 1:
                final androidx.compose.ui.s modifier = (androidx.compose.ui.s)this.first;
                final ContactInfoCardState contactInfoCardState = (ContactInfoCardState)this.second;
                final kotlin.jvm.functions.a action = (kotlin.jvm.functions.a)this.third;
                final Composer composer2 = (Composer)obj;
                final int intValue2 = (int)obj2;
                // Follows the most common layout: androidx.compose.ui.s first, state second,
                // action third, matching the target's parameter order.
                return ContactInformationCardKt.d(modifier, contactInfoCardState, action, this.changed, this.changedFlags, composer2, intValue2);
            case 2:
                final androidx.compose.ui.s modifier2 = (androidx.compose.ui.s)this.first;
                // Both second and third are cast to kotlin.jvm.functions.a, so an instance built
                // with them swapped runs without error but gives the kind 2 target its two actions
                // in reverse order.
                final kotlin.jvm.functions.a action2 = (kotlin.jvm.functions.a)this.second;
                final kotlin.jvm.functions.a action3 = (kotlin.jvm.functions.a)this.third;
                final Composer composer3 = (Composer)obj;
                final int intValue3 = (int)obj2;
                return DominosRewardsKt.V(modifier2, action2, action3, this.changed, this.changedFlags, composer3, intValue3);
            case 3:
                final androidx.compose.ui.s modifier3 = (androidx.compose.ui.s)this.first;
                final kotlin.jvm.functions.a action4 = (kotlin.jvm.functions.a)this.second;
                // Kind 3 keeps its state object in third, after the action, the reverse of kinds
                // 1, 4 and 6, where the state type comes second.
                final PlaceOrderComponentState placeOrderComponentState = (PlaceOrderComponentState)this.third;
                final Composer composer4 = (Composer)obj;
                final int intValue4 = (int)obj2;
                return PlaceOrderComponentKt.e(modifier3, action4, placeOrderComponentState, this.changed, this.changedFlags, composer4, intValue4);
            case 4:
                final androidx.compose.ui.s modifier4 = (androidx.compose.ui.s)this.first;
                // Kinds 4 and 6 both expect the same action-state type in third but different
                // types in second. An instance built for one kind therefore fails the second cast
                // if labelled with the other.
                final StJudeCheckoutCardData stJudeCheckoutCardData = (StJudeCheckoutCardData)this.second;
                final StJudeCheckoutCardActionState stJudeCheckoutCardActionState = (StJudeCheckoutCardActionState)this.third;
                final Composer composer5 = (Composer)obj;
                final int intValue5 = (int)obj2;
                return StJudeCheckoutCardKt.e(modifier4, stJudeCheckoutCardData, stJudeCheckoutCardActionState, this.changed, this.changedFlags, composer5, intValue5);
            case 5:
                final String text = (String)this.first;
                final String text2 = (String)this.second;
                final String text3 = (String)this.third;
                final Composer composer6 = (Composer)obj;
                final int intValue6 = (int)obj2;
                // The only call where changed is not fourth: it goes second, between the first and
                // second String. The kind 5 constructor accepts its arguments in this same order.
                return GiftCardsInfoScreenKt.a(text, this.changed, text2, text3, this.changedFlags, composer6, intValue6);
            case 6:
                final androidx.compose.ui.s modifier5 = (androidx.compose.ui.s)this.first;
                final StJudeCheckoutCardState stJudeCheckoutCardState = (StJudeCheckoutCardState)this.second;
                final StJudeCheckoutCardActionState stJudeCheckoutCardActionState2 = (StJudeCheckoutCardActionState)this.third;
                final Composer composer7 = (Composer)obj;
                final int intValue7 = (int)obj2;
                return StJudeCheckoutViewKt.b(modifier5, stJudeCheckoutCardState, stJudeCheckoutCardActionState2, this.changed, this.changedFlags, composer7, intValue7);
            case 7:
                // Kind 7 expects state first, action second and the androidx.compose.ui.s value
                // last, the order EmailPreferencesComponentKt.i takes.
                final EmailPreferencesComponentState emailPreferencesComponentState = (EmailPreferencesComponentState)this.first;
                final EmailPreferencesComponentAction emailPreferencesComponentAction = (EmailPreferencesComponentAction)this.second;
                final androidx.compose.ui.s modifier6 = (androidx.compose.ui.s)this.third;
                final Composer composer8 = (Composer)obj;
                final int intValue8 = (int)obj2;
                return EmailPreferencesComponentKt.i(emailPreferencesComponentState, emailPreferencesComponentAction, modifier6, this.changed, this.changedFlags, composer8, intValue8);
            case 8:
                final kotlin.jvm.functions.l callback3 = (kotlin.jvm.functions.l)this.third;
                final kotlin.jvm.functions.l callback4 = (kotlin.jvm.functions.l)this.first;
                final kotlin.jvm.functions.l callback5 = (kotlin.jvm.functions.l)this.second;
                final Composer composer9 = (Composer)obj;
                final int intValue9 = (int)obj2;
                // Forwarded as third, first, second, which restores the order the kind 8
                // constructor received them in.
                return NotificationPermissionDialogKt.b(callback3, callback4, callback5, this.changed, this.changedFlags, composer9, intValue9);
            case 9:
                final androidx.compose.ui.s modifier7 = (androidx.compose.ui.s)this.first;
                // A null ToastData passes this cast and reaches ShowToastKt.b as null; any
                // handling of an absent toast is left to that function.
                final ToastData toastData = (ToastData)this.second;
                final kotlin.jvm.functions.a action6 = (kotlin.jvm.functions.a)this.third;
                final Composer composer10 = (Composer)obj;
                final int intValue10 = (int)obj2;
                return ShowToastKt.b(modifier7, toastData, action6, this.changed, this.changedFlags, composer10, intValue10);
            case 10:
                final androidx.compose.ui.s modifier8 = (androidx.compose.ui.s)this.first;
                final DealUnavailableBottomSheetData dealUnavailableBottomSheetData = (DealUnavailableBottomSheetData)this.second;
                final DealUnavailableBottomSheetAction dealUnavailableBottomSheetAction = (DealUnavailableBottomSheetAction)this.third;
                final Composer composer11 = (Composer)obj;
                final int intValue11 = (int)obj2;
                return DealUnavailableBottomSheetKt.d(modifier8, dealUnavailableBottomSheetData, dealUnavailableBottomSheetAction, this.changed, this.changedFlags, composer11, intValue11);
            case 11:
                final androidx.compose.ui.s modifier9 = (androidx.compose.ui.s)this.first;
                // The segmented-control value is cast without any check of which constant it is;
                // choosing the selected segment is left to DealsSegmentedControlKt.c.
                final DealsSegmentedControlType dealsSegmentedControlType = (DealsSegmentedControlType)this.second;
                final kotlin.jvm.functions.l callback2 = (kotlin.jvm.functions.l)this.third;
                final Composer composer12 = (Composer)obj;
                final int intValue12 = (int)obj2;
                return DealsSegmentedControlKt.c(modifier9, dealsSegmentedControlType, callback2, this.changed, this.changedFlags, composer12, intValue12);
            case 12:
                // Boxed Integer rather than int, so a null in first reaches the kind 12 target as
                // null instead of throwing during an unbox here.
                final Integer number = (Integer)this.first;
                final TabBarItem tabBarItem = (TabBarItem)this.second;
                final String text4 = (String)this.third;
                final Composer composer13 = (Composer)obj;
                final int intValue13 = (int)obj2;
                return DOMNavigationBarItemKt.b(number, tabBarItem, text4, this.changed, this.changedFlags, composer13, intValue13);
            case 13:
                final kotlin.jvm.functions.a action7 = (kotlin.jvm.functions.a)this.second;
                final kotlin.jvm.functions.a action8 = (kotlin.jvm.functions.a)this.third;
                final androidx.compose.ui.focus.v focus2 = (androidx.compose.ui.focus.v)this.first;
                final Composer composer14 = (Composer)obj;
                final int intValue14 = (int)obj2;
                // Arguments leave as second, third, first, matching the parameter order of the
                // kind 13 constructor that filled them.
                return DebugDrawerNavigationKt.x(action7, action8, focus2, this.changed, this.changedFlags, composer14, intValue14);
            case 14:
                // Kinds 14 and 18 share one layout: state in first, action in second and the
                // androidx.compose.ui.s value in third.
                final RoundedButtonStates roundedButtonStates = (RoundedButtonStates)this.first;
                final RoundedButtonActionState roundedButtonActionState = (RoundedButtonActionState)this.second;
                final androidx.compose.ui.s modifier10 = (androidx.compose.ui.s)this.third;
                final Composer composer15 = (Composer)obj;
                final int intValue15 = (int)obj2;
                return RoundedButtonKt.i(roundedButtonStates, roundedButtonActionState, modifier10, this.changed, this.changedFlags, composer15, intValue15);
            case 15:
                final androidx.compose.ui.s modifier11 = (androidx.compose.ui.s)this.first;
                final CartCheckoutButtonState cartCheckoutButtonState = (CartCheckoutButtonState)this.second;
                final CartCheckoutButtonAction cartCheckoutButtonAction = (CartCheckoutButtonAction)this.third;
                final Composer composer16 = (Composer)obj;
                final int intValue16 = (int)obj2;
                return CartCheckoutButtonKt.o(modifier11, cartCheckoutButtonState, cartCheckoutButtonAction, this.changed, this.changedFlags, composer16, intValue16);
            case 16:
                final androidx.compose.ui.s modifier12 = (androidx.compose.ui.s)this.first;
                final ClickableTextWithArrowData clickableTextWithArrowData = (ClickableTextWithArrowData)this.second;
                final ClickableTextWithArrowActions clickableTextWithArrowActions = (ClickableTextWithArrowActions)this.third;
                final Composer composer17 = (Composer)obj;
                final int intValue17 = (int)obj2;
                return ClickableTextWithArrowKt.b(modifier12, clickableTextWithArrowData, clickableTextWithArrowActions, this.changed, this.changedFlags, composer17, intValue17);
            case 17:
                final androidx.compose.ui.s modifier13 = (androidx.compose.ui.s)this.first;
                final DealCardData dealCardData = (DealCardData)this.second;
                final DealCartAction dealCartAction = (DealCartAction)this.third;
                final Composer composer18 = (Composer)obj;
                final int intValue18 = (int)obj2;
                return DealCardKt.C(modifier13, dealCardData, dealCartAction, this.changed, this.changedFlags, composer18, intValue18);
            case 18:
                final GhostButtonState ghostButtonState = (GhostButtonState)this.first;
                final GhostButtonActionState ghostButtonActionState = (GhostButtonActionState)this.second;
                final androidx.compose.ui.s modifier14 = (androidx.compose.ui.s)this.third;
                final Composer composer19 = (Composer)obj;
                final int intValue19 = (int)obj2;
                return GhostButtonKt.c(ghostButtonState, ghostButtonActionState, modifier14, this.changed, this.changedFlags, composer19, intValue19);
            case 19:
                final androidx.compose.ui.s modifier15 = (androidx.compose.ui.s)this.first;
                final GenericInputState genericInputState = (GenericInputState)this.second;
                // The kind 19 call reaches PasswordInputKt.d with the generic input state and
                // action types, so the stored objects must be GenericInputState and
                // GenericInputActionState instances.
                final GenericInputActionState genericInputActionState = (GenericInputActionState)this.third;
                final Composer composer20 = (Composer)obj;
                final int intValue20 = (int)obj2;
                return PasswordInputKt.d(modifier15, genericInputState, genericInputActionState, this.changed, this.changedFlags, composer20, intValue20);
            case 20:
                final androidx.compose.ui.s modifier16 = (androidx.compose.ui.s)this.first;
                final RewardsProgressBarData rewardsProgressBarData = (RewardsProgressBarData)this.second;
                final RewardsProgressBarState rewardsProgressBarState = (RewardsProgressBarState)this.third;
                final Composer composer21 = (Composer)obj;
                final int intValue21 = (int)obj2;
                return RewardsProgressBarKt.d(modifier16, rewardsProgressBarData, rewardsProgressBarState, this.changed, this.changedFlags, composer21, intValue21);
            case 21:
                final androidx.compose.ui.s modifier17 = (androidx.compose.ui.s)this.first;
                // Two androidx.compose.ui.s values travel in first and second. Either cast accepts
                // either value, so only the way the instance was built keeps them in the right
                // order for BaseTagKt.a.
                final androidx.compose.ui.s modifier18 = (androidx.compose.ui.s)this.second;
                final BaseTagData baseTagData = (BaseTagData)this.third;
                final Composer composer22 = (Composer)obj;
                final int intValue22 = (int)obj2;
                return BaseTagKt.a(modifier17, modifier18, baseTagData, this.changed, this.changedFlags, composer22, intValue22);
            case 22:
                final androidx.compose.ui.s modifier19 = (androidx.compose.ui.s)this.first;
                final ToggleButtonState toggleButtonState = (ToggleButtonState)this.second;
                final ToggleButtonAction toggleButtonAction = (ToggleButtonAction)this.third;
                final Composer composer23 = (Composer)obj;
                final int intValue23 = (int)obj2;
                return ToggleButtonKt.b(modifier19, toggleButtonState, toggleButtonAction, this.changed, this.changedFlags, composer23, intValue23);
            case 23:
                final androidx.compose.ui.s modifier20 = (androidx.compose.ui.s)this.first;
                final AddressCellStates addressCellStates = (AddressCellStates)this.second;
                final AddressCellActionState addressCellActionState = (AddressCellActionState)this.third;
                final Composer composer24 = (Composer)obj;
                final int intValue24 = (int)obj2;
                return AddressCellKt.b(modifier20, addressCellStates, addressCellActionState, this.changed, this.changedFlags, composer24, intValue24);
            case 24:
                final androidx.compose.ui.s modifier21 = (androidx.compose.ui.s)this.first;
                final OfferTileData offerTileData = (OfferTileData)this.second;
                final OfferTileAction offerTileAction = (OfferTileAction)this.third;
                final Composer composer25 = (Composer)obj;
                final int intValue25 = (int)obj2;
                return OfferTileKt.h(modifier21, offerTileData, offerTileAction, this.changed, this.changedFlags, composer25, intValue25);
            case 25:
                // Kind 25 keeps its data in first and action state in second, with no
                // androidx.compose.ui.s value among its stored arguments.
                final DialogData dialogData = (DialogData)this.first;
                final DialogActionsState dialogActionsState = (DialogActionsState)this.second;
                // The only case whose third value is itself a Function2; it is forwarded as is and
                // never invoked inside this method.
                final Function2 content = (Function2)this.third;
                final Composer composer26 = (Composer)obj;
                final int intValue26 = (int)obj2;
                return DialogKt.f(dialogData, dialogActionsState, content, this.changed, this.changedFlags, composer26, intValue26);
            case 26:
                final androidx.compose.ui.s modifier22 = (androidx.compose.ui.s)this.first;
                final DropdownMenuState dropdownMenuState = (DropdownMenuState)this.second;
                final DropdownMenuActionState dropdownMenuActionState = (DropdownMenuActionState)this.third;
                final Composer composer27 = (Composer)obj;
                final int intValue27 = (int)obj2;
                return DropdownMenuKt.f(modifier22, dropdownMenuState, dropdownMenuActionState, this.changed, this.changedFlags, composer27, intValue27);
            case 27:
                final androidx.compose.ui.s modifier23 = (androidx.compose.ui.s)this.first;
                // Kinds 26 and 27 share the androidx.compose.ui.s, state, action layout but cast
                // to different state and action types, so their instances are not interchangeable.
                final SearchViewBottomSheetDataState searchViewBottomSheetDataState = (SearchViewBottomSheetDataState)this.second;
                final SearchViewBottomSheetActionState searchViewBottomSheetActionState = (SearchViewBottomSheetActionState)this.third;
                final Composer composer28 = (Composer)obj;
                final int intValue28 = (int)obj2;
                return SearchBottomSheetKt.c(modifier23, searchViewBottomSheetDataState, searchViewBottomSheetActionState, this.changed, this.changedFlags, composer28, intValue28);
            case 28:
                final androidx.compose.ui.s modifier24 = (androidx.compose.ui.s)this.first;
                final HighlightDealCardData highlightDealCardData = (HighlightDealCardData)this.second;
                final HighlightDealCardActions highlightDealCardActions = (HighlightDealCardActions)this.third;
                final Composer composer29 = (Composer)obj;
                final int intValue29 = (int)obj2;
                return HighlightDealCardKt.c(modifier24, highlightDealCardData, highlightDealCardActions, this.changed, this.changedFlags, composer29, intValue29);
            default:
                // Reached for kind 29 and for every value outside 0 to 28, negative ones included.
                // For example, a kind of 35 lands here and casts first to
                // LoyaltyDealsCardButtonSection.Button, throwing ClassCastException unless first
                // actually holds one.
                final LoyaltyDealsCardButtonSection.Button button = (LoyaltyDealsCardButtonSection.Button)this.first;
                final LoyaltyDealsCardAction loyaltyDealsCardAction = (LoyaltyDealsCardAction)this.second;
                // As in kinds 7, 14 and 18, the androidx.compose.ui.s value is taken from third
                // and passed as the last stored argument.
                final androidx.compose.ui.s modifier25 = (androidx.compose.ui.s)this.third;
                final Composer composer30 = (Composer)obj;
                final int intValue30 = (int)obj2;
                return LoyaltyDealsCardKt.i(button, loyaltyDealsCardAction, modifier25, this.changed, this.changedFlags, composer30, intValue30);
        }
    }
}
