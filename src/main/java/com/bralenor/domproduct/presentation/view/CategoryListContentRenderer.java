/*
 * Captures the values that the category list top navigation needs and replays them as a
 * two-argument Kotlin function of a Composer and an Integer. invoke() unboxes the Integer and
 * passes all ten captured values to a single rendering call, followed by the Composer and the int,
 * and returns that call's result. There is no classId, so every invocation takes the same path.
 * Every field is final, so rendering with different values needs a new instance.
 */
package com.bralenor.domproduct.presentation.view;

import androidx.compose.material3.ce;
import androidx.compose.material3.g5;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;

import com.bralenor.dompiecraftdsm.components.topNavigation.data.SAMData;
import com.bralenor.domproduct.presentation.data.category.CategoryListViewAction;
import com.bralenor.domproduct.presentation.data.category.CategoryListViewState;

public final class CategoryListContentRenderer implements kotlin.jvm.functions.Function2 {

    public final CategoryListViewState viewState;

    public final String text;

    public final androidx.compose.ui.focus.v focus;

    public final ce materialState;

    public final boolean flag;

    public final SAMData samData;

    public final kotlin.jvm.functions.Function1 handler;

    public final CategoryListViewAction action;

    public final x2 state;

    public final b1 mutableState;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A null second argument throws NullPointerException on unboxing; a non-Integer throws
        // ClassCastException.
        int changed = ((Integer) changedArg).intValue();
        return CategoryListViewKt.topNavigationContent(this.viewState, this.text, this.focus, this.materialState, this.flag, this.samData, this.handler, this.action, this.state, this.mutableState, composer, changed);
    }

    /**
     * The parameters materialState and state are declared with different types from their fields.
     * Each field simply keeps the reference it is passed.
     */
    public CategoryListContentRenderer(CategoryListViewState viewState, String text, androidx.compose.ui.focus.v focus, g5 materialState, boolean flag, SAMData samData, kotlin.jvm.functions.Function1 handler, CategoryListViewAction action, b1 state, b1 mutableState) {
        this.viewState = viewState;
        this.text = text;
        this.focus = focus;
        this.materialState = materialState;
        this.flag = flag;
        this.samData = samData;
        this.handler = handler;
        this.action = action;
        this.state = state;
        this.mutableState = mutableState;
    }
}
