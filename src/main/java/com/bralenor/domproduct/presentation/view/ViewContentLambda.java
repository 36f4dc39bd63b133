/*
 * Packs three captured values, a flags integer and a selector into one two-argument Kotlin
 * function. That function calls one of twenty-seven functions that take a Composer, across the
 * builder, profile, service method, tracker and loyalty screens. On invoke, the selector picks a
 * branch. The branch casts the three stored Objects to the types its target needs, casts the first
 * call argument to Composer and unboxes the second as an Integer. It then calls the target with
 * the three values, the stored flags, the composer and the changed value, in that order. Types are
 * checked only at invoke time, so the constructor accepts any mismatch.
 */
package com.bralenor.domproduct.presentation.view;

import androidx.compose.foundation.lazy.e0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;

import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel;
import com.bralenor.domproduct.presentation.data.builder.addMore.BuilderAddMoreToppingsViewAction;
import com.bralenor.domproduct.presentation.data.builder.addMore.BuilderAddMoreToppingsViewData;
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.BuilderAddMoreToppingsViewModel;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionState;
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderState;
import com.bralenor.domproduct.productBuilder.presentation.view.HandleErrorDialogKt;
import com.bralenor.domproduct.productBuilder.presentation.view.ProductBuilderViewKt;
import com.bralenor.domprofile.domain.model.ProfileSettingsActionState;
import com.bralenor.domprofile.domain.model.ProfileSettingsUIState;
import com.bralenor.domprofile.presentation.navigation.ProfileSettingsPageKt;
import com.bralenor.domprofile.presentation.state.SendResetPasswordFormState;
import com.bralenor.domprofile.presentation.state.SignUpFormState;
import com.bralenor.domprofile.presentation.view.SendResetPasswordViewKt;
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountUIState;
import com.bralenor.domprofile.presentation.view.enterPasscode.RedirectingToResetPasswordDialogKt;
import com.bralenor.domprofile.presentation.view.sections.SendResetPasswordFormKt;
import com.bralenor.domprofile.presentation.view.signup.SignUpActionState;
import com.bralenor.domprofile.presentation.view.signup.SignupViewKt;
import com.bralenor.domprofile.presentation.viewModel.SendResetPasswordViewModel;
import com.bralenor.domservicemethod.component.ButtonFlow;
import com.bralenor.domservicemethod.component.ConfirmServiceMethodTypeButtonKt;
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionActions;
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionData;
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState;
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeActionState;
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewAction;
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewData;
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmDeliveryAddressViewAction;
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmDeliveryAddressViewData;
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmServiceMethodButtonState;
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoNotificationState;
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoViewAction;
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoViewData;
import com.bralenor.domservicemethod.presentation.viewModel.ConfirmCarryoutTypeViewModel;
import com.bralenor.domservicemethod.presentation.viewModel.ConfirmDeliveryAddressViewModel;
import com.bralenor.domservicemethod.presentation.viewModel.OrderSettingsViewModel;
import com.bralenor.domservicemethod.presentation.viewModel.ShowStoreInfoViewModel;
import com.bralenor.domservicemethod.view.ConfirmServiceMethodFutureTimeSectionKt;
import com.bralenor.domservicemethod.view.confirmcarryouttype.ConfirmCarryoutTypeViewKt;
import com.bralenor.domservicemethod.view.confirmdeliveryaddress.ConfirmDeliveryAddressViewKt;
import com.bralenor.domservicemethod.view.editServiceMethod.EditServiceMethodData;
import com.bralenor.domservicemethod.view.editServiceMethod.EditServiceMethodViewKt;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsActions;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsData;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsDetailsViewKt;
import com.bralenor.domservicemethod.view.showstoreinfo.ShowStoreInfoViewKt;
import com.bralenor.domsettings.presentation.view.LegalAndDisclosureViewKt;
import com.bralenor.domsettings.presentation.viewModel.LegalAndDisclosureViewModel;
import com.bralenor.domtracker.domain.model.RatingQuestions;
import com.bralenor.domtracker.presentation.action.TrackSearchOrderActions;
import com.bralenor.domtracker.presentation.components.TrackSearchOrderComponentKt;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerActionState;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerKt;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ProfilingState;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.OrderRatingBottomSheetKt;
import com.bralenor.domtracker.presentation.state.TrackSearchOrderState;
import com.bralenor.loyalty.actions.DOMLoyaltyExternalActions;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileAction;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileData;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileKt;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileState;
import com.bralenor.loyalty.presentation.data.LoyaltyNonProfiledActions;
import com.bralenor.loyalty.presentation.data.LoyaltyProfiledActions;
import com.bralenor.loyalty.presentation.states.LoyaltyNonProfiledRewardState;
import com.bralenor.loyalty.presentation.view.LoyaltyNonProfiledContentKt;
import com.bralenor.loyalty.presentation.view.LoyaltyProfiledContentKt;
import com.bralenor.loyalty.presentation.viewModel.LoyaltyViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * All five fields are final and set only in the constructor. Repeated invoke calls therefore
 * always reach the same target with the same captured references and flags.
 */
public final class ViewContentLambda implements Function2 {
   /**
    * Given at construction and passed on unchanged on every call, placed just before the Composer.
    * It is separate from the changed value that arrives with each invoke.
    */
   public final int changedFlags;
   /**
    * The captured arguments are stored as Object, and their required types depend on the selector.
    * For example, argOne must be a String under selector 7 but a List under selector 15.
    */
   public final Object argOne;
   public final Object argThree;

   public final Object argTwo;

   /**
    * Values 0 to 25 select the numbered branches. Every other value, negative ones included, goes
    * to the default branch, which expects a b1 as argOne.
    */
   public final int selector;

   /**
    * first, second and third become argOne, argTwo and argThree, and flags becomes changedFlags.
    * Nothing here checks that the values suit the selector.
    */
   public ViewContentLambda(Object first, Object second, Object third, int flags, int selector) {
      this.selector = selector;
      this.argOne = first;
      this.argTwo = second;
      this.argThree = third;
      this.changedFlags = flags;
   }

   /**
    * composerArg must be a Composer and changedArg a non-null Integer. A null changedArg throws
    * NullPointerException on unboxing, and a wrong type throws ClassCastException. Example: with
    * selector 16, captured data, actions and viewModel, and flags 7, invoke(composer, 1) becomes
    * recomposeOrderSettingsDetailsView(data, actions, viewModel, 7, composer, 1). The target's
    * return value is passed back unchanged.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.selector) {
      // The view model comes first here, while cases 12, 14, 16 and 17 put their view model last.
      // The construction order for this selector must match this layout or the first cast fails.
      case 0: {
         BuilderAddMoreToppingsViewModel viewModel = (BuilderAddMoreToppingsViewModel)this.argOne;
         BuilderAddMoreToppingsViewData viewData = (BuilderAddMoreToppingsViewData)this.argTwo;
         BuilderAddMoreToppingsViewAction viewAction = (BuilderAddMoreToppingsViewAction)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return BuilderAddMoreToppingsViewKt.recomposeView(viewModel, viewData, viewAction, flags, composer, changed);
      }
      // argTwo is cast to e0 and passed on without being read. argThree is a raw Function1, and
      // the cast does not check the callback's parameter type.
      case 1: {
         CheeseSelectorSectionData sectionData = (CheeseSelectorSectionData)this.argOne;
         e0 listScope = (e0)this.argTwo;
         Function1 valueAction = (Function1)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return CheeseSelectorSectionKt.setInitialCheese(sectionData, listScope, valueAction, flags, composer, changed);
      }
      // Data, action and state are three distinct types. A mix-up in construction order therefore
      // shows up as a ClassCastException here rather than as wrong behaviour.
      case 2: {
         ToppingsSelectorSectionData sectionData = (ToppingsSelectorSectionData)this.argOne;
         ToppingsSelectorSectionAction sectionAction = (ToppingsSelectorSectionAction)this.argTwo;
         ToppingsSelectorSectionState sectionState = (ToppingsSelectorSectionState)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return ToppingsSelectorSectionKt.optionsGridViewUpdate(sectionData, sectionAction, sectionState, flags, composer, changed);
      }
      // All three arguments are Function0, so the casts cannot catch a swapped order. The
      // callbacks reach renderOpenMultiOptionDialog in exactly the order they were captured.
      // Exchanging two of them at construction would exchange their roles without any error.
      case 3: {
         Function0 firstAction = (Function0)this.argOne;
         Function0 secondAction = (Function0)this.argTwo;
         Function0 thirdAction = (Function0)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return HandleErrorDialogKt.renderOpenMultiOptionDialog(firstAction, secondAction, thirdAction, flags, composer, changed);
      }
      // argOne must be the Success variant of ProductBuilderState, and any other
      // ProductBuilderState instance fails the cast. argThree is a String and may be null, because
      // a reference cast accepts null.
      case 4: {
         ProductBuilderState.Success state = (ProductBuilderState.Success)this.argOne;
         Function1 valueAction = (Function1)this.argTwo;
         String text = (String)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return ProductBuilderViewKt.invokeHandleProductNotificationInfo(state, valueAction, text, flags, composer, changed);
      }
      // argTwo holds the delete-account UI state, set beside the general settings UI state in
      // argOne and the action state in argThree. All three are distinct types, so their order is
      // enforced by the casts.
      case 5: {
         ProfileSettingsUIState uiState = (ProfileSettingsUIState)this.argOne;
         DeleteAccountUIState deleteAccountState = (DeleteAccountUIState)this.argTwo;
         ProfileSettingsActionState actionState = (ProfileSettingsActionState)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return ProfileSettingsPageKt.rerunProfileSettingsPage(uiState, deleteAccountState, actionState, flags, composer, changed);
      }
      // argTwo is a no-argument callback and argThree a one-argument callback. Their interfaces
      // differ, so swapping them at construction is caught by the casts.
      case 6: {
         SendResetPasswordViewModel viewModel = (SendResetPasswordViewModel)this.argOne;
         Function0 action = (Function0)this.argTwo;
         Function1 valueAction = (Function1)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return SendResetPasswordViewKt.renderView(viewModel, action, valueAction, flags, composer, changed);
      }
      // A String comes first, then two Function0 callbacks that share one type. As in case 3,
      // their order is fixed only by how the instance was built.
      case 7: {
         String text = (String)this.argOne;
         Function0 firstAction = (Function0)this.argTwo;
         Function0 secondAction = (Function0)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return RedirectingToResetPasswordDialogKt.redirectingToResetPasswordDialogBlock(text, firstAction, secondAction, flags, composer, changed);
      }
      // argTwo must implement Function2 and argThree Function1. The casts check only which
      // function interface each value implements, not its parameter or return types.
      case 8: {
         SendResetPasswordFormState formState = (SendResetPasswordFormState)this.argOne;
         Function2 pairAction = (Function2)this.argTwo;
         Function1 valueAction = (Function1)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return SendResetPasswordFormKt.sendResetPasswordFormLambda(formState, pairAction, valueAction, flags, composer, changed);
      }
      // The shared commons StrictPasswordState sits between the sign-up form state and the sign-up
      // action state. All three are passed on as captured.
      case 9: {
         SignUpFormState formState = (SignUpFormState)this.argOne;
         StrictPasswordState passwordState = (StrictPasswordState)this.argTwo;
         SignUpActionState actionState = (SignUpActionState)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return SignupViewKt.renderContent(formState, passwordState, actionState, flags, composer, changed);
      }
      // argThree is the button's single no-argument callback. The ButtonFlow in argTwo and the
      // button state in argOne are passed on unchanged.
      case 10: {
         ConfirmServiceMethodButtonState buttonState = (ConfirmServiceMethodButtonState)this.argOne;
         ButtonFlow buttonFlow = (ButtonFlow)this.argTwo;
         Function0 action = (Function0)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return ConfirmServiceMethodTypeButtonKt.invokeConfirmServiceMethodTypeButton(buttonState, buttonFlow, action, flags, composer, changed);
      }
      // The order is state first, then section data, then section actions. Case 2 orders its
      // toppings section as data, action, state, so the two layouts must not be confused.
      case 11: {
         ConfirmServiceMethodFutureTimeState timeState = (ConfirmServiceMethodFutureTimeState)this.argOne;
         ConfirmServiceMethodFutureTimeSectionData sectionData = (ConfirmServiceMethodFutureTimeSectionData)this.argTwo;
         ConfirmServiceMethodFutureTimeSectionActions sectionActions = (ConfirmServiceMethodFutureTimeSectionActions)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return ConfirmServiceMethodFutureTimeSectionKt.sectionContentWithRestart(timeState, sectionData, sectionActions, flags, composer, changed);
      }
      // Data, action, then view model, the same order that cases 14, 16 and 17 use for their
      // screens.
      case 12: {
         ConfirmCarryoutTypeViewData viewData = (ConfirmCarryoutTypeViewData)this.argOne;
         ConfirmCarryoutTypeViewAction viewAction = (ConfirmCarryoutTypeViewAction)this.argTwo;
         ConfirmCarryoutTypeViewModel viewModel = (ConfirmCarryoutTypeViewModel)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return ConfirmCarryoutTypeViewKt.renderView(viewData, viewAction, viewModel, flags, composer, changed);
      }
      // Shares ConfirmCarryoutTypeViewKt with case 12 but takes a Function2 and a Function0 after
      // the action state instead of data and a view model.
      case 13: {
         ConfirmCarryoutTypeActionState actionState = (ConfirmCarryoutTypeActionState)this.argOne;
         Function2 pairAction = (Function2)this.argTwo;
         Function0 action = (Function0)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return ConfirmCarryoutTypeViewKt.renderActionState(actionState, pairAction, action, flags, composer, changed);
      }
      // With selector 14, building the instance with viewModel and viewData swapped fails the
      // first cast rather than rendering anything.
      case 14: {
         ConfirmDeliveryAddressViewData viewData = (ConfirmDeliveryAddressViewData)this.argOne;
         ConfirmDeliveryAddressViewAction viewAction = (ConfirmDeliveryAddressViewAction)this.argTwo;
         ConfirmDeliveryAddressViewModel viewModel = (ConfirmDeliveryAddressViewModel)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return ConfirmDeliveryAddressViewKt.showConfirmDeliveryAddress(viewData, viewAction, viewModel, flags, composer, changed);
      }
      // argOne is a raw List, so only the container type is checked. Its elements reach
      // renderServiceMethodGroup unchecked, and an empty list passes through as is.
      case 15: {
         List items = (List)this.argOne;
         EditServiceMethodData data = (EditServiceMethodData)this.argTwo;
         Function1 valueAction = (Function1)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return EditServiceMethodViewKt.renderServiceMethodGroup(items, data, valueAction, flags, composer, changed);
      }
      // OrderSettingsViewModel comes last here, matching cases 12, 14 and 17 rather than case 0.
      case 16: {
         OrderSettingsData data = (OrderSettingsData)this.argOne;
         OrderSettingsActions actions = (OrderSettingsActions)this.argTwo;
         OrderSettingsViewModel viewModel = (OrderSettingsViewModel)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return OrderSettingsDetailsViewKt.recomposeOrderSettingsDetailsView(data, actions, viewModel, flags, composer, changed);
      }
      // Selectors 17 and 18 both call into ShowStoreInfoViewKt but need different argument types.
      // Passing view data under selector 18 fails at its first cast.
      case 17: {
         ShowStoreInfoViewData viewData = (ShowStoreInfoViewData)this.argOne;
         ShowStoreInfoViewAction viewAction = (ShowStoreInfoViewAction)this.argTwo;
         ShowStoreInfoViewModel viewModel = (ShowStoreInfoViewModel)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return ShowStoreInfoViewKt.showStoreInfoViewRecompose(viewData, viewAction, viewModel, flags, composer, changed);
      }
      // The notification state comes first, followed by a Function0 and a Function1, which the
      // casts distinguish by interface.
      case 18: {
         ShowStoreInfoNotificationState notificationState = (ShowStoreInfoNotificationState)this.argOne;
         Function0 action = (Function0)this.argTwo;
         Function1 valueAction = (Function1)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return ShowStoreInfoViewKt.showStoreInfoNotification(notificationState, action, valueAction, flags, composer, changed);
      }
      // The view model comes first here, unlike the trailing view model of cases 12, 14, 16 and
      // 17. argThree is a Function2, and the FullScreenDelegate sits between them.
      case 19: {
         LegalAndDisclosureViewModel viewModel = (LegalAndDisclosureViewModel)this.argOne;
         FullScreenDelegate fullScreenDelegate = (FullScreenDelegate)this.argTwo;
         Function2 pairAction = (Function2)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return LegalAndDisclosureViewKt.invokeLegalAndDisclosureView(viewModel, fullScreenDelegate, pairAction, flags, composer, changed);
      }
      // Pairs a TermsOfUseViewModel from the commons package with the tracker's search-order state
      // and actions. All three are passed on unchanged.
      case 20: {
         TermsOfUseViewModel termsOfUseViewModel = (TermsOfUseViewModel)this.argOne;
         TrackSearchOrderState state = (TrackSearchOrderState)this.argTwo;
         TrackSearchOrderActions actions = (TrackSearchOrderActions)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return TrackSearchOrderComponentKt.recomposeTrackSearchOrderComponent(termsOfUseViewModel, state, actions, flags, composer, changed);
      }
      // Cases 21 and 22 differ only in the ProfilingState variant expected in argOne and in the
      // banner function called. argThree is a String in both, and a null String passes the cast.
      case 21: {
         ProfilingState.SuccessPoints successPoints = (ProfilingState.SuccessPoints)this.argOne;
         ClaimRewardsBannerActionState actionState = (ClaimRewardsBannerActionState)this.argTwo;
         String text = (String)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return ClaimRewardsBannerKt.recomposeSuccessPointsBanner(successPoints, actionState, text, flags, composer, changed);
      }
      // A SuccessPoints instance under this selector fails the cast, just as a SuccessMessage does
      // under selector 21.
      case 22: {
         ProfilingState.SuccessMessage successMessage = (ProfilingState.SuccessMessage)this.argOne;
         ClaimRewardsBannerActionState actionState = (ClaimRewardsBannerActionState)this.argTwo;
         String text = (String)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return ClaimRewardsBannerKt.recomposeSuccessMessageBanner(successMessage, actionState, text, flags, composer, changed);
      }
      // Rating questions come first, then a Function2 and a Function0, the same callback layout as
      // case 13.
      case 23: {
         RatingQuestions ratingQuestions = (RatingQuestions)this.argOne;
         Function2 pairAction = (Function2)this.argTwo;
         Function0 action = (Function0)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return OrderRatingBottomSheetKt.recomposeOrderRatingBottomSheetContent(ratingQuestions, pairAction, action, flags, composer, changed);
      }
      // The order is data, state, action. That is the same data-first layout as case 2, except
      // that state and action trade places.
      case 24: {
         LoyaltyItemTileData data = (LoyaltyItemTileData)this.argOne;
         LoyaltyItemTileState state = (LoyaltyItemTileState)this.argTwo;
         LoyaltyItemTileAction action = (LoyaltyItemTileAction)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return LoyaltyItemTileKt.loyaltyItemTileContentEntry(data, state, action, flags, composer, changed);
      }
      // Two action holders are captured: DOMLoyaltyExternalActions in argOne and
      // LoyaltyNonProfiledActions in argThree. Because they are distinct types, a swap between
      // them is caught by the casts.
      case 25: {
         DOMLoyaltyExternalActions externalActions = (DOMLoyaltyExternalActions)this.argOne;
         LoyaltyNonProfiledRewardState rewardState = (LoyaltyNonProfiledRewardState)this.argTwo;
         LoyaltyNonProfiledActions actions = (LoyaltyNonProfiledActions)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return LoyaltyNonProfiledContentKt.renderLoyaltyNonProfiledContent(externalActions, rewardState, actions, flags, composer, changed);
      }
      // Reached by selector 26 and by any other value outside 0 to 25, negatives included. argOne
      // must then be a b1, so an unexpected selector fails at this cast unless argOne happens to
      // be a b1.
      default: {
         b1 state = (b1)this.argOne;
         LoyaltyProfiledActions actions = (LoyaltyProfiledActions)this.argTwo;
         LoyaltyViewModel viewModel = (LoyaltyViewModel)this.argThree;
         Composer composer = (Composer)composerArg;
         int flags = this.changedFlags;
         int changed = (Integer)changedArg;
         return LoyaltyProfiledContentKt.initializeLoyaltyContent(state, actions, viewModel, flags, composer, changed);
      }
      }
   }
}
