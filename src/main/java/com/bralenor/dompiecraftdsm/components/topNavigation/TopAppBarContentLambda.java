/*
 * Wraps a TopAppBarData and TopAppBarActions pair as a three-argument Kotlin function. It takes an
 * AnimatedVisibilityScope, a Composer and a boxed int, and forwards them with both captured
 * objects to one of two TopAppBarKt content functions. Which function runs is fixed at
 * construction by the argument order of the constructor used, not by a passed index.
 */
package com.bralenor.dompiecraftdsm.components.topNavigation;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopAppBarActions;
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopAppBarData;

import kotlin.jvm.functions.Function3;

public final class TopAppBarContentLambda implements Function3 {
    public final int index;
    public final TopAppBarActions actions;
    public final TopAppBarData data;

    /**
     * Actions before data sets index 1, which routes invoke to animatedBackButton.
     */
    public TopAppBarContentLambda(TopAppBarActions topAppBarActions, TopAppBarData topAppBarData) {
        this.index = 1;
        this.actions = topAppBarActions;
        this.data = topAppBarData;
    }

    /**
     * Data before actions sets index 0, which routes invoke to pillsContent. Swapping the two
     * arguments at a call site still compiles but switches which content is drawn.
     */
    public TopAppBarContentLambda(TopAppBarData topAppBarData, TopAppBarActions topAppBarActions) {
        this.index = 0;
        this.data = topAppBarData;
        this.actions = topAppBarActions;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        int i = this.index;
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeObject;
        Composer composer = (Composer) composerObject;
        switch (i) {
            case 0:
                // The third argument must be an Integer because it is unboxed with intValue. A
                // null throws NullPointerException and any other type throws ClassCastException,
                // whichever branch is taken.
                return TopAppBarKt.pillsContent(this.data, this.actions, scope, composer, ((Integer) changedObject).intValue());
            default:
                return TopAppBarKt.animatedBackButton(this.data, this.actions, scope, composer, ((Integer) changedObject).intValue());
        }
    }
}
