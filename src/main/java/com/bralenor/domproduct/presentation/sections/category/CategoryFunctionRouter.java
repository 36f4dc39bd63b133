/*
 * Routes a single-argument call to one of many small static functions spread across the category,
 * product list, recent items, re-pizza, use case, view model and builder packages, so one class
 * can stand in for several stateless lambdas. The instance stores nothing but classId. Invoke
 * casts the argument to the type the selected target expects and returns whatever that target
 * returns. Cases 0 to 28 are matched explicitly, and every other value, including 29 and any
 * negative number, reaches the default, BaseSelectorSectionAction.noOpClick.
 */
package com.bralenor.domproduct.presentation.sections.category;

import androidx.compose.foundation.lazy.v;
import androidx.compose.ui.semantics.c0;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;
import com.bralenor.dompiecraftdsm.components.toast.ToastData;
import com.bralenor.domproduct.domain.model.ProductBuilder;
import com.bralenor.domproduct.presentation.sections.common.CheckoutCTASectionKt;
import com.bralenor.domproduct.presentation.sections.product.ProductListCategorySectionKt;
import com.bralenor.domproduct.presentation.sections.product.ProductListDisclaimerMessageSectionKt;
import com.bralenor.domproduct.presentation.sections.recentItems.RecentItemsShimmerKt;
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.OnQuantityChangeCallbackData;
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProductsSectionKt;
import com.bralenor.domproduct.presentation.sections.recentItems.topBar.RecentItemsTopBarViewAction;
import com.bralenor.domproduct.presentation.sections.repizza.ComposableSingletons$RePizzaViewKt;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewActions;
import com.bralenor.domproduct.presentation.usecase.RemoveSelectedOptionsUseCase;
import com.bralenor.domproduct.presentation.usecase.SetSelectedOptionsUseCase;
import com.bralenor.domproduct.presentation.usecase.UpdateSelectedOptionsUseCase;
import com.bralenor.domproduct.presentation.view.ProductListViewKt;
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderViewModel;
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.BuilderAddMoreToppingsViewModel;
import com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet.AddMoreToppingsBottomSheetAction;
import com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet.AddMoreToppingsBottomSheetKt;
import com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection.BaseSelectorSectionAction;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CategoryFunctionRouter implements Function1 {
    // Selects which lambda body this instance runs
    public final int classId;

    /**
     * No other state is captured, so two instances with the same classId behave identically.
     */
    public CategoryFunctionRouter(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object argument) {
        // The cast happens only after a case is chosen, so a wrong argument type fails with
        // ClassCastException only in the branch that needs that type; for example, classId 11 with
        // an Integer argument throws, while classId 13 accepts it.
        switch (this.classId) {
            case 0:
                return CategoryListViewNotificationKt.onNoOpDialogDismiss((String) argument);
            case 1:
                // Cases 1 to 8, 20 and 21 all cast to l and delegate to functions named as span
                // providers for grid items.
                return CategoryTileSectionKt.headerItemSpan((androidx.compose.foundation.lazy.grid.l) argument);
            case 2:
                return CategoryTileSectionKt.noticeItemSpan((androidx.compose.foundation.lazy.grid.l) argument);
            case 3:
                return HighLightItemSectionKt.highLightItemSpan((androidx.compose.foundation.lazy.grid.l) argument);
            case 4:
                return HighLightItemSectionKt.highLightItemSpanAlt((androidx.compose.foundation.lazy.grid.l) argument);
            case 5:
                return CheckoutCTASectionKt.checkoutCtaLoadingSpan((androidx.compose.foundation.lazy.grid.l) argument);
            case 6:
                return CheckoutCTASectionKt.checkoutCtaSpan((androidx.compose.foundation.lazy.grid.l) argument);
            case 7:
                return ProductListCategorySectionKt.categorySpan((androidx.compose.foundation.lazy.grid.l) argument);
            case 8:
                return ProductListDisclaimerMessageSectionKt.disclaimerMessageSpan((androidx.compose.foundation.lazy.grid.l) argument);
            case 9:
                // Case 9 is the only branch that casts to v.
                return RecentItemsShimmerKt.lazyColumnContent((v) argument);
            case 10:
                return RecentItemsProductsSectionKt.bridgePreviewQuantityChanged((OnQuantityChangeCallbackData) argument);
            case 11:
                // Cases 11 to 13 route a String, a String and an Integer to
                // RecentItemsTopBarViewAction; the Integer cast accepts null, so a null argument
                // reaches ignoreInt unchanged.
                return RecentItemsTopBarViewAction.ignoreLabel((String) argument);
            case 12:
                return RecentItemsTopBarViewAction.ignoreString((String) argument);
            case 13:
                return RecentItemsTopBarViewAction.ignoreInt((Integer) argument);
            case 14:
                // Cases 14, 22 and 28 cast to c0 and delegate to functions named for semantics.
                return ComposableSingletons$RePizzaViewKt.semanticsLambda((c0) argument);
            case 15:
                return RePizzaViewActions.ignoreToast((ToastData) argument);
            case 16:
                return RePizzaViewActions.ignoreFlag((Boolean) argument);
            case 17:
                // Cases 17 to 19 and 27 each take a raw List; the element type is not checked
                // here, so any list passes the cast.
                return RemoveSelectedOptionsUseCase.discardList((List) argument);
            case 18:
                return SetSelectedOptionsUseCase.emptySelectedItemsCallback((List) argument);
            case 19:
                return UpdateSelectedOptionsUseCase.emptyUpdatedOptionsCallback((List) argument);
            case 20:
                return ProductListViewKt.fullLineItemSpanProvider((androidx.compose.foundation.lazy.grid.l) argument);
            case 21:
                return ProductListViewKt.fullLineItemSpan((androidx.compose.foundation.lazy.grid.l) argument);
            case 22:
                return ProductListViewKt.applyTopBarSemantics((c0) argument);
            case 23:
                // Cases 23 to 26 pair a ProductBuilder handler with a DOMHandlingError handler for
                // each of the two view models: 23 and 24 for BuilderViewModel, and 25 and 26 for
                // BuilderAddMoreToppingsViewModel.
                return BuilderViewModel.ignoreFetchedBuilder((ProductBuilder) argument);
            case 24:
                return BuilderViewModel.ignoreFetchError((DOMHandlingError) argument);
            case 25:
                return BuilderAddMoreToppingsViewModel.ignoreFetchedBuilder((ProductBuilder) argument);
            case 26:
                return BuilderAddMoreToppingsViewModel.ignoreFetchError((DOMHandlingError) argument);
            case 27:
                return AddMoreToppingsBottomSheetAction.defaultOnConfirmToppingsClicked((List) argument);
            case 28:
                return AddMoreToppingsBottomSheetKt.addMoreToppingsBottomSheetSemantics((c0) argument);
            // Reached for classId 29 and for any value outside 0 to 28, so an out-of-range id runs
            // noOpClick instead of failing, provided the argument is a String.
            default:
                return BaseSelectorSectionAction.noOpClick((String) argument);
        }
    }
}
