/*
 * Adapts a five-argument callback to one of two handlers by selector, casting each untyped
 * argument to the type the chosen handler takes.
 */
package com.bralenor.domproduct.presentation.data.builder.sauce;

import com.bralenor.domproduct.presentation.data.product.ProductListViewAction;
import com.bralenor.domproduct.presentation.data.product.ProductListViewData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

// Shared five-argument lambda; the selector picks which body runs.
public final class BuilderSauceActionInvoker implements Function5 {
   public final int selector;

   public BuilderSauceActionInvoker(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
      Object result;
      switch(this.selector) {
      case 0:
         result = BuilderSauceSectionAction.getNoOpFiveStringHandler((String)p1, (String)p2, (String)p3, (String)p4, (String)p5);
         break;
      default:
         result = ProductListViewAction.defaultFullCallback((Boolean)p1, (String)p2, (String)p3, (ProductListViewData)p4, (Function0)p5);
      }

      return result;
   }
}
