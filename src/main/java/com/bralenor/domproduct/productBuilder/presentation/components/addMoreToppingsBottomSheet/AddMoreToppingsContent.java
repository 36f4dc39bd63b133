/*
 * Captures every value the add-more-toppings list body needs, so a Function3 can render that body
 * later. When invoked, it casts its three arguments to a y1 value, a Composer and an Integer. It
 * then passes all eleven stored fields plus those three arguments to
 * AddMoreToppingsBottomSheetKt.addMoreToppingsLazyContent and returns that result.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet;

import androidx.compose.foundation.layout.y1;
import androidx.compose.foundation.lazy.e0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a1;
import androidx.compose.runtime.b1;

import com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings.AddMoreToppingsUIModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.c0;

public final class AddMoreToppingsContent implements Function3 {
    public final String title;
    public final boolean isLoading;
    public final Function1 onEvent;
    public final AddMoreToppingsUIModel uiModel;
    public final boolean isEnabled;
    public final c0 coroutineScope;
    public final e0 listState;
    public final float padding;
    public final a1 sheetState;
    public final b1 scrollState;
    public final b1 selectionState;

    /**
     * Parameters arrive in a different order from the fields: padding, list state, sheet state,
     * scroll state, selection state, UI model, title, onEvent, scope, isLoading, isEnabled. The
     * two b1 parameters and the two booleans share a type, so swapping them compiles yet feeds the
     * wrong values, for example isEnabled where isLoading belongs.
     */
    public AddMoreToppingsContent(float f10, e0 e0Var, a1 a1Var, b1 b1Var, b1 b1Var2, AddMoreToppingsUIModel addMoreToppingsUIModel, String str, Function1 function1, c0 c0Var, boolean z10, boolean z11) {
        this.title = str;
        this.isLoading = z10;
        this.onEvent = function1;
        this.uiModel = addMoreToppingsUIModel;
        this.isEnabled = z11;
        this.coroutineScope = c0Var;
        this.listState = e0Var;
        this.padding = f10;
        this.sheetState = a1Var;
        this.scrollState = b1Var;
        this.selectionState = b1Var2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        y1 y1Var = (y1) obj;
        Composer composer = (Composer) obj2;
        // Unboxing the third argument throws NullPointerException if it is null, and any
        // non-Integer fails the cast.
        int intValue = ((Integer) obj3).intValue();
        // The helper takes the fields in declaration order, not constructor order, followed by the
        // three invoke arguments; keep both orders aligned when adding a field.
        return AddMoreToppingsBottomSheetKt.addMoreToppingsLazyContent(this.title, this.isLoading, this.onEvent, this.uiModel, this.isEnabled, this.coroutineScope, this.listState, this.padding, this.sheetState, this.scrollState, this.selectionState, y1Var, composer, intValue);
    }
}
