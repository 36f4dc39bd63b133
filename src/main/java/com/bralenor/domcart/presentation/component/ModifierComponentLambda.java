/*
 * Captures a modifier and two int masks. On invoke with a composer and a flags Integer, it passes
 * all of them to one of twenty-three components chosen by classId. Every branch passes the same
 * five arguments in the same order, so the components share one call shape and differ only in
 * which function runs. A new component with that shape can be added as another case before the
 * default.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bralenor.domcheckout.presentation.components.DeliveryInstructionComponentKt;
import com.bralenor.domcheckout.presentation.components.DominosRewardsKt;
import com.bralenor.domcheckout.presentation.components.LegalDisclaimerMinimumAgeComponentKt;
import com.bralenor.domcheckout.presentation.components.PlaceOrderComponentKt;
import com.bralenor.domcheckout.presentation.components.SignUpLaterToggleComponentKt;
import com.bralenor.domcheckout.presentation.components.StJudeCheckoutCardShimmerKt;
import com.bralenor.domcheckout.presentation.components.VehicleInfoComponentKt;
import com.bralenor.domcheckout.presentation.components.payment.PaymentComponentKt;
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsComponentKt;
import com.bralenor.domcheckout.presentation.components.payment.payatthedoor.PayAtTheDoorContentKt;
import com.bralenor.domcommons.presentation.AllFieldsAreRequiredMessageKt;
import com.bralenor.domcommons.presentation.storeInfo.StoreInfoViewKt;
import com.bralenor.domdeals.presentation.components.unlockMoreDealsCTA.UnlockMoreDealsCTAKt;
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseSelectorKt;
import com.bralenor.dompiecraftdsm.components.step.StepKt;
import com.bralenor.domprofile.presentation.components.HorizontalDividerOrComponentKt;
import com.bralenor.domprofile.presentation.view.signIn.SinglePageSignInViewContentKt;
import com.bralenor.domservicemethod.component.timePicker.DOMTimePickerShimmerKt;
import com.bralenor.domservicemethod.view.ChooseDispatchTypeViewKt;
import com.bralenor.loyalty.presentation.components.HightlightShimmerKt;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileKt;
import com.bralenor.loyalty.presentation.components.loyaltyQuestionsAndAnswers.LoyaltyQuestionsAndAnswersShimmerKt;

import kotlin.jvm.functions.Function2;

// Composable body shared by components that only take a modifier; classId picks the component.
public final class ModifierComponentLambda implements Function2 {
   /**
    * Values 0 to 21 pick a branch, and every other value reaches the default.
    */
   public final int classId;
   public final Modifier modifier;
   /**
    * changed and defaults go unaltered to the chosen component. This class never reads or combines
    * them.
    */
   public final int changed;
   public final int defaults;

   /**
    * No argument is checked here. A null modifier is stored and passed on as is.
    */
   public ModifierComponentLambda(Modifier modifier, int changed, int defaults, int classId) {
      this.classId = classId;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * composer must be a Composer and flags an Integer, or the casts throw ClassCastException
    * before any component runs.
    */
   @Override
   public final Object invoke(Object composer, Object flags) {
      // Dispatch only. No case inspects modifier, changed or defaults before passing them on, so
      // what an unusual mask or a null modifier does depends on the target component.
      switch(this.classId) {
      case 0:
         return CartDealComponentKt.cartDealSection(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 1:
         // Each branch differs only in its target function. Reordering cases is harmless, but
         // renumbering one changes which component every existing caller using that classId gets.
         return DeliveryInstructionComponentKt.deliveryInstructionComponent(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 2:
         return DominosRewardsKt.dominosRewards(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 3:
         return LegalDisclaimerMinimumAgeComponentKt.legalDisclaimerMinimumAgeComponent(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 4:
         return PlaceOrderComponentKt.placeOrderComponent(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 5:
         return SignUpLaterToggleComponentKt.signUpLaterToggleComponent(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 6:
         return StJudeCheckoutCardShimmerKt.stJudeCheckoutCardShimmer(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 7:
         return VehicleInfoComponentKt.vehicleInfoComponent(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 8:
         return PaymentComponentKt.paymentComponent(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 9:
         return GiftCardsComponentKt.giftCardsComponent(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 10:
         return PayAtTheDoorContentKt.payAtTheDoorContent(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 11:
         return AllFieldsAreRequiredMessageKt.allFieldsAreRequiredMessage(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 12:
         return StoreInfoViewKt.storeInfoView(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 13:
         return UnlockMoreDealsCTAKt.unlockMoreDealsCTA(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 14:
         return BaseSelectorKt.baseSelector(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 15:
         return StepKt.step(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 16:
         return HorizontalDividerOrComponentKt.horizontalDividerOrComponent(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 17:
         return SinglePageSignInViewContentKt.singlePageSignInViewContent(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 18:
         return DOMTimePickerShimmerKt.domTimePickerShimmer(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 19:
         return ChooseDispatchTypeViewKt.chooseDispatchTypeView(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 20:
         return HightlightShimmerKt.hightlightShimmer(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 21:
         return LoyaltyItemTileKt.loyaltyItemTile(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      // Catches 22 and every value not matched above, so an out-of-range classId still renders
      // this component instead of throwing.
      default:
         return LoyaltyQuestionsAndAnswersShimmerKt.loyaltyQuestionsAndAnswersShimmer(this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      }
   }
}
