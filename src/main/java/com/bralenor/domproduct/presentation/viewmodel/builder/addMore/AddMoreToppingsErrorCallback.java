package com.bralenor.domproduct.presentation.viewmodel.builder.addMore;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback carrying the view model and one captured value: either handles a fetch
 * error or removes an option by value. Any index past the listed cases uses the last handler.
 */
public final class AddMoreToppingsErrorCallback implements Function1<Object, Object> {

    public final int caseIndex;
    public final BuilderAddMoreToppingsViewModel functionReceiver;
    public final Object functionArgument;

    public AddMoreToppingsErrorCallback(BuilderAddMoreToppingsViewModel functionReceiver, Object functionArgument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.functionReceiver = functionReceiver;
        this.functionArgument = functionArgument;
    }

    @Override
    public Object invoke(Object p1) {
        // At index 0 the captured value must be a Function1 passed on to the error handler; at
        // every other index it must be the option value string.
        switch (caseIndex) {
            case 0: return BuilderAddMoreToppingsViewModel$fetch$3$2.handleFetchError(
                    functionReceiver,
                    (Function1) functionArgument,
                    (DOMHandlingError) p1
            );
            // The captured value is forwarded as the string to remove; a mismatched index throws
            // ClassCastException only when invoked.
            default: return BuilderAddMoreToppingsViewModel.removeOptionRecursivelyByValue(
                    functionReceiver,
                    (String) functionArgument,
                    (List) p1
            );
        }
    }
}
