/*
 * Puts thirty branches behind one Function3. The constructor stores a captured value and an
 * integer kind. Each call to invoke switches on kind, casts the captured value and the three
 * incoming arguments to the types that branch's target takes, and forwards them, returning the
 * target's result. The constructor checks nothing, so callers must pair each kind with a captured
 * value of the matching type, and a mismatch surfaces only when invoke runs. Every branch except
 * kinds 14 and 18 receives a Composer and an Integer as its last two arguments.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.foundation.layout.b1;
import androidx.compose.foundation.lazy.grid.j;
import androidx.compose.material3.l4;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.u;

import com.bralenor.dompiecraftdsm.components.addInlineUpsellCTA.AddInlineUpsellCTAState;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.LoyaltyQuestionsAndAnswersItemData;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.LoyaltyQuestionsAndAnswersItemKt;
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileKt;
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileStates;
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogAction;
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogKt;
import com.bralenor.dompiecraftdsm.components.nationalCampaignTile.NationalCampaignTileAction;
import com.bralenor.dompiecraftdsm.components.nationalCampaignTile.NationalCampaignTileKt;
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummaryData;
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummaryKt;
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellAction;
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellKt;
import com.bralenor.dompiecraftdsm.components.productCell.ProductTitleKt;
import com.bralenor.dompiecraftdsm.components.smsCard.SMSCardKt;
import com.bralenor.dompiecraftdsm.components.smsCard.SMSCardStates;
import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTrackerData;
import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTrackerKt;
import com.bralenor.dompiecraftdsm.components.toast.ToastData;
import com.bralenor.dompiecraftdsm.components.toast.ToastKt;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillInactiveKt;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerStep;
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerOrderSummaryData;
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerOrderSummaryKt;
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionData;
import com.bralenor.domproduct.presentation.sections.builder.crust.CrustSeasoningSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.summary.BuilderSummarySectionKt;
import com.bralenor.domproduct.presentation.sections.builder.toppings.BuilderToppingsSectionKt;
import com.bralenor.domproduct.presentation.sections.product.ProductListDisclaimerMessageSectionKt;
import com.bralenor.domproduct.presentation.states.builder.BuilderSummaryState;
import com.bralenor.domproduct.presentation.states.product.ProductListState;
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection.FlightOptionsSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection.FlightOptionsSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellData;
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellKt;
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeaderAction;
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeaderKt;
import com.bralenor.domprofile.presentation.state.SignUpFormState;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeActionState;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeState;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeViewKt;
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInActionState;
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInViewKt;
import com.bralenor.domprofile.presentation.view.signup.SignUpActionState;
import com.bralenor.domprofile.presentation.view.signup.SignupViewKt;
import com.bralenor.domservicemethod.component.datePicker.DOMDatePickerDialogKt;
import com.bralenor.domservicemethod.component.datePicker.DatePickerKt;
import com.bralenor.domservicemethod.component.serviceMethodCard.ServiceMethodCardKt;
import com.bralenor.domservicemethod.component.serviceMethodCard.ServiceMethodCardStates;
import com.bralenor.domservicemethod.models.DatePickerData;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.r;
import kotlin.m;

// Shared three-argument lambda; 'kind' selects which captured-value body runs.
public final class LoyaltyDealsCardContentLambda implements Function3 {
    /**
     * Despite its name, this holds whatever object the selected branch needs, such as a ToastData
     * for kind 10 or a MultiOptionDialogAction for kind 3. It always goes to the target as the
     * first argument.
     */
    public final Object modifier;
    /**
     * Set once at construction. Values 0 through 28 each select one target, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;

    /**
     * Stores both values as given. For example, a lambda built with a ToastData and kind 10 routes
     * every later invoke to ToastKt.renderLeadingIcon with that ToastData first.
     */
    public LoyaltyDealsCardContentLambda(Object modifier, int kind) {
        this.modifier = modifier;
        this.kind = kind;
    }

    /**
     * Each target receives the captured value followed by the three invocation arguments in their
     * original order: target(modifier, scope, p0, p1). With kind 10 and arguments (scope,
     * composer, 0), the call becomes renderLeadingIcon(toastData, scope, composer, 0).
     */
    @Override
    public final Object invoke(Object scope, Object p0, Object p1) {
        // No cast is checked before this point, so a captured value or argument of the wrong type
        // throws ClassCastException inside the chosen branch rather than when the lambda was
        // created.
        switch (kind) {
            case 0: return LoyaltyDealsCardKt.imageSectionContent((LoyaltyDealsCardImageSection) modifier, (b0) scope, (Composer) p0, (Integer) p1);
            case 1: return LoyaltyQuestionsAndAnswersItemKt.animatedAnswerContent((LoyaltyQuestionsAndAnswersItemData) modifier, (j0) scope, (Composer) p0, (Integer) p1);
            case 2: return MenuTileKt.showCaloriesDescriptionAnimated((MenuTileStates) modifier, (j0) scope, (Composer) p0, (Integer) p1);
            // Kinds 3, 4 and 7 cast the first invocation argument to String, where most other
            // kinds cast it to a layout or animation scope type.
            case 3: return MultiOptionDialogKt.invokeSecondActionButton((MultiOptionDialogAction) modifier, (String) scope, (Composer) p0, (Integer) p1);
            case 4: return NationalCampaignTileKt.renderCtaButton((NationalCampaignTileAction) modifier, (String) scope, (Composer) p0, (Integer) p1);
            case 5: return OrderSummaryKt.expandableAreaContent((OrderSummaryData) modifier, (j0) scope, (Composer) p0, (Integer) p1);
            // Kind 6 expects its first invocation argument to be an AddInlineUpsellCTAState, so
            // the caller supplies that state at call time while the ProductCellAction comes from
            // the capture.
            case 6: return ProductCellKt.cellContent((ProductCellAction) modifier, (AddInlineUpsellCTAState) scope, (Composer) p0, ((Integer) p1));
            case 7: return ProductTitleKt.renderPrice((u) modifier, (String) scope, (Composer) p0, (Integer) p1);
            case 8: return SMSCardKt.DispatchTypeContent((SMSCardStates) modifier, (j0) scope, (Composer) p0, (Integer) p1);
            case 9: return StJudeDonationTrackerKt.invokeCardContent((StJudeDonationTrackerData) modifier, (b0) scope, (Composer) p0, (Integer) p1);
            case 10: return ToastKt.renderLeadingIcon((ToastData) modifier, (j0) scope, (Composer) p0, (Integer) p1);
            case 11: return TrackerPillInactiveKt.inactivePillsCardContent((TrackerStep.EmptyStep) modifier, (b0) scope, (Composer) p0, (Integer) p1);
            case 12: return TrackerOrderSummaryKt.expandableAreaItems((TrackerOrderSummaryData) modifier, (j0) scope, (Composer) p0, (Integer) p1);
            case 13: return TrackerOrderSummaryKt.ingredientDetailRow((m) modifier, (j0) scope, (Composer) p0, (Integer) p1);
            // Kinds 14 and 18 are the only branches that cast p0 and p1 to String instead of
            // Composer and Integer, so their callers invoke with three strings. Passing a Composer
            // to either one fails at the cast.
            case 14: return CrustSeasoningSectionKt.onSeasoningSelected((r) modifier, (String) scope, (String) p0, (String) p1);
            case 15: return BuilderSummarySectionKt.invokeAnimatedSummaryContent((BuilderSummaryState) modifier, (j0) scope, (Composer) p0, (Integer) p1);
            case 16: return BuilderToppingsSectionKt.invokeAddMoreToppingsBanner((BuilderToppingsSectionData) modifier, (j0) scope, (Composer) p0, (Integer) p1);
            case 17: return ProductListDisclaimerMessageSectionKt.disclaimerMessageItem((ProductListState) modifier, (j) scope, (Composer) p0, (Integer) p1);
            // Uses the same three-String argument shape as kind 14.
            case 18: return CookingInstructionsSelectorSectionKt.handleOptionSelected((CookingInstructionsSelectorSectionAction) modifier, (String) scope, (String) p0, (String) p1);
            case 19: return FlightOptionsSectionKt.flightOptionsSectionContent((FlightOptionsSectionAction) modifier, (j0) scope, (Composer) p0, (Integer) p1);
            case 20: return SingleProductUpsellKt.addTitleAndMessageColumn((SingleProductUpsellData) modifier, (j0) scope, (Composer) p0, (Integer) p1);
            case 21: return TileHeaderKt.logoutButtonContent((TileHeaderAction) modifier, (j0) scope, (Composer) p0, (Integer) p1);
            case 22: return EnterPasscodeViewKt.resendCodeButton((EnterPasscodeActionState) modifier, (j0) scope, (Composer) p0, (Integer) p1);
            case 23: return EnterPasscodeViewKt.resendCodeAvailableInText((EnterPasscodeState) modifier, (j0) scope, (Composer) p0, (Integer) p1);
            case 24: return FinishSignInViewKt.forgotPasswordAnimatedContent((FinishSignInActionState) modifier, (j0) scope, (Composer) p0, (Integer) p1);
            // Kinds 25 and 26 both call into SignupViewKt but capture different types,
            // SignUpFormState and SignUpActionState, so swapping their kinds fails at the cast of
            // the captured value.
            case 25: return SignupViewKt.renderRewardsItem((SignUpFormState) modifier, (androidx.compose.foundation.lazy.b) scope, (Composer) p0, (Integer) p1);
            case 26: return SignupViewKt.renderEnrollingTextItem((SignUpActionState) modifier, (androidx.compose.foundation.lazy.b) scope, (Composer) p0, (Integer) p1);
            // Kind 27 is the only branch whose captured value is cast to l4. Its scope argument
            // shares the b0 type used by kinds 0, 9 and 11.
            case 27: return DOMDatePickerDialogKt.dialogBodyContent((l4) modifier, (b0) scope, (Composer) p0, (Integer) p1);
            case 28: return DatePickerKt.AnimatedErrorLabel((DatePickerData) modifier, (j0) scope, (Composer) p0, (Integer) p1);
            // Catches every kind outside 0 to 28. An unintended kind is therefore not rejected but
            // reaches invokeFlowRowContent, where the cast to ServiceMethodCardStates throws
            // unless the captured value is of that type.
            default: return ServiceMethodCardKt.invokeFlowRowContent((ServiceMethodCardStates) modifier, (b1) scope, (Composer) p0, (Integer) p1);
        }
    }
}
