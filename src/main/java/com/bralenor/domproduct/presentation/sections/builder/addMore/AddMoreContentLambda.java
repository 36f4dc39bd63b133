/*
 * Adapts three index-selection handlers to one single-argument function. The constructor captures
 * scope, countState, data and lazyLstState. Each invoke unboxes the Integer argument and passes
 * it, after those four captured values, to onIndexSelected in BuilderAddMoreToppingsUiViewKt,
 * RecentItemsViewKt or AddMoreToppingsBottomSheetKt.
 */
package com.bralenor.domproduct.presentation.sections.builder.addMore;

import androidx.compose.foundation.lazy.e0;
import androidx.compose.runtime.a1;
import androidx.compose.runtime.b1;

import com.bralenor.domproduct.presentation.view.RecentItemsViewKt;
import com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet.AddMoreToppingsBottomSheetKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.c0;

public final class AddMoreContentLambda implements Function1 {
    // Picks the function body that invoke() runs.
    public final int variant;
    public final c0 scope;
    public final b1 countState;
    public final a1 data;
    public final e0 lazyLstState;

    public AddMoreContentLambda(c0 scope, b1 countState, a1 data, e0 lazyLstState, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.countState = countState;
        this.data = data;
        this.lazyLstState = lazyLstState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Auto-unboxing throws NullPointerException for a null argument and ClassCastException for
        // a non-Integer one, before any handler runs.
        int index = (Integer) obj;
        switch (this.variant) {
            case 0:
                return BuilderAddMoreToppingsUiViewKt.onIndexSelected(this.scope, this.countState, this.data, this.lazyLstState, index);
            case 1:
                return RecentItemsViewKt.onIndexSelected(this.scope, this.countState, this.data, this.lazyLstState, index);
            // Every variant other than 0 and 1, negative values included, ends up here.
            default:
                return AddMoreToppingsBottomSheetKt.onIndexSelected(this.scope, this.countState, this.data, this.lazyLstState, index);
        }
    }
}
