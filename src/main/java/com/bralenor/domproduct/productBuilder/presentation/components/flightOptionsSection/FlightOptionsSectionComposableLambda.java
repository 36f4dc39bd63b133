/*
 * Packages the full argument list of a flight options section into a Function2 that takes a p and
 * an Integer, so the section can be invoked again later with a new p. The constructor captures the
 * modifier, UI data, option list, section state, action, c0 value and two integer flag words.
 * invoke unboxes the Integer and passes everything, in the same order, to either the section
 * function or the preview function, chosen by id. The captured values never change after
 * construction, so repeated calls pass identical inputs apart from the two arguments.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection;

import androidx.compose.runtime.p;
import androidx.compose.ui.s;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.c0;

public final class FlightOptionsSectionComposableLambda implements Function2 {

    public final int id;

    public final s modifier;

    public final FlightOptionsUIData flightOptionsUIData;

    public final List flightOptions;

    public final FlightOptionsSectionState flightOptionsSectionState;

    public final FlightOptionsSectionAction flightOptionsSectionAction;

    public final c0 coroutineScope;

    /**
     * Stored as received and forwarded untouched next to the Integer argument; this class never
     * reads either flag word itself.
     */
    public final int changedFlags;

    public final int defaultFlags;

    public FlightOptionsSectionComposableLambda(s modifier, FlightOptionsUIData flightOptionsUIData, List flightOptions, FlightOptionsSectionState flightOptionsSectionState, FlightOptionsSectionAction flightOptionsSectionAction, c0 coroutineScope, int changedFlags, int defaultFlags, int id) {
        this.id = id;
        this.modifier = modifier;
        this.flightOptionsUIData = flightOptionsUIData;
        this.flightOptions = flightOptions;
        this.flightOptionsSectionState = flightOptionsSectionState;
        this.flightOptionsSectionAction = flightOptionsSectionAction;
        this.coroutineScope = coroutineScope;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // 0 selects the section function; any other id selects the preview function, which takes
        // the identical argument list.
        switch (this.id) {
            case 0:
                {
                    p composer2 = (p) composer;
                    // Unboxing throws NullPointerException if changed is null, and the cast throws
                    // ClassCastException if it is not an Integer.
                    int intValue = (Integer) changed;
                    return FlightOptionsSectionKt.invokeFlightOptionsSection(modifier, flightOptionsUIData, flightOptions, flightOptionsSectionState, flightOptionsSectionAction, coroutineScope, changedFlags, defaultFlags, composer2, intValue);
                }
            default:
                {
                    p composer2 = (p) composer;
                    int intValue = (Integer) changed;
                    return FlightOptionsSectionKt.invokeFlightOptionsPreview(modifier, flightOptionsUIData, flightOptions, flightOptionsSectionState, flightOptionsSectionAction, coroutineScope, changedFlags, defaultFlags, composer2, intValue);
                }
        }
    }
}
