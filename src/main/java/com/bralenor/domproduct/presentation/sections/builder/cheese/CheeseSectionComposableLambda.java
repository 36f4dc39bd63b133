/*
 * Packs three list-content builders into one single-argument function whose argument is cast to v.
 * Each constructor fixes variant and writes its own parameters into the shared Object and x2
 * fields. invoke casts those fields back to the types that same constructor stored, then calls
 * BuilderCheeseSectionKt, RePizzaViewKt or CheeseSelectorSectionKt. Field names fit only some
 * variants: for variant 1, state holds a UUID and scope holds a Function1, so read each field
 * through the constructor that set variant, not through its name.
 */
package com.bralenor.domproduct.presentation.sections.builder.cheese;

import androidx.compose.foundation.lazy.e0;
import androidx.compose.foundation.lazy.v;
import androidx.compose.runtime.a1;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.rePizza.RePizzaViewData;
import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseSectionData;
import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseViewAction;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewActions;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewKt;
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaViewModel;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionKt;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.c0;

public final class CheeseSectionComposableLambda implements Function1 {
    // Picks the function body that invoke() runs; the other fields hold different values per variant.
    public final int variant;
    /**
     * The Object-typed fields carry different types per constructor. A case's casts succeed only
     * because it reads each slot with the type its own constructor wrote there.
     */
    public final Object callback;
    public final Object data;
    public final boolean enabled;
    /**
     * Declared as x2 but assigned b1 values in every constructor, so b1 must be assignable to x2.
     */
    public final x2 icnUnselected;
    public final Object lazyLstState;
    public final Object scope;
    public final Object state;
    public final Object uiData;
    /**
     * Receives an a1 in variants 0 and 2 and a b1 in variant 1, so both types must be assignable
     * to x2.
     */
    public final x2 unselectedIconRes;

    /**
     * Variant 0, for buildOptionsLazyRow. The first b1 goes to state, state2 to icnUnselected and
     * state3 to uiData, and the a1 goes to unselectedIconRes. invoke reads them back in the order
     * state, unselectedIconRes, icnUnselected, uiData.
     */
    public CheeseSectionComposableLambda(BuilderCheeseSectionData builderCheeseSectionData, b1 state, boolean z, c0 c0Var, e0 e0Var, a1 a1Var, b1 state2, BuilderCheeseViewAction builderCheeseViewAction, b1 state3) {
        this.variant = 0;
        this.data = builderCheeseSectionData;
        this.state = state;
        this.enabled = z;
        this.scope = c0Var;
        this.lazyLstState = e0Var;
        this.unselectedIconRes = a1Var;
        this.icnUnselected = state2;
        this.callback = builderCheeseViewAction;
        this.uiData = state3;
    }

    /**
     * Variant 1, for rePizzaListContent. The slots are reused: uiData holds the view model,
     * lazyLstState the view actions, callback the FullScreenDelegate, icnUnselected the first b1
     * and unselectedIconRes the second.
     */
    public CheeseSectionComposableLambda(RePizzaViewData rePizzaViewData, UUID uuid, b1 state, RePizzaViewModel rePizzaViewModel, Function1 function, RePizzaViewActions rePizzaViewActions, b1 state2, boolean z, FullScreenDelegate fullScreenDelegate) {
        this.variant = 1;
        this.data = rePizzaViewData;
        this.state = uuid;
        this.icnUnselected = state;
        this.uiData = rePizzaViewModel;
        this.scope = function;
        this.lazyLstState = rePizzaViewActions;
        this.unselectedIconRes = state2;
        this.enabled = z;
        this.callback = fullScreenDelegate;
    }

    /**
     * Variant 2 uses the same slot layout as variant 0, with CheeseSelectorSection types. Since
     * all three states are b1, swapping them at a call site compiles without error.
     */
    public CheeseSectionComposableLambda(CheeseSelectorSectionData cheeseSelectorSectionData, b1 state, boolean z, CheeseSelectorSectionAction cheeseSelectorSectionAction, c0 c0Var, e0 e0Var, a1 a1Var, b1 state2, b1 state3) {
        this.variant = 2;
        this.data = cheeseSelectorSectionData;
        this.state = state;
        this.enabled = z;
        this.callback = cheeseSelectorSectionAction;
        this.scope = c0Var;
        this.lazyLstState = e0Var;
        this.unselectedIconRes = a1Var;
        this.icnUnselected = state2;
        this.uiData = state3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return BuilderCheeseSectionKt.buildOptionsLazyRow((BuilderCheeseSectionData) this.data, (b1) this.state, this.enabled, (c0) this.scope, (e0) this.lazyLstState, (a1) this.unselectedIconRes, (b1) this.icnUnselected, (BuilderCheeseViewAction) this.callback, (b1) this.uiData, (v) obj);
            case 1:
                // icnUnselected and unselectedIconRes are passed without casts here, while cases 0
                // and 2 cast them back to b1 and a1.
                return RePizzaViewKt.rePizzaListContent((RePizzaViewData) this.data, (UUID) this.state, this.icnUnselected, (RePizzaViewModel) this.uiData, (Function1) this.scope, (RePizzaViewActions) this.lazyLstState, this.unselectedIconRes, this.enabled, (FullScreenDelegate) this.callback, (v) obj);
            default:
                // Variant is final and set only by the constructors to 0, 1 or 2, so only variant
                // 2 reaches this branch.
                return CheeseSelectorSectionKt.populateOptionsRow((CheeseSelectorSectionData) this.data, (b1) this.state, this.enabled, (CheeseSelectorSectionAction) this.callback, (c0) this.scope, (e0) this.lazyLstState, (a1) this.unselectedIconRes, (b1) this.icnUnselected, (b1) this.uiData, (v) obj);
        }
    }
}
