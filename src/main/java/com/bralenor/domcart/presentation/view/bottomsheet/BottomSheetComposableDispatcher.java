/*
 * Adapts one no-argument callback and an int into a recompose call chosen by kind, through
 * Kotlin's two-argument function interface. Every branch gets the same two stored values in the
 * same order, callback then changed, followed by the Composer and Integer given to invoke. Each
 * branch returns its target's result. Sixteen distinct calls sit behind the single integer kind,
 * so the kind is the only link between where an instance is built and what it redraws.
 */
package com.bralenor.domcart.presentation.view.bottomsheet;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeContentKt;
import com.bralenor.dommain.presentation.view.debugDrawer.DebugDeeplinkKt;
import com.bralenor.dommain.presentation.view.debugDrawer.DebugPushTrackerKt;
import com.bralenor.dommain.presentation.view.debugDrawer.ImageMonitorScreenKt;
import com.bralenor.dommain.presentation.view.debugDrawer.ResetPasswordDrawerViewKt;
import com.bralenor.dompiecraftdsm.components.failureView.FailureViewKt;
import com.bralenor.domprofile.presentation.components.ForgotPasswordComponentKt;
import com.bralenor.domprofile.presentation.view.UpdatedPasswordViewKt;
import com.bralenor.domprofile.presentation.view.chooseOtpMethod.CreateDisclaimerTextKt;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.ContinueToTrackerButtonKt;
import com.bralenor.domtracker.presentation.components.TrackSearchOrderComponentKt;
import com.bralenor.domtracker.presentation.components.redesign.dig.DigTileKt;
import com.bralenor.domtracker.presentation.components.redesign.reviewTile.ReviewTileKt;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksSectionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomSheetComposableDispatcher implements Function2 {
   /**
    * Values 0 to 14 pick a call. Any other value, such as 15 or -3, goes to the loyalty perks
    * section.
    */
   public final int kind;
   /**
    * Forwarded to every branch; this class never calls it itself.
    */
   public final Function0 callback;
   public final int changed;

   /**
    * The parameter order (changed, kind, callback) differs from the field order. Both ints share a
    * type, so swapping changed and kind compiles and picks the wrong branch.
    */
   public BottomSheetComposableDispatcher(int changed, int kind, Function0 callback) {
      this.kind = kind;
      this.callback = callback;
      this.changed = changed;
   }

   // The kind selects which captured composable gets recomposed.
   @Override
   public final Object invoke(Object composer, Object flags) {
      // Kinds 0 and 1 call two different recompose functions from the same confirm location bottom
      // sheet file, with the same callback.
      switch(this.kind) {
      case 0:
         return ConfirmLocationBottomSheetKt.recomposeConfirmAction(this.callback, this.changed, (Composer)composer, (Integer)flags);
      case 1:
         return ConfirmLocationBottomSheetKt.recomposeSecondaryAction(this.callback, this.changed, (Composer)composer, (Integer)flags);
      case 2:
         return PazeContentKt.recomposePazeContent(this.callback, this.changed, (Composer)composer, (Integer)flags);
      case 3:
         return DebugDeeplinkKt.recomposeDebugDeeplink(this.callback, this.changed, (Composer)composer, (Integer)flags);
      case 4:
         return DebugPushTrackerKt.recomposeDebugPushTracker(this.callback, this.changed, (Composer)composer, (Integer)flags);
      case 5:
         return ImageMonitorScreenKt.recomposeImageMonitorScreen(this.callback, this.changed, (Composer)composer, (Integer)flags);
      case 6:
         return ResetPasswordDrawerViewKt.recomposeResetPasswordDrawerView(this.callback, this.changed, (Composer)composer, (Integer)flags);
      case 7:
         return FailureViewKt.recomposeFailureView(this.callback, this.changed, (Composer)composer, (Integer)flags);
      case 8:
         return ForgotPasswordComponentKt.recomposeForgotPassword(this.callback, this.changed, (Composer)composer, (Integer)flags);
      case 9:
         return UpdatedPasswordViewKt.recomposeUpdatedPasswordView(this.callback, this.changed, (Composer)composer, (Integer)flags);
      case 10:
         return CreateDisclaimerTextKt.recomposeDisclaimerText(this.callback, this.changed, (Composer)composer, (Integer)flags);
      case 11:
         return ContinueToTrackerButtonKt.recomposeContinueToTrackerButton(this.callback, this.changed, (Composer)composer, (Integer)flags);
      case 12:
         return TrackSearchOrderComponentKt.recomposeTrackSearchOrder(this.callback, this.changed, (Composer)composer, (Integer)flags);
      case 13:
         return DigTileKt.recomposeDigTile(this.callback, this.changed, (Composer)composer, (Integer)flags);
      case 14:
         return ReviewTileKt.recomposeReviewTile(this.callback, this.changed, (Composer)composer, (Integer)flags);
      // Also where any kind missed by the cases above lands. A bad kind recomposes the loyalty
      // perks section rather than throwing.
      default:
         return LoyaltyPerksSectionKt.recomposeLoyaltyPerksSection(this.callback, this.changed, (Composer)composer, (Integer)flags);
      }
   }
}
