/*
 * Serves two unrelated callbacks through one Function1 class, and each constructor fixes its own
 * id. The Object-typed fields are shared slots whose meaning depends on the id: context holds a
 * FlightOptionUI under id 0 but an Android Context under id 1, and items holds a c0 or a List.
 * invoke casts each slot back to the type its constructor stored. It then forwards the slots and
 * the argument either to a flight option selection handler or to a store info list builder.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection;

import android.content.Context;

import androidx.compose.foundation.lazy.v;
import androidx.compose.runtime.b1;

import com.bralenor.domservicemethod.data.models.ServiceMethodAvailabilityUiModel;
import com.bralenor.domservicemethod.data.models.StoreUiModel;
import com.bralenor.domservicemethod.view.showstoreinfo.ShowStoreInfoViewContentKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.c0;

public final class FlightOptionsSectionCallback implements Function1 {

    /**
     * Set only by the constructors, to 0 by the first and 1 by the second; invoke treats every
     * value other than 0 as the store info case.
     */
    public final int id;

    /**
     * Typed Object so both constructors can share the field; its cast in invoke only succeeds
     * because the id always matches the constructor that filled it.
     */
    public final Object subject;

    public final boolean enabled;

    public final Object context;

    public final String label;

    public final Object items;

    public final Object availability;

    /**
     * Hard-codes id 0 so invoke reads subject as a b1, context as a FlightOptionUI, items as a c0
     * and availability as the action.
     */
    public FlightOptionsSectionCallback(b1 expandedState, boolean enabled, FlightOptionUI flightOptionUI, String label, c0 coroutineScope, FlightOptionsSectionAction action) {
        this.id = 0;
        this.subject = expandedState;
        this.enabled = enabled;
        this.context = flightOptionUI;
        this.label = label;
        this.items = coroutineScope;
        this.availability = action;
    }

    /**
     * Hard-codes id 1 so the casts in invoke line up with the StoreUiModel, Context, List and
     * availability values stored here.
     */
    public FlightOptionsSectionCallback(StoreUiModel storeInfo, boolean enabled, Context context, List items, String label, ServiceMethodAvailabilityUiModel availability) {
        this.id = 1;
        this.subject = storeInfo;
        this.enabled = enabled;
        this.context = context;
        this.items = items;
        this.label = label;
        this.availability = availability;
    }

    @Override
    public final Object invoke(Object any) {
        // id 0 handles a flight option selection, id 1 builds the store info list
        switch (this.id) {
            case 0:
                {
                    b1 expandedState = (b1) this.subject;
                    FlightOptionUI flightOptionUI = (FlightOptionUI) this.context;
                    c0 coroutineScope = (c0) this.items;
                    FlightOptionsSectionAction action = (FlightOptionsSectionAction) this.availability;
                    // For id 0 the argument is the selected value as a String; for id 1 it must be
                    // a v receiver.
                    String value = (String) any;
                    return FlightOptionsSectionKt.onFlightOptionSelected(expandedState, enabled, flightOptionUI, label, coroutineScope, action, value);
                }
            default:
                {
                    StoreUiModel storeInfo = (StoreUiModel) this.subject;
                    Context context = (Context) this.context;
                    List items = (List) this.items;
                    ServiceMethodAvailabilityUiModel availability = (ServiceMethodAvailabilityUiModel) this.availability;
                    v lazyColumn = (v) any;
                    return ShowStoreInfoViewContentKt.storeInfoListContent(storeInfo, enabled, context, items, label, availability, lazyColumn);
                }
        }
    }
}
