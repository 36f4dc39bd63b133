/*
 * Captures up to four untyped values and, depending on kind, passes them with the two invoke
 * arguments to one of nine targets. Eight kinds treat the invoke arguments as a Composer and an
 * Integer. Kind 2 instead receives a DominosRewardsState and a DominosRewardValidationType, so the
 * same Function2 serves both as composable content and as a validation callback. Each target needs
 * its captured values in a set order. Two dedicated constructors put them into the slots their
 * branches read.
 */
package com.bralenor.domcart.presentation.view.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.k;
import androidx.compose.ui.platform.g2;
import androidx.compose.ui.s;

import com.bralenor.domcheckout.presentation.actions.DominosRewardsSectionAction;
import com.bralenor.domcheckout.presentation.actions.PointsRedemption2FAActionState;
import com.bralenor.domcheckout.presentation.components.PointRedemptionVerificationComponentKt;
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState;
import com.bralenor.domcheckout.presentation.state.DominosRewardsState;
import com.bralenor.domcheckout.presentation.state.PointsRedemption2FAFormState;
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType;
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutWithStepsViewKt;
import com.bralenor.domcommons.domain.models.AddressInfo;
import com.bralenor.domcommons.domain.models.StoreInfo;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState;
import com.bralenor.domcommons.presentation.simplifiedsignup.SimplifiedSignUpData;
import com.bralenor.domlocationsdk.domain.model.Location;
import com.bralenor.domlocationsdk.presentation.view.dommapview.DOMMapViewKt;
import com.bralenor.domlocationsdk.presentation.view.dommapview.DomMapViewData;
import com.bralenor.dommain.presentation.view.fullscreennavigation.DOMFullScreenNavHostActions;
import com.bralenor.dommain.presentation.view.fullscreennavigation.DOMFullScreenNavHostKt;
import com.bralenor.domprofile.presentation.simplifiedsignup.SimplifiedSignUpViewInjectorImpl;
import com.bralenor.loyalty.presentation.components.loyaltyQuestionsAndAnswers.LoyaltyQuestionsAndAnswersKt;
import com.bralenor.loyalty.presentation.components.loyaltyRewards.LoyaltyRewardsSectionKt;
import com.bralenor.loyalty.presentation.data.LoyaltyRewardsData;
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState;
import com.bralenor.loyalty.presentation.states.LoyaltyQuestionsAndAnswersState;
import com.bralenor.loyalty.presentation.viewModel.models.LoyaltyRewardGroupUiModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.l;

public final class BottomSheetRouteComposableDispatcher implements Function2 {
   public final int kind;
   /**
    * The four slots hold different types per kind. Kind 0 uses AddressInfo, StoreInfo and two
    * callbacks; kind 3 uses three Locations and a DomMapViewData.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * Fixes kind 2 and stores rewardsState in fourth and callback in third, the reverse of their
    * parameter order. Case 2 reads them back from those slots, so the constructor and the case
    * must change together.
    */
   public BottomSheetRouteComposableDispatcher(DominosRewardsSectionAction action, ContactInfoFormState contactInfo, DominosRewardsState rewardsState, Function0 callback) {
      this.kind = 2;
      this.first = action;
      this.second = contactInfo;
      this.fourth = rewardsState;
      this.third = callback;
   }

   /**
    * Fixes kind 6, with content in first, signUpData in second, callback in third and navigation
    * in fourth. Case 6 passes third, first, second, fourth, which restores the target's order:
    * callback, content, data, navigation.
    */
   public BottomSheetRouteComposableDispatcher(SimplifiedSignUpData signUpData, androidx.navigation.p navigation, Function0 callback, Function2 content) {
      this.kind = 6;
      this.third = callback;
      this.first = content;
      this.second = signUpData;
      this.fourth = navigation;
   }

   /**
    * Used for every kind except 2 and 6. The caller must supply values already in the slot order
    * that the matching case casts.
    */
   public BottomSheetRouteComposableDispatcher(Object first, Object second, Object third, Object fourth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   // The kind selects which captured call runs; kind 2 takes rewards arguments instead of a composer.
   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      // All casts happen here, so a slot holding the wrong type surfaces as ClassCastException
      // only when the dispatcher runs, not when it is built.
      switch(this.kind) {
      case 0:
         return ConfirmLocationBottomSheetKt.bottomSheetContent((AddressInfo)this.first, (StoreInfo)this.second, (Function0)this.third, (Function0)this.fourth, (Composer)firstArg, (Integer)secondArg);
      case 1:
         return PointRedemptionVerificationComponentKt.verificationContent((PointsRedemption2FAFormState)this.first, (g2)this.second, (k)this.third, (PointsRedemption2FAActionState)this.fourth, (Composer)firstArg, (Integer)secondArg);
      case 2:
         // The target gets two states. The captured rewardsState goes in third position, and the
         // one passed through firstArg goes in fifth, so it sees both the state at capture time
         // and the state supplied on each call.
         return CheckoutWithStepsViewKt.onRewardsValidation((DominosRewardsSectionAction)this.first, (ContactInfoFormState)this.second, (DominosRewardsState)this.fourth, (Function0)this.third, (DominosRewardsState)firstArg, (DominosRewardValidationType)secondArg);
      case 3:
         return DOMMapViewKt.mapContent((Location)this.first, (Location)this.second, (Location)this.third, (DomMapViewData)this.fourth, (Composer)firstArg, (Integer)secondArg);
      case 4:
         return DOMFullScreenNavHostKt.navHostContent((DOMFullScreenNavHostActions)this.first, (Function2)this.second, (l)this.third, (FullScreenDelegate)this.fourth, (Composer)firstArg, (Integer)secondArg);
      case 5:
         return DOMFullScreenNavHostKt.fullScreenContent((FullScreenDelegate)this.first, (FullScreenState)this.second, (l)this.third, (DOMFullScreenNavHostActions)this.fourth, (Composer)firstArg, (Integer)secondArg);
      case 6:
         return SimplifiedSignUpViewInjectorImpl.signUpContent((Function0)this.third, (Function2)this.first, (SimplifiedSignUpData)this.second, (androidx.navigation.p)this.fourth, (Composer)firstArg, (Integer)secondArg);
      case 7:
         return LoyaltyQuestionsAndAnswersKt.questionsAndAnswersContent((LoyaltyQuestionsAndAnswersState)this.first, (LoyaltyNotificationState)this.second, (Function0)this.third, (s)this.fourth, (Composer)firstArg, (Integer)secondArg);
      // Handles kind 8 and any unlisted value. Here second must be a String, which no other kind
      // requires.
      default:
         return LoyaltyRewardsSectionKt.rewardGroupContent((LoyaltyRewardGroupUiModel)this.first, (String)this.second, (LoyaltyRewardsData)this.third, (l)this.fourth, (Composer)firstArg, (Integer)secondArg);
      }
   }
}
