/*
 * Captures fourteen values that the recent items top bar uses and exposes them as a two-argument
 * Kotlin function of Composer and Integer. invoke() unboxes the Integer and forwards the fields in
 * declaration order, followed by the Composer and the int, to renderTopBarContent, returning its
 * result. All fields are final, so changing any captured value needs a new instance.
 */
package com.bralenor.domproduct.presentation.view;

import androidx.compose.foundation.lazy.e0;
import androidx.compose.material3.g5;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a1;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;

import com.bralenor.domproduct.presentation.data.recentItems.RecentItemsViewAction;

import kotlinx.coroutines.c0;

public final class RecentItemsContentRenderer implements kotlin.jvm.functions.Function2 {

    public final b1 mutableState;

    public final androidx.compose.ui.focus.v focus;

    public final g5 materialState;

    public final boolean flag;

    public final boolean secondFlag;

    public final kotlin.jvm.functions.Function1 handler;

    public final RecentItemsViewAction action;

    public final c0 scope;

    public final e0 listState;

    public final x2 state1;

    public final x2 state2;

    public final x2 state3;

    public final a1 valueState;

    public final b1 secondMutableState;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A null second argument throws NullPointerException on unboxing.
        int changed = ((Integer) changedArg).intValue();
        // flag and secondFlag are both booleans, and state1 to state3 share one type, so only
        // their positions keep them apart.
        return RecentItemsViewKt.renderTopBarContent(this.mutableState, this.focus, this.materialState, this.flag, this.secondFlag, this.handler, this.action, this.scope, this.listState, this.state1, this.state2, this.state3, this.valueState, this.secondMutableState, composer, changed);
    }

    /**
     * state1 to state3 arrive as b1 and are stored as x2. materialState keeps its g5 type here,
     * whereas the category and product renderers store it as ce.
     */
    public RecentItemsContentRenderer(b1 mutableState, androidx.compose.ui.focus.v focus, g5 materialState, boolean flag, boolean secondFlag, kotlin.jvm.functions.Function1 handler, RecentItemsViewAction action, c0 scope, e0 listState, b1 state1, b1 state2, b1 state3, a1 valueState, b1 secondMutableState) {
        this.mutableState = mutableState;
        this.focus = focus;
        this.materialState = materialState;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.handler = handler;
        this.action = action;
        this.scope = scope;
        this.listState = listState;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.valueState = valueState;
        this.secondMutableState = secondMutableState;
    }
}
