/*
 * Renders one options section of the add-more-toppings list as a lazy-list item, choosing which
 * section renderer to use by kind. Kind 0 calls meatToppingsSectionItem, kind 1 calls
 * veggiesSectionItem, and any other kind calls addOnCheesesSectionItem. Every renderer receives
 * the captured section, UI model, onEvent and b1 state, then the LazyItemScope, Composer and
 * unboxed Integer passed to invoke.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;

import com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings.AddMoreToppingsUIModel;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.OptionsSectionUIModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class OptionsSectionContent implements Function3 {
    public final int kind;
    public final OptionsSectionUIModel section;
    public final AddMoreToppingsUIModel uiModel;
    public final Function1 onEvent;
    public final b1 sectionState;

    /**
     * Each section needs its own instance with the matching kind; the section model itself does
     * not decide which renderer runs.
     */
    public OptionsSectionContent(OptionsSectionUIModel optionsSectionUIModel, AddMoreToppingsUIModel addMoreToppingsUIModel, Function1 function1, b1 b1Var, int i10) {
        this.kind = i10;
        this.section = optionsSectionUIModel;
        this.uiModel = addMoreToppingsUIModel;
        this.onEvent = function1;
        this.sectionState = b1Var;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return AddMoreToppingsBottomSheetKt.meatToppingsSectionItem(this.section, this.uiModel, this.onEvent, this.sectionState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return AddMoreToppingsBottomSheetKt.veggiesSectionItem(this.section, this.uiModel, this.onEvent, this.sectionState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Any kind beyond 1, such as 2 or 4, draws the add-on cheeses section.
            default:
                return AddMoreToppingsBottomSheetKt.addOnCheesesSectionItem(this.section, this.uiModel, this.onEvent, this.sectionState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
