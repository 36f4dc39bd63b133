/*
 * Captures what the product list top bar needs and exposes it as a two-argument Kotlin function of
 * Composer and Integer. invoke() unboxes the Integer and passes the nine captured values in field
 * order, then the Composer and the int, to TopBarSection, returning its result. All fields are
 * final, so a different top bar state needs a new instance.
 */
package com.bralenor.domproduct.presentation.view;

import androidx.compose.material3.ce;
import androidx.compose.material3.g5;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;

import com.bralenor.domproduct.presentation.data.product.ProductListViewAction;
import com.bralenor.domproduct.presentation.data.product.ProductListViewState;
import com.bralenor.domproduct.presentation.states.SAMLocationState;

public final class ProductListContentRenderer implements kotlin.jvm.functions.Function2 {

    public final SAMLocationState locationState;

    public final ProductListViewState viewState;

    public final androidx.compose.ui.focus.v focus;

    public final ce materialState;

    public final boolean flag;

    public final kotlin.jvm.functions.Function1 handler;

    public final ProductListViewAction action;

    public final b1 mutableState;

    public final x2 state;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException if the second argument is null.
        int changed = ((Integer) changedArg).intValue();
        return ProductListViewKt.TopBarSection(this.locationState, this.viewState, this.focus, this.materialState, this.flag, this.handler, this.action, this.mutableState, this.state, composer, changed);
    }

    /**
     * materialState and state are accepted as g5 and b1 but stored in ce and x2 fields, while
     * mutableState keeps its b1 type. Each field keeps the passed reference.
     */
    public ProductListContentRenderer(SAMLocationState locationState, ProductListViewState viewState, androidx.compose.ui.focus.v focus, g5 materialState, boolean flag, kotlin.jvm.functions.Function1 handler, ProductListViewAction action, b1 mutableState, b1 state) {
        this.locationState = locationState;
        this.viewState = viewState;
        this.focus = focus;
        this.materialState = materialState;
        this.flag = flag;
        this.handler = handler;
        this.action = action;
        this.mutableState = mutableState;
        this.state = state;
    }
}
