/*
 * Forwards a captured ToastData and changed value, plus the Composer and flags it is called with,
 * to ToastKt.toastRestart for index 0 or to ComposeExtensionsKt.showToastRestart for any other
 * index.
 */
package com.bralenor.dompiecraftdsm.components.toast;

import com.bralenor.dompiecraftdsm.extensions.ComposeExtensionsKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ToastDataComposable implements Function2 {
    public final int changed;
    public final ToastData toastData;
    public final int index;

    public ToastDataComposable(ToastData toastData, int changed, int index) {
        this.index = index;
        this.toastData = toastData;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        int index = this.index;
        Composer composer = (Composer)rawComposer;
        int flags = (Integer)rawFlags;
        switch (index) {
            case 0: {
                return ToastKt.toastRestart(this.toastData, this.changed, composer, flags);
            }
        }
        // Only index 0 has its own case, so 1, 2 or a negative index all reach showToastRestart.
        return ComposeExtensionsKt.showToastRestart(this.toastData, this.changed, composer, flags);
    }
}
