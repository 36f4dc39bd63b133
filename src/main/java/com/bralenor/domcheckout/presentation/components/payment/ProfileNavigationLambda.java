/*
 * Stores twelve positional values and three ints for one of two two-argument callbacks: the
 * payment component content or the profile navigation host. The caller passes index as the last
 * constructor argument. invoke casts each slot to what that target expects, then forwards changed,
 * changed1 and defaults, the composer, and the call's unboxed int.
 */
package com.bralenor.domcheckout.presentation.components.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;
import androidx.navigation.b0;

import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoUIState;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel;
import com.bralenor.domprofile.presentation.navigation.ProfileNavigationKt;
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel;
import com.bralenor.domprofile.presentation.viewModel.SignUpViewModel;
import com.bralenor.domprofile.presentation.viewModel.TermsAndConditionsViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Shared lambda class; {@code index} selects which function {@code invoke} calls. */
public final class ProfileNavigationLambda implements Function2 {
  /**
   * Only 0 is matched; any other value runs profileNavHost.
   */
  public final int index;

  /**
   * One slot can hold unrelated types depending on the branch. first is cast to s for index 0 and
   * to b0 otherwise. twelfth is cast to androidx.compose.foundation.relocation.a in one branch and
   * to String in the other.
   */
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
  /**
   * Passed through unchanged to both targets, after the twelve slots.
   */
  public final int changed;
  public final int changed1;
  public final int defaults;

  /**
   * Nothing is checked here; a value placed in the wrong slot only fails when invoke casts it.
   */
  public ProfileNavigationLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, Object tenth, Object eleventh, Object twelfth, int changed, int changed1, int defaults, int index) {
    this.index = index;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
    this.eighth = eighth;
    this.ninth = ninth;
    this.tenth = tenth;
    this.eleventh = eleventh;
    this.twelfth = twelfth;
    this.changed = changed;
    this.changed1 = changed1;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object composer, Object flags) {
    switch (this.index) {
      case 0:
        // The payment order does not follow the field numbering of the other lambdas: ninth is
        // CashAppUIState, tenth is PazeUIState and eleventh is PaymentActionState, so callers must
        // fill the slots in that order.
        return PaymentComponentKt.paymentComponentContent((s) this.first, (PaymentState) this.second, (List) this.third, (SelectableCardsListState) this.fourth, (CardInfoFormState) this.fifth, (CardInfoFormState) this.sixth, (PaypalUIState) this.seventh, (VenmoUIState) this.eighth, (CashAppUIState) this.ninth, (PazeUIState) this.tenth, (PaymentActionState) this.eleventh, (androidx.compose.foundation.relocation.a) this.twelfth, this.changed, this.changed1, this.defaults, (Composer) composer, ((Integer) flags).intValue());
      default:
        // Reached for every index other than 0. Casting null never throws, so null slots reach
        // profileNavHost as they are.
        return ProfileNavigationKt.profileNavHost((b0) this.first, (Function1) this.second, (Function1) this.third, (kotlin.jvm.functions.a) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (SignInViewModel) this.seventh, (SignUpViewModel) this.eighth, (TermsAndConditionsViewModel) this.ninth, (TermsOfUseViewModel) this.tenth, (FullScreenDelegate) this.eleventh, (String) this.twelfth, this.changed, this.changed1, this.defaults, (Composer) composer, ((Integer) flags).intValue());
    }
  }
}
