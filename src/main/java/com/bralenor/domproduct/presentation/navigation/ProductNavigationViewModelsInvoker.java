/*
 * Sends a String or a ToastData through the captured ProductNavigationViewModels, with the
 * selector choosing which ProductNavigationKt helper receives it.
 */
package com.bralenor.domproduct.presentation.navigation;

import com.bralenor.dompiecraftdsm.components.toast.ToastData;
import com.bralenor.domproduct.presentation.data.ProductNavigationViewModels;

// One-argument lambda capturing the navigation view models; the selector picks which body runs.
public final class ProductNavigationViewModelsInvoker implements kotlin.jvm.functions.Function1 {
   public final int selector;
   public final ProductNavigationViewModels viewModels;

   public ProductNavigationViewModelsInvoker(ProductNavigationViewModels viewModels, int selector) {
      this.selector = selector;
      this.viewModels = viewModels;
   }

   /**
    * Selectors 0 and 1 cast the argument to String and the rest cast it to ToastData, so one value
    * cannot serve both groups. For example, selector 2 with a String fails with
    * ClassCastException.
    */
   @Override
   public final Object invoke(Object p1) {
      Object result = null;
      switch(this.selector) {
      case 0:
         result = ProductNavigationKt.showUpsellSuccessToastFromRecent(this.viewModels, (String)p1);
         break;
      case 1:
         result = ProductNavigationKt.showUpsellSuccessToastFromProducts(this.viewModels, (String)p1);
         break;
      case 2:
         result = ProductNavigationKt.dispatchToastToQueue(this.viewModels, (ToastData)p1);
         break;
      case 3:
         result = ProductNavigationKt.dispatchToastFromRecentItemsAlt(this.viewModels, (ToastData)p1);
         break;
      // Selector 4 and any value outside 0 to 3 end here.
      default:
         result = ProductNavigationKt.dispatchToastFromRecentItems(this.viewModels, (ToastData)p1);
      }

      return result;
   }
}
