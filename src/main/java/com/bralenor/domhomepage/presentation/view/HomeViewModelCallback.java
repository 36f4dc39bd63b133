/*
 * Turns single-argument callbacks into HomeViewKt calls that all receive the captured
 * HomeViewModel. Kind 0 unboxes a Boolean permission result, kind 1 passes a HomeEvent, and any
 * other kind passes a k0 value to the dispose handler.
 */
package com.bralenor.domhomepage.presentation.view;

import androidx.compose.runtime.k0;

import com.bralenor.domhomepage.presentation.viewModel.HomeEvent;
import com.bralenor.domhomepage.presentation.viewModel.HomeViewModel;

import kotlin.jvm.functions.Function1;

public final class HomeViewModelCallback implements Function1 {
    // selects which lambda body this instance runs
    public final int kind;
    public final HomeViewModel viewModel;

    public HomeViewModelCallback(HomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.viewModel = homeViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Unboxing throws NullPointerException on a null argument and ClassCastException
                // on a non-Boolean.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                return HomeViewKt.onNotificationPermissionResult(this.viewModel, zBooleanValue);
            case 1:
                return HomeViewKt.dispatchEvent(this.viewModel, (HomeEvent) obj);
            default:
                return HomeViewKt.onDisposeEffect(this.viewModel, (k0) obj);
        }
    }
}
