/*
 * Packs 30 different one-argument callbacks into a single Function1 class, and an integer chosen
 * at construction decides which one a given instance runs. Callers create an instance with a fixed
 * selector and pass it wherever a one-argument function is expected. On each call, invoke() casts
 * the argument to the type the chosen target takes, forwards it, and hands back the target's
 * result unchanged as an Object. Instances keep no other state, so two instances with the same
 * selector behave the same.
 */
package com.bralenor.domdeals.presentation.components.unlockMoreDealsCTA;

import androidx.compose.animation.s;
import androidx.compose.foundation.lazy.v;
import androidx.compose.ui.semantics.c0;
import androidx.navigation.b0;
import androidx.navigation.f0;
import androidx.navigation.q0;

import com.bralenor.domdeals.domain.model.DealDetails;
import com.bralenor.domdeals.presentation.navigation.DealsNavigationKt;
import com.bralenor.domdeals.presentation.view.ComposableSingletons$DealsViewContentKt;
import com.bralenor.domdeals.presentation.view.DealDetailsShimmerKt;
import com.bralenor.domdeals.presentation.view.DealsViewKt;
import com.bralenor.domdeals.presentation.view.ExternalDealDetailsViewKt;
import com.bralenor.domdeals.presentation.viewModel.DealsViewModel;
import com.bralenor.domhomepage.presentation.view.cards.TrackerHomeCardKt;
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapViewKt;
import com.bralenor.domlocationsdk.presentation.view.dommapview.DOMMapViewKt;
import com.bralenor.dommain.actions.DOMCheckoutExternalActionsImpl;
import com.bralenor.dommain.actions.HomeViewActionImpl;
import com.bralenor.dommain.deeplink.UniversalDeeplinkHelper;
import com.bralenor.dommain.presentation.view.cart.CartNavigationKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState;
import com.google.android.gms.maps.model.Marker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.k;

public final class UnlockMoreDealsCTAFunctionAdapter implements Function1 {
  // Picks which lambda body invoke() runs.
  public final int selector;

  /**
   * The selector is final and there are no other fields, so an instance stays bound to one branch
   * for its whole life.
   */
  public UnlockMoreDealsCTAFunctionAdapter(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke(Object arg) {
    // Each branch casts arg to the parameter type its target expects. An argument of another
    // runtime type throws ClassCastException before the target runs, while a null argument passes
    // any of these casts and reaches the target as null.
    switch (this.selector) {
      case 0: return UnlockMoreDealsCTAKt.applySemanticsBlock((c0) arg);
      case 1: return DealsNavigationKt.exitTransition((s) arg);
      case 2: return DealsNavigationKt.enterTransition((s) arg);
      case 3: return ComposableSingletons$DealsViewContentKt.nationalTitleSemantics((c0) arg);
      case 4: return ComposableSingletons$DealsViewContentKt.localTitleSemantics((c0) arg);
      case 5: return DealDetailsShimmerKt.LazyColumnContent((v) arg);
      case 6: return DealsViewKt.applyTopBarSemantics((c0) arg);
      case 7: return ExternalDealDetailsViewKt.noopStringCallback((String) arg);
      case 8: return DealsViewModel.ignoreDealDetails((DealDetails) arg);
      case 9: return TrackerHomeCardKt.applyEmptySemantics((c0) arg);
      case 10: return TrackerHomeCardKt.applyPillSemantics((c0) arg);
      case 11: return DomDynamicMapViewKt.applyMapWithMarkersSemantics((c0) arg);
      case 12: return DomDynamicMapViewKt.applyDynamicMapContentSemantics((c0) arg);
      case 13: return DomDynamicMapViewKt.applyMapContainerSemantics((c0) arg);
      case 14: return DOMMapViewKt.consumeMarkerClick((Marker) arg);
      case 15: return DOMMapViewKt.clearSemantics((c0) arg);
      case 16: return DOMCheckoutExternalActionsImpl.configurePopUpTo((q0) arg);
      case 17: return DOMCheckoutExternalActionsImpl.cartNavigationBuilder((f0) arg);
      case 18: return HomeViewActionImpl.dealsNavigateOptions((f0) arg);
      case 19: return HomeViewActionImpl.myDealsNavigateOptions((f0) arg);
      case 20: return HomeViewActionImpl.myDealsPopUpToReset((q0) arg);
      case 21: return HomeViewActionImpl.dealsPopUpToReset((q0) arg);
      case 22: return UniversalDeeplinkHelper.firstGroupValue((k) arg);
      case 23: return CartNavigationKt.clearPopUpTo((q0) arg);
      case 24: return CartNavigationKt.doNothingOnPopUp((b0) arg);
      case 25: return CartNavigationKt.ignoreFullScreenClose((FullScreenDataState) arg);
      case 26: return CartNavigationKt.ignoreFullScreenDataState((FullScreenDataState) arg);
      case 27: return CartNavigationKt.ignoreBlockAction((Function0) arg);
      case 28: return CartNavigationKt.ignoreUpdateAction((Function0) arg);
      // Selector 29 reaches this branch, and so does any value not listed above. A selector of -1
      // or 40, for example, also calls navigateToHome with arg cast to f0.
      default: return CartNavigationKt.navigateToHome((f0) arg);
    }
  }
}
