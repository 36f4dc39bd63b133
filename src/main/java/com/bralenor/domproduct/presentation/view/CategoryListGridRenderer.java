/*
 * Holds the twenty values that the category list grid body draws from and exposes them as a
 * three-argument Kotlin function of padding, Composer and Integer. invoke() casts the padding to
 * y1 and unboxes the Integer. It then forwards all twenty fields in declaration order, followed by
 * the padding, Composer and int, to one content call and returns its result. No field is
 * reassigned after construction, so every invocation passes the same captured references.
 */
package com.bralenor.domproduct.presentation.view;

import androidx.compose.foundation.layout.y1;
import androidx.compose.foundation.lazy.grid.b0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;

import com.bralenor.dompiecraftdsm.components.topNavigation.data.SAMData;
import com.bralenor.domproduct.presentation.data.category.CategoryListViewAction;
import com.bralenor.domproduct.presentation.data.category.CategoryListViewData;
import com.bralenor.domproduct.presentation.data.category.CategoryListViewViewModels;

public final class CategoryListGridRenderer implements kotlin.jvm.functions.Function3 {

    public final b0 gridState;

    public final x2 state1;

    public final x2 state2;

    public final SAMData samData;

    public final kotlin.jvm.functions.Function1 handler;

    public final x2 state3;

    public final kotlin.jvm.functions.Function0 callback;

    public final x2 state4;

    public final x2 state5;

    public final CategoryListViewData data;

    public final x2 state6;

    public final x2 state7;

    public final CategoryListViewViewModels viewModels;

    public final x2 state8;

    public final x2 state9;

    public final CategoryListViewAction action;

    public final kotlin.jvm.functions.Function0 secondCallback;

    public final b1 mutableState;

    public final x2 state10;

    public final x2 state11;

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        y1 paddingValues = (y1) paddingArg;
        Composer composer = (Composer) composerArg;
        // Unboxing a null third argument throws NullPointerException; a wrong type for any
        // argument throws ClassCastException.
        int changed = ((Integer) changedArg).intValue();
        // The order of arguments here must match the parameter order of categoryListGridContent
        // exactly. state1 to state11 all share the x2 type, so swapping two of them would still
        // compile but pass the wrong state.
        return CategoryListViewKt.categoryListGridContent(this.gridState, this.state1, this.state2, this.samData, this.handler, this.state3, this.callback, this.state4, this.state5, this.data, this.state6, this.state7, this.viewModels, this.state8, this.state9, this.action, this.secondCallback, this.mutableState, this.state10, this.state11, paddingValues, composer, changed);
    }

    /**
     * Eleven parameters arrive as b1 and are stored in x2 fields, while mutableState stays b1.
     * callback and secondCallback are two separate zero-argument functions, kept apart only by
     * their position.
     */
    public CategoryListGridRenderer(b0 gridState, b1 state1, b1 state2, SAMData samData, kotlin.jvm.functions.Function1 handler, b1 state3, kotlin.jvm.functions.Function0 callback, b1 state4, b1 state5, CategoryListViewData data, b1 state6, b1 state7, CategoryListViewViewModels viewModels, b1 state8, b1 state9, CategoryListViewAction action, kotlin.jvm.functions.Function0 secondCallback, b1 mutableState, b1 state10, b1 state11) {
        this.gridState = gridState;
        this.state1 = state1;
        this.state2 = state2;
        this.samData = samData;
        this.handler = handler;
        this.state3 = state3;
        this.callback = callback;
        this.state4 = state4;
        this.state5 = state5;
        this.data = data;
        this.state6 = state6;
        this.state7 = state7;
        this.viewModels = viewModels;
        this.state8 = state8;
        this.state9 = state9;
        this.action = action;
        this.secondCallback = secondCallback;
        this.mutableState = mutableState;
        this.state10 = state10;
        this.state11 = state11;
    }
}
