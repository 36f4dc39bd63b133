/*
 * Triggers one of two upsell error toasts through the captured ProductNavigationViewModels. invoke
 * takes no arguments, so the selector alone decides which helper runs.
 */
package com.bralenor.domproduct.presentation.navigation;

import com.bralenor.domproduct.presentation.data.ProductNavigationViewModels;

// No-argument lambda capturing the navigation view models; the selector picks which body runs.
public final class ProductNavigationViewModelsSupplier implements kotlin.jvm.functions.Function0 {
   public final int selector;
   public final ProductNavigationViewModels viewModels;

   public ProductNavigationViewModelsSupplier(ProductNavigationViewModels viewModels, int selector) {
      this.selector = selector;
      this.viewModels = viewModels;
   }

   @Override
   public final Object invoke() {
      Object result = null;
      switch(this.selector) {
      case 0:
         result = ProductNavigationKt.showUpsellErrorToastFromRecent(this.viewModels);
         break;
      // Every selector other than 0, including 1 and negative values, calls the products variant
      // rather than the recent-items one.
      default:
         result = ProductNavigationKt.showUpsellErrorToastFromProducts(this.viewModels);
      }

      return result;
   }
}
