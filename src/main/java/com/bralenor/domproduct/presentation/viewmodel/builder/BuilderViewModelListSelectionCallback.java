package com.bralenor.domproduct.presentation.viewmodel.builder;

import com.bralenor.domproduct.presentation.states.builder.BuilderBaseState;
import com.bralenor.domproduct.presentation.states.builder.BuilderQuantityState;
import com.bralenor.domproduct.presentation.states.builder.BuilderSizeState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback carrying the view model and a section list, forwarding a section state
 * to the update handler chosen by the case index. Any index past the listed cases uses the last handler.
 */
public final class BuilderViewModelListSelectionCallback implements Function1<Object, Object> {

    public final int caseIndex;
    public final BuilderViewModel functionReceiver;
    public final ArrayList functionArgument;

    /**
     * The section list is stored by reference, so later handler changes to it are visible to
     * whoever passed it in.
     */
    public BuilderViewModelListSelectionCallback(BuilderViewModel functionReceiver, ArrayList functionArgument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.functionReceiver = functionReceiver;
        this.functionArgument = functionArgument;
    }

    @Override
    public Object invoke(Object p1) {
        // All three cases share the same view model and section list; only the expected state type
        // differs, so a wrong index throws ClassCastException on the cast of the argument.
        switch (caseIndex) {
            case 0: return BuilderViewModel$updateSections$1.updateQuantityState(functionReceiver, functionArgument, (BuilderQuantityState) p1);
            case 1: return BuilderViewModel$updateSections$1.updateBaseState(functionReceiver, functionArgument, (BuilderBaseState) p1);
            // Indices 2 and above, including negatives, all route to the size update.
            default: return BuilderViewModel$updateSections$1.updateSizeState(functionReceiver, functionArgument, (BuilderSizeState) p1);
        }
    }
}
