/*
 * Holds one captured argument and two ints. When invoked with a Composer and an Integer, it
 * forwards them to one of twelve recompose calls chosen by kind. The argument field is typed
 * Object, and each branch casts it to the type its target expects, so the caller must choose kind
 * and argument together. Two constructors fill the same four fields from different parameter
 * orders.
 */
package com.bralenor.domcart.presentation.view;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.t0;

import com.bralenor.domcheckout.presentation.components.ContactInformationComponentKt;
import com.bralenor.domcheckout.presentation.components.payment.card.CustomizedCardPaymentComponentKt;
import com.bralenor.domcheckout.presentation.components.payment.giftcardinfo.GiftCardsInfoScreenKt;
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState;
import com.bralenor.domcommons.domain.models.cart.Steps;
import com.bralenor.dommain.presentation.view.debugDrawer.AnalyticsPropertiesListViewKt;
import com.bralenor.dommain.presentation.view.debugDrawer.DebugDrawerData;
import com.bralenor.dommain.presentation.view.debugDrawer.DebugDrawerKt;
import com.bralenor.dommain.presentation.viewmodel.AnalyticsPayloadListenerViewModel;
import com.bralenor.dompiecraftdsm.components.shimmer.ShimmerKt;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillCanceledKt;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillInactiveKt;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.RatingBarKt;
import com.bralenor.domtracker.presentation.components.redesign.stayconnected.StayConnectedTileKt;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperOrderCardsKt;
import com.bralenor.loyalty.presentation.data.BandJumperOrderStatus;

import java.util.List;

public final class CartViewComposableDispatcher implements kotlin.jvm.functions.Function2 {
   public final int kind;
   /**
    * Its real type depends on kind: a Steps for kind 0, a List for kind 3, a Context for kind 10.
    * A mismatch is only caught by the cast in invoke.
    */
   public final Object argument;
   public final int changed;
   /**
    * Forwarded to every branch, always right after changed or the argument. This class never reads
    * it otherwise.
    */
   public final int defaults;

   /**
    * Takes changed before argument. The constructor below swaps only those two, so which one a
    * caller uses decides where each value lands.
    */
   public CartViewComposableDispatcher(int changed, Object argument, int defaults, int kind) {
      this.kind = kind;
      this.changed = changed;
      this.argument = argument;
      this.defaults = defaults;
   }

   /**
    * Fills the same fields as the constructor above but takes argument first. Keep both in step if
    * a field is added.
    */
   public CartViewComposableDispatcher(Object argument, int changed, int defaults, int kind) {
      this.kind = kind;
      this.argument = argument;
      this.changed = changed;
      this.defaults = defaults;
   }

   // The kind selects which captured composable gets recomposed.
   @Override
   public final Object invoke(Object composer, Object flags) {
      // Cases 2, 9 and 11 pass changed before the argument, while the others pass the argument
      // first. Each branch follows its own target's parameter order rather than a common one.
      switch(this.kind) {
      case 0:
         return CartViewWithUpsellKt.recomposeSteps((Steps)this.argument, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 1:
         return ContactInformationComponentKt.recomposeContactInfoForm((ContactInfoFormState)this.argument, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 2:
         return CustomizedCardPaymentComponentKt.recomposeCardPayment(this.changed, (kotlin.jvm.functions.Function0)this.argument, this.defaults, (Composer)composer, (Integer)flags);
      case 3:
         return GiftCardsInfoScreenKt.recomposeGiftCardsList((List)this.argument, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 4:
         return AnalyticsPropertiesListViewKt.recomposeAnalyticsProperties((AnalyticsPayloadListenerViewModel)this.argument, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 5:
         return DebugDrawerKt.recomposeDebugDrawer((DebugDrawerData)this.argument, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 6:
         return ShimmerKt.recomposeShimmer((t0)this.argument, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 7:
         return TrackerPillCanceledKt.recomposeTrackerPillCanceled((TrackerThemeOptions)this.argument, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 8:
         return TrackerPillInactiveKt.recomposeTrackerPillInactive((kotlin.jvm.functions.q)this.argument, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      case 9:
         return RatingBarKt.recomposeRatingBar(this.changed, (kotlin.jvm.functions.l)this.argument, this.defaults, (Composer)composer, (Integer)flags);
      case 10:
         return StayConnectedTileKt.recomposeStayConnectedTile((Context)this.argument, this.changed, this.defaults, (Composer)composer, (Integer)flags);
      // Catches kind 11 and every value outside 0 to 10. For these, the argument is cast to
      // BandJumperOrderStatus, and any non-null argument of another type fails with
      // ClassCastException.
      default:
         return BandJumperOrderCardsKt.recomposeBandJumperOrderCard(this.changed, (BandJumperOrderStatus)this.argument, this.defaults, (Composer)composer, (Integer)flags);
      }
   }
}
