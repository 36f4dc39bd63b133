/*
 * Binds a b0 instance into a two-argument callback. On each call, invoke() forwards both arguments
 * to one of four route helpers, chosen by the selector. The first argument is always cast to
 * String. The second is cast to DealDetails, ProductBuilderInfoParcelable or String, depending on
 * the branch.
 */
package com.bralenor.domdeals.presentation.navigation;

import androidx.navigation.b0;

import com.bralenor.domdeals.domain.model.DealDetails;
import com.bralenor.domproduct.presentation.data.ProductBuilderInfoParcelable;
import com.bralenor.domproduct.presentation.navigation.ProductNavigationKt;
import com.bralenor.domsettings.presentation.navigation.LegalAndDisclosureNavigationKt;

import kotlin.jvm.functions.Function2;

public final class DealsNavigationRouteAdapter implements Function2 {
  // Picks which lambda body invoke() runs.
  public final int selector;

  /**
   * The same b0 instance is passed first to every branch, so all calls from one adapter go through
   * that single object.
   */
  public final b0 navController;

  public DealsNavigationRouteAdapter(b0 navController, int selector) {
    this.selector = selector;
    this.navController = navController;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    switch (this.selector) {
      case 0: return DealsNavigationKt.navigateToDealDetails(this.navController, (String) first, (DealDetails) second);
      case 1: return ProductNavigationKt.navigateToBuilderWithInfo(this.navController, (String) first, (ProductBuilderInfoParcelable) second);
      case 2: return ProductNavigationKt.navigateToProductBuilder(this.navController, (String) first, (String) second);
      // Selector 3 and any unlisted value call navigateToWebView, with both arguments cast to
      // String.
      default: return LegalAndDisclosureNavigationKt.navigateToWebView(this.navController, (String) first, (String) second);
    }
  }
}
