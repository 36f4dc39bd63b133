/*
 * Packs seven captured values and a case index into one three-argument Kotlin function that
 * renders one of seven content blocks: vehicle info, base selector, product builder, carryout
 * type, delivery address, completed tracker step or store information. At invoke time the first
 * argument is cast to the scope type each target expects and the second to Composer, and the third
 * is unboxed from Integer. All three go after the captured values. Because the fields are typed
 * Object, only the match between constructor arguments and the casts in invoke keeps types
 * straight. A mismatch shows up as a ClassCastException only when invoke runs.
 */
package com.bralenor.domcheckout.presentation.components;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.x2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.g2;

import com.bralenor.domcheckout.domain.model.vehicle.VehicleOptions;
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState;
import com.bralenor.domlocationsdk.domain.model.LatLng;
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseActions;
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseData;
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseSelectorKt;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemedText;
import com.bralenor.domproduct.presentation.sections.builder.BuilderUiViewKt;
import com.bralenor.domproduct.presentation.states.builder.BuilderAnchorState;
import com.bralenor.domproduct.presentation.states.builder.BuilderMenuOptionState;
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewAction;
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewData;
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmDeliveryAddressViewAction;
import com.bralenor.domservicemethod.view.confirmcarryouttype.ConfirmCarryoutTypeViewKt;
import com.bralenor.domservicemethod.view.confirmdeliveryaddress.ConfirmDeliveryAddressViewKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.completedStepCard.CompletedStepCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.completedStepCard.CompletedStepCardState;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.storeInformation.StoreInformationKt;

import kotlin.jvm.functions.Function1;

// The captured values are stored untyped; caseIndex decides how each one is cast and which composable receives it.
public final class CheckoutSectionLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Values 0 to 5 select explicit cases and any other value renders store information. The two
     * typed constructors fix it at 4 and 3.
     */
    public final int caseIndex;
    /**
     * What each slot holds depends on caseIndex. Here it is a Modifier in cases 0 and 1, a
     * BuilderAnchorState in case 2, an x2 in cases 3 and 4, a CompletedStepCardState in case 5 and
     * a String in the default case.
     */
    public final Object headerState;
    public final Object dataModel;
    /**
     * Holds a Function1 in cases 0, 3 and 4, but a Modifier in case 1, an a1 in case 2, a
     * TrackerThemeOptions in case 5 and a LatLng in the default case. Read the cast in invoke
     * before reusing it.
     */
    public final Object onDismiss;
    public final Object action;
    public final Object stateOne;
    public final Object focusFlag;
    public final Object contentState;

    /**
     * Arguments one to seven land in headerState, dataModel, action, stateOne, onDismiss,
     * focusFlag and contentState, which is not field declaration order: the third goes to action
     * and the fifth to onDismiss. For case 0 a caller therefore passes the VehicleOptions third,
     * the Function2 fourth and the Function1 fifth.
     */
    public CheckoutSectionLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i) {
        this.caseIndex = i;
        this.headerState = obj;
        this.dataModel = obj2;
        this.action = obj3;
        this.stateOne = obj4;
        this.onDismiss = obj5;
        this.focusFlag = obj6;
        this.contentState = obj7;
    }

    /**
     * Builds case 4. The Context is kept in dataModel and read back from there in invoke.
     */
    public CheckoutSectionLambda(x2 x2Var, Context context, Function1 function1, ConfirmDeliveryAddressViewAction confirmDeliveryAddressViewAction, x2 x2Var2, x2 x2Var3, x2 x2Var4) {
        this.caseIndex = 4;
        this.headerState = x2Var;
        this.dataModel = context;
        this.onDismiss = function1;
        this.action = confirmDeliveryAddressViewAction;
        this.stateOne = x2Var2;
        this.focusFlag = x2Var3;
        this.contentState = x2Var4;
    }

    /**
     * Builds case 3. The Function1 is the second argument and the view data the third, yet they
     * land in onDismiss and dataModel, which is where case 3 reads them.
     */
    public CheckoutSectionLambda(x2 x2Var, Function1 function1, ConfirmCarryoutTypeViewData confirmCarryoutTypeViewData, ConfirmCarryoutTypeViewAction confirmCarryoutTypeViewAction, x2 x2Var2, x2 x2Var3, x2 x2Var4) {
        this.caseIndex = 3;
        this.headerState = x2Var;
        this.onDismiss = function1;
        this.dataModel = confirmCarryoutTypeViewData;
        this.action = confirmCarryoutTypeViewAction;
        this.stateOne = x2Var2;
        this.focusFlag = x2Var3;
        this.contentState = x2Var4;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Cast and unboxed once up front, since every case passes them in the same two trailing
        // positions.
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (this.caseIndex) {
            case 0:
                // The first invoke argument is cast to j0 here and in case 2, to u in case 1, to b
                // in cases 3 and 4, and to b0 in cases 5 and default.
                return VehicleInfoComponentKt.vehicleInfoAnimatedContent((Modifier) this.headerState, (VehicleInfoFormState) this.dataModel, (VehicleOptions) this.action, (kotlin.jvm.functions.Function2) this.stateOne, (Function1) this.onDismiss, (androidx.compose.ui.focus.k) this.focusFlag, (g2) this.contentState, (androidx.compose.animation.j0) obj, composer, intValue);
            case 1:
                return BaseSelectorKt.baseSelectorContent((Modifier) this.headerState, (Modifier) this.dataModel, (BaseData) this.action, (Modifier) this.stateOne, (Modifier) this.onDismiss, (String) this.focusFlag, (BaseActions) this.contentState, (androidx.compose.foundation.layout.u) obj, composer, intValue);
            case 2:
                return BuilderUiViewKt.builderAnimatedContent((BuilderAnchorState) this.headerState, (BuilderMenuOptionState) this.dataModel, (kotlinx.coroutines.c0) this.action, (androidx.compose.foundation.lazy.e0) this.stateOne, (androidx.compose.runtime.a1) this.onDismiss, (x2) this.focusFlag, (androidx.compose.runtime.b1) this.contentState, (androidx.compose.animation.j0) obj, composer, intValue);
            case 3:
                // Cases 3 and 4 share one shape: an x2 first, a Function1 and an action in the
                // middle, and three more x2 values at the end. Only the second slot differs,
                // holding view data in case 3 and a Context in case 4.
                return ConfirmCarryoutTypeViewKt.confirmCarryoutTypeItemContent((x2) this.headerState, (Function1) this.onDismiss, (ConfirmCarryoutTypeViewData) this.dataModel, (ConfirmCarryoutTypeViewAction) this.action, (x2) this.stateOne, (x2) this.focusFlag, (x2) this.contentState, (androidx.compose.foundation.lazy.b) obj, composer, intValue);
            case 4:
                return ConfirmDeliveryAddressViewKt.confirmDeliveryAddressItemContent((x2) this.headerState, (Context) this.dataModel, (Function1) this.onDismiss, (ConfirmDeliveryAddressViewAction) this.action, (x2) this.stateOne, (x2) this.focusFlag, (x2) this.contentState, (androidx.compose.foundation.lazy.b) obj, composer, intValue);
            case 5:
                return CompletedStepCardKt.completedStepCardContent((CompletedStepCardState) this.headerState, (kotlin.jvm.functions.Function0) this.dataModel, (TrackerThemedText) this.action, (TrackerThemedText) this.stateOne, (TrackerThemeOptions) this.onDismiss, (androidx.compose.runtime.b1) this.focusFlag, (androidx.compose.runtime.b1) this.contentState, (androidx.compose.foundation.layout.b0) obj, composer, intValue);
            default:
                // The default case passes three Strings, a b1, two LatLng values and a Context, in
                // field order headerState, dataModel, action, stateOne, onDismiss, focusFlag,
                // contentState.
                return StoreInformationKt.storeInformationContent((String) this.headerState, (String) this.dataModel, (String) this.action, (androidx.compose.runtime.b1) this.stateOne, (LatLng) this.onDismiss, (LatLng) this.focusFlag, (Context) this.contentState, (androidx.compose.foundation.layout.b0) obj, composer, intValue);
        }
    }
}
