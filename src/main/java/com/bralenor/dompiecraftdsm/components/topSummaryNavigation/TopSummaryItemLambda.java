/*
 * Captures the inputs of one summary or topping item and replays them as a two-argument Kotlin
 * function taking a Composer and a boxed int. The constructor used sets the index, and the index
 * decides both the target composable and how the shared Object and Function fields are cast back.
 * The String-based constructor targets the top summary navigation content. The topping-data
 * constructor targets the add-more topping item.
 */
package com.bralenor.dompiecraftdsm.components.topSummaryNavigation;

import androidx.compose.runtime.Composer;

import com.bralenor.domproduct.presentation.data.builder.addMore.BuilderAddMoreToppingUiViewData;
import com.bralenor.domproduct.presentation.sections.builder.addMore.BuilderAddMoreToppingsUiViewKt;
import com.bralenor.domproduct.presentation.states.builder.addMore.BuilderAddMoreToppingsButtonState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TopSummaryItemLambda implements Function2 {
    public final int index;
    /**
     * Passed on unchanged as the first float argument for index 0 and the second for index 1.
     */
    public final float size;
    /**
     * Holds a String for index 0 or the topping data for index 1. The same split applies to state,
     * a String or the button state, and invoke casts both back according to the index.
     */
    public final Object content;
    /**
     * Holds a Function0 for index 0 and a Function1 for index 1, and is cast back to that type on
     * invoke.
     */
    public final Function onClick;
    public final Object state;

    public TopSummaryItemLambda(float size, String content, String state, Function0 onClick) {
        this.index = 0;
        this.size = size;
        this.content = content;
        this.state = state;
        this.onClick = onClick;
    }

    public TopSummaryItemLambda(BuilderAddMoreToppingUiViewData builderAddMoreToppingUiViewData, float size, BuilderAddMoreToppingsButtonState builderAddMoreToppingsButtonState, Function1 onClick) {
        this.index = 1;
        this.content = builderAddMoreToppingUiViewData;
        this.size = size;
        this.state = builderAddMoreToppingsButtonState;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.index) {
            case 0:
                // Because the index is set only by the constructors, which also fix the field
                // types, these casts match. Changing the index some other way would make them
                // throw ClassCastException here rather than at construction.
                return TopSummaryNavigationKt.topSummaryNavigationContent(this.size, (String) this.content, (String) this.state, (Function0) this.onClick, (Composer) composerObject, ((Integer) changedObject).intValue());
            default:
                return BuilderAddMoreToppingsUiViewKt.addMoreToppingItemContent((BuilderAddMoreToppingUiViewData) this.content, this.size, (BuilderAddMoreToppingsButtonState) this.state, (Function1) this.onClick, (Composer) composerObject, ((Integer) changedObject).intValue());
        }
    }
}
