/*
 * Wraps fourteen recompose calls behind Kotlin's two-argument function interface, so a caller can
 * hold one object and later hand it a Composer and an Integer. The constructor fixes the branch, a
 * boolean and an int. invoke passes those two stored values, then its own two arguments, to the
 * chosen top-level function and returns that function's result. All fields are final, so each
 * instance takes the same branch on every call.
 */
package com.bralenor.domcart.presentation.view;

import androidx.compose.runtime.Composer;

import com.bralenor.domcart.presentation.view.optin.OptInsKt;
import com.bralenor.domcheckout.presentation.components.CopyAndPayDisclaimerKt;
import com.bralenor.domcheckout.presentation.components.YourOrderComponentShimmerKt;
import com.bralenor.domcheckout.presentation.components.payment.warnings.CreateAddNewCardButtonKt;
import com.bralenor.domcheckout.presentation.components.payment.warnings.PaymentMethodWarningsKt;
import com.bralenor.dommain.presentation.component.RequiredUpdateDialogKt;
import com.bralenor.dompiecraftdsm.components.blockingview.BlockingViewKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetKt;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuKt;
import com.bralenor.dompiecraftdsm.components.loadingview.LoadingViewKt;
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlKt;
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountKt;

public final class CartSectionComposableDispatcher implements kotlin.jvm.functions.Function2 {
   /**
    * Branch selector that only invoke reads. Values 0 to 12 pick a specific call, and every other
    * value, including negatives, falls to the user account call.
    */
   public final int kind;
   /**
    * Passed unchanged as the first argument of whichever call the kind selects.
    */
   public final boolean flag;
   public final int changed;

   /**
    * The parameter order (changed, kind, flag) differs from the field order. Both ints share a
    * type, so swapping changed and kind still compiles and selects a different branch.
    */
   public CartSectionComposableDispatcher(int changed, int kind, boolean flag) {
      this.kind = kind;
      this.flag = flag;
      this.changed = changed;
   }

   // The kind selects which captured composable gets recomposed.
   @Override
   public final Object invoke(Object composer, Object flags) {
      // The arguments are cast at call time. A composer that is not a Composer, or a flags value
      // that is not an Integer, throws ClassCastException here rather than at construction.
      switch(this.kind) {
      case 0:
         return EmptyCartViewsKt.recomposeEmptyCartView(this.flag, this.changed, (Composer)composer, (Integer)flags);
      case 1:
         return OptInsKt.recomposeOptIns(this.flag, this.changed, (Composer)composer, (Integer)flags);
      case 2:
         return OptInsKt.recomposeOptInRow(this.flag, this.changed, (Composer)composer, (Integer)flags);
      case 3:
         return CopyAndPayDisclaimerKt.recomposeCopyAndPayDisclaimer(this.flag, this.changed, (Composer)composer, (Integer)flags);
      case 4:
         return YourOrderComponentShimmerKt.recomposeYourOrderShimmer(this.flag, this.changed, (Composer)composer, (Integer)flags);
      case 5:
         return CreateAddNewCardButtonKt.recomposeAddNewCardButton(this.flag, this.changed, (Composer)composer, (Integer)flags);
      case 6:
         return PaymentMethodWarningsKt.recomposePaymentMethodWarnings(this.flag, this.changed, (Composer)composer, (Integer)flags);
      case 7:
         return RequiredUpdateDialogKt.recomposeRequiredUpdateDialog(this.flag, this.changed, (Composer)composer, (Integer)flags);
      case 8:
         return BlockingViewKt.recomposeBlockingView(this.flag, this.changed, (Composer)composer, (Integer)flags);
      case 9:
         return BottomSheetKt.recomposeBottomSheet(this.flag, this.changed, (Composer)composer, (Integer)flags);
      case 10:
         return DropdownMenuKt.recomposeDropdownMenu(this.flag, this.changed, (Composer)composer, (Integer)flags);
      case 11:
         return LoadingViewKt.recomposeLoadingView(this.flag, this.changed, (Composer)composer, (Integer)flags);
      case 12:
         return SegmentedControlKt.recomposeSegmentedControl(this.flag, this.changed, (Composer)composer, (Integer)flags);
      // Reached for kind 13 and for any unlisted value, such as 20 or -1. An out-of-range kind
      // never fails; it recomposes the user account instead.
      default:
         return DOMUserAccountKt.recomposeUserAccount(this.flag, this.changed, (Composer)composer, (Integer)flags);
      }
   }
}
