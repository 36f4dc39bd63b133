/*
 * Adapts the notification-permission check in HomeViewKt to the Compose (Composer, Int) callback
 * shape. The view model, permission state and changed value are captured once, and each invoke
 * forwards them with the incoming composer and int. Kind 0 calls the refresh variant and any other
 * kind calls the restart variant.
 */
package com.bralenor.domhomepage.presentation.view;

import androidx.compose.runtime.Composer;

import com.bralenor.domcommons.presentation.state.NotificationPermissionState;
import com.bralenor.domhomepage.presentation.viewModel.HomeViewModel;

import kotlin.jvm.functions.Function2;

public final class HomeViewComposable implements Function2 {
    // selects which lambda body this instance runs
    public final int kind;
    public final int changed;
    public final HomeViewModel viewModel;
    public final NotificationPermissionState permissionState;

    /**
     * The third argument is stored as changed and the fourth as kind, the reverse of the field
     * declaration order, so swapping them selects the wrong body.
     */
    public HomeViewComposable(HomeViewModel homeViewModel, NotificationPermissionState notificationPermissionState, int i, int i2) {
        this.kind = i2;
        this.viewModel = homeViewModel;
        this.permissionState = notificationPermissionState;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return HomeViewKt.checkNotificationPermissionRefresh(this.viewModel, this.permissionState, this.changed, composer, iIntValue);
            default:
                return HomeViewKt.checkNotificationPermissionRestart(this.viewModel, this.permissionState, this.changed, composer, iIntValue);
        }
    }
}
