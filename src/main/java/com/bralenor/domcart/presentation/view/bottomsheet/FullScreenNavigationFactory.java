/*
 * Turns a stored FullScreenDelegate and a kind into a no-argument callback. invoke passes the
 * delegate to one of thirteen close, back, dismiss, navigate-up or exit handlers and returns that
 * handler's result. Each call acts on the same delegate captured at construction.
 */
package com.bralenor.domcart.presentation.view.bottomsheet;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.dommain.presentation.view.fullscreennavigation.DOMFullScreenNavHostKt;
import com.bralenor.domproduct.presentation.navigation.ProductNavigationKt;
import com.bralenor.domsettings.presentation.navigation.LegalAndDisclosureNavigationKt;
import com.bralenor.domsettings.presentation.view.LegalAndDisclosureViewKt;

import kotlin.jvm.functions.Function0;

public final class FullScreenNavigationFactory implements Function0 {
   public final int kind;
   /**
    * Stored as given and passed to the selected handler on each call; nothing else uses it.
    */
   public final FullScreenDelegate fullScreenDelegate;

   public FullScreenNavigationFactory(FullScreenDelegate fullScreenDelegate, int kind) {
      this.kind = kind;
      this.fullScreenDelegate = fullScreenDelegate;
   }

   // The kind selects which captured full screen callback runs.
   @Override
   public final Object invoke() {
      // Kinds 1 to 5 route to the nav host handlers, 6 to 10 to the product handlers, and 11 to
      // the legal and disclosure close handler.
      switch(this.kind) {
      case 0:
         return ConfirmLocationViewKt.onConfirmLocationClose(this.fullScreenDelegate);
      case 1:
         return DOMFullScreenNavHostKt.onCloseClicked(this.fullScreenDelegate);
      case 2:
         return DOMFullScreenNavHostKt.onBackClicked(this.fullScreenDelegate);
      case 3:
         return DOMFullScreenNavHostKt.onDismissRequested(this.fullScreenDelegate);
      case 4:
         return DOMFullScreenNavHostKt.onNavigateUp(this.fullScreenDelegate);
      case 5:
         return DOMFullScreenNavHostKt.onExitRequested(this.fullScreenDelegate);
      case 6:
         return ProductNavigationKt.onProductClose(this.fullScreenDelegate);
      case 7:
         return ProductNavigationKt.onProductBack(this.fullScreenDelegate);
      case 8:
         return ProductNavigationKt.onProductDismiss(this.fullScreenDelegate);
      case 9:
         return ProductNavigationKt.onProductNavigateUp(this.fullScreenDelegate);
      case 10:
         return ProductNavigationKt.onProductExit(this.fullScreenDelegate);
      case 11:
         return LegalAndDisclosureNavigationKt.onLegalAndDisclosureClose(this.fullScreenDelegate);
      // Kind 12 and every value outside 0 to 11 end here. An unexpected kind performs the legal
      // and disclosure back action rather than failing.
      default:
         return LegalAndDisclosureViewKt.onLegalAndDisclosureBack(this.fullScreenDelegate);
      }
   }
}
