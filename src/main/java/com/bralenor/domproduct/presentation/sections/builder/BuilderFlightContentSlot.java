/*
 * Supplies lazy-list item content as a Function3 for two separate item functions, and the
 * constructor overload fixes which one is used. The first overload stores a BuilderFlightState and
 * a BuilderUiViewAction and sets case 0. The second stores an androidx.activity.result.b value and
 * a Function0 and sets case 1. invoke receives the LazyItemScope, the Composer and an Integer, and
 * appends them after the stored values.
 */
package com.bralenor.domproduct.presentation.sections.builder;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.bralenor.domproduct.presentation.data.builder.BuilderUiViewAction;
import com.bralenor.domproduct.presentation.states.builder.BuilderFlightState;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreTypeaheadViewKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class BuilderFlightContentSlot implements Function3 {
    /**
     * subject and handler are Object because their types differ per case. invoke restores the
     * types by casting, so caseId must stay tied to the constructor that set it.
     */
    public final Object subject;
    public final boolean firstFlag;
    public final Function1 callback;
    public final Object handler;
    public final boolean secondFlag;
    public final int caseId;

    public BuilderFlightContentSlot(BuilderFlightState flightState, boolean flag, boolean otherFlag, Function1 callback, BuilderUiViewAction action) {
        this.caseId = 0;
        this.subject = flightState;
        this.firstFlag = flag;
        this.secondFlag = otherFlag;
        this.callback = callback;
        this.handler = action;
    }

    /**
     * As in the first constructor, the earlier boolean parameter goes to firstFlag and the later
     * one to secondFlag, even though the two function parameters sit between them here.
     */
    public BuilderFlightContentSlot(androidx.activity.result.b launcher, boolean flag, Function1 callback, kotlin.jvm.functions.Function0 onAction, boolean otherFlag) {
        this.caseId = 1;
        this.subject = launcher;
        this.firstFlag = flag;
        this.callback = callback;
        this.handler = onAction;
        this.secondFlag = otherFlag;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.caseId) {
            case 0:
                // The third argument is unboxed with intValue, so a null Integer throws
                // NullPointerException.
                return BuilderUiViewKt.flightItem((BuilderFlightState) this.subject, this.firstFlag, this.secondFlag, this.callback, (BuilderUiViewAction) this.handler, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return SearchCarryoutStoreTypeaheadViewKt.typeaheadItem((androidx.activity.result.b) this.subject, this.firstFlag, this.callback, (kotlin.jvm.functions.Function0) this.handler, this.secondFlag, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
