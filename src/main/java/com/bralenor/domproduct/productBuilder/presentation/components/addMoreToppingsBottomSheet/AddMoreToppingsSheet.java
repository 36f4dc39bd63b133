/*
 * Holds the state needed to draw the add-more-toppings scaffold so a Function2 can render it
 * later. The same eleven values are captured as in AddMoreToppingsContent, through a constructor
 * with the identical parameter order. When invoked with a Composer and an Integer, it forwards
 * them after the stored fields to AddMoreToppingsBottomSheetKt.addMoreToppingsScaffold.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet;

import androidx.compose.foundation.lazy.e0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a1;
import androidx.compose.runtime.b1;

import com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings.AddMoreToppingsUIModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.c0;

public final class AddMoreToppingsSheet implements Function2 {
    public final AddMoreToppingsUIModel uiModel;
    public final boolean isLoading;
    public final float padding;
    public final Function1 onEvent;
    public final String title;
    public final boolean isEnabled;
    public final c0 coroutineScope;
    public final e0 listState;
    public final a1 sheetState;
    public final b1 scrollState;
    public final b1 selectionState;

    /**
     * Padding comes first here but third in the scaffold call; the paired b1 parameters and paired
     * booleans can be swapped without a compile error, so match them against the field assignments
     * below.
     */
    public AddMoreToppingsSheet(float f10, e0 e0Var, a1 a1Var, b1 b1Var, b1 b1Var2, AddMoreToppingsUIModel addMoreToppingsUIModel, String str, Function1 function1, c0 c0Var, boolean z10, boolean z11) {
        this.uiModel = addMoreToppingsUIModel;
        this.isLoading = z10;
        this.padding = f10;
        this.onEvent = function1;
        this.title = str;
        this.isEnabled = z11;
        this.coroutineScope = c0Var;
        this.listState = e0Var;
        this.sheetState = a1Var;
        this.scrollState = b1Var;
        this.selectionState = b1Var2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A null second argument throws NullPointerException on unboxing.
        int intValue = ((Integer) obj2).intValue();
        // The order here is UI model, isLoading, padding, onEvent, title, isEnabled, scope, list
        // state, sheet state, scroll state, selection state, then composer and int, which differs
        // from both the fields and the constructor.
        return AddMoreToppingsBottomSheetKt.addMoreToppingsScaffold(this.uiModel, this.isLoading, this.padding, this.onEvent, this.title, this.isEnabled, this.coroutineScope, this.listState, this.sheetState, this.scrollState, this.selectionState, composer, intValue);
    }
}
