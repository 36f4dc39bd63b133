/*
 * Serves two three-argument callbacks with sixteen captured values: the animated content of the V2
 * payment component and a LoyaltyViewKt content lambda. Unlike the other holders, its single
 * constructor takes every value as Object along with a caller-chosen classId. Nothing ties the
 * stored types to the selector until invoke casts them. invoke casts the sixteen fields and its
 * first argument to the types the selected target needs, adds the p and the unboxed Integer, and
 * returns the target's result.
 */
package com.bralenor.domcheckout.presentation.components.payment;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.y1;
import androidx.compose.foundation.lazy.e0;
import androidx.compose.runtime.p;
import androidx.compose.runtime.x2;
import androidx.compose.ui.s;

import com.bralenor.domcheckout.domain.model.tip.TipData;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoUIState;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;
import com.bralenor.domcheckout.presentation.state.TipActionState;
import com.bralenor.domcheckout.presentation.state.TipUIState;
import com.bralenor.loyalty.actions.DOMLoyaltyExternalActions;
import com.bralenor.loyalty.presentation.data.LoyaltyViewAction;
import com.bralenor.loyalty.presentation.data.LoyaltyViewModels;
import com.bralenor.loyalty.presentation.view.LoyaltyViewData;
import com.bralenor.loyalty.presentation.view.LoyaltyViewKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PaymentScreenContent implements Function3 {
  public final int classId;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final Object fifth;
  public final Object sixth;
  public final Object seventh;
  public final Object eighth;
  public final Object ninth;
  public final Object tenth;
  public final Object eleventh;
  public final Object twelfth;
  public final Object thirteenth;
  public final Object fourteenth;
  public final Object fifteenth;
  public final Object sixteenth;

  /**
   * The last parameter is the selector, and the sixteen values before it land in first through
   * sixteenth in order. A caller must pass them in the order the chosen case casts them. The
   * constructor checks nothing, so a mismatch surfaces as ClassCastException only when invoke
   * runs.
   */
  public PaymentScreenContent(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, Object obj11, Object obj12, Object obj13, Object obj14, Object obj15, Object obj16, int i) {
    this.classId = i;
    this.first = obj;
    this.second = obj2;
    this.third = obj3;
    this.fourth = obj4;
    this.fifth = obj5;
    this.sixth = obj6;
    this.seventh = obj7;
    this.eighth = obj8;
    this.ninth = obj9;
    this.tenth = obj10;
    this.eleventh = obj11;
    this.twelfth = obj12;
    this.thirteenth = obj13;
    this.fourteenth = obj14;
    this.fifteenth = obj15;
    this.sixteenth = obj16;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    // Selector 0 selects the payment content and every other value selects the loyalty content. A
    // selector of 1, 2 or -1 therefore casts the fields as loyalty values.
    switch (this.classId) {
      case 0:
        // Expects first to be an s, fifth a List whose element type is not checked, seventh and
        // eighth two CardInfoFormState values, and twelfth a Function2. The incoming first
        // argument must be a j0.
        return PaymentComponentKt.paymentComponentV2AnimatedContent$lambda$47$lambda$43(
            (s)this.first,
            (androidx.compose.foundation.relocation.a)this.second,
            (SelectableCardsListState)this.third,
            (PaymentState)this.fourth,
            (List)this.fifth,
            (PaymentActionState)this.sixth,
            (CardInfoFormState)this.seventh,
            (CardInfoFormState)this.eighth,
            (TipUIState)this.ninth,
            (TipActionState)this.tenth,
            (TipData)this.eleventh,
            (Function2)this.twelfth,
            (PaypalUIState)this.thirteenth,
            (VenmoUIState)this.fourteenth,
            (CashAppUIState)this.fifteenth,
            (PazeUIState)this.sixteenth,
            (j0)obj,
            (p)obj2,
            ((Integer)obj3).intValue());
      default:
        // Expects a LoyaltyViewModels, an e0, a LoyaltyViewData, a Function1, a LoyaltyViewAction
        // and a DOMLoyaltyExternalActions in the first six fields, and x2 values in all ten
        // remaining ones. The incoming first argument is cast to y1 here instead of j0.
        return LoyaltyViewKt.LoyaltyViewContent$lambda$8$lambda$5(
            (LoyaltyViewModels)this.first,
            (e0)this.second,
            (LoyaltyViewData)this.third,
            (Function1)this.fourth,
            (LoyaltyViewAction)this.fifth,
            (DOMLoyaltyExternalActions)this.sixth,
            (x2)this.seventh,
            (x2)this.eighth,
            (x2)this.ninth,
            (x2)this.tenth,
            (x2)this.eleventh,
            (x2)this.twelfth,
            (x2)this.thirteenth,
            (x2)this.fourteenth,
            (x2)this.fifteenth,
            (x2)this.sixteenth,
            (y1)obj,
            (p)obj2,
            ((Integer)obj3).intValue());
    }
  }
}
