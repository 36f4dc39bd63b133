/*
 * Combines a recent items action and its view model into a one-argument Kotlin function that
 * receives ToastData. invoke() passes the action, the view model and the cast ToastData to one of
 * three handlers. classId 0 and 1 pick the first two handlers, and every other value picks the
 * third.
 */
package com.bralenor.domproduct.presentation.view;

import com.bralenor.dompiecraftdsm.components.toast.ToastData;
import com.bralenor.domproduct.presentation.data.recentItems.RecentItemsViewAction;
import com.bralenor.domproduct.presentation.viewmodel.recentItems.RecentItemsViewModel;

public final class RecentItemsToastHandler implements kotlin.jvm.functions.Function1 {

    public final RecentItemsViewAction action;

    public final RecentItemsViewModel viewModel;

    // Selects which lambda body invoke() runs.
    public final int classId;

    public RecentItemsToastHandler(RecentItemsViewAction action, RecentItemsViewModel viewModel, int classId) {
        this.classId = classId;
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int classId = this.classId;
        RecentItemsViewModel viewModel = this.viewModel;
        // A value of another type throws ClassCastException, while null passes the cast and
        // reaches the handler as null.
        RecentItemsViewAction action = this.action;
        switch (classId) {
            case 0:
                return RecentItemsViewKt.handleQuickAddError(action, viewModel, (ToastData) value);
            case 1:
                return RecentItemsViewKt.handleQuickAddSuccess(action, viewModel, (ToastData) value);
            default:
                return RecentItemsViewKt.handleFetchRecentItemsError(action, viewModel, (ToastData) value);
        }
    }
}
