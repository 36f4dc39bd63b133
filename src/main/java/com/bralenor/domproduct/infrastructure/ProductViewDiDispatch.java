/*
 * Routes thirty unrelated two-argument callbacks through one Function2 class. These are the
 * product-module Koin definitions 90 to 93, profile-module definitions 0 to 3, list item key
 * functions, UI action callbacks and one composable content lambda. Unlike the product DI
 * dispatchers, each branch casts its own arguments, so the expected argument types depend entirely
 * on the index. Key functions receive (Integer, item) in the order given. The Boolean-and-String
 * action callbacks receive their arguments swapped, with the String passed first.
 */
package com.bralenor.domproduct.infrastructure;

import com.bralenor.domcommons.presentation.rePizza.PreviousOrderPizzaViewData;
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseData;
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeData;
import com.bralenor.domproduct.domain.model.Category;
import com.bralenor.domproduct.domain.model.Product;
import com.bralenor.domproduct.domain.model.Size;
import com.bralenor.domproduct.domain.model.Value;
import com.bralenor.domproduct.presentation.data.ProductBuilderInfoParcelable;
import com.bralenor.domproduct.presentation.data.ProductNavigationActions;
import com.bralenor.domproduct.presentation.data.product.ProductListViewAction;
import com.bralenor.domproduct.presentation.sections.builder.BuilderUiViewKt;
import com.bralenor.domproduct.presentation.sections.builder.addMore.BuilderAddMoreToppingsUiViewKt;
import com.bralenor.domproduct.presentation.sections.builder.base.BuilderBaseCrustGridViewKt;
import com.bralenor.domproduct.presentation.sections.builder.base.BuilderBaseNoImageViewKt;
import com.bralenor.domproduct.presentation.sections.builder.crust.CrustSeasoningGridViewKt;
import com.bralenor.domproduct.presentation.sections.builder.size.BuilderSizeGridViewKt;
import com.bralenor.domproduct.presentation.sections.category.CategoryTileSectionKt;
import com.bralenor.domproduct.presentation.sections.product.ProductListSectionKt;
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProduct;
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProductsSectionKt;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewActions;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewKt;
import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState;
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.uiModel.BuilderToppingsUiModel;
import com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection.BaseSelectorWithoutImageGridViewSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection.CrustSeasoningSelectorGridViewSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection.SidesOptionsSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.ComposableSingletons$SingleProductUpsellKt;
import com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection.SizeSelectorGridViewSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.view.ProductBuilderViewKt;
import com.bralenor.domprofile.infrastructure.DOMProfileDI;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

// Shared two-argument dispatcher for Koin definitions and view callbacks, chosen by index.
public final class ProductViewDiDispatch implements Function2 {
    /**
     * Indexes 0 to 3 reach productModule$lambda$90 to $93. Indexes 4 to 25 reach view helpers.
     * Indexes 26 to 28 reach profileModule$lambda$0 to $2, and every other value reaches
     * profileModule$lambda$3.
     */
    public final int index;

    public ProductViewDiDispatch(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A mismatched argument fails only in the branch that casts it. Unboxing with booleanValue
        // in cases 4, 5, 16 and 25 throws NullPointerException when the first argument is null,
        // while the other casts let null through.
        switch (this.index) {
            case 0:
                return DOMProductDI.productModule$lambda$90((Scope) obj, (org.koin.core.parameter.a) obj2);
            case 1:
                return DOMProductDI.productModule$lambda$91((Scope) obj, (org.koin.core.parameter.a) obj2);
            case 2:
                return DOMProductDI.productModule$lambda$92((Scope) obj, (org.koin.core.parameter.a) obj2);
            case 3:
                return DOMProductDI.productModule$lambda$93((Scope) obj, (org.koin.core.parameter.a) obj2);
            case 4:
                // Here obj is the Boolean and obj2 the String, but the target takes the String
                // first. So invoke(true, "x") calls onProductNavigation("x", true). Cases 5, 16
                // and 25 follow this same swap.
                return ProductNavigationActions.onProductNavigation((String) obj2, ((Boolean) obj).booleanValue());
            case 5:
                return ProductListViewAction.onProductListAction((String) obj2, ((Boolean) obj).booleanValue());
            case 6:
                // Item key functions take the position as an Integer first and the list element
                // second, with no reordering. Cases 7 to 13, 15, 17, 18, 20 and 24 use the same
                // shape with their own element types.
                return BuilderUiViewKt.builderBaseToppingItemKey((Integer) obj, (BuilderBaseToppingState) obj2);
            case 7:
                return BuilderAddMoreToppingsUiViewKt.builderToppingItemKey((Integer) obj, (BuilderToppingsUiModel) obj2);
            case 8:
                return BuilderBaseCrustGridViewKt.baseCrustItemKey((Integer) obj, (BaseData) obj2);
            case 9:
                return BuilderBaseNoImageViewKt.baseNoImageItemKey((Integer) obj, (BaseData) obj2);
            case 10:
                return CrustSeasoningGridViewKt.crustSeasoningItemKey((Integer) obj, (Value) obj2);
            case 11:
                return BuilderSizeGridViewKt.sizeItemKey((Integer) obj, (Size) obj2);
            case 12:
                return CategoryTileSectionKt.categoryItemKey((Integer) obj, (Category) obj2);
            case 13:
                return ProductListSectionKt.productItemKey((Integer) obj, (Product) obj2);
            case 14:
                // The String comes first and the parcelable second, in the order received, unlike
                // the Boolean-and-String action cases.
                return RecentItemsProductsSectionKt.onRecentItemClick((String) obj, (ProductBuilderInfoParcelable) obj2);
            case 15:
                return RecentItemsProductsSectionKt.recentItemKey((Integer) obj, (RecentItemsProduct) obj2);
            case 16:
                // Same reordering as case 4: the Boolean arrives first, but onRePizzaAction
                // receives the String first.
                return RePizzaViewActions.onRePizzaAction((String) obj2, ((Boolean) obj).booleanValue());
            case 17:
                return RePizzaViewKt.previousOrderPizzaItemKey((Integer) obj, (PreviousOrderPizzaViewData) obj2);
            case 18:
                return BaseSelectorWithoutImageGridViewSectionKt.baseSelectorItemKey((Integer) obj, (BaseData) obj2);
            case 19:
                // Both arguments are Strings passed in received order, as in cases 21 and 22.
                // Swapping them at the call site changes their meaning without any cast error.
                return CookingInstructionsSelectorSectionAction.onCookingInstructionSelected((String) obj, (String) obj2);
            case 20:
                return CrustSeasoningSelectorGridViewSectionKt.crustSeasoningSelectorItemKey((Integer) obj, (Value) obj2);
            case 21:
                return MenuOptionsSectionAction.onMenuOptionSelected((String) obj, (String) obj2);
            case 22:
                return SidesOptionsSelectorSectionAction.onSidesOptionSelected((String) obj, (String) obj2);
            case 23:
                // Receives the Composer first and the Integer second. This is the only branch here
                // that takes a Composer.
                return ComposableSingletons$SingleProductUpsellKt.singleProductUpsellContent((Composer) obj, (Integer) obj2);
            case 24:
                return SizeSelectorGridViewSectionKt.sizeSelectorItemKey((Integer) obj, (SizeData) obj2);
            case 25:
                // Same reordering as case 4: the Boolean arrives first, but onProductBuilderAction
                // receives the String first.
                return ProductBuilderViewKt.onProductBuilderAction((String) obj2, ((Boolean) obj).booleanValue());
            case 26:
                // Profile-module definitions start here with an offset of 26, so index 26 calls
                // profileModule$lambda$0 and index 28 calls profileModule$lambda$2.
                return DOMProfileDI.profileModule$lambda$0((Scope) obj, (org.koin.core.parameter.a) obj2);
            case 27:
                return DOMProfileDI.profileModule$lambda$1((Scope) obj, (org.koin.core.parameter.a) obj2);
            case 28:
                return DOMProfileDI.profileModule$lambda$2((Scope) obj, (org.koin.core.parameter.a) obj2);
            default:
                // Catches index 29 and every unlisted or negative index, passing them to
                // profileModule$lambda$3 with Scope and parameter casts.
                return DOMProfileDI.profileModule$lambda$3((Scope) obj, (org.koin.core.parameter.a) obj2);
        }
    }
}
