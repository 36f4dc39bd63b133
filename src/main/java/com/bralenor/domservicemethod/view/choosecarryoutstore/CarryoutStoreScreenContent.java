/*
 * Holds the captured values for two screen-content bodies, and each constructor fixes one
 * selector. The first constructor sets selector 0 for the carryout-store chooser, and the second
 * sets selector 1 for the carryout-type confirmation. The generic fields mean different things
 * under each constructor, so invoke recasts them per case. Both bodies take their y1, Composer and
 * Integer through invoke's arguments. Because the constructor sets the selector rather than a
 * caller, the field layout and the case that reads it always match.
 */
package com.bralenor.domservicemethod.view.choosecarryoutstore;

import androidx.compose.foundation.layout.y1;
import androidx.compose.foundation.lazy.e0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;

import com.bralenor.domlocationsdk.presentation.viewModel.DynamicMapViewModel;
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreViewAction;
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreViewData;
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewAction;
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewData;
import com.bralenor.domservicemethod.presentation.viewModel.ChooseCarryoutStoreViewModel;
import com.bralenor.domservicemethod.view.confirmcarryouttype.ConfirmCarryoutTypeViewKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.c0;

public final class CarryoutStoreScreenContent implements Function3 {
    // Selects which lambda body invoke() runs; the captured values differ per body.
    public final int lambdaId;
    public final Object firstValue;
    public final x2 firstState;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;
    public final x2 secondState;
    public final x2 thirdState;
    public final Object sixthValue;

    /**
     * Layout for selector 0: firstValue is the e0, and secondValue through sixthValue hold the
     * view data, action, map view model, screen view model and coroutine scope. The three x2
     * fields carry selectedStore, mapState and errorState.
     */
    public CarryoutStoreScreenContent(e0 listState, b1 selectedStore, ChooseCarryoutStoreViewData viewData, ChooseCarryoutStoreViewAction viewAction, DynamicMapViewModel mapViewModel, ChooseCarryoutStoreViewModel model, b1 mapState, b1 errorState, c0 coroutineScope) {
        this.lambdaId = 0;
        this.firstValue = listState;
        this.firstState = selectedStore;
        this.secondValue = viewData;
        this.thirdValue = viewAction;
        this.fourthValue = mapViewModel;
        this.fifthValue = model;
        this.secondState = mapState;
        this.thirdState = errorState;
        this.sixthValue = coroutineScope;
    }

    /**
     * Layout for selector 1: firstValue and secondValue hold the action and data, and fourthValue
     * holds the event callback. thirdValue, fifthValue and sixthValue hold b1 values that invoke
     * reads back as x2, and the three x2 fields take the first, second and third states.
     */
    public CarryoutStoreScreenContent(b1 firstState, b1 secondState, ConfirmCarryoutTypeViewAction action, ConfirmCarryoutTypeViewData data, b1 thirdState, b1 fourthState, Function1 onEvent, b1 fifthState, b1 sixthState) {
        this.lambdaId = 1;
        this.firstState = firstState;
        this.secondState = secondState;
        this.firstValue = action;
        this.secondValue = data;
        this.thirdState = thirdState;
        this.thirdValue = fourthState;
        this.fourthValue = onEvent;
        this.fifthValue = fifthState;
        this.sixthValue = sixthState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.lambdaId) {
            case 0:
                e0 e0Var = (e0) this.firstValue;
                ChooseCarryoutStoreViewData chooseCarryoutStoreViewData = (ChooseCarryoutStoreViewData) this.secondValue;
                ChooseCarryoutStoreViewAction chooseCarryoutStoreViewAction = (ChooseCarryoutStoreViewAction) this.thirdValue;
                DynamicMapViewModel dynamicMapViewModel = (DynamicMapViewModel) this.fourthValue;
                ChooseCarryoutStoreViewModel chooseCarryoutStoreViewModel = (ChooseCarryoutStoreViewModel) this.fifthValue;
                c0 c0Var = (c0) this.sixthValue;
                // The target takes listState, selectedStore, data, action, both view models,
                // mapState, errorState and the scope before the three composable arguments, so
                // this argument order has to stay aligned with its parameters.
                return ChooseCarryoutStoreViewKt.chooseCarryoutStoreContent(e0Var, this.firstState, chooseCarryoutStoreViewData, chooseCarryoutStoreViewAction, dynamicMapViewModel, chooseCarryoutStoreViewModel, this.secondState, this.thirdState, c0Var, (y1) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                ConfirmCarryoutTypeViewAction confirmCarryoutTypeViewAction = (ConfirmCarryoutTypeViewAction) this.firstValue;
                ConfirmCarryoutTypeViewData confirmCarryoutTypeViewData = (ConfirmCarryoutTypeViewData) this.secondValue;
                x2 x2Var = (x2) this.thirdValue;
                // fourthState, stored in thirdValue, is passed sixth, between the thirdState field
                // and the event callback, so the call order of the states differs from the way the
                // fields store them.
                return ConfirmCarryoutTypeViewKt.renderContent(this.firstState, this.secondState, confirmCarryoutTypeViewAction, confirmCarryoutTypeViewData, this.thirdState, x2Var, (Function1) this.fourthValue, (x2) this.fifthValue, (x2) this.sixthValue, (y1) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
