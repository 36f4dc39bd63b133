/*
 * Zero-argument callback that forwards a flag, a FullScreenDelegate and a Function0 to one of two
 * LegalAndDisclosureNavigationKt functions. The constructor used fixes which one runs, because the
 * two constructors differ only in parameter order and each sets the id itself.
 */
package com.bralenor.domsettings.presentation.navigation;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;

public final class LegalAndDisclosureNavigationThunk implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final boolean flag;
    public final FullScreenDelegate fullScreenDelegate;
    public final kotlin.jvm.functions.Function0 action;

    /**
     * Delegate before action sets id 0, so invoke calls openMoreOrInvokeBack.
     */
    public LegalAndDisclosureNavigationThunk(boolean flag, FullScreenDelegate fullScreenDelegate, kotlin.jvm.functions.Function0 action) {
        this.id = 0;
        this.flag = flag;
        this.fullScreenDelegate = fullScreenDelegate;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return LegalAndDisclosureNavigationKt.openMoreOrInvokeBack(this.flag, this.fullScreenDelegate, this.action);
            default:
                kotlin.jvm.functions.Function0 action = this.action;
                FullScreenDelegate fullScreenDelegate = this.fullScreenDelegate;
                return LegalAndDisclosureNavigationKt.invokeBackOrOpenMore(this.flag, fullScreenDelegate, action);
        }
    }

    /**
     * Action before delegate sets id 1, which routes invoke to invokeBackOrOpenMore with the same
     * three values in the same order as case 0.
     */
    public LegalAndDisclosureNavigationThunk(boolean flag, kotlin.jvm.functions.Function0 action, FullScreenDelegate fullScreenDelegate) {
        this.id = 1;
        this.flag = flag;
        this.action = action;
        this.fullScreenDelegate = fullScreenDelegate;
    }
}
