/*
 * Captures the sixteen values that the product list body renders from and exposes them as a
 * three-argument Kotlin function of padding, Composer and Integer. invoke() casts the first
 * argument to y1 and unboxes the third. It then calls ProductListContent with all sixteen fields
 * in declaration order, followed by the padding, Composer and int, and returns the result.
 * itemCallback is a three-argument function passed through unchanged, so per-item behaviour is
 * decided by whoever built it.
 */
package com.bralenor.domproduct.presentation.view;

import androidx.compose.foundation.layout.y1;
import androidx.compose.material3.ce;
import androidx.compose.material3.g5;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;

import com.bralenor.domproduct.presentation.data.product.ProductListViewAction;
import com.bralenor.domproduct.presentation.data.product.ProductListViewData;
import com.bralenor.domproduct.presentation.data.product.ProductListViewState;
import com.bralenor.domproduct.presentation.viewmodel.product.ProductListViewModel;

public final class ProductListGridRenderer implements kotlin.jvm.functions.Function3 {

    public final ProductListViewState viewState;

    public final ProductListViewAction action;

    public final kotlin.jvm.functions.Function1 handler;

    public final x2 state1;

    public final x2 state2;

    public final kotlin.jvm.functions.Function3 itemCallback;

    public final boolean flag;

    public final b1 mutableState;

    public final x2 state3;

    public final x2 state4;

    public final x2 state5;

    public final x2 state6;

    public final ProductListViewModel viewModel;

    public final ProductListViewData data;

    public final ce materialState;

    public final x2 state7;

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        y1 paddingValues = (y1) paddingArg;
        Composer composer = (Composer) composerArg;
        // A wrong padding or composer type throws ClassCastException, and a null third argument
        // throws NullPointerException on unboxing.
        int changed = ((Integer) changedArg).intValue();
        // state1 to state7 share the x2 type, so only their order, not the compiler, keeps each
        // one in its right position.
        return ProductListViewKt.ProductListContent(this.viewState, this.action, this.handler, this.state1, this.state2, this.itemCallback, this.flag, this.mutableState, this.state3, this.state4, this.state5, this.state6, this.viewModel, this.data, this.materialState, this.state7, paddingValues, composer, changed);
    }

    /**
     * Seven b1 parameters are stored as x2 and the g5 materialState is stored as ce. mutableState
     * alone stays b1.
     */
    public ProductListGridRenderer(ProductListViewState viewState, ProductListViewAction action, kotlin.jvm.functions.Function1 handler, b1 state1, b1 state2, kotlin.jvm.functions.Function3 itemCallback, boolean flag, b1 mutableState, b1 state3, b1 state4, b1 state5, b1 state6, ProductListViewModel viewModel, ProductListViewData data, g5 materialState, b1 state7) {
        this.viewState = viewState;
        this.action = action;
        this.handler = handler;
        this.state1 = state1;
        this.state2 = state2;
        this.itemCallback = itemCallback;
        this.flag = flag;
        this.mutableState = mutableState;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.viewModel = viewModel;
        this.data = data;
        this.materialState = materialState;
        this.state7 = state7;
    }
}
