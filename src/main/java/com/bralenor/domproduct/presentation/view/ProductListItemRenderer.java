/*
 * Serves two unrelated three-argument Kotlin functions from one class; which one depends on the
 * constructor used. The first constructor sets classId 0 and reacts to a product quantity change,
 * and the second sets classId 1 and renders a search address field item. Four Object fields are
 * shared slots whose meaning depends on classId, and invoke() casts them back per branch. invoke()
 * also reads its three arguments differently per branch: as a Product and two Integers for 0, and
 * as an item scope, a Composer and an Integer otherwise.
 */
package com.bralenor.domproduct.presentation.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;

import com.bralenor.domproduct.domain.model.Product;
import com.bralenor.domproduct.presentation.data.product.ProductListViewAction;
import com.bralenor.domproduct.presentation.data.product.ProductListViewData;
import com.bralenor.domproduct.presentation.viewmodel.product.ProductListViewModel;
import com.bralenor.domservicemethod.data.searchfield.SearchAddressFieldErrorState;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreTypeaheadViewKt;

public final class ProductListItemRenderer implements kotlin.jvm.functions.Function3 {

    // Selects which lambda body invoke() runs; set by the chosen constructor.
    public final int classId;

    /**
     * Holds the ProductListViewAction for classId 0 and the SearchAddressFieldErrorState for
     * classId 1. classId is final and set by the same constructor that fills this slot, so the
     * cast in invoke() matches.
     */
    public final Object actionOrErrorState;

    public final boolean flag;

    /**
     * Holds ProductListViewData for classId 0 and the first Function0 callback for classId 1.
     */
    public final Object dataOrCallback;

    public final kotlin.jvm.functions.Function1 handler;

    /**
     * Holds the ProductListViewModel for classId 0 and the String text for classId 1.
     */
    public final Object viewModelOrText;

    /**
     * Holds the b1 state for classId 0 and the second Function0 for classId 1.
     */
    public final Object stateOrCallback;

    public ProductListItemRenderer(ProductListViewAction action, boolean flag, ProductListViewData data, kotlin.jvm.functions.Function1 handler, ProductListViewModel viewModel, b1 state) {
        this.classId = 0;
        this.actionOrErrorState = action;
        this.flag = flag;
        this.dataOrCallback = data;
        this.handler = handler;
        this.viewModelOrText = viewModel;
        this.stateOrCallback = state;
    }

    /**
     * Assigns in a different order from the first constructor, but each shared slot receives
     * exactly what the classId 1 branch reads back.
     */
    public ProductListItemRenderer(SearchAddressFieldErrorState errorState, kotlin.jvm.functions.Function0 callback, String text, kotlin.jvm.functions.Function1 handler, boolean flag, kotlin.jvm.functions.Function0 secondCallback) {
        this.classId = 1;
        this.actionOrErrorState = errorState;
        this.dataOrCallback = callback;
        this.viewModelOrText = text;
        this.handler = handler;
        this.flag = flag;
        this.stateOrCallback = secondCallback;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.classId) {
            case 0:
                {
                    Product product = (Product) first;
                    int intValue = ((Integer) second).intValue();
                    // Both Integer arguments are unboxed before the call, so a null one throws
                    // NullPointerException.
                    int secondIntValue = ((Integer) third).intValue();
                    return ProductListViewKt.onProductQuantityChanged((ProductListViewAction) this.actionOrErrorState, this.flag, (ProductListViewData) this.dataOrCallback, this.handler, (ProductListViewModel) this.viewModelOrText, (b1) this.stateOrCallback, product, intValue, secondIntValue);
                }
            default:
                {
                    androidx.compose.foundation.lazy.b itemScope = (androidx.compose.foundation.lazy.b) first;
                    Composer composer = (Composer) second;
                    int changed = ((Integer) third).intValue();
                    return SearchCarryoutStoreTypeaheadViewKt.searchAddressFieldItem((SearchAddressFieldErrorState) this.actionOrErrorState, (kotlin.jvm.functions.Function0) this.dataOrCallback, (String) this.viewModelOrText, this.handler, this.flag, (kotlin.jvm.functions.Function0) this.stateOrCallback, itemScope, composer, changed);
                }
        }
    }
}
