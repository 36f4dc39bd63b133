/*
 * Captures deals data and a changed mask. On invoke it casts the arguments to a composer and an
 * Integer and passes everything to one of three deal-section functions chosen by classId.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Shared composable body for the cart deals sections, selected by classId.
public final class CartDealsComponentLambda implements Function2 {
   public final int classId;
   public final CartDealsData dealsData;
   public final int changed;

   public CartDealsComponentLambda(CartDealsData dealsData, int changed, int classId) {
      this.classId = classId;
      this.dealsData = dealsData;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // classId 0 picks the content and 1 the details. Every other value, not just 2, renders the
      // summary.
      switch(this.classId) {
      case 0:
         return CartDealComponentKt.cartDealsContent(this.dealsData, this.changed, (Composer)composer, (Integer)flags);
      case 1:
         return CartDealComponentKt.cartDealsDetails(this.dealsData, this.changed, (Composer)composer, (Integer)flags);
      default:
         return CartDealComponentKt.cartDealsSummary(this.dealsData, this.changed, (Composer)composer, (Integer)flags);
      }
   }
}
