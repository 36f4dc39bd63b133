/*
 * Routes a single argument to one of six add-more-toppings handlers, picked by a case number fixed
 * at construction, and returns that handler's result. Indices 0 to 4 cast the receiver to
 * BuilderAddMoreToppingsViewModel, but the fallback casts it to an ArrayList, so the receiver
 * passed in must agree with the index.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder.addMore;

import com.bralenor.domcommons.data.builder.models.SelectedOption;
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreStatus;
import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback that forwards to the add-more-toppings handler chosen by the case index.
 * Any index past the listed cases uses the last handler.
 */
public final class AddMoreToppingsResultCallback implements Function1<Object, Object> {

    public final int caseIndex;
    public final Object functionReceiver;

    public AddMoreToppingsResultCallback(Object functionReceiver, int caseIndex) {
        this.caseIndex = caseIndex;
        this.functionReceiver = functionReceiver;
    }

    @Override
    public Object invoke(Object p1) {
        // Indices 2 to 4 all cast the argument to a List and differ only in the handler, so
        // swapping 3 and 4 would run with no cast error and call the other refetch.
        switch (caseIndex) {
            case 0: return BuilderAddMoreToppingsViewModel$fetch$3.updateFetchingStatus((BuilderAddMoreToppingsViewModel) functionReceiver, (DOMSemaphoreStatus) p1);
            case 1: return BuilderAddMoreToppingsViewModel$updateToppings$1.addSelectedOption((BuilderAddMoreToppingsViewModel) functionReceiver, (SelectedOption) p1);
            case 2: return BuilderAddMoreToppingsViewModel.refetchAfterOptionSelected((BuilderAddMoreToppingsViewModel) functionReceiver, (List) p1);
            case 3: return BuilderAddMoreToppingsViewModel.refetchAfterOptionUpdated((BuilderAddMoreToppingsViewModel) functionReceiver, (List) p1);
            case 4: return BuilderAddMoreToppingsViewModel.refetchAfterOptionRemoved((BuilderAddMoreToppingsViewModel) functionReceiver, (List) p1);
            default: return BuilderAddMoreToppingsViewModel$updateToppings$1.addToppingState((ArrayList) functionReceiver, (BuilderBaseToppingState) p1);
        }
    }
}
