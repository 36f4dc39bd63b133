/*
 * Carries four category strings plus a view model and hands them, together with the option list
 * given to invoke, to one of two recursive option handlers on BuilderAddMoreToppingsViewModel.
 * Both handlers take the same parameters in the same order, so the case number alone decides
 * between selecting and updating.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder.addMore;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback that passes an option list, together with the captured category values,
 * to the add-more-toppings view model handler chosen by the case index.
 * Any index past the listed cases uses the last handler.
 */
public final class AddMoreToppingsUpdateCallback implements Function1<Object, Object> {

    public final int caseIndex;
    public final BuilderAddMoreToppingsViewModel functionReceiver;
    public final String categoryId;
    public final String categoryName;
    public final String categoryValue;
    /**
     * Passed fifth to both handlers; the constructor stores it as given, so a null here reaches
     * the handler unchanged.
     */
    public final String oldOptionCode;

    public AddMoreToppingsUpdateCallback(
            BuilderAddMoreToppingsViewModel functionReceiver,
            String categoryId,
            String categoryName,
            String categoryValue,
            String oldOptionCode,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.functionReceiver = functionReceiver;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryValue = categoryValue;
        this.oldOptionCode = oldOptionCode;
    }

    @Override
    public Object invoke(Object p1) {
        // Only 0 selects; 1, -1 or any other value updates, so an unset or mistyped index means
        // update.
        switch (caseIndex) {
            case 0: return BuilderAddMoreToppingsViewModel.selectOptionRecursivelyByValue(
                    functionReceiver,
                    categoryId,
                    categoryName,
                    categoryValue,
                    oldOptionCode,
                    (List) p1
            );
            default: return BuilderAddMoreToppingsViewModel.updateOptionRecursivelyByValue(
                    functionReceiver,
                    categoryId,
                    categoryName,
                    categoryValue,
                    oldOptionCode,
                    (List) p1
            );
        }
    }
}
