/*
 * Turns builder view model operations into a single-argument Kotlin function: the constructor
 * fixes a receiver and a case number, and each invoke call casts the receiver and its argument to
 * the types that case expects, then returns whatever that handler returns. Cases 0 through 11
 * treat the receiver as a BuilderViewModel, while the fallback treats it as a String, so the
 * receiver must match the index chosen at construction.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder;

import com.bralenor.domcommons.data.builder.models.SelectedOption;
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreStatus;
import com.bralenor.domproduct.domain.model.ProductBuilder;
import com.bralenor.domproduct.presentation.states.builder.BuilderCookingInstructionState;
import com.bralenor.domproduct.presentation.states.builder.BuilderFlightState;
import com.bralenor.domproduct.presentation.states.builder.BuilderHeaderState;
import com.bralenor.domproduct.presentation.states.builder.BuilderMenuOptionState;
import com.bralenor.domproduct.presentation.states.builder.BuilderSummaryState;
import com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection.FlightOptionsSectionSelectedFlightOption;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback that forwards to the builder view model handler chosen by the case index.
 * Any index past the listed cases uses the last handler.
 */
public final class BuilderViewModelCallback implements Function1<Object, Object> {

    /**
     * Fixed at construction and read on every invoke; negative values fall to the default branch
     * just as values above 11 do, so -1 and 13 both reach matchesFlightOptionId.
     */
    public final int caseIndex;
    /**
     * Typed as Object because its real type depends on caseIndex: a BuilderViewModel for indices 0
     * to 11, a String for any other index.
     */
    public final Object functionReceiver;

    public BuilderViewModelCallback(Object functionReceiver, int caseIndex) {
        this.caseIndex = caseIndex;
        this.functionReceiver = functionReceiver;
    }

    @Override
    public Object invoke(Object p1) {
        // A wrong pairing of index and argument shows up only here, as a ClassCastException from
        // the casts; for example index 2 given a BuilderMenuOptionState fails, while a null
        // argument passes every cast and reaches the handler.
        switch (caseIndex) {
            case 0:  return BuilderViewModel$fetch$3.updateFetchingStatus((BuilderViewModel) functionReceiver, (DOMSemaphoreStatus) p1);
            case 1:  return BuilderViewModel$fetchUpSellProductOptions$1.updateFetchingStatus((BuilderViewModel) functionReceiver, (DOMSemaphoreStatus) p1);
            case 2:  return BuilderViewModel$updateSections$1.updateHeaderState((BuilderViewModel) functionReceiver, (BuilderHeaderState) p1);
            case 3:  return BuilderViewModel$updateSections$1.updateMenuOptionState((BuilderViewModel) functionReceiver, (BuilderMenuOptionState) p1);
            case 4:  return BuilderViewModel$updateSections$1.updateSummaryState((BuilderViewModel) functionReceiver, (BuilderSummaryState) p1);
            case 5:  return BuilderViewModel$updateSections$1.updateFlightState((BuilderViewModel) functionReceiver, (BuilderFlightState) p1);
            case 6:  return BuilderViewModel$updateSections$1.addSelectedOption((BuilderViewModel) functionReceiver, (SelectedOption) p1);
            case 7:  return BuilderViewModel$updateSections$1.updateCookingInstructionState((BuilderViewModel) functionReceiver, (BuilderCookingInstructionState) p1);
            case 8:  return BuilderViewModel.storeInitialBuilder((BuilderViewModel) functionReceiver, (ProductBuilder) p1);
            case 9:  return BuilderViewModel.fetchAfterOptionRemoved((BuilderViewModel) functionReceiver, (List) p1);
            case 10: return BuilderViewModel.fetchAfterOptionSelected((BuilderViewModel) functionReceiver, (List) p1);
            case 11: return BuilderViewModel.fetchAfterOptionUpdated((BuilderViewModel) functionReceiver, (List) p1);
            default: return BuilderViewModel.matchesFlightOptionId((String) functionReceiver, (FlightOptionsSectionSelectedFlightOption) p1);
        }
    }
}
