/*
 * Gathers 18 four-argument callbacks into one Function4. They are of two kinds. Some take an item
 * receiver, an index or other value, a Composer and an Integer, and build list, grid or navigation
 * content. The rest take four Strings and pass them to builder and selector action helpers. The
 * selector fixed at construction picks the branch, and invoke() casts the four arguments to what
 * that branch needs.
 */
package com.bralenor.domdeals.presentation.view;

import androidx.compose.animation.q;
import androidx.compose.foundation.lazy.b;
import androidx.compose.foundation.lazy.grid.j;
import androidx.compose.runtime.Composer;
import androidx.navigation.l;

import com.bralenor.dommain.presentation.view.cart.ComposableSingletons$CartNavigationKt;
import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseViewAction;
import com.bralenor.domproduct.presentation.data.builder.sauce.BuilderSauceSectionAction;
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionAction;
import com.bralenor.domproduct.presentation.sections.category.ComposableSingletons$CategoryTileSectionKt;
import com.bralenor.domproduct.presentation.sections.product.ComposableSingletons$ProductListSectionKt;
import com.bralenor.domproduct.presentation.sections.recentItems.ComposableSingletons$RecentItemsShimmerKt;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection.CrustSeasoningSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection.SauceSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionAction;
import com.bralenor.loyalty.presentation.components.loyaltyQuestionsAndAnswers.ComposableSingletons$LoyaltyQuestionsAndAnswersShimmerKt;

import kotlin.jvm.functions.Function4;

public final class DealsViewComposableAdapter implements Function4 {
  // Picks which lambda body invoke() runs.
  public final int selector;

  public DealsViewComposableAdapter(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke(Object first, Object second, Object third, Object fourth) {
    switch (this.selector) {
      // The first two arguments are handed on in reverse order. The Integer in the second position
      // goes first and the b in the first position goes second. Cases 1, 11, 16 and the default do
      // the same, so callers must supply the b first and the Integer second.
      case 0: return ComposableSingletons$DealsViewLoadingKt.localShimmerItems((Integer) second, (b) first, (Composer) third, (Integer) fourth);
      case 1: return ComposableSingletons$DealsViewLoadingKt.nationalShimmerItems((Integer) second, (b) first, (Composer) third, (Integer) fourth);
      // Here the arguments keep their order: q first, l second, then the Composer and an Integer.
      case 2: return ComposableSingletons$CartNavigationKt.cvvInfoComposable((q) first, (l) second, (Composer) third, (Integer) fourth);
      case 3: return ComposableSingletons$CartNavigationKt.billingZipCodeComposable((q) first, (l) second, (Composer) third, (Integer) fourth);
      // Cases 4 to 8 and 12 to 15 cast all four arguments to String and keep their order. A
      // non-String value in any position throws ClassCastException before the helper runs.
      case 4: return BuilderCheeseViewAction.ignoreSelection((String) first, (String) second, (String) third, (String) fourth);
      case 5: return BuilderCheeseViewAction.ignoreEdit((String) first, (String) second, (String) third, (String) fourth);
      case 6: return BuilderSauceSectionAction.noOpFourStringHandler((String) first, (String) second, (String) third, (String) fourth);
      case 7: return BuilderToppingsSectionAction.noOpFourStringListener((String) first, (String) second, (String) third, (String) fourth);
      case 8: return BuilderToppingsSectionAction.noOpFourStringHandler((String) first, (String) second, (String) third, (String) fourth);
      // Grid cases 9 and 10 keep their order, unlike the list cases: j first, Integer second.
      case 9: return ComposableSingletons$CategoryTileSectionKt.categoryShimmerItem((j) first, (Integer) second, (Composer) third, (Integer) fourth);
      case 10: return ComposableSingletons$ProductListSectionKt.shimmerItem((j) first, (Integer) second, (Composer) third, (Integer) fourth);
      case 11: return ComposableSingletons$RecentItemsShimmerKt.itemsContent((Integer) second, (b) first, (Composer) third, (Integer) fourth);
      case 12: return CheeseSelectorSectionAction.ignoreFourStrings((String) first, (String) second, (String) third, (String) fourth);
      case 13: return CrustSeasoningSectionAction.ignoreSelectedCrustSeasoningChange((String) first, (String) second, (String) third, (String) fourth);
      case 14: return SauceSelectorSectionAction.ignoreSauceSelectedChange((String) first, (String) second, (String) third, (String) fourth);
      case 15: return ToppingsSelectorSectionAction.noOpOptionSelected((String) first, (String) second, (String) third, (String) fourth);
      case 16: return ComposableSingletons$LoyaltyQuestionsAndAnswersShimmerKt.invokeProgramDetailsShimmerItems((Integer) second, (b) first, (Composer) third, (Integer) fourth);
      // Selector 17 and any value not listed above land here, with the same swapped first and
      // second arguments as the other Integer-and-b cases.
      default: return ComposableSingletons$LoyaltyQuestionsAndAnswersShimmerKt.invokeFaqsShimmerItems((Integer) second, (b) first, (Composer) third, (Integer) fourth);
    }
  }
}
