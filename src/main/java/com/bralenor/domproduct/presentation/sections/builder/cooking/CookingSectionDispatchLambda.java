/*
 * Routes thirty preview and shimmer composables through one two-argument function. The only
 * captured value is an int, and invoke passes it, the Composer argument and the unboxed Integer
 * argument to the target chosen by variant. Cases 0 to 28 each name one target in the cooking,
 * crust, header, menu-options, quantity, sauce, size, summary, toppings, category, checkout,
 * product-list or recent-items sections. Variant 29 and every other value reach
 * NoRecentItemsSectionKt. Both fields are final ints, so an instance keeps no changing state and
 * can be invoked any number of times.
 */
package com.bralenor.domproduct.presentation.sections.builder.cooking;

import com.bralenor.domproduct.presentation.sections.builder.crust.CrustSeasoningGridViewKt;
import com.bralenor.domproduct.presentation.sections.builder.crust.CrustSeasoningSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.header.BuilderHeaderSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.menuOptions.BuilderMenuOptionsSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.quantity.BuilderQuantitySectionKt;
import com.bralenor.domproduct.presentation.sections.builder.sauce.BuilderSauceSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.size.BuilderSizeGridViewKt;
import com.bralenor.domproduct.presentation.sections.builder.summary.BuilderSummarySectionKt;
import com.bralenor.domproduct.presentation.sections.builder.toppings.BuilderToppingsSectionKt;
import com.bralenor.domproduct.presentation.sections.category.CategoryTileSectionKt;
import com.bralenor.domproduct.presentation.sections.category.HighLightItemSectionKt;
import com.bralenor.domproduct.presentation.sections.common.CheckoutCTASectionKt;
import com.bralenor.domproduct.presentation.sections.product.ProductListSectionKt;
import com.bralenor.domproduct.presentation.sections.recentItems.RecentItemsShimmerKt;
import com.bralenor.domproduct.presentation.sections.recentItems.guestUserSection.GuestUserSectionKt;
import com.bralenor.domproduct.presentation.sections.recentItems.noPreviousOrder.NoRecentItemsSectionKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class CookingSectionDispatchLambda implements Function2 {
    // Picks the function body that invoke() runs.
    public final int variant;
    /**
     * Passed unchanged as the first argument to every target and read nowhere else in this class,
     * so its meaning is set by each target.
     */
    public final int initialQuantity;

    /**
     * Both parameters are ints, with the captured value first and variant second. Swapping them at
     * a call site compiles and silently picks a different target.
     */
    public CookingSectionDispatchLambda(int initialQuantity, int variant) {
        this.variant = variant;
        this.initialQuantity = initialQuantity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts obj to Composer and unboxes obj2. A non-Composer obj throws
        // ClassCastException and a null obj2 throws NullPointerException before any target runs.
        switch (this.variant) {
            case 0:
                // Variants 0 to 3 all target CookingInstructionsSectionKt.
                return CookingInstructionsSectionKt.createSpacerPreviewContent(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CookingInstructionsSectionKt.selectorSectionPreviewContent(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return CookingInstructionsSectionKt.selectorSectionOneOptionPreviewContent(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return CookingInstructionsSectionKt.selectorSectionTwoOptionsPreviewContent(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                // Variants 4 and 5 target the crust seasoning grid view and the crust seasoning
                // section.
                return CrustSeasoningGridViewKt.previewSectionEntry(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return CrustSeasoningSectionKt.updateCrustSeasoningSectionPreview(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                // Variants 6 and 7 target BuilderHeaderSectionKt, and variants 8 to 10 target
                // BuilderMenuOptionsSectionKt.
                return BuilderHeaderSectionKt.invokeProductBuilderHeaderWithoutImagePreview(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return BuilderHeaderSectionKt.invokeProductBuilderHeaderPreview(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return BuilderMenuOptionsSectionKt.renderGridViewPreview(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return BuilderMenuOptionsSectionKt.renderSingleProductViewPreview(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return BuilderMenuOptionsSectionKt.renderHorizontalScrollViewPreview(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                // Variant 11 is the only quantity-section target; variants 12 and 13 target
                // BuilderSauceSectionKt.
                return BuilderQuantitySectionKt.invokeQuantitySelectorSectionPreview(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return BuilderSauceSectionKt.SauceSelectorSectionRowPreviewRecompose(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return BuilderSauceSectionKt.SauceSelectorSectionListPreviewRecompose(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                // Variants 14 and 15 target BuilderSizeGridViewKt, variant 16 the summary section,
                // and variants 17 and 18 the toppings section.
                return BuilderSizeGridViewKt.renderSizeGridViewPreview(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return BuilderSizeGridViewKt.renderSizeGridViewSectionPreview(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return BuilderSummarySectionKt.invokeSectionPreview(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return BuilderToppingsSectionKt.invokeToppingsSelectorSectionWithAddMorePreview(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return BuilderToppingsSectionKt.invokeToppingsSelectorSectionPreview(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                // From variant 19 on, the targets lie outside the builder package: category tiles,
                // highlight items, the checkout CTA and the product list occupy variants 19 to 22.
                return CategoryTileSectionKt.categoryListShimmerItem(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return HighLightItemSectionKt.highLightShimmerContent(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return CheckoutCTASectionKt.checkoutCtaPreviewWrapper(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return ProductListSectionKt.productListShimmerUpdate(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                // Variants 23 to 27 all target RecentItemsShimmerKt.
                return RecentItemsShimmerKt.invokePreview(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return RecentItemsShimmerKt.invokeShimmerProductTile(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return RecentItemsShimmerKt.invokeShimmerCategoryName(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return RecentItemsShimmerKt.invokeShimmerCategoryProducts(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return RecentItemsShimmerKt.invokeRecentItemsProductsShimmer(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                // Variant 28 targets the guest-user section.
                return GuestUserSectionKt.recomposePreviewGuestUserSection(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Reached by variant 29 and by any value outside 0 to 28, so a wrong variant still
                // calls this target rather than throwing.
                return NoRecentItemsSectionKt.rerunNonLocatedRecentItemsPreview(this.initialQuantity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
