/*
 * Holds two captured objects, an int and a branch index, and on each invoke forwards them,
 * together with the composer and an Integer, to one of thirty static section functions for the
 * product builder, recent items and profile screens. The constructor sets all four values once in
 * final fields, so an instance stays bound to a single target for its whole life. invoke switches
 * on switching_field, casts arg1 and arg2 to the types that target expects, unboxes changedArg and
 * returns the target's result unchanged. Cases 0 through 28 each name one target, and any other
 * index falls through to the personal info view in the default branch.
 */
package com.bralenor.domproduct.presentation.sections.builder.crust;

import androidx.compose.foundation.layout.h2;

import com.bralenor.domcommons.domain.models.EmailChangeWarning;
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionAction;
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionData;
import com.bralenor.domproduct.presentation.sections.builder.size.BuilderSizeGridViewKt;
import com.bralenor.domproduct.presentation.sections.builder.toppings.BuilderToppingsSectionKt;
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProductsSectionAction;
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProductsSectionData;
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProductsSectionKt;
import com.bralenor.domproduct.presentation.sections.recentItems.topBar.RecentItemsTopBarViewAction;
import com.bralenor.domproduct.presentation.sections.recentItems.topBar.RecentItemsTopBarViewData;
import com.bralenor.domproduct.presentation.sections.recentItems.topBar.RecentItemsTopBarViewKt;
import com.bralenor.domproduct.presentation.states.builder.BuilderSeasoningState;
import com.bralenor.domproduct.presentation.states.builder.BuilderSizeState;
import com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet.AddMoreToppingsBottomSheetAction;
import com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet.AddMoreToppingsBottomSheetKt;
import com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection.BaseSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection.BaseSelectorSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection.BaseSelectorWithoutImageGridViewSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection.CrustSeasoningSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection.CrustSeasoningSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection.CrustSeasoningSelectorGridViewSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection.SauceSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection.SauceSelectorSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection.SauceSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellAction;
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellData;
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellKt;
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings.AddMoreToppingsViewModel;
import com.bralenor.domprofile.presentation.components.notificationItem.NotificationItemAction;
import com.bralenor.domprofile.presentation.components.notificationItem.NotificationItemKt;
import com.bralenor.domprofile.presentation.components.notificationItem.NotificationItemState;
import com.bralenor.domprofile.presentation.components.notificationsSetting.NotificationSettingsAction;
import com.bralenor.domprofile.presentation.components.notificationsSetting.NotificationSettingsKt;
import com.bralenor.domprofile.presentation.components.notificationsSetting.NotificationSettingsState;
import com.bralenor.domprofile.presentation.components.settingsItem.SettingsItemAction;
import com.bralenor.domprofile.presentation.components.settingsItem.SettingsItemKt;
import com.bralenor.domprofile.presentation.components.settingsItem.SettingsItemState;
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeaderKt;
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeaderState;
import com.bralenor.domprofile.presentation.state.ProfileInfoFormState;
import com.bralenor.domprofile.presentation.state.SignInFormState;
import com.bralenor.domprofile.presentation.view.VerifyAccountActions;
import com.bralenor.domprofile.presentation.view.VerifyAccountScreenKt;
import com.bralenor.domprofile.presentation.view.chooseOtpMethod.ChooseOtpMethodActionState;
import com.bralenor.domprofile.presentation.view.chooseOtpMethod.ChooseOtpMethodExternalActionState;
import com.bralenor.domprofile.presentation.view.chooseOtpMethod.ChooseOtpMethodViewKt;
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountAction;
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountBottomSheetKt;
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountUIState;
import com.bralenor.domprofile.presentation.view.emailInput.EmailInputAction;
import com.bralenor.domprofile.presentation.view.emailInput.EmailInputData;
import com.bralenor.domprofile.presentation.view.emailInput.EmailInputViewKt;
import com.bralenor.domprofile.presentation.view.emailUpdateConfirmation.EmailUpdateConfirmationBottomSheetKt;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeActionState;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeExternalActionState;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeState;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeViewKt;
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInActionState;
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInExternalActionState;
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInState;
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInViewKt;
import com.bralenor.domprofile.presentation.view.settings.notification.ProfileNotificationSettingsAction;
import com.bralenor.domprofile.presentation.view.settings.notification.ProfileNotificationSettingsData;
import com.bralenor.domprofile.presentation.view.settings.notification.ProfileNotificationSettingsViewKt;
import com.bralenor.domprofile.presentation.view.settings.personalinfo.PersonalInfoActionState;
import com.bralenor.domprofile.presentation.view.settings.personalinfo.PersonalInfoViewKt;
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel;
import com.bralenor.domprofile.presentation.viewModel.VerifyAccountViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.a;
import kotlin.jvm.functions.l;
import kotlin.jvm.functions.r;

import kotlinx.coroutines.c0;

// Shared recomposition callback; switching_field selects which section composable is invoked again.
public final class ComposeSectionLambda implements Function2 {
    /**
     * Passed unchanged as the third argument to every target. invoke never reads or alters it. The
     * changedArg that the caller hands to invoke is a different value and goes in fifth position.
     */
    public final int $$changed;
    /**
     * First captured object. Its required type depends on the branch. It is a state or data object
     * in most cases, an action in case 10 and an h2 in case 16. In cases 5, 17, 18, 20, 24 and 27
     * it is a view model.
     */
    public final Object arg1;
    /**
     * Second captured object, usually the action or callback that is passed on to the target. In
     * case 10 it holds a c0 and in case 16 a TileHeaderState. A null value passes the cast and
     * goes on to the target. A value of the wrong type throws ClassCastException only when invoke
     * runs, not at construction.
     */
    public final Object arg2;
    /**
     * Chooses the branch in invoke. Only 0 to 28 have their own cases. Every other int, including
     * negatives and 29 or above, reaches the default branch, so an out-of-range index throws no
     * range error. It either renders the personal info view or fails on that branch's casts.
     */
    public final int switching_field;

    /**
     * Parameters arrive in a different order from the fields: first object, changed value, index,
     * then second object. For example, new ComposeSectionLambda(sizeState, 7, 1, onSizeSelected)
     * later calls BuilderSizeGridViewKt.recomposeBuilderSizeGridView(sizeState, onSizeSelected, 7,
     * composer, n). Swapping the two ints still compiles but sends the call to a different
     * section.
     */
    public ComposeSectionLambda(Object first, int changed, int switchIndex, Object second) {
        this.switching_field = switchIndex;
        this.arg1 = first;
        this.arg2 = second;
        this.$$changed = changed;
    }

    /**
     * Both parameters are typed Object to satisfy Function2. changedArg must be a non-null Integer
     * because every branch unboxes it with intValue. A null throws NullPointerException, and any
     * other type throws ClassCastException. composer is cast to androidx.compose.runtime.p in
     * every branch before the call.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Every branch has the same shape. It casts the captured pair, calls one static function
        // with (arg1, arg2, $$changed, composer, changedArg as int) and returns that result
        // directly. Nothing runs after the call, and no field of this object changes, so repeated
        // invokes on one instance always reach the same target with the same captured pair.
        switch (this.switching_field) {
            // Case 0 pairs a BuilderSeasoningState with an r and calls CrustSeasoningSectionKt.
            // Case 8 reaches a separate crust seasoning grid function that takes data and action
            // types, so the two indexes cannot be swapped even though both concern seasoning.
            case 0:
                BuilderSeasoningState builderSeasoningState = (BuilderSeasoningState) this.arg1;
                r seasoningAction = (r) this.arg2;
                return CrustSeasoningSectionKt.crustSeasoningSection$lambda$10$lambda$9(builderSeasoningState, seasoningAction, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            // The second value here is an l rather than an action object. It is only passed on,
            // never called in this branch.
            case 1:
                BuilderSizeState builderSizeState = (BuilderSizeState) this.arg1;
                l onSizeSelected = (l) this.arg2;
                return BuilderSizeGridViewKt.recomposeBuilderSizeGridView(builderSizeState, onSizeSelected, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            // Cases 2 and 12 both lead to toppings lists, but they use different packages and data
            // and action types. An instance built for one cannot be retargeted to the other by
            // changing its index alone.
            case 2:
                BuilderToppingsSectionData builderToppingsSectionData = (BuilderToppingsSectionData) this.arg1;
                BuilderToppingsSectionAction builderToppingsSectionAction = (BuilderToppingsSectionAction) this.arg2;
                return BuilderToppingsSectionKt.invokeBuilderToppingsSelectorList$lambda$2(builderToppingsSectionData, builderToppingsSectionAction, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            // Case 3 and case 4 cover the recent items products section and its top bar. Each
            // takes its own data and action pair, so a top bar pair passed with index 3 fails the
            // casts.
            case 3:
                RecentItemsProductsSectionData recentItemsProductsSectionData = (RecentItemsProductsSectionData) this.arg1;
                RecentItemsProductsSectionAction recentItemsProductsSectionAction = (RecentItemsProductsSectionAction) this.arg2;
                return RecentItemsProductsSectionKt.bridgeRecentItemsProductsSection$lambda$0(recentItemsProductsSectionData, recentItemsProductsSectionAction, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            case 4:
                RecentItemsTopBarViewData recentItemsTopBarViewData = (RecentItemsTopBarViewData) this.arg1;
                RecentItemsTopBarViewAction recentItemsTopBarViewAction = (RecentItemsTopBarViewAction) this.arg2;
                return RecentItemsTopBarViewKt.recomposeTopBarView$lambda$0(recentItemsTopBarViewData, recentItemsTopBarViewAction, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            // arg1 is the AddMoreToppingsViewModel reference captured at construction, not a state
            // derived from it. The bottom sheet wrapper therefore receives that same object on
            // every invoke.
            case 5:
                AddMoreToppingsViewModel addMoreToppingsViewModel = (AddMoreToppingsViewModel) this.arg1;
                AddMoreToppingsBottomSheetAction addMoreToppingsBottomSheetAction = (AddMoreToppingsBottomSheetAction) this.arg2;
                return AddMoreToppingsBottomSheetKt.addMoreToppingsBottomSheetWrapper$lambda$0(addMoreToppingsViewModel, addMoreToppingsBottomSheetAction, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            case 6:
                BaseSelectorSectionData baseSelectorSectionData = (BaseSelectorSectionData) this.arg1;
                BaseSelectorSectionAction baseSelectorSectionAction = (BaseSelectorSectionAction) this.arg2;
                return BaseSelectorWithoutImageGridViewSectionKt.recomposeBaseSelectorWithoutImageGridViewSection(baseSelectorSectionData, baseSelectorSectionAction, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            // Case 7 calls the cheese selector wrapper, and case 9 below the sauce selector
            // wrapper. Both follow the data-then-action order, like case 6 for the base selector.
            case 7:
                CheeseSelectorSectionData cheeseSelectorSectionData = (CheeseSelectorSectionData) this.arg1;
                CheeseSelectorSectionAction cheeseSelectorSectionAction = (CheeseSelectorSectionAction) this.arg2;
                return CheeseSelectorSectionKt.cheeseSelectorSectionWrapper$lambda$2(cheeseSelectorSectionData, cheeseSelectorSectionAction, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            case 8:
                CrustSeasoningSectionData crustSeasoningSectionData = (CrustSeasoningSectionData) this.arg1;
                CrustSeasoningSectionAction crustSeasoningSectionAction = (CrustSeasoningSectionAction) this.arg2;
                return CrustSeasoningSelectorGridViewSectionKt.crustSeasoningSectionWrapper$lambda$5(crustSeasoningSectionData, crustSeasoningSectionAction, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            case 9:
                SauceSelectorSectionData sauceSelectorSectionData = (SauceSelectorSectionData) this.arg1;
                SauceSelectorSectionAction sauceSelectorSectionAction = (SauceSelectorSectionAction) this.arg2;
                return SauceSelectorSectionKt.sauceSelectorSectionWrapper$lambda$3(sauceSelectorSectionData, sauceSelectorSectionAction, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            // The order is reversed relative to most branches: the action comes first and arg2 is
            // a c0. This matches the parameter order of createCloseIconComposable$lambda$1, so a
            // caller building case 10 must pass the action as the first constructor argument.
            case 10:
                SingleProductUpsellAction singleProductUpsellAction = (SingleProductUpsellAction) this.arg1;
                c0 coroutineScope = (c0) this.arg2;
                return SingleProductUpsellKt.createCloseIconComposable$lambda$1(singleProductUpsellAction, coroutineScope, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            // Same SingleProductUpsellKt file as case 10 but a different target, which takes the
            // upsell data plus its action in the usual order.
            case 11:
                SingleProductUpsellData singleProductUpsellData = (SingleProductUpsellData) this.arg1;
                SingleProductUpsellAction singleProductUpsellAction2 = (SingleProductUpsellAction) this.arg2;
                return SingleProductUpsellKt.recomposeSingleProductUpsell(singleProductUpsellData, singleProductUpsellAction2, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            case 12:
                ToppingsSelectorSectionData toppingsSelectorSectionData = (ToppingsSelectorSectionData) this.arg1;
                ToppingsSelectorSectionAction toppingsSelectorSectionAction = (ToppingsSelectorSectionAction) this.arg2;
                return ToppingsSelectorSectionKt.builderToppingsSelectorListUpdate$lambda$0(toppingsSelectorSectionData, toppingsSelectorSectionAction, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            // Cases 13 to 15 reach the profile notification item, notification settings and
            // settings item components. Each expects its own state and action types.
            case 13:
                NotificationItemState notificationItemState = (NotificationItemState) this.arg1;
                NotificationItemAction notificationItemAction = (NotificationItemAction) this.arg2;
                return NotificationItemKt.invokeNotificationItem$lambda$0(notificationItemState, notificationItemAction, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            case 14:
                NotificationSettingsState notificationSettingsState = (NotificationSettingsState) this.arg1;
                NotificationSettingsAction notificationSettingsAction = (NotificationSettingsAction) this.arg2;
                return NotificationSettingsKt.recomposeNotificationSettings$lambda$1(notificationSettingsState, notificationSettingsAction, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            case 15:
                SettingsItemState settingsItemState = (SettingsItemState) this.arg1;
                SettingsItemAction settingsItemAction = (SettingsItemAction) this.arg2;
                return SettingsItemKt.invokeSettingsItem$lambda$0(settingsItemState, settingsItemAction, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            // arg1 is an h2 and the TileHeaderState comes second, which is the opposite of the
            // state-first order used elsewhere. Passing them the other way round throws
            // ClassCastException on the first cast.
            case 16:
                h2 layoutScope = (h2) this.arg1;
                TileHeaderState tileHeaderState = (TileHeaderState) this.arg2;
                return TileHeaderKt.profileTitleContent$lambda$0(layoutScope, tileHeaderState, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            // Cases 17 and 18 both take the VerifyAccountViewModel as arg1. Case 17 pairs it with
            // VerifyAccountActions for the screen content. Case 18 pairs it with an a for the
            // password input content.
            case 17:
                VerifyAccountViewModel verifyAccountViewModel = (VerifyAccountViewModel) this.arg1;
                VerifyAccountActions verifyAccountActions = (VerifyAccountActions) this.arg2;
                return VerifyAccountScreenKt.verifyAccountScreenContent$lambda$1(verifyAccountViewModel, verifyAccountActions, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            case 18:
                VerifyAccountViewModel verifyAccountViewModel2 = (VerifyAccountViewModel) this.arg1;
                a callback = (a) this.arg2;
                return VerifyAccountScreenKt.verifyPasswordInputContent$lambda$6(verifyAccountViewModel2, callback, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            // Within ChooseOtpMethodViewKt, case 19 takes a SignInFormState with an action state.
            // Case 20 takes a SignInViewModel with an external action state. The two indexes need
            // different captured pairs.
            case 19:
                SignInFormState signInFormState = (SignInFormState) this.arg1;
                ChooseOtpMethodActionState chooseOtpMethodActionState = (ChooseOtpMethodActionState) this.arg2;
                return ChooseOtpMethodViewKt.invokeChooseOtpMethodViewContent$lambda$2(signInFormState, chooseOtpMethodActionState, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            case 20:
                SignInViewModel signInViewModel = (SignInViewModel) this.arg1;
                ChooseOtpMethodExternalActionState chooseOtpMethodExternalActionState = (ChooseOtpMethodExternalActionState) this.arg2;
                return ChooseOtpMethodViewKt.invokeChooseOtpMethodView$lambda$0(signInViewModel, chooseOtpMethodExternalActionState, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            case 21:
                DeleteAccountUIState deleteAccountUIState = (DeleteAccountUIState) this.arg1;
                DeleteAccountAction deleteAccountAction = (DeleteAccountAction) this.arg2;
                return DeleteAccountBottomSheetKt.deleteAccountBottomSheetContent$lambda$6(deleteAccountUIState, deleteAccountAction, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            // Case 22 takes the email input data and its action. Case 23 below pairs an
            // EmailChangeWarning with an a for the email update confirmation content.
            case 22:
                EmailInputData emailInputData = (EmailInputData) this.arg1;
                EmailInputAction emailInputAction = (EmailInputAction) this.arg2;
                return EmailInputViewKt.emailInputBlock$lambda$1(emailInputData, emailInputAction, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            case 23:
                EmailChangeWarning emailChangeWarning = (EmailChangeWarning) this.arg1;
                a callback2 = (a) this.arg2;
                return EmailUpdateConfirmationBottomSheetKt.invokeEmailUpdateConfirmationBottomSheet2Content$lambda$1(emailChangeWarning, callback2, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            // Cases 24 and 25 split the passcode view the same way as cases 20 and 19. The view
            // model variant pairs a SignInViewModel with the external action state. The content
            // variant pairs an EnterPasscodeState with its action state.
            case 24:
                SignInViewModel signInViewModel2 = (SignInViewModel) this.arg1;
                EnterPasscodeExternalActionState enterPasscodeExternalActionState = (EnterPasscodeExternalActionState) this.arg2;
                return EnterPasscodeViewKt.invokeEnterPasscodeView$lambda$0(signInViewModel2, enterPasscodeExternalActionState, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            case 25:
                EnterPasscodeState enterPasscodeState = (EnterPasscodeState) this.arg1;
                EnterPasscodeActionState enterPasscodeActionState = (EnterPasscodeActionState) this.arg2;
                return EnterPasscodeViewKt.invokeEnterPasscodeViewContent$lambda$1(enterPasscodeState, enterPasscodeActionState, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            // The finish sign-in pair uses the opposite index order to the passcode pair. The
            // content variant is 26 and the SignInViewModel variant is 27, so a caller cannot
            // derive one index from the other by a fixed offset.
            case 26:
                FinishSignInState finishSignInState = (FinishSignInState) this.arg1;
                FinishSignInActionState finishSignInActionState = (FinishSignInActionState) this.arg2;
                return FinishSignInViewKt.finishSignInViewContentWithState$lambda$1(finishSignInState, finishSignInActionState, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            case 27:
                SignInViewModel signInViewModel3 = (SignInViewModel) this.arg1;
                FinishSignInExternalActionState finishSignInExternalActionState = (FinishSignInExternalActionState) this.arg2;
                return FinishSignInViewKt.finishSignInViewWithState$lambda$0(signInViewModel3, finishSignInExternalActionState, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            // 28 is the highest explicit index. The next unused number is 29, which the default
            // branch below currently handles.
            case 28:
                ProfileNotificationSettingsData profileNotificationSettingsData = (ProfileNotificationSettingsData) this.arg1;
                ProfileNotificationSettingsAction profileNotificationSettingsAction = (ProfileNotificationSettingsAction) this.arg2;
                return ProfileNotificationSettingsViewKt.renderProfileNotificationSettingsContent$lambda$1(profileNotificationSettingsData, profileNotificationSettingsAction, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
            // Handles 29 and every value outside 0 to 28. Adding a new explicit case takes one of
            // these numbers away from the personal info view. Any caller that reaches that view
            // through such a number would then be sent to the new target.
            default:
                ProfileInfoFormState profileInfoFormState = (ProfileInfoFormState) this.arg1;
                PersonalInfoActionState personalInfoActionState = (PersonalInfoActionState) this.arg2;
                return PersonalInfoViewKt.recomposePersonalInfoView(profileInfoFormState, personalInfoActionState, this.$$changed, (androidx.compose.runtime.p) composer, ((Integer) changedArg).intValue());
        }
    }
}
