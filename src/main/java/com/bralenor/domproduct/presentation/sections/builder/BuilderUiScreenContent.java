/*
 * Captures every value the builder screen body needs, including its states, view model, actions,
 * coroutine scope and list state, so the composable content can be passed around as a Function2.
 * invoke takes a Composer and an Integer. It forwards all thirteen stored values, followed by
 * those two, to BuilderUiViewKt.screenContent in the order the fields are declared. Unlike the
 * other classes here, it has no case number and always makes the same call.
 */
package com.bralenor.domproduct.presentation.sections.builder;

import androidx.compose.foundation.lazy.e0;
import androidx.compose.material3.ce;
import androidx.compose.material3.g5;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a1;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;

import com.bralenor.domproduct.presentation.data.builder.BuilderUiViewAction;
import com.bralenor.domproduct.presentation.data.builder.BuilderUiViewData;
import com.bralenor.domproduct.presentation.states.builder.BuilderAnchorState;
import com.bralenor.domproduct.presentation.states.builder.BuilderMenuOptionState;
import com.bralenor.domproduct.presentation.states.builder.BuilderTopBarState;
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderViewModel;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.c0;

public final class BuilderUiScreenContent implements Function2 {
    public final BuilderTopBarState topBarState;
    /**
     * The field is declared as ce, but the constructor takes a g5. The assignment compiles only
     * while g5 stays assignable to ce, and screenContent receives the value through this ce-typed
     * field.
     */
    public final ce materialState;
    public final BuilderUiViewData data;
    public final BuilderViewModel viewModel;
    public final BuilderUiViewAction action;
    public final b1 firstHolder;
    public final BuilderAnchorState anchorState;
    public final BuilderMenuOptionState menuOptionState;
    public final c0 scope;
    public final e0 listState;
    public final a1 valueState;
    public final x2 observedState;
    public final b1 secondHolder;

    /**
     * No argument is checked or copied. The object keeps the references it is given, so any change
     * made through those same objects before invoke runs is what screenContent sees.
     */
    public BuilderUiScreenContent(BuilderTopBarState topBarState, g5 materialState, BuilderUiViewData data, BuilderViewModel viewModel, BuilderUiViewAction action, b1 firstHolder, BuilderAnchorState anchorState, BuilderMenuOptionState menuOptionState, c0 scope, e0 listState, a1 valueState, x2 observedState, b1 secondHolder) {
        this.topBarState = topBarState;
        this.materialState = materialState;
        this.data = data;
        this.viewModel = viewModel;
        this.action = action;
        this.firstHolder = firstHolder;
        this.anchorState = anchorState;
        this.menuOptionState = menuOptionState;
        this.scope = scope;
        this.listState = listState;
        this.valueState = valueState;
        this.observedState = observedState;
        this.secondHolder = secondHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The second argument is unboxed, so a null Integer throws NullPointerException. A first
        // argument that is not a Composer throws ClassCastException.
        return BuilderUiViewKt.screenContent(this.topBarState, this.materialState, this.data, this.viewModel, this.action, this.firstHolder, this.anchorState, this.menuOptionState, this.scope, this.listState, this.valueState, this.observedState, this.secondHolder, (Composer) p1, ((Integer) p2).intValue());
    }
}
