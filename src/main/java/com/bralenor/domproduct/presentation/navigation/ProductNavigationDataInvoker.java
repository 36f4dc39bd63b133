/*
 * Builds one navigation argument from a captured ProductNavigationData, with the selector choosing
 * which ProductNavigationKt helper fills the argument builder passed to invoke.
 */
package com.bralenor.domproduct.presentation.navigation;

// Navigation argument builder lambda capturing the navigation data; the selector picks which body runs.
public final class ProductNavigationDataInvoker implements kotlin.jvm.functions.Function1 {
   /**
    * Shared by every branch; each helper receives it alongside the cast argument.
    */
   public final ProductNavigationData data;
   public final int selector;

   public ProductNavigationDataInvoker(ProductNavigationData data, int selector) {
      this.selector = selector;
      this.data = data;
   }

   @Override
   public final Object invoke(Object p1) {
      Object result = null;
      switch(this.selector) {
      case 0:
         result = ProductNavigationKt.dealCodeNavArgument(this.data, (androidx.navigation.h)p1);
         break;
      case 1:
         result = ProductNavigationKt.virtualCodeNavArgument(this.data, (androidx.navigation.h)p1);
         break;
      case 2:
         result = ProductNavigationKt.slotNavArgument(this.data, (androidx.navigation.h)p1);
         break;
      case 3:
         result = ProductNavigationKt.productInstanceNavArgument(this.data, (androidx.navigation.h)p1);
         break;
      case 4:
         result = ProductNavigationKt.editModeNavArgument(this.data, (androidx.navigation.h)p1);
         break;
      // Selector 5 and any value outside 0 to 4 call dealCodeNavArgumentOrEmpty, so an
      // out-of-range selector does not throw but uses that helper.
      default:
         result = ProductNavigationKt.dealCodeNavArgumentOrEmpty(this.data, (androidx.navigation.h)p1);
      }

      return result;
   }
}
