/*
 * Routes a single untyped argument to one of thirty one-argument helpers for navigation setup,
 * grid spans, semantics, events and small input handlers, chosen by an integer fixed at
 * construction. invoke casts the argument to the parameter type of the selected helper and returns
 * that helper's result unchanged. The instance keeps no state besides the selector, so one object
 * can be invoked repeatedly.
 */
package com.bralenor.domproduct.presentation.data.recentItems;

import androidx.compose.animation.s;
import androidx.compose.foundation.lazy.v;
import androidx.compose.ui.semantics.c0;
import androidx.navigation.f0;
import androidx.navigation.q0;

import com.bralenor.domproduct.presentation.navigation.ProductNavigationKt;
import com.bralenor.domproduct.presentation.sections.LocationItemSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.ComposableSingletons$BuilderUiViewKt;
import com.bralenor.domproduct.presentation.sections.builder.addMore.BuilderAddMoreToppingsUiViewKt;
import com.bralenor.domproduct.presentation.sections.builder.anchor.BuilderAnchorSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.base.BuilderBaseSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.cooking.CookingInstructionsSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.header.BuilderHeaderSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.menuOptions.BuilderMenuOptionsSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.menuOptions.ComposableSingletons$BuilderMenuOptionsSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.quantity.BuilderQuantitySectionKt;
import com.bralenor.domproduct.presentation.sections.builder.size.BuilderSizeGridViewKt;
import com.bralenor.domproduct.presentation.sections.builder.size.BuilderSizeSectionKt;
import com.bralenor.domproduct.presentation.sections.category.CategoryFeaturedDealItemSectionKt;
import com.bralenor.domproduct.presentation.sections.category.CategoryListViewNotificationKt;
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.BuilderAddMoreToppingsEvent;

import kotlin.jvm.functions.Function1;

// Shared one-argument lambda; the selector picks which body runs.
public final class RecentItemsFunctionInvoker implements Function1 {
   /**
    * Values 0 to 28 choose a named case, and 29 and every value outside that range reach the
    * default.
    */
   public final int selector;

   public RecentItemsFunctionInvoker(int selector) {
      this.selector = selector;
   }

   /**
    * The argument's runtime type must match the branch: selector 12 needs an Integer and selector
    * 23 a String. Passing a String to selector 12 throws ClassCastException before any helper
    * runs.
    */
   @Override
   public final Object invoke(Object p1) {
      // Every branch overwrites this, so the null start value is never returned.
      Object result = null;
      switch(this.selector) {
      case 0:
         result = RecentItemsViewAction.ignoreString((String)p1);
         break;
      // Cases 1 to 5 forward to ProductNavigationKt. Cases 1 and 5 both take a q0 and cases 3 and
      // 4 both take an s, so swapping either pair still runs but calls the other helper.
      case 1:
         result = ProductNavigationKt.setPopUpInclusiveFalseFromProducts((q0)p1);
         break;
      case 2:
         result = ProductNavigationKt.configureNavOptions((f0)p1);
         break;
      case 3:
         result = ProductNavigationKt.enterTransition((s)p1);
         break;
      case 4:
         result = ProductNavigationKt.exitTransition((s)p1);
         break;
      case 5:
         result = ProductNavigationKt.setPopUpInclusiveFalse((q0)p1);
         break;
      // Cases 6, 7, 26 and 27 all take the same grid type, so any of those selectors accepts the
      // same argument and only the selector decides which span helper answers.
      case 6:
         result = LocationItemSectionKt.itemSpan((androidx.compose.foundation.lazy.grid.l)p1);
         break;
      case 7:
         result = LocationItemSectionKt.sectionItemSpan((androidx.compose.foundation.lazy.grid.l)p1);
         break;
      // Many selectors (8, 9, 11, 16 to 21, 24, 25, 28) share the c0 argument type. A wrong
      // selector among them is not caught by the cast and silently runs a different semantics
      // helper.
      case 8:
         result = ComposableSingletons$BuilderUiViewKt.semanticsLambda1((c0)p1);
         break;
      case 9:
         result = ComposableSingletons$BuilderUiViewKt.semanticsLambda3((c0)p1);
         break;
      case 10:
         result = BuilderAddMoreToppingsUiViewKt.handleEvent((BuilderAddMoreToppingsEvent)p1);
         break;
      case 11:
         result = BuilderAddMoreToppingsUiViewKt.applySemantics((c0)p1);
         break;
      // Cases 12 and 13 both take an Integer and differ only in which offset helper is called.
      case 12:
         result = BuilderAnchorSectionKt.slideOffsetSmall((Integer)p1);
         break;
      case 13:
         result = BuilderAnchorSectionKt.slideOffsetLarge((Integer)p1);
         break;
      case 14:
         result = BuilderBaseSectionKt.lazyListContent((v)p1);
         break;
      case 15:
         result = CookingInstructionsSectionKt.ignoreToggleChange((Boolean)p1);
         break;
      case 16:
         result = CookingInstructionsSectionKt.applyEmptySemantics((c0)p1);
         break;
      case 17:
         result = BuilderHeaderSectionKt.clearImageSemantics((c0)p1);
         break;
      case 18:
         result = BuilderHeaderSectionKt.clearTitleSemantics((c0)p1);
         break;
      case 19:
         result = BuilderHeaderSectionKt.clearDescriptionSemantics((c0)p1);
         break;
      case 20:
         result = BuilderMenuOptionsSectionKt.applySingleViewSemantics((c0)p1);
         break;
      case 21:
         result = ComposableSingletons$BuilderMenuOptionsSectionKt.semanticsLambda2((c0)p1);
         break;
      case 22:
         result = BuilderQuantitySectionKt.ignoreQuantityChange((Integer)p1);
         break;
      case 23:
         result = BuilderSizeGridViewKt.handleSizeSelection((String)p1);
         break;
      case 24:
         result = BuilderSizeSectionKt.markGridSemanticsDisabled((c0)p1);
         break;
      case 25:
         result = BuilderSizeSectionKt.markSemanticsDisabled((c0)p1);
         break;
      case 26:
         result = CategoryFeaturedDealItemSectionKt.categorySectionItemSpan((androidx.compose.foundation.lazy.grid.l)p1);
         break;
      case 27:
         result = CategoryFeaturedDealItemSectionKt.topTileItemSpan((androidx.compose.foundation.lazy.grid.l)p1);
         break;
      case 28:
         result = CategoryFeaturedDealItemSectionKt.applySectionSemantics((c0)p1);
         break;
      // Any selector other than 0 to 28 lands here and casts the argument to String, so a
      // non-String argument throws ClassCastException.
      default:
         result = CategoryListViewNotificationKt.onNoOpDialogAction((String)p1);
      }

      return result;
   }
}
