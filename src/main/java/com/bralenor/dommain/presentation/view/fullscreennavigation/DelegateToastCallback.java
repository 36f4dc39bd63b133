/*
 * Binds a FullScreenDelegate to one of three single-argument handlers so it can be passed as a
 * Function1. Two of them are toast handlers that take ToastData, and the third passes a String to
 * TrackerViewPageKt.
 */
package com.bralenor.dommain.presentation.view.fullscreennavigation;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.dompiecraftdsm.components.toast.ToastData;
import com.bralenor.domtracker.presentation.view.TrackerViewPageKt;

import kotlin.jvm.functions.Function1;

public final class DelegateToastCallback implements Function1 {
    // Selects which callback invoke() runs.
    public final int classId;
    public final FullScreenDelegate delegate;

    public DelegateToastCallback(FullScreenDelegate delegate, int classId) {
        this.classId = classId;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object p1) {
        // Indexes 0 and 1 cast p1 to ToastData; any other index casts it to String, so the
        // argument type must match the stored index.
        switch (this.classId) {
            case 0:
                return DOMFullScreenNavHostKt.showSuccessToast(this.delegate, (ToastData) p1);
            case 1:
                return DOMFullScreenNavHostKt.showErrorToast(this.delegate, (ToastData) p1);
            default:
                return TrackerViewPageKt.openFullScreenUrl(this.delegate, (String) p1);
        }
    }
}
