/*
 * Holds one selector and two untyped arguments, and invoke() uses the selector to make one of
 * thirty static helper calls, passing the two stored objects after casting them to the types that
 * helper needs. Cases 0 to 28 each name one helper, and the default branch takes every other id.
 * The stored objects are cast only when invoke() runs, so the caller must pair each id with
 * arguments of the matching types. The second constructor fixes the id at 5 and stores its two b0
 * values in the order that case 5 reads them back.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation;

import android.content.Context;

import androidx.compose.runtime.b1;
import androidx.compose.runtime.m2;
import androidx.compose.ui.platform.l2;
import androidx.navigation.b0;
import androidx.navigation.p;

import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.dommain.presentation.state.ABTestUIState;
import com.bralenor.dommain.presentation.view.cart.CartNavigationActions;
import com.bralenor.dommain.presentation.view.cart.CartNavigationKt;
import com.bralenor.dommain.presentation.view.debugDrawer.ABTestScreenKt;
import com.bralenor.dommain.presentation.view.debugDrawer.DebugDrawerKt;
import com.bralenor.dompiecraftdsm.atoms.RoundedButtonKt;
import com.bralenor.dompiecraftdsm.atoms.builderInlinePartOption.BuilderInlinePartOptionAction;
import com.bralenor.dompiecraftdsm.atoms.builderInlinePartOption.BuilderInlinePartOptionData;
import com.bralenor.dompiecraftdsm.atoms.builderInlinePartOption.BuilderInlinePartOptionKt;
import com.bralenor.dompiecraftdsm.atoms.builderInlinePortionOption.BuilderInlinePortionOptionKt;
import com.bralenor.dompiecraftdsm.atoms.builderInlinePortionOption.BuilderPortionOptionAction;
import com.bralenor.dompiecraftdsm.atoms.builderInlinePortionOption.BuilderPortionOptionData;
import com.bralenor.dompiecraftdsm.atoms.clickableTextLinkWithArrow.ClickableTextWithArrowActions;
import com.bralenor.dompiecraftdsm.atoms.clickableTextLinkWithArrow.ClickableTextWithArrowKt;
import com.bralenor.dompiecraftdsm.atoms.partOption.PartOptionAction;
import com.bralenor.dompiecraftdsm.atoms.partOption.PartOptionData;
import com.bralenor.dompiecraftdsm.atoms.partOption.PartOptionKt;
import com.bralenor.dompiecraftdsm.atoms.portionOption.PortionOptionAction;
import com.bralenor.dompiecraftdsm.atoms.portionOption.PortionOptionData;
import com.bralenor.dompiecraftdsm.atoms.portionOption.PortionOptionKt;
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState;
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates;
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellActionState;
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellKt;
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellStates;
import com.bralenor.dompiecraftdsm.components.bannerCTA.BannerCTAAction;
import com.bralenor.dompiecraftdsm.components.bannerCTA.BannerCTAData;
import com.bralenor.dompiecraftdsm.components.bannerCTA.BannerCTAKt;
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseActions;
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseData;
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseSelectorKt;
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageAction;
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageData;
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenActionState;
import com.bralenor.dompiecraftdsm.components.confirmationCard.ConfirmationCardActionState;
import com.bralenor.dompiecraftdsm.components.confirmationCard.ConfirmationCardKt;
import com.bralenor.dompiecraftdsm.components.confirmationCard.ConfirmationCardState;
import com.bralenor.dompiecraftdsm.components.crustSeasoningSelector.CrustSeasoningSelectorAction;
import com.bralenor.dompiecraftdsm.components.crustSeasoningSelector.CrustSeasoningSelectorData;
import com.bralenor.dompiecraftdsm.components.crustSeasoningSelector.CrustSeasoningSelectorKt;
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState;
import com.bralenor.dompiecraftdsm.components.dialog.DialogData;
import com.bralenor.dompiecraftdsm.components.dialog.DialogKt;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuItemKt;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuOption;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.SearchBottomSheetKt;
import com.bralenor.dompiecraftdsm.components.fullscreentopbar.DOMFullScreenTopBarData;
import com.bralenor.dompiecraftdsm.components.fullscreentopbar.DOMFullScreenTopBarKt;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.LoyaltyQuestionsAndAnswersItemAction;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.LoyaltyQuestionsAndAnswersItemKt;
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummaryKt;
import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumnAction;
import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumnKt;
import com.bralenor.dompiecraftdsm.components.savedAddresses.SavedAddressesKt;
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetActionState;
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorAction;
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorKt;
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorState;
import com.bralenor.dompiecraftdsm.components.toast.ToastActionState;
import com.bralenor.dompiecraftdsm.components.toast.ToastKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class BottomNavigationActionLambda implements Function0 {
    // Selects which of the shared lambda bodies invoke() runs
    public final /* synthetic */ int lambdaId;
    /**
     * Typed as Object because its type depends on lambdaId. A mismatched object is accepted here
     * and fails with ClassCastException only when invoke() casts it, while a null passes the cast
     * and reaches the helper as null.
     */
    public final /* synthetic */ Object firstArg;
    /**
     * Follows the same rule as firstArg: its type is fixed by the case that reads it, and it is
     * checked only by the cast inside invoke().
     */
    public final /* synthetic */ Object secondArg;

    /**
     * The caller picks the id and must supply the two objects in the order that the matching case
     * casts them. No check ties the id to the argument types.
     */
    public BottomNavigationActionLambda(int lambdaId, Object firstArg, Object secondArg) {
        this.lambdaId = lambdaId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * The parameters come in the order secondArg, firstArg, and case 5 reads them back in that
     * same order. So new BottomNavigationActionLambda(x, y) later calls
     * debugDrawerNavigationAction(x, y): x is stored as secondArg and y as firstArg, and case 5
     * passes (secondArg, firstArg).
     */
    public BottomNavigationActionLambda(b0 secondArg, b0 firstArg) {
        this.lambdaId = 5;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    @Override
    public final Object invoke() {
        // Each branch returns the helper's result unchanged, as a Function0 result typed Object.
        switch (lambdaId) {
            case 0:
                // Cases 0 to 3 all cast secondArg to b0 and differ only in the first argument and
                // the target.
                return DOMBottomNavigationKt.fullScreenDelegateAction((FullScreenDelegate) firstArg, (b0) secondArg);
            case 1:
                return CartNavigationKt.cartNavigationAction((CartNavigationActions) firstArg, (b0) secondArg);
            case 2:
                return CartNavigationKt.cartDestinationAction((p) firstArg, (b0) secondArg);
            case 3:
                return CartNavigationKt.cartCheckoutAction((CheckoutViewModel) firstArg, (b0) secondArg);
            case 4:
                // Only this case takes a Context. It is stored in firstArg, with the ABTestUIState
                // in secondArg.
                return ABTestScreenKt.abTestStateAction((Context) firstArg, (ABTestUIState) secondArg);
            case 5:
                // The arguments are passed reversed relative to their field names, which matches
                // the order of the dedicated constructor above.
                return DebugDrawerKt.debugDrawerNavigationAction((b0) secondArg, (b0) firstArg);
            case 6:
                return RoundedButtonKt.roundedButtonClickAction((RoundedButtonActionState) firstArg, (RoundedButtonStates) secondArg);
            case 7:
                return BuilderInlinePartOptionKt.builderInlinePartOptionClickAction((BuilderInlinePartOptionAction) firstArg,
                        (BuilderInlinePartOptionData) secondArg);
            case 8:
                return BuilderInlinePortionOptionKt.builderInlinePortionOptionClickAction((BuilderPortionOptionAction) firstArg, (BuilderPortionOptionData) secondArg);
            case 9:
                // secondArg must be a String here, not a data object.
                return ClickableTextWithArrowKt.clickableTextWithArrowClickAction((ClickableTextWithArrowActions) firstArg, (String) secondArg);
            case 10:
                return PartOptionKt.partOptionClickAction((PartOptionAction) firstArg, (PartOptionData) secondArg);
            case 11:
                return PortionOptionKt.portionOptionClickAction((PortionOptionAction) firstArg, (PortionOptionData) secondArg);
            case 12:
                return AddressCellKt.addressCellClickAction((AddressCellStates) firstArg, (AddressCellActionState) secondArg);
            case 13:
                return BannerCTAKt.bannerCTAClickAction((BannerCTAAction) firstArg, (BannerCTAData) secondArg);
            case 14:
                return BaseSelectorKt.baseSelectorClickAction((BaseActions) firstArg, (BaseData) secondArg);
            case 15:
                // Cases 14 and 15 both target BaseSelectorKt with a BaseData. They differ only in
                // firstArg, which is an action object in case 14 and a kotlin.jvm.functions.l in
                // this case.
                return BaseSelectorKt.baseSelectorCallbackAction((kotlin.jvm.functions.l) firstArg, (BaseData) secondArg);
            case 16:
                return BaseSelectorWithoutImageKt.baseSelectorWithoutImageClickAction((BaseSelectorWithoutImageAction) firstArg,
                        (BaseSelectorWithoutImageData) secondArg);
            case 17:
                return ConfirmationCardKt.confirmationCardClickAction((ConfirmationCardActionState) firstArg, (ConfirmationCardState) secondArg);
            case 18:
                return CrustSeasoningSelectorKt.crustSeasoningSelectorClickAction((CrustSeasoningSelectorAction) firstArg, (CrustSeasoningSelectorData) secondArg);
            case 19:
                return DialogKt.dialogAction((DialogActionsState) firstArg, (DialogData) secondArg);
            case 20:
                return DropdownMenuItemKt.dropdownMenuItemClickAction((kotlin.jvm.functions.l) firstArg, (DropdownMenuOption) secondArg);
            case 21:
                // This case, like cases 24, 25, 26 and the default branch, casts secondArg to b1.
                return SearchBottomSheetKt.searchBottomSheetAction((SearchViewBottomSheetActionState) firstArg, (b1) secondArg);
            case 22:
                return DOMFullScreenTopBarKt.fullScreenTopBarAction((DOMFullScreenTopBarData) firstArg, (FullScreenActionState) secondArg);
            case 23:
                return LoyaltyQuestionsAndAnswersItemKt.loyaltyAnswerTextAction((androidx.compose.ui.text.h) firstArg, (l2) secondArg);
            case 24:
                return LoyaltyQuestionsAndAnswersItemKt.loyaltyQuestionClickAction((LoyaltyQuestionsAndAnswersItemAction) firstArg, (b1) secondArg);
            case 25:
                {
                    // The String in firstArg becomes the helper's second parameter, and the b1 in
                    // secondArg becomes its first.
                    String text = (String) firstArg;
                    return OrderSummaryKt.orderSummaryAction((b1) secondArg, text);
                }
            case 26:
                return RewardsPointsColumnKt.rewardsPointsColumnAction((RewardsPointsColumnAction) firstArg, (b1) secondArg);
            case 27:
                // The cast is to a raw List, so its element types are not checked here.
                return SavedAddressesKt.savedAddressesAction((m2) firstArg, (List) secondArg);
            case 28:
                return SizeSelectorKt.sizeSelectorAction((SizeSelectorState) firstArg, (SizeSelectorAction) secondArg);
            // Every id outside 0 to 28, including negative ones, lands here. An unintended id
            // therefore reaches toastAction, and it throws ClassCastException unless firstArg is a
            // ToastActionState (or null).
            default:
                return ToastKt.toastAction((ToastActionState) firstArg, (b1) secondArg);
        }
    }
}
