/*
 * Adapts a stored integer into a Kotlin two-argument function that takes a Composer and a boxed
 * Integer. When invoked, it unboxes the second argument and calls one of thirty static functions
 * in the recent-items, repizza and product builder packages. It passes the stored value first,
 * then the composer, then the unboxed integer, and returns whatever that function returns. The
 * index chosen at construction is the only link between an instance and its target, so renumbering
 * a case changes which function an existing index value reaches.
 */
package com.bralenor.domproduct.presentation.sections.recentItems.nonLocatedUserSection;

import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProductsSectionKt;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewKt;
import com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBanner.AddMoreToppingsBannerKt;
import com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet.AddMoreToppingsBottomSheetKt;
import com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection.BaseSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection.BaseSelectorWithoutImageGridViewSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection.CrustSeasoningSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection.CrustSeasoningSelectorGridViewSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection.FlightOptionsSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.itemSummarySection.ItemSummarySectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.productBuilderHeaderSection.ProductBuilderHeaderSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.quantitySelectorSection.QuantitySelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection.SauceSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection.SidesOptionsSelectorSectionKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/* Shared composable restart callback; the index picks which generated function is invoked. */
public final class NonLocatedUserSectionContent implements Function2 {
    /**
     * Selects the target function: values 0 to 28 each have their own case, and every other value
     * falls to the default.
     */
    public final int index;
    /**
     * Fixed at construction and passed as the first argument to every target, separate from the
     * integer supplied on each call.
     */
    public final int $$changed;

    /**
     * Takes the stored value first and the selector second, the reverse of the order in which the
     * fields are declared.
     */
    public NonLocatedUserSectionContent(int changed, int index) {
        this.index = index;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed = this.$$changed;
        // A non-null first argument that is not a Composer throws ClassCastException here, before
        // any target runs.
        Composer composer = (Composer) composerArg;
        // Casting to Integer and then unboxing means a null second argument throws
        // NullPointerException and a non-Integer one throws ClassCastException, so callers must
        // pass a boxed int.
        int intValue = (Integer) changedArg;
        // All thirty targets are called with the same three arguments in the same order (stored
        // int, Composer, call-time int), which is why one class can front them all.
        switch (this.index) {
            case 0:
                // Index 0 is the only target in this class's own package.
                return NonLocatedUserSectionKt.NonLocatedUserSectionPreview(changed, composer, intValue);
            case 1:
                return RecentItemsProductsSectionKt.EarlyAccessRecentItemsFullPreview(changed, composer, intValue);
            case 2:
                // Indices 2 and 3 reach two different lambdas in RePizzaViewKt. Indices that point
                // into one file are not always in numeric order: 22, 23 and 24 map to lambdas 10,
                // 8 and 12 of MenuOptionsSectionKt.
                return RePizzaViewKt.invoke$lambda$20(changed, composer, intValue);
            case 3:
                return RePizzaViewKt.invoke$lambda$21(changed, composer, intValue);
            case 4:
                return AddMoreToppingsBannerKt.AddMoreToppingsBannerPreview(changed, composer, intValue);
            case 5:
                return AddMoreToppingsBannerKt.AddMoreToppingsBannerVariantPreview(changed, composer, intValue);
            case 6:
                return AddMoreToppingsBottomSheetKt.invoke$lambda$8(changed, composer, intValue);
            case 7:
                return AddMoreToppingsBottomSheetKt.invoke$lambda$3(changed, composer, intValue);
            case 8:
                return BaseSelectorSectionKt.BaseSelectorSectionPreview(changed, composer, intValue);
            case 9:
                return BaseSelectorWithoutImageGridViewSectionKt.SizeSelectorThreeItemsPreview(changed, composer, intValue);
            case 10:
                return BaseSelectorWithoutImageGridViewSectionKt.BaseSelectorFourItemsPreview(changed, composer, intValue);
            case 11:
                return CheeseSelectorSectionKt.invoke$lambda$11(changed, composer, intValue);
            case 12:
                return CheeseSelectorSectionKt.OptionsSelectorSectionPreview(changed, composer, intValue);
            // Indices 13 to 16 all point into CookingInstructionsSelectorSectionKt, each at a
            // different lambda.
            case 13:
                return CookingInstructionsSelectorSectionKt.invoke$lambda$3(changed, composer, intValue);
            case 14:
                return CookingInstructionsSelectorSectionKt.invoke$lambda$5(changed, composer, intValue);
            case 15:
                return CookingInstructionsSelectorSectionKt.invoke$lambda$9(changed, composer, intValue);
            case 16:
                return CookingInstructionsSelectorSectionKt.invoke$lambda$14(changed, composer, intValue);
            case 17:
                return CrustSeasoningSectionKt.CrustSeasoningSectionPreview(changed, composer, intValue);
            case 18:
                return CrustSeasoningSelectorGridViewSectionKt.OptionsSelectorSectionPreview(changed, composer, intValue);
            case 19:
                return FlightOptionsSectionKt.FlightOptionsSectionPreview(changed, composer, intValue);
            case 20:
                return FlightOptionsSectionKt.FlightOptionsSectionContentPreview(changed, composer, intValue);
            case 21:
                return ItemSummarySectionKt.ItemSummarySectionPreview(changed, composer, intValue);
            case 22:
                return MenuOptionsSectionKt.invoke$lambda$10(changed, composer, intValue);
            case 23:
                return MenuOptionsSectionKt.invoke$lambda$8(changed, composer, intValue);
            case 24:
                return MenuOptionsSectionKt.invoke$lambda$12(changed, composer, intValue);
            case 25:
                return ProductBuilderHeaderSectionKt.ProductBuilderHeaderSectionPreview(changed, composer, intValue);
            case 26:
                return QuantitySelectorSectionKt.QuantitySelectorSectionPreview(changed, composer, intValue);
            case 27:
                return SauceSelectorSectionKt.OptionsSelectorSectionPreview(changed, composer, intValue);
            case 28:
                return SauceSelectorSectionKt.invoke$lambda$5(changed, composer, intValue);
            // Covers index 29 and also any out-of-range value such as -1 or 30, so a wrong index
            // silently calls MenuOptionsRowPreview instead of failing.
            default:
                return SidesOptionsSelectorSectionKt.MenuOptionsRowPreview(changed, composer, intValue);
        }
    }
}
