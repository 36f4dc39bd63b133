/*
 * Holds the twelve values the product builder body needs and hands them, with the Composer and an
 * int from its Function2 call, to ProductBuilderContentKt.productBuilderContentBody. There is no
 * variant: every invoke makes the same call, with the captured values in constructor order
 * followed by the composer and the int.
 */
package com.bralenor.domproduct.productBuilder.presentation.view;

import androidx.compose.foundation.lazy.e0;
import androidx.compose.material3.ce;
import androidx.compose.material3.g5;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a1;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;

import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.c0;

// Composable body of the product builder content, invoked with the composer and change flags.
public final class ProductBuilderContentComposable implements kotlin.jvm.functions.Function2 {

    /**
     * state and selectedState are separate references passed in separate positions, so their order
     * must match the body function's parameters.
     */
    public final b1 state;
    public final ProductBuilderContentData contentData;
    public final ce materialTheme;
    public final String title;
    public final androidx.navigation.p navController;
    public final Function1 onEvent;
    public final ProductBuilderUIModel uiModel;
    public final x2 snackbarHostState;
    public final c0 coroutineScope;
    public final e0 lazyListState;
    public final a1 focusManager;
    public final b1 selectedState;

    public ProductBuilderContentComposable(b1 state, ProductBuilderContentData contentData, g5 materialTheme,
            String title, androidx.navigation.p navController, Function1 onEvent, ProductBuilderUIModel uiModel,
            x2 snackbarHostState, c0 coroutineScope, e0 lazyListState, a1 focusManager, b1 selectedState) {
        this.state = state;
        this.contentData = contentData;
        this.materialTheme = materialTheme;
        this.title = title;
        this.navController = navController;
        this.onEvent = onEvent;
        this.uiModel = uiModel;
        this.snackbarHostState = snackbarHostState;
        this.coroutineScope = coroutineScope;
        this.lazyListState = lazyListState;
        this.focusManager = focusManager;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer) obj;
        // Unboxed, so a null second argument throws NullPointerException before the body runs.
        int i = (Integer) obj2;
        // All fields are final, so the body always sees the values captured at construction.
        return ProductBuilderContentKt.productBuilderContentBody(state, contentData, materialTheme, title,
                navController, onEvent, uiModel, snackbarHostState, coroutineScope, lazyListState, focusManager,
                selectedState, composer, i);
    }
}
