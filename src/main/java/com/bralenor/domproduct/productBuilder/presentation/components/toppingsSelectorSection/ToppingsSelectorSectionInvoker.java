/*
 * Adapts a one-argument callback into a call on ToppingsSelectorSectionKt, carrying the section
 * data, action, value and selected item captured at construction. When invoked with a selected id,
 * variant 0 routes to onBuilderPartSelected and every other variant to onBuilderPortionSelected.
 * Both handlers get the same four captured values plus the id, and the callee's return value is
 * returned unchanged.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection;

import com.bralenor.domcommons.data.builder.models.SelectedValueItem;
import com.bralenor.domproduct.domain.model.Value;

import kotlin.jvm.functions.Function1;

// Selection callback; variant decides whether the part or the portion handler runs.
public final class ToppingsSelectorSectionInvoker implements Function1 {

    /**
     * Fixed at construction; only 0 is singled out, so any other number, negative included,
     * selects the portion handler.
     */
    public final int variant;
    public final ToppingsSelectorSectionData sectionData;
    public final ToppingsSelectorSectionAction sectionAction;
    public final Value value;
    public final SelectedValueItem selectedItem;

    public ToppingsSelectorSectionInvoker(ToppingsSelectorSectionData sectionData,
            ToppingsSelectorSectionAction sectionAction, Value value, SelectedValueItem selectedItem, int variant) {
        this.variant = variant;
        this.sectionData = sectionData;
        this.sectionAction = sectionAction;
        this.value = value;
        this.selectedItem = selectedItem;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                {
                    SelectedValueItem selectedItem = this.selectedItem;
                    // The argument must be a String or null; any other type fails here with
                    // ClassCastException before a handler runs.
                    String selectedId = (String) obj;

                    return ToppingsSelectorSectionKt.onBuilderPartSelected(
                        sectionData,
                        sectionAction,
                        value,
                        selectedItem,
                        selectedId);
                }
            default:
                {
                    SelectedValueItem selectedItem = this.selectedItem;
                    String selectedId = (String) obj;

                    return ToppingsSelectorSectionKt.onBuilderPortionSelected(
                        sectionData,
                        sectionAction,
                        value,
                        selectedItem,
                        selectedId);
                }
        }
    }
}
