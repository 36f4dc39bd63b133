/*
 * Binds a receiver and one extra captured value to a builder handler picked by case number, then
 * passes the invoke argument as that handler's last parameter. The casts set the expected types
 * for each case: index 1 needs two ArrayLists, while index 0 and the fallback need a
 * BuilderViewModel plus a List or a String.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder;

import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState;
import com.bralenor.domproduct.presentation.states.builder.BuilderSidesState;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback carrying two captured values, forwarding to the builder view model
 * handler chosen by the case index. Any index past the listed cases uses the last handler.
 */
public final class BuilderViewModelSelectionCallback implements Function1<Object, Object> {

    public final int caseIndex;
    public final Object functionReceiver;
    public final Object functionArgument;

    /**
     * Unlike the other callbacks here, this constructor takes the case index first, so argument
     * order at call sites differs between them.
     */
    public BuilderViewModelSelectionCallback(int caseIndex, Object functionReceiver, Object functionArgument) {
        this.caseIndex = caseIndex;
        this.functionReceiver = functionReceiver;
        this.functionArgument = functionArgument;
    }

    @Override
    public Object invoke(Object p1) {
        switch (caseIndex) {
            case 0: return BuilderViewModel$updateSections$1.updateSidesState((BuilderViewModel) functionReceiver, (List) functionArgument, (BuilderSidesState) p1);
            case 1: return BuilderViewModel$updateSections$1.partitionToppingState((ArrayList) functionReceiver, (ArrayList) functionArgument, (BuilderBaseToppingState) p1);
            default: return BuilderViewModel.removeOptionByValue((BuilderViewModel) functionReceiver,(String) functionArgument, (List)p1);
        }
    }
}
